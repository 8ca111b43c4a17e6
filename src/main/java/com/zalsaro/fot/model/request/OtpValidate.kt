/*
 * Carries an entered OTP and whether it was filled in automatically.
 */
package com.zalsaro.fot.model.request

data class OtpValidate(
    val otp: String,
    val isAutoFilled: Boolean
)
