/*
 * Holds a start and end pair of strings, kept as given without any parsing.
 */
package com.zalsaro.fot.model.response

data class Schedule(
        val start: String,

        val end: String
)
