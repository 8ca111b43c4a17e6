/*
 * Brand details with outlets per station, plus train and seat information.
 */
package com.zalsaro.fot.model.response

data class BrandPnrInfo(
    val brandDetails: BrandDetails,
    val stationOutlets: List<BrandPnrStationOutlet>,
    val trainInfo: TrainInfo,
    val seatInfo: SeatInfo,
)
