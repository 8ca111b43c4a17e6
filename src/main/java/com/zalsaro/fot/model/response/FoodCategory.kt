/*
 * Plain food category entry pairing a display name with an image URL string.
 */
package com.zalsaro.fot.model.response

data class FoodCategory(
    val name: String,
    val imageUrl: String
)
