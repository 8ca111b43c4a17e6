/*
 * Parsed by a Moshi generated adapter; banners may be absent or null, while categories must be
 * present.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    @Json(name = "outletId") val outletId: Long,
    @Json(name = "vendorId") val vendorId: Long,
    @Json(name = "banners") val banners: List<String>?,
    @Json(name = "categories") val categories: List<MenuCategory>,
    val orderByTime: String?,
    val fssaiNumber: String?
)
