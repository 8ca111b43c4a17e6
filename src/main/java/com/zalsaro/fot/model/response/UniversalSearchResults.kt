/*
 * Carries one search response: required results plus optional prompts.
 */
package com.zalsaro.fot.model.response

/**
 * Only prompts may be null.
 */
data class UniversalSearchResults(
    val prompts: List<SearchItems>?,
    val results: List<SearchItems>
)
