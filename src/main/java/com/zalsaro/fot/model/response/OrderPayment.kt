/*
 * Payment details of an order; only paymentAmount is non-null.
 */
package com.zalsaro.fot.model.response

data class OrderPayment(
    val amountRefunded: Double?,
    val fee: Double?,
    val paymentAmount: Double,
    val paymentMethod: String?,
    val paymentStatus: String?,
)
