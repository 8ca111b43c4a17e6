/*
 * Holds order feedback for sending; comment serializes as feedbackText and feedbackFrom defaults
 * to android_app.
 */
package com.zalsaro.fot.model.request

import com.squareup.moshi.Json

data class Feedback(
    val orderId: String,
    val orderStatus: String,
    val starRating: Int?,
    val options: List<String>?,
    @Json(name = "feedbackText") val comment: String?,
    val feedbackFrom: String = "android_app",
)
