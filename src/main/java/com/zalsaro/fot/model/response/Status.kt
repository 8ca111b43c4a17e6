package com.zalsaro.fot.model.response

/**
 * Pairs a required status string with an optional contact number, contact type and timestamp.
 */
data class Status(
    val contactNumber:String?,
    val contactType: String?,
    val status:String,
    val timestamp:String?
)
