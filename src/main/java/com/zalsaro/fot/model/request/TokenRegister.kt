/*
 * Request body holding a new token and an optional previous token.
 */
package com.zalsaro.fot.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRegister(
    val newFcmToken: String,
    val oldFcmToken: String?
)
