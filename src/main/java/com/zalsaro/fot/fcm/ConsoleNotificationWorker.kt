/*
 * Posts a console notification from a background worker, rebuilding the display payload and the
 * optional page data from WorkManager input data. buildInputData flattens a NotificationPayload
 * and a nullable FcmConsoleDataPayload into string keys, and doWork reads the same keys back, so
 * the names must match in both places. FcmService enqueues this worker when a console notification
 * has an image URL.
 */
package com.zalsaro.fot.fcm

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.util.NotificationHelper
import com.zalsaro.fot.model.FcmConsoleDataPayload
import com.zalsaro.fot.model.NotificationPayload

class ConsoleNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
): CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result = try {
        val notificationPayload = NotificationPayload(
            inputData.getString("title"),
            inputData.getString("message"),
            Uri.parse(inputData.getString("image_url")),
            inputData.getString("channel_id")
        )
        // A missing intent_destination defaults to WebViewActivity, and the whole page payload is
        // dropped when page_url is null or blank, which is also what happens when buildInputData
        // was given null data and wrote none of these keys.
        val dataPayload = FcmConsoleDataPayload(
            inputData.getString("intent_destination") ?: "WebViewActivity",
            inputData.getString("page_url"),
            inputData.getString("toolbar_title"),
            inputData.getString("is_transparent"),
            inputData.getString("color_hex"),
            inputData.getString("is_dark_toolbar_text")
        ).takeIf {
            !inputData.getString("page_url").isNullOrBlank()
        }
        NotificationHelper.showConsoleNotification(applicationContext, notificationPayload, dataPayload)
        Result.success()
    } catch (e: Exception) {
        Result.failure()
    }

    companion object {
        fun buildInputData(notificationPayload: NotificationPayload, data: FcmConsoleDataPayload?): Data =
            Data.Builder().also {
                it.putString("title", notificationPayload.title)
                it.putString("message", notificationPayload.message)
                // The image URI is stored in string form and turned back into a Uri with Uri.parse
                // in doWork.
                it.putString("image_url", notificationPayload.imageUri.toString())
                it.putString("channel_id", notificationPayload.channelId)
                if (data != null) {
                    it.putString("intent_destination", data.intentDestination)
                    it.putString("page_url", data.pageUrl)
                    it.putString("toolbar_title", data.toolbarTitle)
                    it.putString("is_transparent", data.isTransparentAppbar)
                    it.putString("color_hex", data.appbarColorHex)
                    it.putString("is_dark_toolbar_text", data.isDarkToolbarText)
                }
            }.build()
    }
}
