/*
 * Brand summary that can be passed in an Android Parcel, written as a long followed by two
 * strings.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val brandId: Long,
    val name: String,
    val logoImageUrl: String,
) : Parcelable {
    class Creator : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            // Reads in the same order as writeToParcel, and the !! asserts that both strings are
            // present.
            return Brand(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(brandId)
        parcel.writeString(name)
        parcel.writeString(logoImageUrl)
    }
}
