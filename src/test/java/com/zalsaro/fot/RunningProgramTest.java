/*
 * Runs the app from its manifest launcher entry against a local backend and follows a customer
 * through the account tab. The customer starts as the guest, signs in through the login screen,
 * keeps the server's name across an activity rebuild and returns to the guest on logout. Each test
 * starts the libraries and a fresh backend, then points remote config's api_url at that backend
 * before any activity is built. The backend is stopped after the test.
 */
package com.zalsaro.fot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;
import com.zalsaro.fot.ui.screens.login.LoginActivity;
import com.zalsaro.fot.ui.screens.main.MainActivity;

import app.databinding.LoginBinding;
import app.journey.SessionManager;
import backend.FotBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testsupport.Screens;

/**
 * The program as the start runs it: what its jobs need from the libraries (WorkManager, Firebase)
 * and the device comes from the program itself and the key store stand-in, nothing from the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RunningProgramTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no state carries between tests.
     */
    private FotBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.startLibraries(app);
        backend = FotBackend.start(0);
        // Set before any activity is built, so the app's API calls reach this backend.
        System.setProperty("remote_config.api_url", backend.baseUrl());
    }

    @After
    public void tearDown() {
        Screens.stopBackend(backend);
    }

    /**
     * Polls until the user-name view exists and shows exactly the given text. The null check
     * covers the time before the account screen has inflated that view.
     */
    private static void awaitUser(MainActivity main, String user) {
        Screens.waitUntil(() -> main.findViewById(R.id.tv_user_name) != null
                && user.equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    @Test
    public void signInFromTheAccountTabOutlastsARebuildAndLogOutReturnsToGuest() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved from the manifest, as the system would start it, and
        // its class name is set on the intent.
        launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = controller.get();
        String guest = main.getString(R.string.guest_user);
        ((NavigationBarView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_account);
        // The account tab first shows the guest name from resources.
        awaitUser(main, guest);

        main.findViewById(R.id.btn_login).performClick();
        // The click starts the login screen; Robolectric records the started intent instead of
        // running it.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // The intent must resolve to an activity declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(toLogin, 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The login layout is the first child of the content view, so binding it gives typed
        // access to the form fields.
        LoginBinding form = LoginBinding.bind(((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.passwordInput.setText("9876543210");
        form.usernameInput.setText("asha@example.com");
        form.loginButton.performClick();
        // Waits until the login activity finishes itself after the click.
        Screens.waitUntil(login::isFinishing);
        // The login's result is handed back to the main activity here, because Robolectric does
        // not pass results between activities built separately.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());

        // The name the server keeps for this customer, shown again after the activity is rebuilt.
        Screens.waitUntil(() -> !guest.equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        // The name comes from the server, so it is read from the screen rather than fixed in the
        // test.
        String user = ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
        // recreate destroys and rebuilds the activity, so the name must come back from stored
        // session state, not from the old views.
        MainActivity rebuilt = controller.recreate().get();
        awaitUser(rebuilt, user);

        rebuilt.findViewById(R.id.btn_logout).performClick();
        awaitUser(rebuilt, guest);
        // A new SessionManager reads the stored session, which shows that logout cleared the
        // stored session and not only the screen.
        assertFalse(new SessionManager(app).isLoggedIn());
    }
}
