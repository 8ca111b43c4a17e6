/*
 * Vendor list for one station, together with its total outlet count.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter, and each property maps to the key of the same name.
 */
@JsonClass(generateAdapter = true)
data class VendorResponse(
    @Json(name = "totalOutlets") val totalOutlets: Int,
    @Json(name = "vendors") val vendors: List<Vendor>,
    @Json(name = "stationName") val stationName: String,
    @Json(name = "stationCode") val stationCode: String
)
