/*
 * Summarises one order as it appears in OrderHistory.orderList: id, status, payable amount,
 * delivery station and date, with nullable train, seat and outlet details.
 */
package com.zalsaro.fot.model.response

import androidx.annotation.Keep

@Keep
data class OrderListDto(
    val orderId: Long,
    val outletName: String?,
    val status: String,
    val amountPayable: Double,
    val trainNo: String?,
    val trainName: String?,
    val otp: String?,
    val logoUrl: String?,
    val canPay: Boolean,
    val stationCode: String,
    val stationName: String?,
    val deliveryDate: String,
    val coach: String?,
    val berth: String?
)
