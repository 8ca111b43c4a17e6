/*
 * Holds a flat summary of one order for list display. The companion's extension functions copy it
 * field by field to and from OrderListDto. They can also expand it into a full Order whose other
 * fields get placeholder values.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.model.response.Customer
import com.zalsaro.fot.model.response.Order
import com.zalsaro.fot.model.response.OrderListDto
import com.zalsaro.fot.model.response.OrderOutlet

data class OrderListEntity(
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
    val eta: String?,
    val coach: String?,
    val berth: String?,
    val orderType: String,
    val isAutoDelivered: Boolean?

) {
    companion object {
        /**
         * Arguments are positional, so reordering either constructor's parameters would silently
         * swap same-typed values such as trainNo and trainName.
         */
        fun OrderListEntity.toOrderListDto() = OrderListDto(
            orderId,
            outletName,
            status,
            amountPayable,
            trainNo,
            trainName,
            otp,
            logoUrl,
            canPay,
            stationCode,
            stationName,
            deliveryDate,
            eta,
            coach,
            berth,
            orderType,
            isAutoDelivered
        )

        /**
         * Fields the summary lacks are filled with empty strings, zeros, false, null or empty
         * lists. The customer and outlet are placeholder objects with empty text and zero ids.
         * Nullable summary fields get fallbacks: eta falls back to deliveryDate when null, and a
         * null otp, trainNo or outletName becomes an empty string. Code reading this Order
         * therefore sees defaults rather than real data for everything outside the summary.
         */
        fun OrderListEntity.toOrderEntity() = Order(
            null,
            amountPayable,
            berth,
            "",
            false,
            canPay,
            false,
            coach,
            null,
            null,
            Customer("", 0L, "", ""),
            0.0,
            null,
            null,
            null,
            0.0,
            eta ?: deliveryDate,
            null,
            "",
            "",
            0.0,
            orderId,
            null,
            null,
            null,
            null,
            false,
            "",
            listOf(),
            null,
            otp ?: "",
            OrderOutlet("", 0L, logoUrl, outletName ?: "", 0L, ""),
            "",
            "",
            "",
            stationCode,
            stationName,
            status,
            listOf(),
            0.0,
            trainName,
            trainNo ?: "",
            listOf(),
            orderType,
            isAutoDelivered
        )

        /**
         * This is the exact inverse of toOrderListDto, with the same positional argument order, so
         * a round trip keeps every field.
         */
        fun OrderListDto.toOrderListEntity() = OrderListEntity(
            orderId,
            outletName,
            status,
            amountPayable,
            trainNo,
            trainName,
            otp,
            logoUrl,
            canPay,
            stationCode,
            stationName,
            deliveryDate,
            eta,
            coach,
            berth,
            orderType,
            isAutoDelivered
        )
    }
}
