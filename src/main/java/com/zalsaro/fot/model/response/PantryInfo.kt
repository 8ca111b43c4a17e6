/*
 * Pantry availability with deboarding date, vendor and outlet ids; every field non-null.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PantryInfo(
    val isPantryAvailable: Boolean,
    val deboardingDate: String,
    val vendorId: Long,
    val outletId: String,
)
