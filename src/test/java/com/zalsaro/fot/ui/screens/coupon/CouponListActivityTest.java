/*
 * Tests a typed code in the coupon list against the backend. setUp builds the checkout fixture
 * with three of item 1103 (180) and a logged-in passenger. apply opens the list with an empty
 * promotions array, types a code and presses apply. A valid code finishes the screen with
 * RESULT_OK and the validated cart as a Coupon extra; an expired code leaves the screen open with
 * the server's reason.
 */
package com.zalsaro.fot.ui.screens.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Coupon;
import com.zalsaro.fot.ui.screens.CheckoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon list as the cart opens it (its promotions as JSON); a code typed and applied. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    private CheckoutFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new CheckoutFixture();
        fixture.add("1103", 3); // 180
        fixture.login();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private CouponListActivity apply(String code) {
        // "[]" gives the list no promotions, so only the typed code can be applied.
        Intent intent = new Intent(fixture.app, CouponListActivity.class).putExtra("promotions_list", "[]");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.coupon_input)).setText(code);
        activity.findViewById(R.id.apply_button).performClick();
        return activity;
    }

    @Test
    public void typedCodeGoesBackToTheCartWithTheValidatedCart() {
        CouponListActivity activity = apply("TRAIN10");
        // The screen finishes only after the server accepts the code, so the result is read only
        // once isFinishing holds.
        CheckoutFixture.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Coupon coupon = result.getParcelableExtra("coupon");
        assertEquals("TRAIN10", coupon.getResult().getAppliedCoupon().getCouponCode());
        // TRAIN10 is 10 %, so 180 gives 18; component marks the coupon as typed rather than picked
        // from the list.
        assertEquals(18.0, coupon.getResult().getDiscountAmount(), 0.001);
        assertEquals("manual_input", result.getStringExtra("component"));
    }

    @Test
    public void expiredCodeIsRefusedWithItsReason() {
        CouponListActivity activity = apply("MONSOON15");
        TextView error = activity.findViewById(R.id.error_text);
        // The error text fills in after the server answers, so the check waits for non-empty text.
        CheckoutFixture.await(() -> error.getText().length() > 0);
        assertEquals(View.VISIBLE, error.getVisibility());

        assertEquals("Coupon MONSOON15 has expired", error.getText().toString());
        // A refused code keeps the list open for another try.
        assertFalse(activity.isFinishing());
    }
}
