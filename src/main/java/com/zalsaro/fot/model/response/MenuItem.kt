/*
 * Holds one menu item decoded from JSON by Moshi, where itemName and sellingPrice map to name and
 * price, along with fields set afterwards such as category, cart errors and availability. deepCopy
 * makes an independent copy by serializing the item to JSON and parsing it back with the app's
 * shared Moshi instance. Parcelable support lets the item pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and each
 * nullable number or list carries a leading presence int.
 */
package com.zalsaro.fot.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsaro.fot.FotApp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItem(
    val id: String,
    @Json(name = "itemName") val name: String,
    val description: String?,
    var basePrice: Double,
    @Json(name = "sellingPrice") val price: Double,
    var taxRate: Double,
    var taxPercentage: Double?,
    val itemType: String,
    var tags: List<String>? = null,
    val image: String?,
    val cuisine: String?,
    val customisations: List<ItemCustomisation>?,
    var allCustomisations: List<ItemCustomisation>?,
    val customisationDefaultBasePrice: Double?,

    var category: String? = null,
    var itemId: String? = null,
    var customisationId: String? = null,
    var cartErrors: List<CartError>? = null,
    var isUnavailable: Boolean = false,
    var discountedPrice: Double?,
    var areAllCustomisationsMandatory: Boolean = false
) : Parcelable {
    /**
     * Round-trips through the generated JSON adapter, so the nested customisation and cart error
     * lists are rebuilt as new objects. The !! throws if the adapter returns null.
     */
    fun deepCopy(): MenuItem {
        val itemAdapter = FotApp.getMoshi().adapter(MenuItem::class.java)
        return itemAdapter.fromJson(itemAdapter.toJson(this))!!
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // The arguments follow the constructor order, which matches the write order in
            // writeToParcel. Adding or moving a field means changing both places in the same way.
            return MenuItem(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString() as String,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<ItemCustomisation>().apply {
                    // Reads the count written after the presence flag, then one ItemCustomisation
                    // per count. For two customisations the parcel holds 1, then 2, then both
                    // records.
                    repeat(parcel.readInt()) { this.add(ItemCustomisation.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else ArrayList<ItemCustomisation>().apply {
                    repeat(parcel.readInt()) { this.add(ItemCustomisation.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<CartError>().apply {
                    repeat(parcel.readInt()) { this.add(CartError.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        /**
         * Allocates an array of nulls of the requested size; the caller fills in the entries.
         */
        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.apply {
            writeString(id)
            writeString(name)
            writeString(description)
            writeDouble(basePrice)
            writeDouble(price)
            writeDouble(taxRate)
            // A 0 marks null. Otherwise a 1 comes first, then the value, and createFromParcel
            // checks this flag before it reads a double.
            if (taxPercentage == null) writeInt(0) else {
                writeInt(1)
                writeDouble(taxPercentage!!)
            }
            writeString(itemType)
            // Tags are read back with createStringArrayList, which is the counterpart of this
            // call.
            writeStringList(tags)
            writeString(image)
            writeString(cuisine)
            if (customisations == null) writeInt(0) else {
                writeInt(1)
                writeInt(customisations.size)
                customisations.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (allCustomisations == null) writeInt(0) else {
                writeInt(1)
                writeInt(allCustomisations!!.size)
                allCustomisations!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (customisationDefaultBasePrice == null) writeInt(0) else {
                writeInt(1)
                writeDouble(customisationDefaultBasePrice)
            }
            writeString(category)
            writeString(itemId)
            writeString(customisationId)
            if (cartErrors == null) writeInt(0) else {
                writeInt(1)
                writeInt(cartErrors!!.size)
                cartErrors!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // Written between the cart errors block and the discountedPrice block, which matches
            // the read order.
            writeInt(if (isUnavailable) 1 else 0)
            if (discountedPrice == null) writeInt(0) else {
                writeInt(1)
                writeDouble(discountedPrice!!)
            }
            writeInt(if (areAllCustomisationsMandatory) 1 else 0)
        }
    }
}
