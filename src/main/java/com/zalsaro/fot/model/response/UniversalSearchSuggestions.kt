/*
 * Wraps search suggestions as a list of sections.
 */
package com.zalsaro.fot.model.response

/**
 * A plain class, so equality is by reference.
 */
class UniversalSearchSuggestions(
    val sections: List<SearchItems>
)
