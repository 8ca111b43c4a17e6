/*
 * Holds a validated cart and a coupon result, and either may be null.
 */
package com.zalsaro.fot.model.response

data class ValidateCart(
    val cart: Cart?,
    val coupon: ValidateCoupon?
)
