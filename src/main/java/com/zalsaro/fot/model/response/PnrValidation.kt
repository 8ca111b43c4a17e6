/*
 * Wraps a PnrOutletSearch in data, together with a status flag, a numeric code and a message.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PnrValidation(
    val status: Boolean,
    val statusCode: Int,
    val statusMsg: String,
    val data: PnrOutletSearch
)
