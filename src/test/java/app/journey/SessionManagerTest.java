/*
 * Runs SessionManager's login and recovery against a fresh backend per test, with
 * FakeAndroidKeyStore installed for the encrypted preferences. Login is asynchronous, so the
 * helpers record the callback's outcome in a one-element array and wait until it is set. The
 * stored auth token is read straight from encrypted preferences, which shows when a session is
 * saved and when it is replaced.
 */
package app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import api.client.ApiClient;
import app.login.LoginListener;
import app.util.Prefs;
import backend.FotBackend;
import device.FakeAndroidKeyStore;

import com.zalsaro.fot.ui.screens.menu.OrderingTestSupport;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private FotBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = FotBackend.start(0);
        // Set before any SessionManager exists, so its calls reach this backend.
        ApiClient.setBaseUrl(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        FakeAndroidKeyStore.install();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void login(SessionManager session) {
        // A one-element array because the anonymous listener can only capture effectively final
        // locals.
        String[] outcome = {null};
        session.customerLogin("9876543210", null, new LoginListener() {
            @Override public void onLoginSuccess() { outcome[0] = "ok"; }
            @Override public void onLoginFailure(String errorMessage) { outcome[0] = "failed: " + errorMessage; }
        });
        // Blocks until either callback has fired; a failure also ends the wait and is caught by
        // the assertion below.
        OrderingTestSupport.waitFor(() -> outcome[0] != null);
        assertEquals("ok", outcome[0]);
    }

    private String storedToken() {
        return Prefs.getStringOrEmpty(Prefs.getEncryptedPrefs(app), "user_auth");
    }

    @Test
    public void loginStoresTheServersTokenAndANewSessionRestoresIt() {
        login(new SessionManager(app));
        String token = storedToken();
        assertFalse(token.isEmpty());

        // As after a restart: a fresh manager reads the stored session back.
        SessionManager restarted = new SessionManager(app);
        // Works only from what the earlier login saved; no new login is made, and restoring leaves
        // the stored token unchanged.
        assertTrue(restarted.isLoggedIn());
        assertTrue(restarted.restoreAuthSession());
        assertEquals(token, storedToken());
        assertEquals("9876543210", restarted.getUserInfo().getMobile());
    }

    @Test
    public void aRejectedTokenLogsInSilentlyAgainAndStillAnswersTheCallback() {
        SessionManager session = new SessionManager(app);
        login(session);
        String first = storedToken();
        // The server no longer knows the key the client sends.
        ApiClient.setToken("expired-key");
        Boolean[] result = {null};
        // The refresh itself reports false, yet the session recovers, because the rejected key
        // leads to a fresh login.
        session.refreshFcmToken("device-token-9", false, success -> result[0] = success);
        OrderingTestSupport.waitFor(() -> result[0] != null);
        assertFalse(result[0]);
        assertTrue(session.isLoggedIn());
        assertNotNull(storedToken());
        // A different stored token proves a new login took place rather than the old key being
        // kept.
        assertFalse(first.equals(storedToken()));
        // The silent login registered the device's own token with the fresh key.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), app.getSharedPreferences("irctc_fot_device", Context.MODE_PRIVATE)
                .getString("fcm_token", null));
    }
}
