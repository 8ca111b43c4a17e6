/*
 * Holds one order item as a flat record tied to an order id, with its customisations stored as a
 * JSON string instead of a list. The companion's extension functions convert between this record
 * and the OrderItem response model. Both directions use the app's shared Moshi instance: one
 * writes the customisation list to JSON, the other parses it back.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.OrderItemCustomisation
import com.squareup.moshi.adapter

data class OrderItemEntity(
    val orderId: Long,
    val basePrice: Double,
    val customisations: String?,
    val discountedPrice: Double?,
    val description: String?,
    val id: Long,
    val isVegetarian: Boolean,
    val name: String,
    val quantity: Int,
    val isUndelivered: Boolean? = null
) {
    companion object {
        @OptIn(ExperimentalStdlibApi::class)
        fun OrderItemEntity.toOrderItem(): OrderItem? {
            // Any exception thrown while building the item, such as Moshi rejecting malformed
            // customisation JSON, turns into null, so callers must handle a missing item.
            return try {
                OrderItem(
                    basePrice,
                    customisations?.let {
                        // A null customisations string skips parsing and passes null, and no
                        // adapter is fetched.
                        FotApp.getMoshi().adapter<List<OrderItemCustomisation>>().fromJson(it)
                    },
                    discountedPrice,
                    description,
                    id,
                    isVegetarian,
                    name,
                    quantity
                )
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The caller supplies orderId and isUndelivered. toOrderItem drops both, so converting to
         * OrderItem and back loses them unless they are passed in again.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun OrderItem.toOrderItemEntity(orderId: Long, isUndelivered: Boolean? = null) =
            OrderItemEntity(
                orderId,
                basePrice,
                FotApp.getMoshi().adapter<List<OrderItemCustomisation>>().toJson(customisations),
                discountedPrice,
                description,
                id,
                isVegetarian,
                name,
                quantity,
                isUndelivered
            )
    }
}
