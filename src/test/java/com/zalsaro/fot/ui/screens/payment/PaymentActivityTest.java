/*
 * Walks the checkout from payment to order details under Robolectric, with a CheckoutFixture
 * holding three of item 1103 and a logged-in user before every test. openPayment builds
 * PaymentActivity the way the cart opens it and waits for its three options. pay clicks one option
 * by position and returns the intent of the screen that follows, which open then builds as
 * OrderDetailsActivity. The tests check the placed order's details and its cancellation, which
 * earlier screens are finished, the bill's discount line, online payments that were not completed,
 * and feedback.
 */
package com.zalsaro.fot.ui.screens.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CoordinatorPageBinding;
import app.databinding.DetailScreenBinding;
import app.journey.CartState;
import app.ui.dialog.AlertDialogFragment;
import app.util.StringUtils;

import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Order;
import com.zalsaro.fot.ui.screens.CheckoutFixture;
import com.zalsaro.fot.ui.screens.cart.CartActivity;
import com.zalsaro.fot.ui.screens.main.MainActivity;
import com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Payment as the cart opens it (source_cart): the options from the server, a mode chosen, the order
 * placed, then its details as PaymentActivity opens them (the order's JSON and the mode).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Positions of the options in the payment list, in the order the screen shows them; pay takes
     * one of these.
     */
    private static final int COD = 0;
    private static final int RAZORPAY = 1;
    private static final int PAYTM = 2;
    private CheckoutFixture fixture;
    private PaymentActivity payment;

    @Before
    public void setUp() throws Exception {
        // A fresh fixture for each test, stopped in tearDown; the three items are in the cart
        // before the user logs in.
        fixture = new CheckoutFixture();
        fixture.add("1103", 3);
        fixture.login();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The payment screen as the cart opens it, once its options have come. */
    private RecyclerView openPayment() {
        Intent intent = new Intent(fixture.app, PaymentActivity.class).putExtra("intent_source", "source_cart");
        payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView options = DetailScreenBinding.bind(CheckoutFixture.root(payment)).recyclerView;
        // The payment screen counts as ready only once all three options are in its adapter.
        CheckoutFixture.await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);
        return options;
    }

    /** Chooses the option at position and returns the intent of the details screen it opens. */
    private Intent pay(int position) {
        RecyclerView options = openPayment();
        // Measures and lays the list out so the option rows have view holders that can be clicked.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits with peek so the started intent stays queued, then takes it.
        CheckoutFixture.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        return shadowOf(payment).getNextStartedActivity();
    }

    /** The cart as the menu opens it; it validates the cart and applies the best coupon. */
    private CartActivity openCart() {
        Intent intent = new Intent(fixture.app, CartActivity.class).putExtra("intent_source", "source_menu");
        return Robolectric.buildActivity(CartActivity.class, intent).setup().get();
    }

    private OrderDetailsActivity open(Intent details) {
        return Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
    }

    /**
     * Returns the title argument of the first AlertDialogFragment on the details screen, or null
     * if none is there; the payment failure tests wait on it.
     */
    private String paymentDialogTitle(OrderDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) return f.requireArguments().getString("title");
        }
        return null;
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderShownInItsDetailsWhichCanBeCancelled() throws Exception {
        Intent details = pay(COD);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent must resolve to an activity the package declares, not only name its
        // class.
        assertNotNull(fixture.app.getPackageManager().resolveActivity(details, 0));
        // The cart is expected to be empty once the order is placed.
        assertEquals(0, CartState.getTotalQuantity());
        // The order is passed as JSON in order_json; parsing it with the app's Moshi shows which
        // payment type was recorded.
        Order placed = FotApp.getMoshi().adapter(Order.class).fromJson(details.getStringExtra("order_json"));
        assertEquals("CASH_ON_DELIVERY", placed.getPaymentType());

        OrderDetailsActivity activity = open(details);
        CoordinatorPageBinding page = CoordinatorPageBinding.bind(CheckoutFixture.root(activity));
        assertEquals("Rail Bites Agra", page.headerText.getText().toString());
        assertEquals(StringUtils.formatRupee(189.0), page.totalText.getText().toString()); // 3 x 60 plus 5 % tax
        assertEquals(CheckoutFixture.ARRIVAL, page.timeText.getText().toString());
        assertEquals(StringUtils.lookupLabel("ORDER_PLACED"), page.statusText.getText().toString());

        // The secondary button cancels the order, and the status text changes once the reply has
        // been handled.
        page.secondaryButton.performClick();
        CheckoutFixture.await(() -> StringUtils.lookupLabel("ORDER_CANCELLED").equals(page.statusText.getText().toString()));
        assertEquals(View.GONE, page.warningText.getVisibility()); // no banner once the order has ended
        // A cancelled cash order shows no payment dialog.
        assertNull(paymentDialogTitle(activity));
    }

    @Test
    public void theToolbarShowsTheAmountPayable() {
        openPayment();
        assertEquals("Pay " + StringUtils.formatRupeeWhole(CartState.computeTotal()), // ₹189, with any service charge
                DetailScreenBinding.bind(CheckoutFixture.root(payment)).appBar.toolbar.getTitle().toString());
    }

    /** The new order's details end the checkout behind them; the home screen stays. */
    @Test
    public void aPlacedOrderClosesThePaymentAndCartButNotHome() {
        // Home and the cart are built before paying, so the test can see which of them the opened
        // details screen finishes.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        CartActivity cart = openCart();
        open(pay(COD));
        assertTrue(payment.isFinishing());
        assertTrue(cart.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void orderDetailsScrollDownToTheTotalAndTheActions() {
        OrderDetailsActivity activity = open(pay(COD));
        CoordinatorPageBinding page = CoordinatorPageBinding.bind(CheckoutFixture.root(activity));
        // Waits until the secondary button is visible, and only then checks that each view can be
        // scrolled into sight.
        CheckoutFixture.await(() -> page.secondaryButton.getVisibility() == View.VISIBLE);
        // Each view is scrolled to its top and must then have a visible area; the resource entry
        // name is the failure message, so it names the view that failed.
        for (View shown : new View[] {page.statusText, page.totalText, page.codeText, page.linkText, page.helperText, page.secondaryButton}) {
            page.scrollContent.scrollTo(0, shown.getTop());
            assertTrue(page.scrollContent.getResources().getResourceEntryName(shown.getId()), shown.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void theBillsDiscountLineIsLabelled() {
        openCart();
        // The cart chooses TRAIN10 by itself; waiting for it makes sure the discount is part of
        // the order that gets paid.
        CheckoutFixture.await(() -> "TRAIN10".equals(CartState.getCouponCode()));
        CoordinatorPageBinding page = CoordinatorPageBinding.bind(CheckoutFixture.root(open(pay(COD))));
        // A discount of 18 on 180 of items (3 x 60) is shown with a leading minus.
        assertEquals("- " + StringUtils.formatRupee(18.0), page.amountText.getText().toString());
        ArrayList<View> labels = new ArrayList<>();
        // Exactly one view carries the coupon label text, and it must share the amount's top and
        // height so both sit on the same line.
        page.getRoot().findViewsWithText(labels, fixture.app.getString(R.string.cart_coupon_discount), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        assertEquals(page.amountText.getTop(), labels.get(0).getTop());
        assertEquals(page.amountText.getHeight(), labels.get(0).getHeight());
    }

    @Test
    public void unpaidOnlinePaymentTakesTheFailurePath() {
        // The Razorpay payment is never completed here, and the details screen is expected to show
        // the payment failure dialog.
        OrderDetailsActivity activity = open(pay(RAZORPAY));
        CheckoutFixture.await(() -> paymentDialogTitle(activity) != null);

        assertEquals(activity.getString(R.string.title_payment_failure), paymentDialogTitle(activity));
    }

    @Test
    public void unpaidPaytmPaymentTakesTheFailurePath() {
        OrderDetailsActivity activity = open(pay(PAYTM));
        CheckoutFixture.await(() -> paymentDialogTitle(activity) != null);

        assertEquals(activity.getString(R.string.title_payment_failure), paymentDialogTitle(activity));
    }

    @Test
    public void feedbackOnAPlacedOrderIsSentAndShown() {
        OrderDetailsActivity activity = open(pay(COD));
        CoordinatorPageBinding page = CoordinatorPageBinding.bind(CheckoutFixture.root(activity));
        // The helper text opens the feedback form as the latest dialog; a rating of 4 is set on it
        // and sent with the positive button.
        page.helperText.performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) form.findViewById(app.R.id.rating_bar)).setRating(4);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The counter text stays empty until the feedback has been handled, so its first text is
        // the signal to check.
        CheckoutFixture.await(() -> page.counterText.getText().length() > 0);

        assertEquals(activity.getString(R.string.feedback_rated, 4), page.counterText.getText().toString());
    }
}
