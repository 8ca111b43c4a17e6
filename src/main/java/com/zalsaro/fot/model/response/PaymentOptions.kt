/*
 * Holds whether payment is possible, an optional message and the payment options offered.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptions(
    val paymentAvailable:Boolean,
    val message:String?,
    val optionsAvailable:List<PaymentOption>
)
