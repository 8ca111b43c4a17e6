/*
 * Holds a named extra charge with its amount and GST, packed into and rebuilt from an Android
 * Parcel.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable

data class OtherCharges (val id:String, val name:String, val amount:Double, val gst:Double)
    :Parcelable {

    /**
     * A Parcel is read back in write order without names, so this order must match
     * createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(amount)
        parcel.writeDouble(gst)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherCharges> {
        override fun createFromParcel(parcel: Parcel): OtherCharges {
            return OtherCharges(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<OtherCharges?> {
            return arrayOfNulls(size)
        }
    }
}
