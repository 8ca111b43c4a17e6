/*
 * Holds the minimum supported API level and the texts for the unsupported message and its buttons,
 * all nullable.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedVersion(
    @Json(name = "min_supported_api_level")
    val minSupport: Int?,
    @Json(name = "unsupported_msg")
    val message: String?,
    @Json(name = "positive_button_text")
    val positiveText: String?,
    @Json(name = "negative_button_text")
    val negativeText: String?
)
