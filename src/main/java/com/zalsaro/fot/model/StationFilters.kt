package com.zalsaro.fot.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves it null and callers must decide the default.
 * Each key string is given in SerializedName.
 */
data class StationFilters(
    @field:SerializedName("enabled")
    val enabled: Boolean?,
    @field:SerializedName("check_catering_available")
    val shouldCheckCatering: Boolean?,
    @field:SerializedName("check_opening_time")
    val shouldCheckOpening: Boolean?,
    @field:SerializedName("opening_time")
    val openingTime: String?,
    @field:SerializedName("check_closing_time")
    val shouldCheckClosing: Boolean?,
    @field:SerializedName("closing_time")
    val closingTime: String?,
    @field:SerializedName("apply_fixed_cutoff")
    val shouldUseFixedCutoff: Boolean?,
    @field:SerializedName("cutoff_minutes")
    val cutoffMinutes: Int?
)
