/*
 * Receives Firebase Cloud Messaging traffic, turns it into local notifications and forwards
 * refreshed tokens to the session. onCreate builds the SessionManager and, on Android O and later,
 * creates the notification channels once. onMessageReceived sends messages that have a
 * notification block to console handling and all others to data handling. Each path either shows
 * the notification directly or, when an image URL is present, hands it to a WorkManager worker.
 * Data messages are shown only to a logged-in user and are chosen by their type field.
 */
package com.zalsaro.fot.fcm

import android.os.Build
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.journey.SessionManager
import app.util.AnalyticsEvents
import app.util.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalsaro.fot.model.FcmConsoleDataPayload
import com.zalsaro.fot.model.FcmDataPayload
import com.zalsaro.fot.model.NotificationPayload
import app.logging.AppLogger
import java.util.Locale

/**
 * Firebase Cloud Messaging service for listening and retrieving messages, notifications and token refresh
 */
class FcmService : FirebaseMessagingService() {

    /**
     * Set in onCreate, so onMessageReceived and onNewToken rely on the service having been created
     * first.
     */
    private lateinit var userHelper: SessionManager

    override fun onCreate() {
        super.onCreate()
        userHelper = SessionManager(this)

        // Create the channel groups and channels if the general channel does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the general channel is checked, so all the other groups and channels are
            // assumed to exist whenever it does.
            if (!NotificationHelper.hasGeneralChannel(this)) {
                NotificationHelper.createChannelGroups(this)
                NotificationHelper.createChannels(this)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.log("From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification ->
            AppLogger.log("Message Notification Body: ${notification.body}")
            // The early return means a message with a notification block never reaches the data
            // handler, even if it also carries data.
            handleNotificationMessage(notification, remoteMessage.data)
            return
        }

        val data = remoteMessage.data
        data.isEmpty()
        AppLogger.log("Message data payload: ${remoteMessage.data}")
        handleDataMessage(remoteMessage.data)
    }

    private fun handleNotificationMessage(
        notification: RemoteMessage.Notification,
        data: Map<String, String>) {
        val title = notification.title
        val message = notification.body
        val imageUri = notification.imageUrl
        val channel = notification.channelId
        val notificationPayload = NotificationPayload(title, message, imageUri, channel)
        // An empty data map gives null page data rather than a payload full of null fields.
        val consoleData = data.takeIf { it.isNotEmpty() }?.let {
            FcmConsoleDataPayload(
                it["intent_destination"],
                it["page_url"],
                it["toolbar_title"],
                it["is_transparent"],
                it["color_hex"],
                it["is_dark_toolbar_text"]
            )
        }
        // Without an image the notification is shown at once; with one, the work is deferred to
        // ConsoleNotificationWorker, which receives the payload as input data.
        if (notification.imageUrl == null)
            NotificationHelper.showConsoleNotification(this, notificationPayload, consoleData)
        else {
            scheduleConsoleWork(notificationPayload, consoleData)
        }
    }

    private fun scheduleConsoleWork(notification: NotificationPayload, data: FcmConsoleDataPayload?) {
        val work1 = OneTimeWorkRequestBuilder<ConsoleNotificationWorker>()
            .setInputData(ConsoleNotificationWorker.buildInputData(notification, data))
            .build()
        WorkManager.getInstance(this)
            .enqueue(work1)
    }

    private fun handleDataMessage(data: Map<String, String>) {
        // A missing type defaults to ANNOUNCEMENT, but a missing id drops the message before
        // anything is logged or shown.
        val type: String = data["type"] ?: "ANNOUNCEMENT"
        val id: String = data["id"] ?: return
        val title: String? = data["title"]
        val message: String? = data["message"]
        val eta: String? = data["eta"]
        val status: String? = data["status"]
        val stationName: String? = data["stationName"]
        val deliveryAgentName: String? = data["agentName"]
        val deliveryAgentContact: String? = data["agentContact"]
        val pnr: String? = data["pnr"]
        val url: String? = data["url"]
        // The image is read from the imageUri key, while the link comes from url.
        val imageUrl: String? = data["imageUri"]
        val dataPayload = FcmDataPayload(id, type, title, message, eta, status, stationName, deliveryAgentName, deliveryAgentContact, pnr, url, imageUrl)

        // Receipt is logged for every message with an id, even when the user is logged out and
        // nothing is shown.
        AnalyticsEvents.logger.logNotificationReceive(type)

        // check if user is logged in
        if (userHelper.isLoggedIn()) {
            // The type is matched case-insensitively, so order_status_change matches
            // ORDER_STATUS_CHANGE; unknown types fall through and show nothing.
            when(type.uppercase(Locale.ROOT)) {
                "ORDER_STATUS_CHANGE".uppercase(Locale.ROOT) -> {
                    NotificationHelper.showOrderStatusChange(this, dataPayload)
                }
                "ORDER_PAYMENT_REMINDER".uppercase(Locale.ROOT) -> {
                    NotificationHelper.showOrderPaymentReminder(this, dataPayload)
                }
                "ORDER_FEEDBACK_REMINDER".uppercase(Locale.ROOT) -> {
                    NotificationHelper.showOrderFeedbackReminder(this, dataPayload)
                }
                "FEEDBACK_RESOLVED_REFUND".uppercase(Locale.ROOT) -> {
                    NotificationHelper.showFeedbackResolvedRefund(this, dataPayload)
                }
                "UPSELL_STATION_OUTLETS".uppercase(Locale.ROOT) -> {
                    NotificationHelper.showUpsellNotification(this, dataPayload)
                }
                "ANNOUNCEMENT".uppercase(Locale.ROOT) -> {
                    // Announcements with an image go through AnnouncementNotificationWorker, and
                    // the rest are shown directly.
                    if (dataPayload.imageUrl != null) {
                        scheduleAnnouncementWork(dataPayload)
                    } else {
                        NotificationHelper.showGeneralNotification(this, dataPayload)
                    }
                }
            }
        }
    }

    private fun scheduleAnnouncementWork(dataPayload: FcmDataPayload) {
        val work = OneTimeWorkRequestBuilder<AnnouncementNotificationWorker>()
            .setInputData(AnnouncementNotificationWorker.buildInputData(dataPayload))
            .build()
        WorkManager.getInstance(this)
            .enqueue(work)
    }

    override fun onNewToken(token: String) {
        AppLogger.log("Refreshed token")
        // The result callback is ignored, so this method takes no further action when the refresh
        // fails.
        userHelper.refreshFcmToken(token, false) { /* ignored result */ }
    }
}
