/*
 * Payload record: id and type are required, and the other ten string fields may be null.
 */
package com.zalsaro.fot.model

data class FcmDataPayload(
    val id: String,
    val type: String,
    val title: String?,
    val message: String?,
    val eta: String?,
    val status: String?,
    val stationName: String?,
    val agentName: String?,
    val agentContact: String?,
    val pnr: String?,
    val url: String?,
    val imageUrl: String?
)
