/*
 * Brand profile with rating, counts and vendor id, plus optional top foods and banner images.
 */
package com.zalsaro.fot.model.response

data class BrandDetails(
    val id: Long,
    val name: String,
    val logoImageUrl: String,
    val rating: Float,
    val ratingCount: Long,
    val outletCount: Int,
    val vendorId: String,
    val topFoods: List<FoodCategory>?,
    val bannerImageUrls: List<String>?,
)
