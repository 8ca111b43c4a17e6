/*
 * Holds an id, name, optional description and an extra base price, with a JSON round-trip copy
 * through the shared Moshi instance and a Parcelable form whose four fields are written and read
 * in the same order.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsaro.fot.FotApp

data class ItemOption(
    val id: String,
    val name: String,
    val description: String?,
    val extraBasePrice: Double
) : Parcelable {
    // Round-trips through JSON to get an independent copy
    fun deepCopy(): ItemOption =
        FotApp.moshi.adapter(ItemOption::class.java).fromJson(
            FotApp.moshi.adapter(ItemOption::class.java).toJson(this)
        ) as ItemOption

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeDouble(extraBasePrice)
    }

    class Creator : Parcelable.Creator<ItemOption> {
        override fun createFromParcel(parcel: Parcel): ItemOption {
            // Arguments are evaluated left to right, so the reads run in the same order that
            // writeToParcel wrote id, name, description and price.
            return ItemOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ItemOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOption> = Creator()
    }
}
