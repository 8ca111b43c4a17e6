/*
 * Holds one coupon offer and flattens it into an Android Parcel and back again. Creator must read
 * fields in exactly the order writeToParcel writes them. Discount and Requirement are written
 * inline by their own writeToParcel and read back through their CREATOR objects.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Promotions(
        val couponCode: String,

        val imageUrl: String?,

        val discount: Discount,

        val requirement: Requirement,

        val applicable: Boolean,

        val discountAmount: Double?,

        val couponCategory: String,

        val tnc: List<String>?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(couponCode)
        writeString(imageUrl)
        discount.writeToParcel(this, flags)
        requirement.writeToParcel(this, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false, and any non-zero value
        // reads back as true.
        writeInt(if (applicable) 1 else 0)

        // A flag int comes before the optional double, so null reads back as null. For example,
        // 12.5 is written as 1 and then 12.5.
        if (discountAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(discountAmount)
        }

        writeString(couponCategory)
        writeStringList(tnc)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotions> = Creator()
    }

    class Creator : Parcelable.Creator<Promotions> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Promotions(
                    couponCode = readString()!!,
                    imageUrl = readString(),
                    discount = Discount.CREATOR.createFromParcel(parcel),
                    requirement = Requirement.CREATOR.createFromParcel(parcel),
                    applicable = readInt() != 0,
                    discountAmount = if (readInt() == 0) null else readDouble(),
                    couponCategory = readString()!!,
                    tnc = createStringArrayList()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Promotions>(size)
    }
}
