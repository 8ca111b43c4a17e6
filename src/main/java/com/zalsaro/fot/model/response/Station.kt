/*
 * Parcelable data class for one station stop that Moshi can read and write through its generated
 * adapter. deepCopy builds an independent copy by serializing the station to JSON and parsing that
 * JSON back.
 */
package com.zalsaro.fot.model.response

import android.os.Parcelable
import com.zalsaro.fot.FotApp
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Station(
    val code: String,
    val name: String,
    val dayCount: Int,
    val arrival: String,
    val haltMinutes: Int,
    val delayMinutes: Int,
    val minOrderAmount: Double,
    val outletCount: Int,
    val speciality: String?,
    val specialityImg:String?
) : Parcelable {
    /**
     * Encodes this to a JSON string with the app's Moshi instance, then decodes it into a new
     * Station, so the result shares no reference with the original.
     */
    fun deepCopy(): Station = FotApp.getMoshi()
        .adapter(Station::class.java)
        .fromJson(FotApp.getMoshi().adapter(Station::class.java).toJson(this)) as Station
}
