/*
 * Tests the cart screen on top of CheckoutFixture, which gives each test a fresh backend, journey,
 * outlet and menu and is stopped in tearDown. Each test adds item 1103 (60 each, as the noted
 * totals show), usually logs in and opens the cart as the menu would. It then waits for the cart's
 * validation, seen as CartState's delivery token appearing or changing. After that it checks rows,
 * the minimum order, coupons, a refused line, the route to details or payment, and coupon results
 * handed back from the coupon list.
 */
package com.zalsaro.fot.ui.screens.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CoordinatorRecyclerBinding;
import app.databinding.ItemCardBinding;
import app.journey.CartState;
import app.util.StringUtils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.screens.CheckoutFixture;
import com.zalsaro.fot.ui.screens.coupon.CouponListActivity;
import com.zalsaro.fot.ui.screens.payment.PaymentActivity;
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The cart as the menu's cart bar opens it (CartActivity, source_menu) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    /**
     * A new fixture per test, since each one resets CartState and starts its own backend.
     */
    private CheckoutFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new CheckoutFixture();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /**
     * setup() brings the activity to resumed, so the cart fragment exists and has a view when
     * binding is called.
     */
    private CartActivity open() {
        Intent intent = new Intent(fixture.app, CartActivity.class).putExtra("intent_source", "source_menu");
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, intent).setup();
        return controller.get();
    }

    private CartFragment fragment(CartActivity activity) {
        // The cart's UI is the activity's first fragment; binding binds DetailBinding onto that
        // fragment's view.
        return (CartFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private app.databinding.DetailBinding binding(CartActivity activity) {
        return app.databinding.DetailBinding.bind(fragment(activity).requireView());
    }

    @Test
    public void rowsShowAndPlusRevalidatesTheCart() {
        fixture.add("1103", 3);
        fixture.login();
        CartActivity activity = open();
        // The delivery token is set once the backend has validated the cart, so waiting for it
        // synchronises with the asynchronous call. firstCart is kept so the next validation can be
        // detected.
        CheckoutFixture.await(() -> CartState.getDeliveryToken() != null);
        String firstCart = CartState.getDeliveryToken();
        RecyclerView rows = binding(activity).recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row's plus raises the local quantity at once, from 3 to 4, and starts a new
        // validation, which shows up as a different token.
        app.databinding.ItemDetailBinding3.bind(row).ratingRow.group.performClick();

        assertEquals(4, CartState.getQuantity("1103"));
        CheckoutFixture.await(() -> !firstCart.equals(CartState.getDeliveryToken()));
    }

    @Test
    public void belowTheMinimumOrderTheCartStays() {
        // 2 × 60 = 120, so the checkout button only shows the below-minimum toast and starts
        // nothing.
        fixture.add("1103", 2); // 120, the outlet's minimum is 150
        fixture.login();
        CartActivity activity = open();
        CheckoutFixture.await(() -> CartState.getDeliveryToken() != null);
        binding(activity).materialButton.performClick();

        assertEquals(activity.getString(R.string.below_min_order), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bestCouponIsAppliedOnOpeningAndRemovedOnRequest() {
        fixture.add("1103", 3); // 180: TRAIN10 (10 %) is the only coupon that applies
        fixture.login();
        CartActivity activity = open();
        CheckoutFixture.await(() -> "TRAIN10".equals(CartState.getCouponCode()));
        // 10 % of 180 is 18.
        assertEquals(18.0, CartState.getDiscountAmount(), 0.001);

        String validated = CartState.getDeliveryToken();
        // Removing clears the code locally before the server answers. The second null check, after
        // revalidation, shows that the new cart came back without a coupon.
        binding(activity).btnCouponRemove.performClick();
        assertNull(CartState.getCouponCode());
        CheckoutFixture.await(() -> !validated.equals(CartState.getDeliveryToken()));
        assertNull(CartState.getCouponCode());
        assertEquals(0.0, CartState.getDiscountAmount(), 0.001);
    }

    @Test
    public void refusedLineShowsTheServersReason() {
        fixture.add("1103", 11); // the outlet takes at most 10 of an item
        fixture.login();
        CartActivity activity = open();
        CheckoutFixture.await(() -> CartState.getDeliveryToken() != null);
        RecyclerView rows = binding(activity).recyclerView;
        app.databinding.ItemDetailBinding3 row = app.databinding.ItemDetailBinding3.bind(rows.findViewHolderForAdapterPosition(0).itemView);

        // The server's reason for this line is shown on the row together with a remove button.
        assertEquals(View.VISIBLE, row.tvError.getVisibility());
        assertEquals("Quantity must be between 1 and 10", row.tvError.getText().toString());
        assertEquals(View.VISIBLE, row.btnRemoveItem.getVisibility());
    }

    @Test
    public void loggedOutPassengerIsAskedForTheirDetails() {
        fixture.add("1103", 3);
        // With no login, checkout goes to personal details. resolveActivity confirms the manifest
        // declares that screen, and 103 is the request code carried in the intent.
        CartActivity activity = open();
        binding(activity).materialButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(fixture.app.getPackageManager().resolveActivity(next, 0));
        assertEquals(103, next.getIntExtra("request_code", -1));
    }

    @Test
    public void validatedCartShowsTheArrivalAndGoesOnToPayment() {
        fixture.add("1103", 3);
        fixture.login();
        CartActivity activity = open();
        CheckoutFixture.await(() -> CartState.getDeliveryToken() != null);
        // ARRIVAL is tomorrow's date in India with 8:40 AM, and it must be followed by a newline
        // in the delivery line.
        assertTrue(binding(activity).label13.getText().toString().contains("Delivery at Agra Cantt, " + CheckoutFixture.ARRIVAL + "\n"));
        // In the device's zone, as the delivery time is in India's: an hour before the 8:40 AM arrival.
        assertEquals("Order by 7:40 AM", binding(activity).includedTopBar.outletHeader.textTwo.getText().toString());
        // Checkout revalidates the cart first, seen as a new token, and only then starts payment
        // with source_cart.
        String validated = CartState.getDeliveryToken();
        binding(activity).materialButton.performClick();
        CheckoutFixture.await(() -> !validated.equals(CartState.getDeliveryToken()));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(fixture.app.getPackageManager().resolveActivity(next, 0));
        assertEquals("source_cart", next.getStringExtra("intent_source"));
    }

    /** Opens the coupon list from the cart, lets choose act on it and hands its result back to the cart. */
    private void fromCouponList(CartActivity activity, Consumer<CouponListActivity> choose) {
        // thirdButton starts the coupon list. The recorded intent builds that screen and is later
        // passed to receiveResult as the request, so the cart gets back the same intent it sent.
        binding(activity).thirdButton.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertNotNull(fixture.app.getPackageManager().resolveActivity(request, 0));
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, request).setup().get();
        choose.accept(list);
        // The list finishes once a coupon is applied; its result code and intent are then
        // delivered to the cart as an activity result.
        CheckoutFixture.await(list::isFinishing);
        shadowOf(activity).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void aCouponFromTheListOrTypedThereChangesTheBill() {
        fixture.add("1103", 4); // 240 + 12 tax: BITES30 (30 off) is applied on opening, TRAIN10 would give 24
        fixture.login();
        CartActivity activity = open();
        CheckoutFixture.await(() -> "BITES30".equals(CartState.getCouponCode()));

        fromCouponList(activity, list -> {
            RecyclerView rows = CoordinatorRecyclerBinding.bind(CheckoutFixture.root(list)).recyclerView;
            // Measuring and laying out at 1000×5000 binds every coupon row, so
            // findViewHolderForAdapterPosition finds them all; the loop starts past row 0.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 5000);
            for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
                ItemCardBinding row = ItemCardBinding.bind(rows.findViewHolderForAdapterPosition(i).itemView);
                if (row.caption.getText().toString().equals("TRAIN10")) row.btnApply.performClick();
            }
        });
        // 240 + 12 = 252; TRAIN10 takes 24, leaving 228.
        assertEquals("- " + StringUtils.formatRupee(24.0), binding(activity).label15.getText().toString());
        assertEquals(StringUtils.formatRupeeWhole(228.0), binding(activity).label4.getText().toString());

        // The code is typed in lower case and still applies as BITES30: a discount of 30 and a
        // total of 252 − 30 = 222.
        fromCouponList(activity, list -> {
            ((EditText) list.findViewById(R.id.coupon_input)).setText("bites30");
            list.findViewById(R.id.apply_button).performClick();
        });
        assertEquals("- " + StringUtils.formatRupee(30.0), binding(activity).label15.getText().toString());
        assertEquals(StringUtils.formatRupeeWhole(222.0), binding(activity).label4.getText().toString());
    }
}
