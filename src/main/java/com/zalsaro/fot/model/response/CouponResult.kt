/*
 * Parcelable coupon pricing outcome whose write order is matched field for field by Creator.
 * Coupon writes and reads it inline in the middle of its own parcel, so changing the order or
 * count of fields here changes where Coupon's message is read from.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class CouponResult(
    val discountAmount: Double,
    val gst: Double,
    val amountPayable: Double,
    val appliedCoupon: Promotions,
    val isVendorCoupon: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discountAmount)
        parcel.writeDouble(gst)
        parcel.writeDouble(amountPayable)
        // The applied Promotions object writes its fields inline, so its Creator must read back
        // exactly what it wrote for isVendorCoupon to be read at the right position.
        appliedCoupon.writeToParcel(parcel, flags)
        // The Boolean is stored as an int: true becomes 1 and false 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isVendorCoupon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponResult> {
        override fun createFromParcel(parcel: Parcel): CouponResult {
            return CouponResult(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                Promotions.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponResult> = Creator()
    }
}
