/*
 * Declares a Moshi-serializable holder of three nullable Long values read from JSON.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "nextRequestAllowedAfter")
    val nextRequestAllowedAfter: Long?,
    val currentServerTimeMillis: Long?,
    val nextRequestAllowedMillis: Long?
)
