package com.zalsaro.fot.model

/**
 * Room entity of the `Journey` table (schema in FotDatabase_Impl); the constructor order is the
 * one the hand-kept JourneyDao_Impl passes.
 */
data class Journey(
    var pnr: String = "",
    var fromStation: String? = null,
    var toStation: String? = null,
    var journeyDate: String? = null,
    var addedDate: String? = null,
    var trainName: String? = null,
    var trainNumber: String? = null,
    var coach: String? = null,
    var seat: String? = null,
    var endDateMillis: Long = 0,
    var fromStationName: String? = null,
    var toStationName: String? = null,
    var lastUsed: Long = 0
)
