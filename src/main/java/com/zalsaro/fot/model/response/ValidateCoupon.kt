/*
 * Coupon check result with a required status, optional message and string-to-string map.
 */
package com.zalsaro.fot.model.response

data class ValidateCoupon(
    val status: String,
    val message: String?,
    val result: Map<String, String>?
)
