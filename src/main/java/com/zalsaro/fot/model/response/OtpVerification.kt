/*
 * Holds an OTP verification reply: required status, optional message, result, error.
 */
package com.zalsaro.fot.model.response

data class OtpVerification(
    val status: String,
    val message: String?,
    val result: Result?,
    val error: Error?,
)
