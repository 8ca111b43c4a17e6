/*
 * Immutable model of five nullable fields read from snake_case JSON keys;
 * @JsonClass(generateAdapter = true) makes Moshi parse it with LaunchPopupJsonAdapter.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchPopup(
    @Json(name = "img_url") val imgUrl: String?,
    @Json(name = "click_url") val clickUrl: String?,
    @Json(name = "times_to_show") val timesToShow: Int?,
    @Json(name = "reset_at") val resetAt: String?,
    val tag: String?
)
