/*
 * Parcelable data class holding a train's name and number, both non-null, with a Moshi-generated
 * JSON adapter.
 */
package com.zalsaro.fot.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Train(
    val trainName:String,
    val trainNo:String,
):Parcelable
