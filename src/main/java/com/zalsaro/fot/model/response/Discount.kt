/*
 * Parcelable discount rule whose optional cap is written as an int presence flag, followed by a
 * double only when the cap is set. Creator reads the fields back in the same order: type, value,
 * flag, then the cap.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val type: String,
    val value: Double,
    val maxDiscount: Double?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(value)
        // Presence flag precedes the optional max discount
        val maxDiscount = this.maxDiscount
        if (maxDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxDiscount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Creator()
    }
}
