/*
 * Plain feedback record; createdAt is kept as a raw string and starRating as an Int with no range
 * check.
 */
package com.zalsaro.fot.model.response

data class Feedback(
    val isComplain: Boolean,
    val isResolved: Boolean,
    val starRating: Int,
    val createdAt: String
)
