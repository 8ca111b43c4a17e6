/*
 * Holds an id, optional default option, name, optional description, extra base price and a
 * nullable list of ItemOption entries, and can be copied through a Moshi JSON round trip or passed
 * as a Parcelable. ItemCustomisation also calls these parcel methods directly to nest variants
 * inline, so the write and read order here also fixes part of that class's parcel layout.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsaro.fot.FotApp

data class ItemVariant(
    val id: String,
    val defaultOption: String?,
    val name: String,
    val description: String?,
    val extraBasePrice: Double,
    val options: List<ItemOption>?
) : Parcelable {
    // Round-trips through JSON to get an independent copy
    fun deepCopy(): ItemVariant =
        with(FotApp.moshi.adapter(ItemVariant::class.java)) {
            fromJson(toJson(this@ItemVariant))!!
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(defaultOption)
        out.writeString(name)
        out.writeString(description)
        out.writeDouble(extraBasePrice)

        // Presence flag for the nullable options list
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            // Options are written inline after a count, each by ItemOption.writeToParcel.
            out.writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ItemVariant> {
        override fun createFromParcel(parcel: Parcel): ItemVariant {
            val id = parcel.readString()!!
            val defaultOption = parcel.readString()
            val name = parcel.readString()!!
            val description = parcel.readString()
            val extraBasePrice = parcel.readDouble()

            // A 0 flag means null options; an empty list writes 1 then 0, so it reads back as an
            // empty list rather than null.
            return if (parcel.readInt() == 0) {
                ItemVariant(id, defaultOption, name, description, extraBasePrice, null)
            } else {
                val optionListSize = parcel.readInt()
                val options = ArrayList<ItemOption>(optionListSize)
                for (counter in 0 until optionListSize) {
                    options.add(ItemOption.CREATOR.createFromParcel(parcel))
                }
                ItemVariant(id, defaultOption, name, description, extraBasePrice, options)
            }
        }

        override fun newArray(size: Int): Array<ItemVariant?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemVariant> = Creator()
    }
}
