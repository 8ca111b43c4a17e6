/*
 * Nullable coupon terms title and text, read from snake_case JSON keys.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponTnc(
  @Json(name = "coupon_tnc_title")
  val title: String?,
  @Json(name = "coupon_tnc_text")
  val text: String?
)
