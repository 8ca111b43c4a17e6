/*
 * Plain customer record holding a numeric id and contact fields; unlike the coupon types, it has
 * no Parcel support.
 */
package com.zalsaro.fot.model.response

data class Customer(
    val email: String,
    val id: Long,
    val name: String,
    val phone: String
)
