/*
 * One pantry schedule entry: id, name, start and end times, date.
 */
package com.zalsaro.fot.model.response

data class PantrySchedule(
    val id: Long,
    val name: String,
    val startTime: String,
    val endTime: String,
    val date: String
)
