/*
 * Carries a cart response (status, valid and invalid item lists, and money totals) between Android
 * components by writing the Parcelable format by hand. writeToParcel lays the fields down in a
 * fixed order, and the Parcel constructor, reached through CREATOR, must read them back in exactly
 * that order. Nested CartItem values are written and read by their own methods within the same
 * stream.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Cart(
    val status: String,
    val cartId: String?,
    val validItems: List<CartItem>,
    val invalidItems: List<CartItem>,
    val deliveryCharge: Double?,
    val customerPayable: Double,
    val totalTax: Double,
    val discount: Double?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel wrote them, so any mismatch shifts every
     * later read. The !! on status throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        // validItems - size, then each item
        parcel.readInt().let { size ->
            ArrayList<CartItem>(size).apply {
                // Each list is prefixed by its count, so this loop reads exactly size CartItem
                // records and leaves the parcel at the next field. A size of 0 reads nothing.
                for (i in 0 until size) {
                    add(CartItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        // invalidItems - size, then each item
        parcel.readInt().let { size ->
            ArrayList<CartItem>(size).apply {
                for (i in 0 until size) {
                    add(CartItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(), // deliveryCharge
        parcel.readDouble(),  // customerPayable
        parcel.readDouble(),  // totalTax
        if (parcel.readInt() == 0) null else parcel.readDouble() // discount
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(cartId)
        parcel.writeInt(validItems.size)

        // write each item
        validItems.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(invalidItems.size)

        // write each item
        invalidItems.forEach { it.writeToParcel(parcel, flags) }

        // nullable Double deliveryCharge
        if (deliveryCharge == null) {
            // A 0 flag makes the constructor return null without reading a double. For example, a
            // null deliveryCharge takes up only one int, while a flag of 1 is followed by the
            // value.
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeDouble(deliveryCharge)  // then write value
        }

        parcel.writeDouble(customerPayable) // non-null
        parcel.writeDouble(totalTax) // non-null

        // nullable Double discount
        if (discount == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeDouble(discount)  // then write value
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this companion, under its required name CREATOR, to rebuild Cart objects and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            return Cart(parcel)
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }

}
