/*
 * Groups required lists of station food items and outlets with optional stations, train details
 * and seat details, all read through Moshi.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFoodTypeMenu (
    val stationFoodItems : List<StationFoodItem>,
    val outlets : List<Outlet>,
    val stations : List<Station>?,
    val trainInfo: TrainInfo?,
    val seatInfo : SeatInfo?
    )
