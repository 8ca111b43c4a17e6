package com.zalsaro.fot.model

import com.a.a.a.c_2

/**
 * Every field is nullable, so a missing key leaves it null and callers must decide the default.
 * Each key string is given in c_2.
 */
data class StationFilters(
    @field:c_2(a = "enabled")
    val enabled: Boolean?,
    @field:c_2(a = "check_catering_available")
    val shouldCheckCatering: Boolean?,
    @field:c_2(a = "check_opening_time")
    val shouldCheckOpening: Boolean?,
    @field:c_2(a = "opening_time")
    val openingTime: String?,
    @field:c_2(a = "check_closing_time")
    val shouldCheckClosing: Boolean?,
    @field:c_2(a = "closing_time")
    val closingTime: String?,
    @field:c_2(a = "apply_fixed_cutoff")
    val shouldUseFixedCutoff: Boolean?,
    @field:c_2(a = "cutoff_minutes")
    val cutoffMinutes: Int?
)
