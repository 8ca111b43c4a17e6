/*
 * Checks that the device's messaging token reaches the server through RegisterTokenWorker and
 * through FcmService.onNewToken. The token is kept in the irctc_fot_device preferences only
 * afterward. setUp starts a local backend, signs a customer in over HTTP to get the X-AUTH key,
 * and gives that key and the base URL to ApiClient. The server accepting a clear request for the
 * token shows that it holds the token.
 */
package com.zalsaro.fot.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import api.client.ApiClient;
import app.util.Prefs;
import backend.FotBackend;
import device.FakeAndroidKeyStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class TokenSyncTest {

    private FotBackend backend;
    private Application app;
    /**
     * The X-AUTH key from the login in setUp, sent with the clear request.
     */
    private String auth;

    @Before
    public void setUp() throws Exception {
        backend = FotBackend.start(0);
        // Set before any app code runs, so ApiClient calls reach this backend.
        ApiClient.setBaseUrl(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        FakeAndroidKeyStore.install();
        // A customer signed in earlier: the session holds the server's key and the user.
        HttpURLConnection login = post("auth/customer/login", "{\"mobile\":\"9876543210\"}", null);
        assertEquals(200, login.getResponseCode());
        auth = login.getHeaderField("X-AUTH");
        ApiClient.setToken(auth);
        // user_info marks a signed-in customer for the app's code.
        Prefs.putString(Prefs.getEncryptedPrefs(app), "user_info", "{\"mobile\":\"9876543210\"}", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens a POST with a JSON body, adding X-AUTH only when a key is given. The caller reads the
     * reply from the returned connection.
     */
    private HttpURLConnection post(String path, String json, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (auth != null) c.setRequestProperty("X-AUTH", auth);
        // Closing the stream completes the body before the response code is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    @Test
    public void workerRegistersTheDeviceTokenWithTheServer() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RegisterTokenWorker.class).build();
        WorkManager workManager = WorkManager.getInstance(app);
        // getResult().get() waits only until the request is enqueued, not until the work has run,
        // which is why the state is polled below.
        workManager.enqueue(request).getResult().get();
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        // Up to 400 rounds of 25 ms, about ten seconds, re-reading the work info until it reaches
        // a finished state.
        for (int i = 0; i < 400 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // The token that must be registered is the one FirebaseMessaging reports.
        assertRegistered(FirebaseMessaging.getInstance().getToken().getResult());
    }

    @Test
    public void newTokenFromTheMessagingServiceIsRegistered() throws Exception {
        FcmService service = Robolectric.setupService(FcmService.class);
        service.onNewToken("device-token-2");
        String stored = null;
        // Polls until fcm_token appears, which happens only after the server has taken the token.
        for (int i = 0; i < 400 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            stored = app.getSharedPreferences("irctc_fot_device", Context.MODE_PRIVATE).getString("fcm_token", null);
        }
        assertRegistered("device-token-2");
    }

    /** The token is stored only once the server took it; the server then accepts clearing it. */
    private void assertRegistered(String token) throws Exception {
        assertEquals(token, app.getSharedPreferences("irctc_fot_device", Context.MODE_PRIVATE)
                .getString("fcm_token", null));
        // The clear request is sent with the customer's key from setUp.
        assertEquals(200, post("auth/notification/customer/clear",
                "{\"oldFcmToken\":\"" + token + "\"}", auth).getResponseCode());
    }
}
