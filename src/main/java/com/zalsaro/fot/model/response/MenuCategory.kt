/*
 * Holds one menu category read from JSON by Moshi and lets Android pass it between components as a
 * Parcel. writeToParcel writes three strings, an int flag, the item count and then each MenuItem
 * in turn, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * change together.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuCategory(
    @Json(name = "foodType") val foodType: String,
    @Json(name = "name") val name: String,
    @Json(name = "viewType") val viewType: String,
    @Json(name = "showExpanded") val showExpanded: Boolean,
    @Json(name = "items") var items: List<MenuItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(foodType)
        parcel.writeString(name)
        parcel.writeString(viewType)
        // The flag is stored as an int, 1 for true and 0 for false, and is read back as true for
        // any nonzero value.
        parcel.writeInt(if (showExpanded != false) 1 else 0)
        // The count goes ahead of the items so the reader knows how many MenuItem records follow;
        // with 3 items the Parcel holds 3 and then three records.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MenuCategory> {
        override fun createFromParcel(parcel: Parcel): MenuCategory {
            // The !! throws if a null string is read, which only a Parcel not written by
            // writeToParcel can produce, since the written properties are non-null.
            val foodType = parcel.readString()!!
            val name = parcel.readString()!!
            val viewType = parcel.readString()!!
            val showExpanded = parcel.readInt() != 0
            val size = parcel.readInt()
            val items = ArrayList<MenuItem>(size)
            repeat(size) {
                items.add(MenuItem.CREATOR.createFromParcel(parcel))
            }
            return MenuCategory(
                foodType = foodType,
                name = name,
                viewType = viewType,
                showExpanded = showExpanded,
                items = items
            )
        }

        override fun newArray(size: Int): Array<MenuCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCategory> = Creator()
    }
}
