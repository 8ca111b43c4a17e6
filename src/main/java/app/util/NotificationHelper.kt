/*
 * Creates the app's notification channel groups and channels, and posts notifications for order
 * updates, upsell suggestions, console messages and general announcements. Most show methods
 * follow the same path: buildIntent makes the tap Intent, a PendingIntent wraps it, a
 * NotificationCompat builder is filled in for a fixed or payload-given channel, and on API 26+ the
 * channel is recreated through ensureChannel if missing before notify is called. ensureChannel
 * maps a channel id to its importance, vibration setting and group, then calls createChannel.
 * createChannel creates the group first through createChannelGroup and takes display names from
 * getChannelNameResId. When a payload has an image URL, posting happens later inside a Glide
 * listener, after the bitmap loads or fails, and the shared builder is changed inside that
 * callback. Each notification is keyed by a tag plus a fixed numeric id per kind, so a later one
 * with the same pair replaces the earlier one.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zalsaro.fot.R
import com.zalsaro.fot.model.FcmConsoleDataPayload
import com.zalsaro.fot.model.FcmDataPayload
import com.zalsaro.fot.model.NotificationPayload
import com.zalsaro.fot.ui.screens.main.MainActivity
import com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity
import kotlin.random.Random
import app.logging.AppLogger

/**
 * Abstract and holding only a companion object, so it is never instantiated and every entry point
 * is called on the class itself.
 */
abstract class NotificationHelper {
    companion object {
        /**
         * Removes every notification this app has posted, whatever its tag, id or channel; the
         * registered channels and groups stay in place.
         */
        @JvmStatic
        fun cancelAllNotifications(context: Context) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancelAll()
        }

        @JvmStatic
        fun createChannelGroups(context: Context) {
            // Both group ids are also keys in getChannelNameResId, which gives each group its
            // display name; a group id missing there would be named with the general channel
            // string.
            val groups = listOf(
                "000_channel_group_order_updates",
                "100_channel_group_others"
            )

            groups.forEach { groupId ->
                createChannelGroup(context, groupId)
            }
        }

        /**
         * Registers a group only when the manager reports none with that id, so repeated calls
         * from createChannelGroups and createChannel register it once; the group id doubles as the
         * key for its name lookup.
         */
        private fun createChannelGroup(context: Context, groupId: String) {
            val notificationManager = NotificationManagerCompat.from(context)

            // Only create if it doesn't exist
            if (notificationManager.getNotificationChannelGroup(groupId) == null) {
                val name = context.getString(getChannelNameResId(groupId))
                val channelGroup = NotificationChannelGroup(groupId, name)
                notificationManager.createNotificationChannelGroup(channelGroup)
            }
        }

        /**
         * Ensures a specific notification channel exists.
         * @param channelId Optional. If null or unknown, the general channel is created.
         */
        fun ensureChannel(context: Context, channelId: String? = null) {
            // Each branch fixes importance, vibration and group for one id; these literal ids must
            // match the ones the show methods pass, e.g. 001_channel_order_payments gets
            // IMPORTANCE_HIGH with vibration in the order-updates group. Null or any unknown id,
            // such as a custom one from a console payload, falls to the else branch and creates
            // 102_channel_general, not a channel with that id. Branches without enableVibration
            // pass null, which leaves vibration and lights at the channel defaults.
            when (channelId) {
                "000_channel_order_updates" ->
                    createChannel(
                        context = context,
                        channelId = "000_channel_order_updates",
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        groupId = "000_channel_group_order_updates",
                        enableVibration = true,
                    )

                "001_channel_order_payments" ->
                    createChannel(
                        context = context,
                        channelId = "001_channel_order_payments",
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        groupId = "000_channel_group_order_updates",
                        enableVibration = true,
                    )

                "002_channel_order_feedback" ->
                    createChannel(
                        context = context,
                        channelId = "002_channel_order_feedback",
                        importance = NotificationManager.IMPORTANCE_DEFAULT,
                        groupId = "000_channel_group_order_updates",
                    )

                "100_channel_suggestions" ->
                    createChannel(
                        context = context,
                        channelId = "100_channel_suggestions",
                        importance = NotificationManager.IMPORTANCE_DEFAULT,
                        groupId = "100_channel_group_others",
                        enableVibration = true,
                    )

                "101_channel_offers_promotions" ->
                    createChannel(
                        context = context,
                        channelId = "101_channel_offers_promotions",
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        groupId = "100_channel_group_others",
                    )

                else ->
                    createChannel(
                        context,
                        "102_channel_general",
                        NotificationManager.IMPORTANCE_DEFAULT,
                        groupId = "100_channel_group_others",
                    )
            }
        }

        /**
         * Registers all six channels in one pass, the final call without an id landing in the else
         * branch of ensureChannel; each channel also creates its group when missing, so
         * createChannelGroups does not have to run first.
         */
        @JvmStatic
        fun createChannels(context: Context) {
            ensureChannel(context, "000_channel_order_updates")
            ensureChannel(context, "001_channel_order_payments")
            ensureChannel(context, "002_channel_order_feedback")
            ensureChannel(context, "100_channel_suggestions")
            ensureChannel(context, "101_channel_offers_promotions")
            ensureChannel(context)
        }

        /**
         * Name resource for a channel or channel group id
         */
        private fun getChannelNameResId(channelId: String): Int = when (channelId) {
            "000_channel_order_updates" -> R.string.channel_order_updates
            "001_channel_order_payments" -> R.string.channel_order_payments
            "002_channel_order_feedback" -> R.string.channel_order_feedback
            "100_channel_suggestions" -> R.string.channel_suggestions
            "101_channel_offers_promotions" -> R.string.channel_special_offers
            "000_channel_group_order_updates" -> R.string.group_order_updates
            "100_channel_group_others" -> R.string.group_others
            "102_channel_general" -> R.string.channel_general
            else -> R.string.channel_general
        }

        /**
         * Nullable parameters mean "keep the channel default": only non-null values are applied to
         * the channel. description is a string resource id, not text, and soundResId is a raw
         * resource id.
         */
        private fun createChannel(
            context: Context,
            channelId: String,
            importance: Int,
            groupId: String? = null,
            soundResId: Int? = null,
            enableVibration: Boolean? = null,
            name: String? = null,
            description: Int? = null,
        ) {
            val notificationManager = NotificationManagerCompat.from(context)
            // An explicit name wins; otherwise the channel id is looked up, and an unknown id gets
            // the general channel name.
            val channelName =
                name ?: context.getString(getChannelNameResId(channelId))
            val descriptionText =
                if (description != null) context.getString(description) else null

            val channel =
                NotificationChannel(channelId, channelName, importance).apply {
                    descriptionText?.let { this.description = it }

                    soundResId?.let {
                        val soundUri =
                            "android.resource://${context.packageName}/$it".toUri()
                        // USAGE_NOTIFICATION tells the system to play this sound as a notification
                        // sound.
                        setSound(
                            soundUri,
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build()
                        )
                    }

                    // One flag drives both vibration and the notification light: true turns both
                    // on, false turns both off, null leaves both untouched.
                    enableVibration?.let {
                        // The this. qualifier is needed because the enableVibration parameter has
                        // the same name as the NotificationChannel method.
                        this.enableVibration(it)
                        enableLights(it)
                    }

                    // A channel may only reference a registered group, so the group is created
                    // here when missing, before createNotificationChannel runs below.
                    groupId?.let { gId ->
                        // Ensure the group exists before creating the channel
                        if (notificationManager.getNotificationChannelGroup(gId) == null) {
                            createChannelGroup(context, gId)
                        }
                        this.group = gId
                    }
                }
            // Registering an id that already exists does not reset settings the user has changed
            // for it, which lets ensureChannel be called again before posts.
            notificationManager.createNotificationChannel(channel)
            // Logged on every call, whether the channel was new or already registered.
            AppLogger.log("Notification channel created: $channelId")
        }

        // --- HELPER TO CHECK STATUS ---
        @JvmStatic
        fun hasGeneralChannel(context: Context): Boolean {
            // Looks only for the general channel id among the channels this app has registered.
            val channels = NotificationManagerCompat.from(context).notificationChannels
            return channels.any { it.id == "102_channel_general" }
        }

        /**
         * Posts an order status update tagged with the order id under id 500, so a newer status
         * for the same order replaces the previous one while other orders keep their own entries.
         */
        fun showOrderStatusChange(context: Context, fcmDataPayload: FcmDataPayload) {
            // Filter: Eta > 30 mins
            if (fcmDataPayload.eta != null) {
                // DateFormats.dateDiffMillis receives the eta and null; a result above 30 * 60 *
                // 1000 = 1,800,000 ms drops the notification. A null eta skips the filter and the
                // update is posted.
                val etaMillis = DateFormats.dateDiffMillis(fcmDataPayload.eta, null)
                if (etaMillis > 30 * 60 * 1000) return
            }

            // A random request code keeps each PendingIntent distinct: the system matches
            // PendingIntents by request code and intent, ignoring extras, so a shared code with
            // FLAG_UPDATE_CURRENT would overwrite the order id of an earlier notification that is
            // still visible.
            val requestCode = Random.nextInt()
            val channelId = "000_channel_order_updates"

            // order_tap yields an OrderDetailsActivity intent carrying the order id and
            // ORDER_STATUS_CHANGE as its notification type.
            val intent = buildIntent(
                context,
                "ORDER_STATUS_CHANGE",
                "order_tap",
                orderId = fcmDataPayload.id
            )

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
            // FLAG_UPDATE_CURRENT refreshes the extras if a matching PendingIntent already exists.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // BigTextStyle shows the full message when expanded, while setContentText supplies the
            // collapsed one-line text; the large icon is a drawable turned into a bitmap by
            // ViewUtils.drawableToBitmap.
            val builder = NotificationCompat.Builder(context, channelId)
                .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                .setSmallIcon(R.drawable.ic_statusbar_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message))
                .setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                .setContentTitle(fcmDataPayload.title)
                .setContentText(fcmDataPayload.message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()

            val manager = NotificationManagerCompat.from(context)
            // On API 26+ a notification whose channel is not registered is not shown, so the
            // channel is checked and recreated just before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager.getNotificationChannel(channelId) == null) {
                    // "Self-Healing": Channel is missing, (re)create it
                    ensureChannel(context, channelId)
                }
            }
            // Tag is the order id and 500 marks this kind; 501, 502 and 503 in the sibling methods
            // keep a status update, payment reminder, refund notice and feedback reminder for one
            // order from replacing each other.
            manager.notify(fcmDataPayload.id, 500, builder)
        }

        /**
         * Same flow as showOrderStatusChange, including the 30-minute eta filter, but on the
         * payments channel with id 501 and a status-dependent small icon.
         */
        fun showOrderPaymentReminder(context: Context, fcmDataPayload: FcmDataPayload) {
            // Filter: Eta > 30 mins
            if (fcmDataPayload.eta != null) {
                val etaMillis = DateFormats.dateDiffMillis(fcmDataPayload.eta, null)
                if (etaMillis > 30 * 60 * 1000) return
            }

            val requestCode = Random.nextInt()
            val channelId = "001_channel_order_payments"

            val intent = buildIntent(
                context,
                "ORDER_PAYMENT_REMINDER",
                "order_tap",
                orderId = fcmDataPayload.id
            )

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // The status is compared ignoring case, so ORDER_PENDING and order_pending both get
            // the shield icon; any other value, null included, gets the regular status bar icon.
            val smallIcon =
                if ("ORDER_PENDING".equals(fcmDataPayload.status, true)) R.drawable.ic_order_shield else R.drawable.ic_statusbar_notification

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(smallIcon)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message))
                    .setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                    .setContentTitle(fcmDataPayload.title)
                    .setContentText(fcmDataPayload.message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

            val manager = NotificationManagerCompat.from(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager.getNotificationChannel(channelId) == null) {
                    ensureChannel(context, channelId)
                }
            }
            // Id 501 keeps this reminder separate from the status update posted with the same
            // order tag.
            manager.notify(fcmDataPayload.id, 501, builder)
        }

        /**
         * Has no eta filter, so a feedback reminder is posted whenever this is called; it uses id
         * 503 on the feedback channel.
         */
        fun showOrderFeedbackReminder(context: Context, fcmDataPayload: FcmDataPayload) {
            val requestCode = Random.nextInt()
            val channelId = "002_channel_order_feedback"

            val intent = buildIntent(
                context,
                "ORDER_FEEDBACK_REMINDER",
                "order_tap",
                orderId = fcmDataPayload.id
            )

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(R.drawable.ic_statusbar_notification)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message))
                    .setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                    .setContentTitle(fcmDataPayload.title)
                    .setContentText(fcmDataPayload.message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

            val manager = NotificationManagerCompat.from(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager.getNotificationChannel(channelId) == null) {
                    ensureChannel(context, channelId)
                }
            }
            manager.notify(fcmDataPayload.id, 503, builder)
        }

        /**
         * Shares the feedback channel with showOrderFeedbackReminder but uses id 502, so a refund
         * notice and a feedback reminder for the same order can both be visible.
         */
        fun showFeedbackResolvedRefund(context: Context, fcmDataPayload: FcmDataPayload) {
            val requestCode = Random.nextInt()
            val channelId = "002_channel_order_feedback"

            val intent = buildIntent(
                context,
                "FEEDBACK_RESOLVED_REFUND",
                "order_tap",
                orderId = fcmDataPayload.id
            )

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(R.drawable.ic_statusbar_notification)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message))
                    .setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                    .setContentTitle(fcmDataPayload.title)
                    .setContentText(fcmDataPayload.message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

            val manager = NotificationManagerCompat.from(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager.getNotificationChannel(channelId) == null) {
                    ensureChannel(context, channelId)
                }
            }
            manager.notify(fcmDataPayload.id, 502, builder)
        }

        /**
         * The tap opens MainActivity with the pnr extra rather than an order screen. The builder
         * is left unbuilt because its style and large icon are chosen later, depending on whether
         * an image URL is present and whether it loads.
         */
        fun showUpsellNotification(context: Context, fcmDataPayload: FcmDataPayload) {
            val requestCode = Random.nextInt()
            val channelId = "100_channel_suggestions"

            // upsell_tap puts the pnr, the notification type and a generic notification source
            // into the MainActivity intent; orderId is not used here.
            val intent = buildIntent(
                context,
                "UPSELL_STATION_OUTLETS",
                "upsell_tap",
                pnr = fcmDataPayload.pnr
            )

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(R.drawable.ic_statusbar_notification)
                    .setStyle(
                        NotificationCompat
                            .BigTextStyle()
                            .bigText(fcmDataPayload.message)
                    )
                    .setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                    .setContentTitle(fcmDataPayload.title).setContentText(fcmDataPayload.message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)

            // The upsell notification is always posted under the payload id as tag with id 401,
            // whether or not an image is shown, so a later upsell with the same payload id
            // replaces it.
            val manager = NotificationManagerCompat.from(context)

            // With an image URL nothing is posted right away: the channel is ensured first, then
            // the notification is posted from the Glide listener once the bitmap arrives or fails.
            if (fcmDataPayload.imageUrl != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (manager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context, channelId)
                    }
                }
                // submit() starts the load without a view target, so the listener below is the
                // only place this branch posts.
                Glide.with(context)
                    .asBitmap()
                    .load(fcmDataPayload.imageUrl)
                    .listener(
                        object : RequestListener<Bitmap> {
                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // bigLargeIcon(null) hides the large icon while expanded, so the
                                // loaded image appears as the large icon when collapsed and only
                                // as the big picture when expanded.
                                val bigPicStyle =
                                    NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon(null as Bitmap?)
                                val notification =
                                    builder.setStyle(bigPicStyle).setLargeIcon(resource)
                                manager.notify(fcmDataPayload.id, 401, notification.build())
                                // Returning true tells Glide the resource is handled, so the
                                // submitted target is not notified as well.
                                return true
                            }

                            override fun onLoadFailed(
                                exception: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // On failure the notification is still posted, with the default
                                // large icon and the expanded message text, under the same tag and
                                // id 401 as the success path.
                                val builderWithbitmap =
                                    builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                                        .setStyle(
                                            NotificationCompat
                                                .BigTextStyle()
                                                .bigText(fcmDataPayload.message)
                                        )
                                manager.notify(fcmDataPayload.id, 401, builderWithbitmap.build())
                                // Returning false lets Glide pass the failure on to the target
                                // too.
                                return false
                            }
                        },
                    )
                    .submit()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (manager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context, channelId)
                    }
                }
                // Without an image URL the same fallback as a failed load is applied and posted at
                // once.
                val notification = builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                    .setStyle(NotificationCompat
                        .BigTextStyle()
                        .bigText(fcmDataPayload.message))
                manager.notify(fcmDataPayload.id, 401, notification.build())
            }
        }

        /**
         * The channel comes from the notification payload and may be any string; the image path
         * and the text path both fall back to the general channel if it still is not registered
         * after ensureChannel. Each post uses a fresh random tag with id 301, so console messages
         * stay separate entries instead of replacing one another.
         */
        fun showConsoleNotification(
            context: Context,
            notificationPayload: NotificationPayload,
            payload: FcmConsoleDataPayload?,
        ) {
            val requestCode = Random.nextInt()

            // console_tap copies the console payload's page and toolbar settings into a
            // MainActivity intent; a null payload yields an intent with no extras.
            val intent = buildIntent(
                context,
                "CONSOLE",
                "console_tap",
                payload = payload
            )

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // A null channel id in the payload falls back to the general channel.
            val channelId = notificationPayload.channelId ?: "102_channel_general"

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(R.drawable.ic_statusbar_notification)
                    .setContentTitle(notificationPayload.title)
                    .setContentText(notificationPayload.message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val notificationManager = NotificationManagerCompat.from(context)

            if (notificationPayload.imageUri != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // For a custom id such as custom_x, ensureChannel falls to its else branch and
                    // creates 102_channel_general, so the second lookup for custom_x is still null
                    // and the builder is moved to the general channel; for a known id the second
                    // lookup succeeds and the id is kept.
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context, channelId)
                        if (notificationManager.getNotificationChannel(channelId) == null) {
                            builder.setChannelId("102_channel_general")
                        }
                    }
                }
                // fetch image then send notification
                Glide.with(context)
                    .asBitmap()
                    .load(notificationPayload.imageUri)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val bigPicStyle =
                                NotificationCompat.BigPictureStyle()
                                    .bigPicture(resource)
                                    .bigLargeIcon(null as Bitmap?)

                            // setStyle and setLargeIcon change and return the same builder
                            // captured above, so the builder already carries the fallback channel
                            // if one was applied.
                            val notificationBuilder = builder.setStyle(bigPicStyle).setLargeIcon(resource)

                            // A new random tag per post keeps each console notification from
                            // replacing an earlier one.
                            val notificationId = Random.nextInt().toString()

                            notificationManager.notify(notificationId, 301, notificationBuilder.build())
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val notificationBuilder =
                                builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                                    .setStyle(
                                        NotificationCompat.BigTextStyle().bigText(notificationPayload.message)
                                    )

                            val notificationId = Random.nextInt().toString()

                            notificationManager.notify(notificationId, 301, notificationBuilder.build())
                            return false
                        }
                    })
                    .submit()
            } else {
                // Here the style is set before the channel check, and setChannelId below acts on
                // this builder, which is the same object as builder.
                val notificationBuilder =
                    builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationPayload.message))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context, channelId)
                        if (notificationManager.getNotificationChannel(channelId) == null) {
                            notificationBuilder.setChannelId("102_channel_general")
                        }
                    }
                }

                val notificationId = Random.nextInt().toString()

                notificationManager.notify(notificationId, 301, notificationBuilder.build())
            }
        }

        /**
         * Uses the general channel with the payload id as tag and the fixed id 300. A tap target
         * exists only when the payload has a url; otherwise setContentIntent receives null and
         * tapping opens nothing.
         */
        fun showGeneralNotification(context: Context, fcmDataPayload: FcmDataPayload) {
            val channelId = "102_channel_general"
            val notificationId = 300
            // The intent is built even without a url but is only wrapped in a PendingIntent when
            // url is non-null.
            val intent = buildIntent(
                context,
                "ANNOUNCEMENT",
                "announcement_tap",
                viewUrl = fcmDataPayload.url
            )

            var pendingIntent: PendingIntent? = null

            fcmDataPayload.url?.let {
                pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        Random.nextInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
            }

            val builder =
                NotificationCompat.Builder(context, channelId)
                    .setColor(ContextCompat.getColor(context, R.color.theme_accent))
                    .setSmallIcon(R.drawable.ic_statusbar_notification)
                    .setContentTitle(fcmDataPayload.title)
                    .setContentText(fcmDataPayload.message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val notificationManager = NotificationManagerCompat.from(context)

            if (fcmDataPayload.imageUrl != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // ensureChannel with no id creates the general channel, which is exactly
                    // channelId here, so unlike the console path no fallback check follows.
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context)
                    }
                }
                // fetch image then send notification
                Glide.with(context)
                    .asBitmap()
                    .load(fcmDataPayload.imageUrl)
                    .listener(object : RequestListener<Bitmap> {
                        // Success path: the loaded bitmap becomes the big picture and the
                        // collapsed large icon, posted under the payload id and 300.
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val bigPicStyle =
                                NotificationCompat.BigPictureStyle()
                                    .bigPicture(resource)
                                    .bigLargeIcon(null as Bitmap?)

                            val notificationBuilder = builder.setStyle(bigPicStyle).setLargeIcon(resource)
                            notificationManager.notify(
                                fcmDataPayload.id,
                                notificationId,
                                notificationBuilder.build()
                            )
                            return true
                        }

                        // Failure path posts the text version with the default large icon, and
                        // returning false lets Glide also report the failure to the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val notificationBuilder =
                                builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                                    .setStyle(
                                        NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message)
                                    )
                            notificationManager.notify(
                                fcmDataPayload.id,
                                notificationId,
                                notificationBuilder.build()
                            )
                            return false
                        }
                    })
                    .submit()
            } else {
                // Without an image URL the text version is posted immediately after the channel
                // check.
                val notificationBuilder =
                    builder.setLargeIcon(ViewUtils.drawableToBitmap(context, R.drawable.ic_notification_large))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(fcmDataPayload.message))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        ensureChannel(context)
                    }
                }
                notificationManager.notify(fcmDataPayload.id, notificationId, notificationBuilder.build())
            }
        }

        /**
         * Builds the tap intent for a notification, depending on the tap type.
         */
        fun buildIntent(
            context: Context,
            notificationType: String,
            type: String,
            orderId: String? = null,
            pnr: String? = null,
            viewUrl: String? = null,
            payload: FcmConsoleDataPayload? = null
        ): Intent? {
            // The type selects the target activity and extras: order_tap opens
            // OrderDetailsActivity with the order id, upsell_tap, announcement_tap and console_tap
            // open MainActivity, and any other type returns null. notificationType goes into every
            // intent as notification_type except a console_tap with a null payload.
            return when (type) {
                "order_tap" -> {
                    Intent(context, OrderDetailsActivity::class.java).apply {
                        putExtra("order_id", orderId)
                        // intent_source is order_notification here, unlike the notification value
                        // used by the MainActivity intents, so the two entry routes stay
                        // distinguishable.
                        putExtra("intent_source", "order_notification")
                        putExtra("notification_type", notificationType)
                    }
                }
                "upsell_tap" -> {
                    Intent(context, MainActivity::class.java).apply {
                        putExtra("pnr", pnr)
                        putExtra("intent_source", "notification")
                        putExtra("notification_type", notificationType)
                    }
                }
                "announcement_tap" -> {
                    Intent(context, MainActivity::class.java).apply {
                        // view_url may be null; showGeneralNotification only wraps this intent
                        // when the url is present.
                        putExtra("view_url", viewUrl)
                        putExtra("intent_source", "notification")
                        putExtra("notification_type", notificationType)
                    }
                }
                "console_tap" -> {
                    Intent(context, MainActivity::class.java).apply {
                        // With a null payload the console intent carries no extras at all, not
                        // even intent_source or notification_type; with a payload, the page URL,
                        // toolbar colour, title, text colour, transparency and destination are
                        // copied one to one.
                        payload?.let { data ->
                            putExtra("page_url", data.pageUrl)
                            putExtra("color_hex", data.appbarColorHex)
                            putExtra("toolbar_title", data.toolbarTitle)
                            putExtra("intent_source", "notification")
                            putExtra("notification_type", notificationType)
                            putExtra("intent_destination", data.intentDestination)
                            putExtra("is_dark_toolbar_text", data.isDarkToolbarText)
                            putExtra("is_transparent", data.isTransparentAppbar)
                        }
                    }
                }
                else -> null
            }
        }
    }
}
