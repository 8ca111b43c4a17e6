/*
 * Turns a Station response into a flat row tagged by a query key and turns it back again. The key
 * is either a raw PNR or a composite built from train number, boarding date and boarding station
 * code. The two factories copy the same ten fields and differ only in how they fill the key.
 * toStation reverses the copy, dropping id and query.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.model.response.Station

/**
 * id defaults to 0 and neither factory sets it, so every freshly built entity carries 0.
 */
data class StationEntity(
    val id: Int = 0,
    val query: String,
    val code: String,
    val name: String,
    val dayCount: Int,
    val arrival: String,
    val haltMinutes: Int,
    val delayMinutes: Int,
    val minOrderAmount: Double,
    val outletCount: Int,
    val speciality: String?,
    val specialityImg: String?
) {
    companion object {
        /**
         * Here query is the PNR exactly as passed in, with no prefix or separator added.
         */
        fun from(station: Station, pnr: String) = StationEntity(
            query = pnr,
            code = station.code,
            name = station.name,
            dayCount = station.dayCount,
            arrival = station.arrival,
            haltMinutes = station.haltMinutes,
            delayMinutes = station.delayMinutes,
            minOrderAmount = station.minOrderAmount,
            outletCount = station.outletCount,
            speciality = station.speciality,
            specialityImg = station.specialityImg
        )
        /**
         * Both the composite factory and any lookup by key must use this function, so that the
         * same trip always gives the same key.
         */
        fun getQueryString(trainNo: String,
                           boardingDate: String,
                           boardingStationCode: String): String {
            // For trainNo "123", boardingDate "d" and boardingStationCode "ABC", the result is
            // "123--d--ABC".
            return "$trainNo--$boardingDate--$boardingStationCode"
        }
        fun from(station: Station,
                 trainNo: String,
                 boardingDate: String,
                 boardingStationCode: String) = StationEntity(
            query = getQueryString(trainNo, boardingDate, boardingStationCode),
            code = station.code,
            name = station.name,
            dayCount = station.dayCount,
            arrival = station.arrival,
            haltMinutes = station.haltMinutes,
            delayMinutes = station.delayMinutes,
            minOrderAmount = station.minOrderAmount,
            outletCount = station.outletCount,
            speciality = station.speciality,
            specialityImg = station.specialityImg
        )
    }
    /**
     * Entities that differ only in id or query map to equal Stations.
     */
    fun toStation() = Station(
        code = code,
        name = name,
        dayCount = dayCount,
        arrival = arrival,
        haltMinutes = haltMinutes,
        delayMinutes = delayMinutes,
        minOrderAmount = minOrderAmount,
        outletCount = outletCount,
        speciality = speciality,
        specialityImg = specialityImg
    )
}
