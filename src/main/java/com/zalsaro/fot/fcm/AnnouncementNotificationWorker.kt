/*
 * Rebuilds an announcement payload from WorkManager input data and posts it as a general
 * notification from a background worker. buildInputData writes the same five string keys that
 * doWork reads, so the key names must stay in step in both. FcmService enqueues this worker when
 * an announcement carries an image URL.
 */
package com.zalsaro.fot.fcm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.util.NotificationHelper
import com.zalsaro.fot.model.FcmDataPayload

class AnnouncementNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
): CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result = try {
        val title = inputData.getString("title")
        val url = inputData.getString("url")
        val message = inputData.getString("message")
        val imageUrl = inputData.getString("image_url")
        val id = inputData.getString("id").orEmpty()
        // The type is fixed to ANNOUNCEMENT, and the six null slots are the order fields (eta,
        // status, station, agent name and contact, pnr) that this worker never carries.
        val payload = FcmDataPayload(
            id,
            "ANNOUNCEMENT",
            title,
            message,
            null, null, null, null, null, null, url, imageUrl
        )
        NotificationHelper.showGeneralNotification(applicationContext, payload)
        Result.success()
    } catch (e: Exception) {
        // Any exception while reading input or showing the notification ends the work as failed,
        // with no retry.
        Result.failure()
    }

    companion object {
        fun buildInputData(fcmDataPayload: FcmDataPayload): Data =
            Data.Builder()
                .putString("image_url", fcmDataPayload.imageUrl)
                .putString("title", fcmDataPayload.title)
                .putString("message", fcmDataPayload.message)
                .putString("id", fcmDataPayload.id)
                .putString("url", fcmDataPayload.url)
                .build()
    }
}
