/*
 * Shows a placed food order to the user and lets them pay online when payment is still pending.
 * onCreate binds the views and then builds the presenter, whose constructor calls showOrderDetails
 * back on this activity, so binding must come first. Razorpay's checkout reports results to the
 * PaymentResultListener callbacks here, which pass them to the presenter. Once the presenter
 * confirms the payment through PaymentHelper, it calls the no-argument onPaymentSuccess, which
 * switches the screen to its placed state. The card radio button toggles between a payment footer
 * and the navigation links, and re-anchors the scroll view above whichever one is shown.
 */
package com.zalsaro.fot.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.util.ImageLoader;
import com.zalsaro.fot.helper.PaymentHelper;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.ui.activity.home.HomeActivity;
import com.zalsaro.fot.ui.activity.orderhistory.list.OrderHistoryActivity;
import com.zalsaro.fot.ui.custom.FontedTextView;
import com.zalsaro.fot.ui.dialogs.DialogInfoFragment;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

public class OrderConfirmationActivity extends AppCompatActivity implements PaymentHelper.PaymentListener, OrderConfirmationView, DialogInfoFragment.DialogInfoListener, PaymentResultListener {
    private static final String TAG = "OrderConfirmationActivity";
    @BindView(R.id.sv_parent)
    ScrollView svParent;

    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;

    @BindView(R.id.cl_footer)
    ConstraintLayout clFooter;

    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;

    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;

    @BindView(R.id.tv_vendor_description)
    TextView tvVendorDesc;

    @BindView(R.id.tv_passenger)
    TextView tvPassenger;

    @BindView(R.id.tv_passenger_mobile)
    TextView tvPassengerMob;

    @BindView(R.id.tv_station)
    TextView tvStationAndTime;

    @BindView(R.id.tv_coach_seat)
    TextView tvTrainCoachSeat;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_payment_option_title)
    TextView tvPaymentOptionTitle;

    @BindView(R.id.rl_order_header)
    RelativeLayout rlOrderHeader;

    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;

    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;

    @BindView(R.id.rb_payment_card)
    RadioButton rbPaymentCard;

    @BindView(R.id.tv_order_confirmation_actions_title)
    FontedTextView tvActionsTitle;

    @BindView(R.id.ll_nav_options)
    LinearLayout llNavOptions;

    @BindView(R.id.tv_bottom_text)
    FontedTextView tvBottomBarText;

    /**
     * Created in onCreate; every payment callback and the pay button go through it, so they rely
     * on onCreate having finished.
     */
    private OrderConfirmationPresenter presenter;

    @Override
    public void onBackPressed() {
        // Back always goes to the home screen through goHome rather than to the previous screen in
        // the stack.
        goHome();
    }

    @OnClick(R.id.tv_home)
    public void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing home screen in the task, and finish
        // closes this one, so back from home does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        // TextView marquee scrolling only runs while the view is selected or focused.
        tvBottomBarText.setSelected(true);
        // Readies the Razorpay checkout before any pay tap, using the application context so the
        // activity is not held.
        Checkout.preload(getApplicationContext());

        // Must follow ButterKnife.bind, because the presenter's constructor fills the bound views
        // and may start payment immediately.
        presenter = new OrderConfirmationPresenterImpl(this);
    }

    @OnClick(R.id.rb_payment_card)
    public void onRadioClick(RadioButton radioButton) {
        // Selecting the card option shows the payment footer; clicking it again while shown hides it
        if (radioButton.getId() == R.id.rb_payment_card && clFooter.getVisibility() != View.VISIBLE) {
            clFooter.setVisibility(View.VISIBLE);
            llNavOptions.setVisibility(View.GONE);
            // addRule replaces any earlier ABOVE anchor, so the scroll view ends just above the
            // footer instead of running under it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svParent.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.cl_footer);
            svParent.setLayoutParams(params);
        } else {
            // Example: showOrderDetails on a pending order checks the button and shows the footer
            // without hiding the nav links. The first click then lands in this branch and unchecks
            // it.
            rgPayment.clearCheck();
            clFooter.setVisibility(View.GONE);
            llNavOptions.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svParent.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.ll_nav_options);
            svParent.setLayoutParams(params);
        }
    }

    @Override
    public void onPaymentSuccess(String razorPaymentId) {
        // Razorpay's success callback with the payment id; the screen only changes after the
        // presenter has PaymentHelper confirm it.
        presenter.onPaymentSuccess(razorPaymentId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Razorpay's error callback, handed to the presenter unchanged.
        presenter.onPaymentError(code, response);
    }

    @Override
    public void onPaymentFailed() {

    }

    @OnClick(R.id.tv_pay_online)
    public void onPayOnline() {
        // Opens the checkout for the order the presenter loaded from the intent.
        presenter.startPayment();
    }

    @OnClick(R.id.tv_order_history)
    public void onOrderHistoryClick() {
        startActivity(new Intent(OrderConfirmationActivity.this, OrderHistoryActivity.class));
    }

    @Override
    public void showOrderDetails(Outlet outlet, String vendorName, String vendorDescription, String passengerName, String passengerMob, String stationName, String eta, String trainCoachSeat, String orderId, String trainNo, String amountPayable, boolean paymentPending) {
        ImageLoader.loadOutletImage(this, outlet, ivRestaurant);
        tvVendorName.setText(vendorName);
        tvVendorDesc.setText(vendorDescription);
        tvPassenger.setText(passengerName);
        tvPassengerMob.setText(passengerMob);
        // Two lines: the formatted ETA first, with the station name below it.
        tvStationAndTime.setText(String.format("%s\n%s", FormatUtils.formatDateTime(eta), stationName));
        tvTrainCoachSeat.setText(trainCoachSeat);
        tvOrderId.setText(orderId);
        tvTotal.setText(amountPayable);
        if (paymentPending) {
            rlOrderHeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvOrderTitle.setText("Payment Pending");
            tvOrderMessage.setText("Please pay to confirm order");
            // Checks the card option and shows the footer so the pay action is visible without a
            // tap; the nav links and scroll anchor are left unchanged.
            rbPaymentCard.setChecked(true);
            clFooter.setVisibility(View.VISIBLE);
        } else {
            showOrderPlaced();
        }
    }

    /**
     * Shared by the non-pending path of showOrderDetails and by onPaymentSuccess: secondary header
     * colour, thank-you text, footer hidden.
     */
    void showOrderPlaced() {
        rlOrderHeader.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
        tvOrderTitle.setText("Thank you");
        tvOrderMessage.setText("Your order has been placed");
        clFooter.setVisibility(View.GONE);
    }

    @Override
    public void onPaymentSuccess() {
        // Called by the presenter after PaymentHelper confirms a payment. It removes the payment
        // choice, shows the nav links and marks the mode as Paid.
        tvPaymentOptionTitle.setVisibility(View.GONE);
        rgPayment.setVisibility(View.GONE);
        tvActionsTitle.setVisibility(View.GONE);
        llNavOptions.setVisibility(View.VISIBLE);
        tvPaymentMode.setText("Paid");

        showOrderPlaced();
    }

    @Override
    public void onDialogPositiveClick() {

    }

    @Override
    public void onDialogNegativeClick() {

    }
}
