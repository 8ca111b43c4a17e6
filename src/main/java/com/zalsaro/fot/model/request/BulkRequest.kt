/*
 * Moshi-serialized bulk request body; @Json renames three properties in the JSON, and source
 * defaults to "android_app" unless given.
 */
package com.zalsaro.fot.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulkRequest(
    val customerType: String?,
    val date : String?,
    val email: String?,
    @Json(name = "fullName")
    val name: String?,
    val message : String?,
    val mobile: String?,
    @Json(name ="personCount")
    val paxCount: Int,
    val pnr: String?,
    @Json(name="preferredLanguage")
    val language: String?,
    val source: String = "android_app"
)
