/*
 * Drives the login screen through its generated view binding: it fills the two fields, taps login
 * or register, and checks the activity's result, the toast shown and what SessionManager has
 * stored. A CheckoutFixture is made before each activity is built and stopped after each test. A
 * successful login is awaited, because the request completes after the click returns. The field
 * named passwordInput takes the mobile number and usernameInput takes the email, as the hint test
 * confirms.
 */
package com.zalsaro.fot.ui.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.databinding.LoginBinding;
import app.journey.SessionManager;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.screens.CheckoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the account tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private CheckoutFixture fixture;
    private LoginActivity activity;
    private LoginBinding form;

    @Before
    public void setUp() throws Exception {
        // Created before the activity is built, so the fixture is in place when the screen's setup
        // runs.
        fixture = new CheckoutFixture();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // CheckoutFixture.root gives the screen's root view, which the binding wraps so the form's
        // fields can be reached by id.
        form = LoginBinding.bind(CheckoutFixture.root(activity));
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void mobileAndEmailLogInAndTheSessionIsKept() {
        form.passwordInput.setText(CheckoutFixture.MOBILE);
        form.usernameInput.setText(CheckoutFixture.EMAIL);
        form.loginButton.performClick();
        // The activity finishes only once the login request has answered, so the test polls
        // isFinishing instead of checking right after the click.
        CheckoutFixture.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A fresh SessionManager reads what login stored, which shows that the session outlives
        // the activity that made it.
        SessionManager session = new SessionManager(activity);
        assertTrue(session.isLoggedIn());
        assertEquals(CheckoutFixture.MOBILE, session.getUserInfo().getMobile());
    }

    @Test
    public void theFieldsSayWhichIsTheMobileAndWhichTheEmail() {
        assertEquals(activity.getString(R.string.login_hint_mobile), form.passwordInput.getHint().toString());
        assertEquals(activity.getString(R.string.login_hint_email), form.usernameInput.getHint().toString());
        assertEquals(activity.getString(R.string.login_button), form.loginButton.getText().toString());
    }

    @Test
    public void invalidMobileIsRefusedBeforeAnyRequest() {
        // Five digits are refused on the spot: the toast appears and no session is stored.
        form.passwordInput.setText("12345");
        form.usernameInput.setText(CheckoutFixture.EMAIL);
        form.loginButton.performClick();

        assertEquals(activity.getString(R.string.mobile_number_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void registerAsksTheCallerForSignUp() {
        form.registerButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getBooleanExtra defaults to false, so this passes only if the result intent carries
        // sign_up set to true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("sign_up", false));
    }
}
