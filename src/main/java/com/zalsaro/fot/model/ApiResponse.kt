/*
 * Generic envelope holding a status, a message and a result of type T.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    val status: String,
    val result: T,
    val message: String
)
