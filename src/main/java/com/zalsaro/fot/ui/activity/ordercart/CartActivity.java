/*
 * Runs the order confirmation screen, which shows the cart items, passenger and journey details,
 * the vendor, a price breakdown and a coupon field. CartPresenter pushes data in through the show…
 * callbacks, and user actions go back to it through updateQuantity, applyCoupon, onCartUpdate and
 * placeOrder. A coupon code passed in the intent can be applied automatically once CartManager's
 * subtotal reaches its minimum. The fields couponRemoved and autoApplyPending, together with the
 * code CartManager has stored, decide which coupon message appears and whether a rejection shows
 * an error. onCreate must read the intent extras before it starts the presenter and calls
 * autoApplyCoupon, because both depend on those fields; while the activity is started, EventBus
 * CartEvents reload the list in place.
 */
package com.zalsaro.fot.ui.activity.ordercart;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.zalsaro.fot.R;
import com.zalsaro.fot.adapter.CartAdapter;
import com.zalsaro.fot.event.CartEvent;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.util.ImageLoader;
import com.zalsaro.fot.util.KeyboardUtils;
import com.zalsaro.fot.helper.CartManager;
import com.zalsaro.fot.helper.StatusBarHelper;
import com.zalsaro.fot.model.MenuItem;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.ui.BaseView;
import com.zalsaro.fot.ui.custom.FontedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends AppCompatActivity implements CartAdapter.QuantityChangeListener, BaseView, CartView {

    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;

    //cart items
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    private CartAdapter cartAdapter;
    /**
     * The same list instance is handed to the adapter in showCart, and getCartInfo clears and
     * refills it in place, so it must not be reassigned without also creating a new adapter.
     */
    private List<MenuItem> cartItems;

    //passenger info
    @BindView(R.id.tv_passenger)
    TextView tvPassenger;
    @BindView(R.id.tv_passenger_mobile)
    TextView tvPassengerMobile;
    @BindView(R.id.tv_station)
    TextView tvStationAndTime;
    @BindView(R.id.tv_coach_seat)
    TextView tvTrainCoachSeat;


    //price breakdown
    @BindView(R.id.tv_subtotal)
    TextView tvSubTotal;
    @BindView(R.id.tv_delivery_charge_label)
    TextView tvDeliveryChargeLabel;
    @BindView(R.id.tv_delivery_charge)
    TextView tvDeliveryCharge;
    @BindView(R.id.tv_total_gst)
    TextView tvGstTotal;
    @BindView(R.id.tv_discount_label)
    TextView tvDiscountLabel;

    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_original_total)
    TextView tvOriginalTotal;
    @BindView(R.id.tv_total)
    TextView tvCartTotal;

    //header
    @BindView(R.id.tv_toolbar)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_back)
    View ivBack;

    //vendor info
    @BindView(R.id.iv_restaurant)
    ImageView ivVendorImage;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_vendor_description)
    TextView tvVendorDescription;
    @BindView(R.id.tv_vendor_cost)
    TextView tvVendorCost;
    @BindView(R.id.tv_vendor_rating)
    TextView tvVendorRating;

    //coupon
    @BindView(R.id.tv_coupon_status_msg)
    TextView tvCouponMsg;
    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;
    @BindView(R.id.btn_coupon_apply)
    Button btnCouponApply;
    @BindView(R.id.btn_coupon_remove)
    Button btnCouponRemove;
    @BindView(R.id.ll_order_by)
    LinearLayout llOrderBy;
    @BindView(R.id.tv_order_by_time)
    FontedTextView tvOrderByTime;
    @BindView(R.id.v_coupon_separator)
    View vCouponSeparator;


    //bottom
    @BindView(R.id.tv_cart_info)
    FontedTextView tvBottomBarText;
    private CartPresenter cartPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        // Binding has to happen before any view field is touched, because every @BindView field is
        // null until then.
        ButterKnife.bind(this);

        new StatusBarHelper(this).apply(true);

        //intent extras
        couponCode = getIntent().getStringExtra("coupon_code");
        // A missing extra gives 0, and isCouponEligible requires a minimum above 0, so a coupon
        // without a minimum is never treated as eligible.
        couponMinOrderAmount = getIntent().getDoubleExtra("coupon_min_order_amount", 0);

        tvToolbarTitle.setText(R.string.confirm_order);
        tvBottomBarText.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);

        cartPresenter = new CartPresenter(this);
        cartPresenter.start();
        // The intent coupon is tried with forcibly false, so it is applied only if CartManager's
        // subtotal already meets the minimum; otherwise only the prompt message is shown.
        autoApplyCoupon(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration matches onStart, so CartEvents posted while the activity is stopped are not
        // delivered, and getCartInfo runs only between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartPresenter.destroy();
        // Any coupon applied here is dropped from CartManager when the screen is destroyed, so it
        // does not carry over to other screens.
        CartManager.clearCoupon();
    }


    @Override
    public void showCart(CartEvent event) {
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        // The event's items are copied into a new list, so later in-place refreshes change this
        // list and not the event's own list.
        cartItems = new ArrayList<>(event.getItems());
        cartAdapter = new CartAdapter(this, cartItems, true);
        rvCart.setAdapter(cartAdapter);
    }

    @Override
    public void showPassengerInfo(String passengerName, String mobile, String station, String time, String trainCoachSeat) {
        tvPassenger.setText(passengerName);
        tvPassengerMobile.setText(mobile);
        tvStationAndTime.setText(String.format("%s - %s", station, FormatUtils.formatTime(time)));
        tvTrainCoachSeat.setText(trainCoachSeat);

    }

    /**
     * The payable total is originalPrice minus discount; for example, an original price of 250
     * with a discount of 50 shows 200, and the 250 appears separately as the struck-through
     * original. The delivery rows are hidden when the charge is 0. The screen closes when
     * fotOrderBeyondNextStop is 0.
     */
    @Override
    public void showPriceBreakdown(double itemTotal, int fotOrderBeyondNextStop, double totalCgst, double originalPrice, double totalDeliveryCharge, double discount) {
        tvSubTotal.setText(FormatUtils.formatPrice(itemTotal));
        tvGstTotal.setText(FormatUtils.formatPrice(totalCgst));

        if (totalDeliveryCharge > 0.0) {
            tvDeliveryCharge.setText(FormatUtils.formatPrice(totalDeliveryCharge));
            tvDeliveryChargeLabel.setVisibility(View.VISIBLE);
            tvDeliveryCharge.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryChargeLabel.setVisibility(View.GONE);
            tvDeliveryCharge.setVisibility(View.GONE);
        }

        tvCartTotal.setText(FormatUtils.formatCurrency(originalPrice - discount));

        // Discount texts are only written when a discount exists; when there is none they keep
        // their last values but stay hidden, because resetCouponState hides them.
        if (discount > 0.0) {
            tvOriginalTotal.setText(String.format(" %s ", FormatUtils.formatCurrency(originalPrice)));
            tvCouponMsg.setText(String.format(getString(R.string.coupon_applied_msg), FormatUtils.formatPrice(discount)));
            tvDiscountAmount.setText(String.format("- %s", FormatUtils.formatPrice(discount)));
        }

        if (fotOrderBeyondNextStop == 0)
            finish();
    }

    @Override
    public void onQuantityChanged(MenuItem menuItem, boolean increased) {
        // The presenter updates the quantity first, because onSubtotalChanged then reads
        // CartManager's coupon and subtotal to decide whether to apply, keep or reset a coupon.
        cartPresenter.updateQuantity(menuItem, increased);
        onSubtotalChanged(increased);
    }

    @Override
    public void showVendor(Outlet outlet, String outletName, Double minOrderAmount, String outletAddress, String orderByArrivalTime, double avgRating) {
        ImageLoader.loadOutletImage(this, outlet, ivVendorImage);

        tvVendorName.setText(outletName);

        tvVendorCost.setText(String.format(Locale.ENGLISH, "%s for two people (approx.)", FormatUtils.formatPrice(minOrderAmount)));

        String cuisines = FormatUtils.formatCuisines(outlet.getCuisines());
        // Once the description is hidden, no path in this class makes it visible again.
        if (cuisines == null || cuisines.isEmpty()) {
            tvVendorDescription.setVisibility(View.GONE);
        } else {
            tvVendorDescription.setText(cuisines);
        }

        tvVendorRating.setText(FormatUtils.formatRating(avgRating));

        // The order-by row appears only when an arrival time is given; it is never hidden again
        // here.
        if (orderByArrivalTime != null) {
            tvOrderByTime.setText(orderByArrivalTime);
            llOrderBy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        KeyboardUtils.showProgress(this, clParent);
    }

    @Override
    public void hideProgress() {
        KeyboardUtils.hideProgress(clParent);
    }


    @Override
    public void onCouponApplied() {
        // Clearing the flag means that a later rejection of a manually entered code shows the red
        // error instead of resetting silently.
        if (autoApplyPending) autoApplyPending = false;

        tvCouponMsg.setTextColor(getResources().getColor(R.color.blue));

        etCouponCode.setEnabled(false);

        // This setText fires the text watcher, which hides tvCouponMsg, so the message is made
        // visible again at the end of this method after the field is filled.
        etCouponCode.setText(String.format("%s %s %s", CartManager.getCouponCode(), "-", getString(R.string.coupon_applied)));

        etCouponCode.clearFocus();

        // Strike-through is added with OR, so the other paint flags already on the view are kept.
        tvOriginalTotal.setPaintFlags(tvOriginalTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tvDiscountLabel.setVisibility(View.VISIBLE);
        tvDiscountAmount.setVisibility(View.VISIBLE);
        tvOriginalTotal.setVisibility(View.VISIBLE);

        TransitionManager.beginDelayedTransition(llFooter);
        btnCouponApply.setVisibility(View.GONE);
        btnCouponRemove.setVisibility(View.VISIBLE);
        tvCouponMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponRejected() {
        // When the rejected code came from the intent, the field is cleared and no error is shown;
        // only a code the user typed gets the red message.
        if (autoApplyPending) {
            autoApplyPending = false;
            resetCouponState(true);

        } else {
            tvCouponMsg.setTextColor(getResources().getColor(R.color.red));
            tvCouponMsg.setText(R.string.coupon_not_applied_msg);

            etCouponCode.requestFocus();

            TransitionManager.beginDelayedTransition(llFooter);
            tvCouponMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back arrow is also bound to this method, so both the toolbar arrow and system back clear
     * the applied coupon after the screen closes.
     */
    @Override
    @OnClick
    public void onBackPressed() {
        super.onBackPressed();
        CartManager.clearCoupon();
    }

    @OnFocusChange
    public void onCouponFocus(boolean focused) {
        if (focused)
            vCouponSeparator.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        else
            vCouponSeparator.setBackgroundColor(getResources().getColor(R.color.lightgrey));
    }

    /**
     * Runs on every text change, including programmatic setText calls from onCouponApplied and
     * resetCouponState. When the field ends up empty, the intent coupon prompt returns.
     */
    @OnTextChanged
    public void hideCouponMsg() {
        if (tvCouponMsg.getVisibility() == View.VISIBLE) tvCouponMsg.setVisibility(View.GONE);

        if (etCouponCode.length() == 0) showCouponPrompt();

    }

    @OnClick
    public void onApplyClick() {
        // An empty field with Apply pressed retries the intent coupon with forcibly true, which
        // ignores an earlier removal; a non-empty field is applied as a manual code.
        if (etCouponCode.getText().toString().trim().isEmpty()) {
            autoApplyCoupon(true);
        } else {
            applyCoupon(false);
        }
    }

    @OnClick
    public void onRemoveClick() {
        // The flag blocks automatic reapplication on later quantity increases until Apply is
        // pressed or applyCoupon resets it.
        couponRemoved = true;
        resetCouponState(true);
        showCouponPrompt();
    }

    @OnClick
    public void onPlaceOrder() {
        cartPresenter.placeOrder();
    }


    /**
     * Reads the trimmed field text, so an automatic apply only works after autoApplyCoupon has put
     * the code into the field. The auto flag sets autoApplyPending so that onCouponRejected knows
     * to reset silently.
     */
    private void applyCoupon(boolean auto) {
        couponRemoved = false;
        if (auto) autoApplyPending = true;
        cartPresenter.applyCoupon(etCouponCode.getText().toString().trim());
    }

    /**
     * With clearField false, the current code is read from CartManager before clearCoupon erases
     * it, so the field keeps showing the code that was just dropped. onCartUpdate(null) then asks
     * the presenter to recompute prices without the coupon.
     */
    private void resetCouponState(boolean clearField) {
        // Either setText triggers hideCouponMsg; with an empty field, that also re-shows the
        // prompt.
        if (clearField) etCouponCode.setText("");
        else etCouponCode.setText(CartManager.getCouponCode());

        CartManager.clearCoupon();

        cartPresenter.onCartUpdate(null);

        etCouponCode.setEnabled(true);
        etCouponCode.clearFocus();

        tvDiscountLabel.setVisibility(View.GONE);
        tvDiscountAmount.setVisibility(View.GONE);
        tvOriginalTotal.setVisibility(View.GONE);

        TransitionManager.beginDelayedTransition(llFooter);
        tvCouponMsg.setVisibility(View.GONE);
        btnCouponRemove.setVisibility(View.GONE);
        btnCouponApply.setVisibility(View.VISIBLE);
    }

    private void autoApplyCoupon(boolean forcibly) {
        // The intent coupon needs three things: a code exists, the user has not removed it (unless
        // forcibly is set), and the subtotal meets the minimum. Otherwise only the prompt or the
        // minimum-amount hint is shown.
        if (couponCode != null && (!couponRemoved || forcibly) && isCouponEligible()) {
            etCouponCode.setText(couponCode.toUpperCase());
            applyCoupon(true);
        } else {
            showCouponPrompt();
        }
    }


    /**
     * The coupon code passed in the intent; null when none was passed, which turns off all
     * automatic coupon behaviour and prompts.
     */
    private String couponCode;
    private boolean couponRemoved;
    /**
     * Minimum subtotal for the intent coupon, taken from the intent extra and compared against
     * CartManager.getSubtotal().
     */
    private double couponMinOrderAmount;
    // set while the coupon from the intent is being applied automatically
    private boolean autoApplyPending;

    /**
     * On an increase, the intent coupon is applied if no coupon is active. On a decrease with an
     * active coupon, the intent coupon is kept while it is still eligible; for example, with a
     * minimum of 300, dropping from 320 to 280 removes it and shows a message naming 300. Any
     * other active code is removed with the subtotal-changed message.
     */
    private void onSubtotalChanged(boolean increased) {
        if (increased) {
            if (CartManager.getCouponCode() == null && couponCode != null)
                autoApplyCoupon(false);
        } else {
            if (CartManager.getCouponCode() != null) {
                if (couponCode != null && CartManager.getCouponCode().equalsIgnoreCase(couponCode)) {
                    if (isCouponEligible()) return;
                    // The text is set before the reset and made visible after it, because
                    // resetCouponState hides tvCouponMsg while leaving its text unchanged.
                    tvCouponMsg.setText(String.format(getString(R.string.coupon_subtotal_less_msg), FormatUtils.formatCurrency(couponMinOrderAmount)));
                } else {
                    tvCouponMsg.setText(R.string.coupon_subtotal_change_msg);
                }

                // clearField is false, so the field keeps the code; hideCouponMsg therefore finds
                // it non-empty and does not overwrite the message with the prompt.
                resetCouponState(false);

                tvCouponMsg.setTextColor(getResources().getColor(R.color.red));
                tvCouponMsg.setVisibility(View.VISIBLE);
            } else {
                showCouponPrompt();
            }
        }
    }

    private void showCouponPrompt() {
        // Without an intent coupon, nothing is shown, whether the message was previously hidden or
        // visible.
        if (couponCode != null) {
            if (isCouponEligible()) {
                tvCouponMsg.setText(R.string.coupon_prompt_msg);
            } else {
                tvCouponMsg.setText(String.format(getString(R.string.coupon_available_msg), FormatUtils.formatCurrency(couponMinOrderAmount)));
            }
            tvCouponMsg.setTextColor(getResources().getColor(R.color.colorSecondary));

            TransitionManager.beginDelayedTransition(llFooter);
            tvCouponMsg.setVisibility(View.VISIBLE);
        }
    }

    private boolean isCouponEligible() {
        // The comparison is inclusive; with a minimum of 300, a subtotal of exactly 300 is
        // eligible and 299.99 is not.
        return couponCode != null && couponMinOrderAmount > 0.0 && CartManager.getSubtotal() >= couponMinOrderAmount;
    }

    /**
     * Delivered on the main thread because it touches the adapter. It depends on showCart having
     * created cartItems and cartAdapter before the first event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCartInfo(CartEvent event) {
        cartItems.clear();
        cartItems.addAll(CartManager.getCart().getItems());
        cartAdapter.notifyDataSetChanged();
    }

}
