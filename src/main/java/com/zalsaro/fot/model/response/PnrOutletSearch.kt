/*
 * Groups a list of stations with train and seat details; all three are required.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PnrOutletSearch(
    val stations: List<Station>,
    val trainInfo: TrainInfo,
    val seatInfo: SeatInfo
)
