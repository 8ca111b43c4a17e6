/*
 * Holds a coupon's requirement and parcels it. The fields are written and read in this order:
 * type, then paymentType, then a presence flag, followed by minimumOrderAmount only when it is
 * present.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
        val type: String,

        val paymentType: String?,

        val minimumOrderAmount: Double?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(paymentType)

        // A flag of 0 means null and no double follows. The reader checks the flag first,
        // otherwise every later read would shift out of place.
        if (minimumOrderAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minimumOrderAmount)
        }

        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Requirement> = Creator()
    }

    class Creator : Parcelable.Creator<Requirement> {
        override fun createFromParcel(parcel: Parcel): Requirement = with(parcel) {
            Requirement(
                    type = readString()!!,
                    paymentType = readString(),
                    minimumOrderAmount = if (readInt() == 0) null else readDouble()
            )
        }

        override fun newArray(size: Int): Array<Requirement?> = arrayOfNulls(size)
    }
}
