/*
 * Displays one past order and the actions that fit its state: cancelling, confirming receipt
 * through a feedback screen, paying online, and calling the vendor or support. onCreate hands the
 * launching Intent to OrderDetailPresenterImpl, which reports back through the OrderDetailView
 * methods, chiefly showOrderDetails, showActionMessage and onPaymentSuccess. Razorpay's payment
 * callbacks are forwarded to the presenter. Feedback is collected by FeedbackActivity under
 * request code 1000 and passed to the presenter from onActivityResult. Vendor-call state is shared
 * between onVendorCallClick and onPostResume, which reveals the support line after repeated calls.
 */
package com.zalsaro.fot.ui.activity.orderhistory.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.adapter.CartAdapter;
import com.zalsaro.fot.e.CallUtils;
import com.zalsaro.fot.e.FormatUtils;
import com.zalsaro.fot.e.ImageLoader;
import com.zalsaro.fot.e.KeyboardUtils;
import com.zalsaro.fot.e.PhoneUtils;
import com.zalsaro.fot.helper.PaymentHelper;
import com.zalsaro.fot.model.MenuItem;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.model.SimpleLabelValue;
import com.zalsaro.fot.ui.activity.orderhistory.feedback.FeedbackActivity;
import com.zalsaro.fot.ui.custom.FontedTextView;
import com.zalsaro.fot.ui.dialogs.DialogInfoFragment;
import com.razorpay.PaymentResultListener;

import java.util.Calendar;
import java.util.List;

public class OrderDetailActivity extends AppCompatActivity
        implements PaymentHelper.PaymentListener, OrderDetailView,
        DialogInfoFragment.DialogInfoListener, PaymentResultListener {

    @BindView(R.id.iv_vendor)
    ImageView ivVendor;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_vendor_desc)
    TextView tvVendorDesc;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_mob)
    TextView tvPassengerMob;
    @BindView(R.id.tv_time_and_station)
    TextView tvStationAndTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_train_coach_seat)
    TextView tvTrainCoachSeat;
    @BindView(R.id.tv_total_payable)
    TextView tvTotal;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_original_total)
    TextView tvOriginalTotal;
    @BindView(R.id.tv_delivery_charges)
    TextView tvDeliveryCharges;
    @BindView(R.id.tv_delivery_charge_label)
    TextView tvDeliveryChargeLabel;
    @BindView(R.id.tv_otp)
    TextView tvOtp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_order_action_message)
    TextView tvOrderActionMessage;
    @BindView(R.id.tv_order_cancel_btn)
    TextView tvOrderCancelButton;
    @BindView(R.id.iv_order_detail_expand)
    ImageView ivOrderDetail;
    @BindView(R.id.iv_cart_expand)
    ImageView ivFoodDetail;
    @BindView(R.id.rl_order_details)
    RelativeLayout rlOrderDetail;
    @BindView(R.id.ll_food_details)
    View llFoodDetails;
    @BindView(R.id.ll_order_details)
    View llOrderDetails;
    @BindView(R.id.rl_food_details)
    RelativeLayout rlFoodDetail;
    @BindView(R.id.btn_call_vendor)
    Button btnCallVendor;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_vendor_msg)
    TextView tvCallSupportMsg;
    @BindView(R.id.btn_tollfree_call)
    Button btnCallSupport;
    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.cl_feedback)
    ConstraintLayout clFeedBack;
    @BindView(R.id.cl_footer)
    ConstraintLayout clFooter;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.tv_bottom_bar_text)
    FontedTextView tvBottomBarText;
    @BindView(R.id.ll_misc)
    LinearLayout llMisc;

    /**
     * Built in onCreate and used by every handler that loads, pays, cancels or submits feedback.
     */
    private OrderDetailPresenter presenter;
    /**
     * Set by showOrderDetails and never null after that, because a null phone is stored as an
     * empty string.
     */
    private String vendorPhone;
    /**
     * Counts vendor calls and is read by both onVendorCallClick and onPostResume. It goes back to
     * zero once more than two minutes pass after the last call.
     */
    private int callAttempts;
    /**
     * Null until the first vendor call. While it is null, onPostResume never resets the counter.
     */
    private Calendar lastCallTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        tvBottomBarText.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);

        presenter = new OrderDetailPresenterImpl(this);
        // Expected to read the order from the Intent and call showOrderDetails to fill the screen.
        presenter.loadOrder(getIntent());
    }

    @Override
    protected void onPostResume() {
        // This runs when the user comes back, for example from the dialer. If the last call was at
        // 10:00:00 and the screen resumes at 10:02:01, the 121000 ms gap exceeds 120000 ms and the
        // counter resets to 0.
        super.onPostResume();
        // Call attempts count only within two minutes of the last call
        if (lastCallTime != null && Calendar.getInstance().getTimeInMillis() - lastCallTime.getTimeInMillis() > 2 * 60 * 1000)
            callAttempts = 0;
        // After repeated vendor calls, also offer the support line
        if (callAttempts > 2 && btnCallVendor.getVisibility() == View.VISIBLE && tvCallSupportMsg.getVisibility() != View.VISIBLE) {
            // The visibility checks mean this runs at most once per screen, and only when the
            // vendor button was offered. With three calls inside two minutes, callAttempts is 3
            // and the support message and button fade in.
            TransitionManager.beginDelayedTransition(llCall);
            tvCallSupportMsg.setVisibility(View.VISIBLE);
            btnCallSupport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every section of the screen from the presenter's data. Each call appends rows to
     * llMisc, and it must run before any call button is used, because it sets vendorPhone.
     */
    @Override
    public void showOrderDetails(String id, String trainName, String boardingStation,
                                 String vendorName, String vendorPhone, Outlet outlet,
                                 String passengerName, String passengerPhone, String station,
                                 String time, String coach, String seatNo,
                                 List<MenuItem> menuItemList, List<MenuItem> undeliveredItems, double total, double tax,
                                 double subTotal, double deliveryCharges, double originalTotal, List<SimpleLabelValue> miscDetails,
                                 int intentAction, boolean showOnlineOption, String orderStatus,
                                 String otp, boolean prePaid, long boardingTime, String
                                         actionMessage) {

        Drawable drawable;
        ImageLoader.loadImage(this, outlet, ivVendor);
        tvVendorName.setText(vendorName);
        tvVendorDesc.setText(vendorPhone);

        tvToolbarTitle.setText(String.format(getString(R.string.order_detail_toolbar_title), id));

        tvPassengerName.setText(passengerName);
        tvPassengerMob.setText(passengerPhone);

        tvStationAndTime.setText(String.format("%s\n%s", FormatUtils.formatTime(time), station));

        tvOrderStatus.setText(FormatUtils.formatStatus(orderStatus));

        // orderStatus must be non-null. It is matched case-insensitively: pending gets the primary
        // colour, cancelled and undelivered get red, and every other status gets the secondary
        // colour.
        switch (orderStatus.toUpperCase()) {
            case "ORDER_PENDING":
                drawable = getResources().getDrawable(R.drawable.filled_rounded_color_primary);
                break;
            case "ORDER_CANCELLED":
            case "ORDER_UNDELIVERED":
                drawable = getResources().getDrawable(R.drawable.filled_rounded_color_red);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.filled_rounded_color_secondary);
                break;
        }

        tvOrderStatus.setBackgroundDrawable(drawable);

        tvOtp.setText(String.format(getString(R.string.order_detail_otp), otp));
        // The OTP row is hidden only for cancelled orders. All other statuses keep it visible.
        if (orderStatus.equalsIgnoreCase("ORDER_CANCELLED"))
            tvOtp.setVisibility(View.GONE);

        tvTrainCoachSeat.setText(String.format("%s - %s\n%s", trainName, TextUtils.join(", ", FormatUtils.formatSeats(seatNo, coach)), boardingStation));

        rvCart.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
        // The listener does nothing, so quantity callbacks from this list have no effect on the
        // order.
        CartAdapter cartAdapter = new CartAdapter(new CartAdapter.QuantityChangeListener() {
            @Override
            public void onQuantityChanged(MenuItem menuItem, boolean added) {
            }
        }, menuItemList, false);
        rvCart.setAdapter(cartAdapter);

        if (originalTotal > 0) {
            // The struck-through figure is total plus originalTotal, not originalTotal alone. For
            // example, a total of 250 and an originalTotal of 50 show 300, formatted by
            // formatPrice.
            tvOriginalTotal.setText(String.format(" %s ", FormatUtils.formatPrice(total + originalTotal)));
            // OR-ing the flags keeps the view's existing paint flags while adding the
            // strike-through and anti-aliasing.
            tvOriginalTotal.setPaintFlags(tvOriginalTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriginalTotal.setVisibility(View.VISIBLE);
        }
        tvTotal.setText(FormatUtils.formatPrice(total));
        tvTax.setText(FormatUtils.formatPrice(tax));
        // A delivery charge of zero or less hides both the amount and its label, instead of
        // showing a zero.
        if (deliveryCharges > 0)
            tvDeliveryCharges.setText(FormatUtils.formatPrice(deliveryCharges));
        else {
            tvDeliveryCharges.setVisibility(View.GONE);
            tvDeliveryChargeLabel.setVisibility(View.GONE);
        }
        tvSubtotal.setText(FormatUtils.formatPrice(subTotal));

        // One label/value row is inflated per entry and appended in list order. An empty list adds
        // nothing.
        for (SimpleLabelValue miscDetail : miscDetails) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_label_value, null, false);
            ((TextView) view.findViewById(R.id.tv_label)).setText(miscDetail.getLabel());
            ((TextView) view.findViewById(R.id.tv_value)).setText(miscDetail.getValue());
            llMisc.addView(view);
        }

        // The undelivered section is built in code and appended after the misc rows: a title, a
        // separator, then a read-only list of the items.
        if (undeliveredItems.size() > 0) {
            FontedTextView undeliveredTitle = new FontedTextView(this);
            undeliveredTitle.setText(R.string.undelivered_items);
            undeliveredTitle.setGravity(Gravity.CENTER_VERTICAL);
            undeliveredTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            // Padding is given in pixels, while setTextSize(float) takes its value in scaled
            // pixels.
            undeliveredTitle.setPadding(20, 10, 20, 10);
            undeliveredTitle.setTextSize(15);
            llMisc.addView(undeliveredTitle);

            // llMisc is passed as the parent without attaching, so the separator's layout
            // parameters are resolved against llMisc before addView adds it.
            View seperator = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.seperator, llMisc, false);
            llMisc.addView(seperator);

            RecyclerView rvUndelivered = new RecyclerView(this);
            rvUndelivered.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));

            CartAdapter undeliveredAdapter = new CartAdapter(new CartAdapter.QuantityChangeListener() {
                @Override
                public void onQuantityChanged(MenuItem menuItem, boolean added) {
                }
            }, undeliveredItems,false);

            rvUndelivered.setAdapter(undeliveredAdapter);
            llMisc.addView(rvUndelivered);
        }

        if (prePaid)
            tvPaymentMode.setText(R.string.order_detail_payment_prepaid);
        else
            tvPaymentMode.setText(R.string.order_detail_payment_cod);


        // The section is toggled only when boardingTime lies strictly between -3600000 and 0
        // milliseconds. For example, -1800000 toggles it, while -4000000 or 0 leave the layout's
        // initial state.
        if (boardingTime < 0 && boardingTime > -3600 * 1000)
            toggleFoodDetail();


        if (showOnlineOption)
            llPayment.setVisibility(View.VISIBLE);

        // An intentAction of 1 offers cancellation and 2 offers the feedback prompt. Any other
        // value shows neither.
        if (intentAction == 1)
            tvOrderCancelButton.setVisibility(View.VISIBLE);
        else if (intentAction == 2)
            clFeedBack.setVisibility(View.VISIBLE);

        if (actionMessage != null)
            showActionMessage(actionMessage, false);

        this.vendorPhone = vendorPhone == null ? "" : vendorPhone;
        // A valid vendor number gets the vendor call button. Otherwise the support button is shown
        // at once with its own label, rather than after repeated calls.
        if (PhoneUtils.isValidPhone(this.vendorPhone)) {
            btnCallVendor.setText(String.format("Call %s", vendorName));
            btnCallVendor.setVisibility(View.VISIBLE);
        } else {
            btnCallSupport.setText(R.string.call_support_btn);
            btnCallSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showActionMessage(String actionMessage, boolean removeButton) {
        if (!isFinishing()) {
            if (removeButton) {
                tvOrderCancelButton.setVisibility(View.GONE);
                clFeedBack.setVisibility(View.GONE);
            }

            if (actionMessage != null) {
                tvOrderActionMessage.setText(actionMessage);
                tvOrderActionMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used in openFeedback. A missing rating extra becomes 0,
        // and a RESULT_OK result must carry a data Intent.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            presenter.submitFeedback(data.getIntExtra("feedback_rating", 0),
                    data.getStringExtra("feedback_comment"),
                    data.getStringArrayListExtra("feedback_options"),
                    data.getStringExtra("feedback_order_status"));
        }
    }

    @Override
    public void showErrorMessage() {
        KeyboardUtils.showKeyboard(this, rlParent);
    }

    @Override
    public void hideErrorMessage() {
        KeyboardUtils.hideKeyboard(rlParent);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // This and onPaymentError are Razorpay's result callbacks, and both are forwarded
        // unchanged to the presenter.
        presenter.onPaymentSuccess(paymentId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        presenter.onPaymentError(code, response);
    }

    @Override
    public void onPaymentFailed() {

    }

    @Override
    public void onPaymentSuccess() {
        tvPaymentMode.setText(R.string.order_detail_payment_success);
        clFooter.setVisibility(View.GONE);
        llPayment.setVisibility(View.GONE);
    }


    @Override
    public void retryPayment() {
        presenter.cancelOrder();
    }

    @OnClick({R.id.rb_cod, R.id.rb_payment_card})
    public void onRadioClick(RadioButton selectedRadio) {
        TransitionManager.beginDelayedTransition(llParent);
        if (selectedRadio.getId() == R.id.rb_payment_card && clFooter.getVisibility() != View.VISIBLE) {
            clFooter.setVisibility(View.VISIBLE);
            tvOrderCancelButton.setVisibility(View.GONE);
        } else {
            rgPayment.clearCheck();
            clFooter.setVisibility(View.GONE);
            tvOrderCancelButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_order_cancel)
    public void onOrderCancelClick() {
        // The confirmation dialog is shown only while the activity is not finishing. Its button
        // choice is handled outside these lines.
        if (!isFinishing())
            DialogInfoFragment.newInstance(getString(R.string.cancel_popup_title), 0,
                    getString(R.string.cancel_popup_msg), getString(R.string.yes), getString(R.string.no))
                    .show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.btn_order_not_received)
    public void onOrderReceivedNoClick() {
        // Both receipt buttons open the same feedback screen, differing only in the received flag.
        openFeedback(false);
    }

    @OnClick(R.id.btn_order_received)
    public void onOrderReceivedYesClick() {
        openFeedback(true);
    }

    @OnClick(R.id.btn_pay_online)
    public void onPayOnline() {
        presenter.payOnline();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Calls the superclass directly, so any onBackPressed override in this class would be
        // skipped by this button.
        super.onBackPressed();
    }

    @OnClick(R.id.rl_food_details)
    public void toggleFoodDetail() {
        TransitionManager.beginDelayedTransition(llParent);
        if (llFoodDetails.getVisibility() == View.VISIBLE) {
            llFoodDetails.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            ivFoodDetail.setImageResource(R.drawable.ic_keyboard_arrow_down);
            rlFoodDetail.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        } else {
            llFoodDetails.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
            llFoodDetails.setBackgroundColor(Color.WHITE);
            llHeader.setBackgroundColor(Color.WHITE);
            rlFoodDetail.setBackgroundColor(Color.WHITE);
            ivFoodDetail.setImageResource(R.drawable.ic_keyboard_arrow_up);
        }
    }

    @OnClick(R.id.rl_order_details)
    public void toggleOrderDetail() {
        TransitionManager.beginDelayedTransition(llParent);
        if (llOrderDetails.getVisibility() == View.VISIBLE) {
            llOrderDetails.setVisibility(View.GONE);
            rlOrderDetail.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            ivOrderDetail.setImageResource(R.drawable.ic_keyboard_arrow_down);
        } else {
            llOrderDetails.setVisibility(View.VISIBLE);
            llOrderDetails.setBackgroundColor(Color.WHITE);
            rlOrderDetail.setBackgroundColor(Color.WHITE);
            ivOrderDetail.setImageResource(R.drawable.ic_keyboard_arrow_up);
        }
    }

    @OnClick(R.id.btn_call_vendor)
    public void onVendorCallClick() {
        // Attempts 0 and 1 dial the normalized number and attempt 2 onward dials vendorPhone
        // unchanged. The time and count recorded afterwards drive the reset and the support prompt
        // in onPostResume.
        String phoneNumber = PhoneUtils.normalizePhone(vendorPhone);
        // From the third attempt on, dial the number as given instead of the normalized one
        CallUtils.dialNumber(this, callAttempts >= 2 ? vendorPhone : phoneNumber, true);
        lastCallTime = Calendar.getInstance();
        callAttempts++;
    }

    @OnClick(R.id.btn_tollfree_call)
    public void onSupportCallClick() {
        // Dials the fixed support number directly. It does not affect callAttempts.
        CallUtils.dialNumber(this, "1323", true);
    }

    public void openFeedback(boolean isReceived) {
        // Request code 1000 ties the result to onActivityResult, and the boolean travels under the
        // feedback_status_extra key.
        startActivityForResult(new Intent(OrderDetailActivity.this, FeedbackActivity.class)
                .putExtra("feedback_status_extra", isReceived), 1000);
    }

    @Override
    public void onDialogDismissed() {
    }
}
