/*
 * Holds one order as an immutable value, with customer, outlet and vendor nested as objects. The
 * secondary constructor takes plain numeric ids and builds those objects itself.
 */
package com.zalsaro.fot.model.request

/**
 * Data class equality and copy cover all seventeen properties, and orderItems is compared element
 * by element.
 */
data class Order(
    val pnr: String,
    val customer: Customer,
    val outlet: Outlet,
    val stationCode: String,
    val orderItems: List<MenuItem>,
    val deliveryDate: String,
    val orderFrom: String,
    val paymentType: String,
    val cartId: String?,
    val berth: String?,
    val coach: String?,
    val stationName: String,
    val trainNo: String,
    val trainName: String,
    val couponCode : String?,
    val alternateMobileNumber : String?,
    val comment : String?
) {
    /**
     * orderFrom is not a parameter here, so every order built through this constructor gets
     * "android_app" as its source.
     */
    constructor(pnr: String, customerId: Long, vendorId: Long, outletId: Long, stationCode: String, orderItems: List<MenuItem>, deliveryDate: String, paymentType: String, cartId: String?, berth: String?, coach: String?, stationName: String, trainNo: String, trainName : String, couponCode : String?, alternateMobileNumber : String?, comment : String?)
    : this(pnr, Customer(customerId), Outlet(outletId, Vendor(vendorId)), stationCode, orderItems, deliveryDate, "android_app", paymentType, cartId, berth, coach, stationName, trainNo, trainName, couponCode, alternateMobileNumber, comment)
}
