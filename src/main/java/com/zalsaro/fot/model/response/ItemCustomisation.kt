/*
 * Describes a configurable group with a type, min and max bounds, optional text and a list of
 * ItemVariant entries. It can be copied by a JSON round trip through the shared Moshi instance and
 * passed between Android components as a Parcelable. Variants are written and read inline through
 * ItemVariant's own parcel methods.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsaro.fot.FotApp

data class ItemCustomisation(
    val id: String,
    val type: String,
    val min: Int,
    val max: Int,
    val defaultVariant: String?,
    val name: String,
    val description: String?,
    val optionsName: String?,
    val optionsDescription: String?,
    val variants: List<ItemVariant>
) : Parcelable {
    // Round-trips through JSON to get an independent copy
    fun deepCopy(): ItemCustomisation =
        with(FotApp.moshi.adapter(ItemCustomisation::class.java)) {
            fromJson(toJson(this@ItemCustomisation))!!
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly; swapping two writes shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeInt(min)
        out.writeInt(max)
        out.writeString(defaultVariant)
        out.writeString(name)
        out.writeString(description)
        out.writeString(optionsName)
        out.writeString(optionsDescription)

        // Variants follow a count prefix, each written inline by ItemVariant.writeToParcel: two
        // variants become the int 2, then two variant records back to back.
        out.writeInt(variants.size)
        variants.forEach { variant ->
            variant.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ItemCustomisation> {
        override fun createFromParcel(parcel: Parcel): ItemCustomisation {
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            val min = parcel.readInt()
            val max = parcel.readInt()
            val defaultVariant = parcel.readString()
            val name = parcel.readString()!!
            val description = parcel.readString()
            val optionsName = parcel.readString()
            val optionsDescription = parcel.readString()

            val variantListSize = parcel.readInt()
            val variants = ArrayList<ItemVariant>(variantListSize)
            for (counter in 0 until variantListSize) {
                // Each call consumes exactly one record written by ItemVariant.writeToParcel,
                // leaving the parcel at the next variant.
                variants.add(ItemVariant.CREATOR.createFromParcel(parcel))
            }
            return ItemCustomisation(
                id, type, min, max, defaultVariant, name, description,
                optionsName, optionsDescription, variants
            )
        }

        override fun newArray(size: Int): Array<ItemCustomisation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCustomisation> = Creator()
    }
}
