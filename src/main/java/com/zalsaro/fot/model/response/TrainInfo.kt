/*
 * Data class with a Moshi-generated adapter, holding eight required strings: trainNo, name, dt,
 * origin, boarding, destination and two station names.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainInfo(
    val trainNo: String,
    val name: String,
    val dt: String,
    val origin: String,
    val boarding: String,
    val destination: String,
    val fromStationName:String,
    val toStationName:String
)
