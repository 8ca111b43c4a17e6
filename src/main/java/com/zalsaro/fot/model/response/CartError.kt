/*
 * Carries an optional error code and message between Android components as a Parcelable, writing
 * and reading the two strings in the same order.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class CartError(
    val code: String?,
    val message: String?
) : Parcelable {
    /**
     * Reads code and then message, matching writeToParcel. Either one may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartError> {
        override fun createFromParcel(parcel: Parcel): CartError {
            return CartError(parcel)
        }

        override fun newArray(size: Int): Array<CartError?> {
            return arrayOfNulls(size)
        }
    }
}
