/*
 * Carries a coupon response through an Android Parcel, writing the nested CouponResult inline in
 * the same parcel rather than as a separate object. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order: status, an int presence flag, the result's own fields only
 * when the flag is 1, then message.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Coupon(
    val status: String,
    val result: CouponResult?,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // Presence flag precedes the optional nested result
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // The arguments are evaluated in order, so the flag is read before the result; a flag
            // of 0 gives a null result, and any other value reads the result's fields from the
            // current position.
            return Coupon(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CouponResult.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
