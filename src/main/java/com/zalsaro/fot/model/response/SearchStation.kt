/*
 * Holds one search-result station; it is Parcelable and is read from JSON by
 * SearchStationJsonAdapter.
 */
package com.zalsaro.fot.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchStation(
    val code: String,
    val name: String,
    val outletCount: Int
) : Parcelable
