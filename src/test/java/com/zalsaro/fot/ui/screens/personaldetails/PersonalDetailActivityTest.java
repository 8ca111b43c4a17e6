/*
 * Fills in the personal details form that the cart opens with request code 103, with three of item
 * 1103 in the cart and no one logged in. setUp builds the activity and binds its form. Each test
 * types into the fields, presses submit, then checks either the toast or the result the screen
 * returns along with the session it stored.
 */
package com.zalsaro.fot.ui.screens.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.databinding.FormScreenBinding;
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

/** The details form as the cart opens it for a passenger who is not logged in (request code 103). */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailActivityTest {
    private CheckoutFixture fixture;
    private PersonalDetailActivity activity;
    private FormScreenBinding form;

    @Before
    public void setUp() throws Exception {
        // Unlike the payment tests, there is no login here, because the form itself is what logs
        // the passenger in.
        fixture = new CheckoutFixture();
        fixture.add("1103", 3);
        Intent intent = new Intent(fixture.app, PersonalDetailActivity.class).putExtra("request_code", 103);
        activity = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        form = FormScreenBinding.bind(CheckoutFixture.root(activity));
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void emptyNameIsRefusedWithItsMessage() {
        form.etMobileNo.setText(CheckoutFixture.MOBILE);
        form.etEmailId.setText(CheckoutFixture.EMAIL);
        // Mobile and email are both filled in, so the name is the only field left empty.
        form.submitButton.performClick();

        assertEquals(activity.getString(R.string.error_name_required), ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void detailsLogTheNewPassengerInAndReturnTheirCoupon() {
        form.etFullName.setText("Asha Rao");
        form.etMobileNo.setText(CheckoutFixture.MOBILE);
        form.etEmailId.setText(CheckoutFixture.EMAIL);
        form.submitButton.performClick();
        // The test waits for the screen to finish, and only then reads its result code and result
        // intent.
        CheckoutFixture.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the coupon code returned for the new passenger, WELCOME50.
        assertEquals("WELCOME50", shadowOf(activity).getResultIntent().getStringExtra("coupon_code"));
        SessionManager session = new SessionManager(activity);
        assertTrue(session.isLoggedIn());
        assertEquals("Asha Rao", session.getUserInfo().getFullName());
    }
}
