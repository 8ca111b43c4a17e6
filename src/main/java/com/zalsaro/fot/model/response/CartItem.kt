package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsaro.fot.model.request.ItemCustomisation
import kotlinx.parcelize.parcelableCreator

/**
 * Every field after id has a 0/1 Int flag before it. Lists also carry a size, then their items.
 * The read order must match the write order exactly.
 */
data class CartItem(
    val id: String,
    val quantity: Int?,
    val basePrice: Double?,
    val discountedPrice: Double?,
    val taxRate: Double?,
    val customisations: List<ItemCustomisation>?,
    val errors: List<CartError>?
) : Parcelable {
    /**
     * id is read with !!, so a null id in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        // id - non-null
        parcel.readString()!!,
        // quantity - nullable
        if (parcel.readInt() == 0) null else parcel.readInt(),
        // basePrice - nullable
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        // discountedPrice - nullable
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        // taxRate - nullable
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        // customisations - nullable
        if (parcel.readInt() == 0) null else {
            // The size is read only after a flag of 1. This keeps null and empty apart: null
            // writes 0, and empty writes 1 then 0.
            val size = parcel.readInt()
            ArrayList<ItemCustomisation>(size).apply {
                for (i in 0 until size) {
                    // ItemCustomisation.CREATOR must take exactly the bytes its writeToParcel
                    // wrote, or the errors list that follows is misread.
                    add(parcelableCreator<ItemCustomisation>().createFromParcel(parcel))
                }
            }
        },
        // errors - nullable
        if (parcel.readInt() == 0) null else {
            // The errors list uses CartError's own two-string layout for each item.
            parcel.readInt().let { size ->
                ArrayList<CartError>(size).apply {
                    for (i in 0 until size) {
                        add(CartError.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

        // nullable Int quantity
        if (quantity == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            // quantity is an Int, so the reader uses readInt here, not readDouble.
            parcel.writeInt(quantity)  // then write value
        }

        // nullable Double basePrice
        if (basePrice == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeDouble(basePrice)  // then write value
        }

        // nullable Double discountedPrice
        if (discountedPrice == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeDouble(discountedPrice)  // then write value
        }

        // nullable Double taxRate
        if (taxRate == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeDouble(taxRate)  // then write value
        }

        // nullable List<ItemCustomisation> customisations
        if (customisations == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeInt(customisations.size)  // then write size
            customisations.forEach { it.writeToParcel(parcel, flags) }  // then write each item
        }

        // nullable List<CartError> errors
        if (errors == null) {
            parcel.writeInt(0)  // indicate null
        } else {
            parcel.writeInt(1)  // indicate not null
            parcel.writeInt(errors.size)  // then write size
            errors.forEach { it.writeToParcel(parcel, flags) }  // then write each item
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

}
