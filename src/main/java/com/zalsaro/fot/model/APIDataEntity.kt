/*
 * Pairs a raw response string with its endpoint, defaulting to "home", and a timestamp.
 */
package com.zalsaro.fot.model

data class APIDataEntity(
    val endpoint: String = "home",
    val response: String,
    val timestamp: Long
)
