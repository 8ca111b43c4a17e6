/*
 * Parcelable variant selection; Moshi maps optionId to the JSON key option through
 * ItemVariantJsonAdapter.
 */
package com.zalsaro.fot.model.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ItemVariant(val id: String, @Json(name = "option") val optionId: String?): Parcelable
