/*
 * Holds an auth token and a refresh token, both nullable.
 */
package com.zalsaro.fot.model.response

data class RefreshToken(
    val authToken: String?,
    val refreshToken: String?
)
