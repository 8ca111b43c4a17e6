/*
 * Checks how FcmService turns incoming data messages into notifications. Each known type gets its
 * channel, notification id and tap target. Messages carrying an image are handed to background
 * work that posts them later. An unknown type or a missing id posts nothing, and a console
 * message's page settings reach the tap intent. setUp stores a signed-in user in encrypted
 * preferences before the service is built, because the service shows data messages only for a
 * signed-in customer.
 */
package com.zalsaro.fot.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkManager;

import app.util.Prefs;

import device.FakeAndroidKeyStore;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import testsupport.Screens;


@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    private Application app;
    private FcmService service;
    /**
     * Robolectric's view of the system notification manager, used to read what the service posted
     * by tag and id.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FakeAndroidKeyStore is installed before the encrypted preferences are opened.
        FakeAndroidKeyStore.install();
        // A signed-in customer: the service shows data messages only then.
        Prefs.putString(Prefs.getEncryptedPrefs(app), "user_info", "{\"mobile\":\"9876543210\"}", true);
        service = Robolectric.setupService(FcmService.class);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Takes keys and values alternately and needs an even count. For example,
     * "type","ANNOUNCEMENT","id","a-1" gives two entries.
     */
    private static RemoteMessage dataMessage(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    /**
     * Unwraps the notification's content PendingIntent into the Intent a tap would start.
     */
    private Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachDataMessageKindPostsOnItsChannelWithItsIdAndTapIntent() {
        String orderDetails = "com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity";
        String main = "com.zalsaro.fot.ui.screens.main.MainActivity";
        // Each row holds a message type, the notification id the service uses for it, the expected
        // channel and the activity a tap opens. The two feedback types share a channel but keep
        // different ids.
        Object[][] kinds = {
                {"ORDER_STATUS_CHANGE", 500, "000_channel_order_updates", orderDetails},
                {"ORDER_PAYMENT_REMINDER", 501, "001_channel_order_payments", orderDetails},
                {"ORDER_FEEDBACK_REMINDER", 503, "002_channel_order_feedback", orderDetails},
                {"FEEDBACK_RESOLVED_REFUND", 502, "002_channel_order_feedback", orderDetails},
                {"UPSELL_STATION_OUTLETS", 401, "100_channel_suggestions", main},
                {"ANNOUNCEMENT", 300, "102_channel_general", main},
        };
        for (Object[] kind : kinds) {
            // The message id is "77" plus the row's number, for example 77500 for
            // ORDER_STATUS_CHANGE. That id is the notification's tag, and the row's number is its
            // id.
            String id = "77" + kind[1];
            service.onMessageReceived(dataMessage("type", (String) kind[0], "id", id, "title", "Order " + id,
                    "message", "Your food is on its way", "pnr", "4512345678", "url", "https://www.food-orders.example/offers"));
            Notification posted = notifications.getNotification(id, (Integer) kind[1]);
            // The type name is the failure message, so a failure names the kind that posted
            // nothing.
            assertNotNull((String) kind[0], posted);
            assertEquals(kind[2], posted.getChannelId());
            Intent tap = tapIntent(posted);
            assertEquals(kind[3], tap.getComponent().getClassName());
            assertEquals(kind[0], tap.getStringExtra("notification_type"));
        }
        // The message id reaches the tap intent as order_id for an order kind. The pnr reaches it
        // for a suggestion, and the url reaches it as view_url for an announcement.
        assertEquals("77500", tapIntent(notifications.getNotification("77500", 500)).getStringExtra("order_id"));
        assertEquals("4512345678", tapIntent(notifications.getNotification("77401", 401)).getStringExtra("pnr"));
        assertEquals("https://www.food-orders.example/offers",
                tapIntent(notifications.getNotification("77300", 300)).getStringExtra("view_url"));
    }

    @Test
    public void announcementWithAnImageIsPostedByItsWorker() throws Exception {
        // No image can be had at this address, so the worker posts the text form.
        service.onMessageReceived(dataMessage("type", "ANNOUNCEMENT", "id", "a-1", "title", "Festive menu",
                "message", "Order sweets", "imageUri", "http://127.0.0.1:9/banner.png"));
        // Nothing is posted at once. Instead, one work request tagged with
        // AnnouncementNotificationWorker's class name is enqueued.
        assertEquals(0, notifications.size());
        assertEquals(1, WorkManager.getInstance(app)
                .getWorkInfosByTag(AnnouncementNotificationWorker.class.getName()).get().size());
        Notification posted = null;
        // Up to 400 rounds of 25 ms, about ten seconds, idling the main looper, until the worker
        // posts under tag a-1 and id 300.
        for (int i = 0; i < 400 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            posted = notifications.getNotification("a-1", 300);
            Thread.sleep(25);
        }
        assertNotNull(posted);
        assertEquals("102_channel_general", posted.getChannelId());
    }

    @Test
    public void consoleMessageWithAnImageIsPostedByItsWorker() {
        // A console message with an image is not posted at once; background work posts it later.
        service.onMessageReceived(dataMessage("gcm.n.e", "1", "gcm.n.title", "Monsoon offers",
                "gcm.n.body", "Flat 20% off", "gcm.n.image", "http://127.0.0.1:9/banner.png"));
        assertEquals(0, notifications.size());
        Screens.waitUntil(() -> notifications.size() == 1);
        // The title comes from the gcm.n.title key.
        assertEquals("Monsoon offers", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void unknownTypeOrMissingIdPostsNothing() {
        // An unknown type with an id is dropped, and so is a known type with no id.
        service.onMessageReceived(dataMessage("type", "LOYALTY_POINTS", "id", "9", "title", "t", "message", "m"));
        service.onMessageReceived(dataMessage("type", "ORDER_STATUS_CHANGE", "title", "t", "message", "m"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void consoleMessageCarriesItsPageSettingsToTheTapIntent() {
        service.onMessageReceived(dataMessage("gcm.n.e", "1", "gcm.n.title", "Monsoon offers",
                "gcm.n.body", "Flat 20% off", "gcm.n.android_channel_id", "101_channel_offers_promotions",
                "intent_destination", "WebViewActivity", "page_url", "https://www.food-orders.example/offers",
                "is_dark_toolbar_text", "true"));
        // Without an image, the console message is posted at once, on the channel named in the
        // message.
        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("101_channel_offers_promotions", posted.getChannelId());
        Intent tap = tapIntent(posted);
        assertEquals("https://www.food-orders.example/offers", tap.getStringExtra("page_url"));
        assertEquals("true", tap.getStringExtra("is_dark_toolbar_text"));
    }
}
