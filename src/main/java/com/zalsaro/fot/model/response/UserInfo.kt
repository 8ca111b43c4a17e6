/*
 * Holds a user's profile, where id, fullName, email and mobile are required and the rest may be
 * null. @JsonClass(generateAdapter = true) has Moshi use the matching UserInfoJsonAdapter.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val id: Long,
    val fullName: String,
    val email: String,
    val mobile: String,
    val profilePictureUrl: String?,
    val emailVerified: Boolean?,
    val mobileVerified: Boolean?,
    val coupons: List<Coupon>?,
    val isNewUser: Boolean?
) {
    @JsonClass(generateAdapter = true)
    data class Coupon(
        @Json(name = "id") val id: String,
        @Json(name = "couponCode") val couponCode: String,
        @Json(name = "minimumOrderAmount") val minimumOrderAmount: Double,
        @Json(name = "source") val source: String
    )
}
