package com.zalsaro.fot.model.request

/**
 * Body of customer login and customer update: the mobile number identifies the customer.
 */
data class CustomerReq @JvmOverloads constructor(
    val mobile: String,
    val email: String?,
    val fullName: String? = null
)
