/*
 * Describes a food outlet and hand-writes its Parcelable form so instances can be passed through
 * Android Parcels. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so adding or reordering a
 * field means changing both together. Nullable numbers, booleans and nested Promotions objects are
 * preceded by an int marker, 0 for null and 1 for present. The reader only consumes the value when
 * the marker is nonzero.
 */
package com.zalsaro.fot.model.response

import android.os.Parcelable

data class Outlet(
    val id: Long,
    val vendorId: Long,
    val cuisines: List<String>,
    val logo: String?,
    val minOrderValue: Double,
    val name: String,
    var orderByTime: String?,
    val prepaid: Boolean,
    val ratingValue: Double,
    val ratingCount: Int,
    var deliveryCharge: Double?,
    val speciality: String?,
    val specialityImg: String?,
    val promotions: List<Promotions>?,
    val suggestedCoupon: Promotions?,
    val validateCart: Boolean?,
    val cutOffTime: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Outlet> = object : Parcelable.Creator<Outlet> {
            // Each read consumes the next value, so these positional arguments must follow both
            // the constructor's parameter order and the write order in writeToParcel.
            override fun createFromParcel(parcel: android.os.Parcel): Outlet {
                return Outlet(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<Promotions>().apply {
                        // After a present-marker, an int count precedes that many Promotions. For
                        // example, marker 1 and count 2 yield a two-element list, while count 0
                        // gives an empty list rather than null.
                        repeat(parcel.readInt()) { add(Promotions.CREATOR.createFromParcel(parcel)) }
                    },
                    if (parcel.readInt() == 0) null else Promotions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Outlet?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags are passed unchanged to each nested Promotions write.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(vendorId)
        parcel.writeStringList(cuisines)
        parcel.writeString(logo)
        parcel.writeDouble(minOrderValue)
        parcel.writeString(name)
        parcel.writeString(orderByTime)
        parcel.writeInt(if (prepaid) 1 else 0)
        parcel.writeDouble(ratingValue)
        parcel.writeInt(ratingCount)
        // Copied to a local so the smart cast to Double holds, since the property is a var.
        val deliveryCharge = this.deliveryCharge
        if (deliveryCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryCharge)
        }
        parcel.writeString(speciality)
        parcel.writeString(specialityImg)
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            promotions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (suggestedCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestedCoupon.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints: the marker first, then 1 for true or 0 for false, so
        // false and null stay distinct.
        if (validateCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validateCart) 1 else 0)
        }
        parcel.writeInt(cutOffTime)
    }
}
