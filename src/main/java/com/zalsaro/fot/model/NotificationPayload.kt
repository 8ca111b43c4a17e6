/*
 * Immutable data class of four nullable fields: title, message, image Uri and channelId.
 */
package com.zalsaro.fot.model

import android.net.Uri

data class NotificationPayload(
    val title: String?,
    val message: String?,
    val imageUri: Uri?,
    val channelId: String?
)
