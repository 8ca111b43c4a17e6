/*
 * Holds one read-only list of StationOutlet values as a data class.
 */
package com.zalsaro.fot.model.response

data class SearchTypeOfFoodStations(
    val stationOutlets : List<StationOutlet>
)
