/*
 * Moshi's generated adapter maps the JSON keys "trains" and "stations" to topTrains and
 * topStations, while content keeps its own name.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeData(
    @Json(name = "trains")
    val topTrains: List<Train>,
    @Json(name = "stations")
    val topStations: List<SearchStation>,
    val content: Content
)
