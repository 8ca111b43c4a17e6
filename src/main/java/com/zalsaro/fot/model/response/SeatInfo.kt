/*
 * Holds seat details; coach and berth may be null, but the seat count is required.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeatInfo(
    val coach: String?,
    val berth: String?,
    val noOfSeats: Int
)
