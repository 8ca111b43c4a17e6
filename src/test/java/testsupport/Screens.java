package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.client.ApiClient;
import app.util.Prefs;
import app.util.RemoteConfig;
import backend.FotBackend;
import device.FakeAndroidKeyStore;

/**
 * For the screens' tests: the backend stand-in on 127.0.0.1 with the app pointed at it through
 * remote config's api_url, a signed-in customer and their orders, and a wait that lets the main
 * looper run while replies arrive.
 */
public final class Screens {

    private Screens() {
    }

    /** The device's key store behind the encrypted session (stubs/device), as the start installs it. */
    public static void startLibraries(Application app) {
        FakeAndroidKeyStore.install();
    }

    /**
     * Starts the backend, points remote config's api_url at it and runs the app's start-up step
     * (remote config fetch, then the base URL from api_url).
     */
    public static FotBackend startBackend() {
        FotBackend backend = FotBackend.start(0);
        System.setProperty("remote_config.api_url", backend.baseUrl());
        boolean[] fetched = {false};
        RemoteConfig.Settings.fetchConfig(new RemoteConfig.ConfigCallback() {
            @Override public void onSuccess() { fetched[0] = true; }
            @Override public void onFailure() { }
        }, true);
        waitUntil(() -> fetched[0]);
        ApiClient.setBaseUrl(RemoteConfig.Settings.getApiUrl());
        return backend;
    }

    /** Signs a customer in on the server and keeps the session as the app does; returns its key. */
    public static String signIn(Context context, FotBackend backend, String mobile) throws Exception {
        HttpURLConnection login = post(backend, "auth/customer/login", "{\"mobile\":\"" + mobile + "\",\"email\":\"user@example.com\"}", null);
        assertEquals(200, login.getResponseCode());
        String auth = login.getHeaderField("X-AUTH");
        keepSession(context, mobile, auth);
        return auth;
    }

    /** A customer who signed in earlier: the key and the user are in the session, as SessionManager keeps them. */
    public static void keepSession(Context context, String mobile, String auth) {
        ApiClient.setToken(auth);
        Prefs.putString(Prefs.getEncryptedPrefs(context), "user_auth", auth, true);
        Prefs.putString(Prefs.getEncryptedPrefs(context), "user_info", "{\"id\":1,\"fullName\":\"Asha Rao\",\"email\":\"user@example.com\",\"mobile\":\"" + mobile + "\"}", true);
    }

    /** Places a cash-on-delivery order of two samosas at Kota on PNR 2409876543. */
    public static void placeOrder(FotBackend backend, String auth) throws Exception {
        HttpURLConnection order = post(backend, "order", "{\"paymentType\":\"CASH_ON_DELIVERY\",\"pnr\":\"2409876543\","
                + "\"stationCode\":\"KOTA\",\"outlet\":{\"id\":\"103\",\"vendor\":{\"id\":\"1\"}},"
                + "\"orderItems\":[{\"itemId\":\"1103\",\"quantity\":2}]}", auth);
        assertEquals(200, order.getResponseCode());
    }

    private static HttpURLConnection post(FotBackend backend, String path, String json, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (auth != null) c.setRequestProperty("X-AUTH", auth);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    public static void stopBackend(FotBackend backend) {
        System.clearProperty("remote_config.api_url");
        backend.stop();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
