/*
 * Holds one ordered item with its base price, optional discounted price and optional
 * customisations; @Keep stops code shrinking from removing it.
 */
package com.zalsaro.fot.model.response

import androidx.annotation.Keep

@Keep
data class OrderItem(
    val basePrice: Double, val customisations: List<OrderItemCustomisation>?, val discountedPrice: Double?, val description: String?, val id: Long,
    val isVegetarian: Boolean, val name: String, val quantity: Int
) {
}
