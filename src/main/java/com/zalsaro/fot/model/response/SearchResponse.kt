/*
 * Holds a search result listing trains and stations, with Moshi producing an adapter for the
 * "trains" and "stations" keys.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
        @Json(name = "trains") val trains: List<Train>,
        @Json(name = "stations") val stations: List<SearchStation>
)
