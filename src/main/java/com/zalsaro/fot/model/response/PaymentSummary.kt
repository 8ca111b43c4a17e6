/*
 * Carries a payment's status and mode, which are both nullable, plus its amount and fee, which are
 * both required numbers.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSummary(
    @Json(name = "status")
    val status: String?,
    @Json(name = "paymentMode")
    val paymentMode: String?,
    @Json(name = "paymentAmount")
    val paymentAmount: Double,
    @Json(name = "fee")
    val fee: Double
)
