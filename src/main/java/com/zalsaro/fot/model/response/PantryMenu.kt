/*
 * Pantry menu for an outlet and vendor, with a cart-validation flag, schedules and categories;
 * banners is the only field allowed to be null.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PantryMenu(
    @Json(name = "outletId") val outletId: String,
    @Json(name = "vendorId") val vendorId: Long,
    @Json(name = "validateCart") val validateCart: Boolean,
    @Json(name = "banners") val banners: List<String>?,
    @Json(name = "schedules") val schedules: List<PantrySchedule>,
    @Json(name = "categories") val categories: List<MenuCategory>
)
