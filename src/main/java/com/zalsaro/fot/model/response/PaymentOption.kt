/*
 * Moshi-mapped payment choice with an identifier, an enabled flag and an optional message.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOption(
    val id: String,
    val enabled: Boolean,
    val message: String?)
