/*
 * Groups the chosen variants of one item under a type string.
 */
package com.zalsaro.fot.model.response

import androidx.annotation.Keep

@Keep
data class OrderItemCustomisation(
        val type: String, val variants: List<OrderItemVariant>
) {
}
