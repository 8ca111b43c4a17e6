/*
 * Holds one menu item of an outlet, as decoded by Moshi, with the JSON keys itemName and
 * sellingPrice mapped onto name and price.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json

/**
 * Only the last five fields with defaults may be left out when building an item in code, and the
 * var fields can be changed after decoding.
 */
data class StationFoodMenu(
    val id: String,
    val outletId: String,
    @Json(name = "itemName") val name: String,
    val description: String?,
    var basePrice: Double,
    @Json(name = "sellingPrice") val price: Double,
    var taxRate: Double,
    var taxPercentage: Double,
    val itemType: String,
    val suggestedItemIds: List<String>? = null,
    var tags: List<String>? = null,
    val image: String?,
    val cuisine: String?,
    val customisations: List<ItemCustomisation>?,
    val customisationDefaultBasePrice: Double?,
    val hasSuggestions: Boolean?,
    val category: String?,
    var outletName: String? = null,
    var orderByTime: String? = null,
    var stationCode: String? = null
)
