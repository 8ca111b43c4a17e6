/*
 * Immutable model of eleven nullable string fields, each bound by @Json to an upper-case JSON key
 * such as ORDER_ID. @JsonClass(generateAdapter = true) makes Moshi read and write it with
 * PaytmOrderParamsJsonAdapter; txnAmount stays a string, so no numeric parsing occurs.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytmOrderParams(
    @Json(name = "ORDER_ID") val orderId: String?,
    @Json(name = "CUST_ID") val custId: String?,
    @Json(name = "MOBILE_NO") val mobileNo: String?,
    @Json(name = "EMAIL") val email: String?,
    @Json(name = "TXN_AMOUNT") val txnAmount: String?,
    @Json(name = "CALLBACK_URL") val callbackUrl: String?,
    @Json(name = "CHECKSUMHASH") val checksumHash: String?,
    @Json(name = "MID") val mid: String?,
    @Json(name = "CHANNEL_ID") val channelId: String?,
    @Json(name = "WEBSITE") val website: String?,
    @Json(name = "INDUSTRY_TYPE_ID") val industryTypeId: String?
)
