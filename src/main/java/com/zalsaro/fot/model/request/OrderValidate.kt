/*
 * Carries the same order fields with the same id-to-object wrapping, but station, delivery date,
 * train and outlet details may be null, and a couponAutoApply flag is added. Both constructors
 * still require pnr, the customer id, items and payment type.
 */
package com.zalsaro.fot.model.request

/**
 * couponAutoApply has no default value, so every caller must pass true or false explicitly.
 */
data class OrderValidate(
    val pnr: String,
    val customer: Customer,
    val outlet: Outlet,
    val stationCode: String?,
    val orderItems: List<MenuItem>,
    val deliveryDate: String?,
    val orderFrom: String,
    val paymentType: String,
    val cartId: String?,
    val berth: String?,
    val coach: String?,
    val stationName: String?,
    val trainNo: String?,
    val trainName: String?,
    val couponCode : String?,
    val alternateMobileNumber : String?,
    val comment : String?,
    val couponAutoApply : Boolean
) {
    /**
     * vendorId and outletId may be null and are passed unchanged into Vendor and Outlet, while
     * orderFrom is fixed to "android_app".
     */
    constructor(pnr: String, customerId: Long, vendorId: Long?, outletId: Long?, stationCode: String?, orderItems: List<MenuItem>, deliveryDate: String?, paymentType: String, cartId: String?, berth: String?, coach: String?, stationName: String?, trainNo: String?, trainName : String?, couponCode : String?, alternateMobileNumber : String?, comment : String?, couponAutoApply : Boolean)
    : this(pnr, Customer(customerId), Outlet(outletId, Vendor(vendorId)), stationCode, orderItems, deliveryDate, "android_app", paymentType, cartId, berth, coach, stationName, trainNo, trainName, couponCode, alternateMobileNumber, comment, couponAutoApply)
}
