/*
 * Mutable holder for cart, coupon and promotions, where every field may be null.
 */
package com.zalsaro.fot.model.response

data class ValidateCartResponse(
    var cart: Cart?,
    var coupon: Coupon?,
    var promotions: MutableList<Promotions?>?
)
