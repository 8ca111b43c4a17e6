/*
 * Loads the order passed to the confirmation screen, fills the screen and runs its payment through
 * PaymentHelper. The constructor parses the "order_info" intent extra as JSON with Gson, sends
 * display strings to the view, and records the order with CheckoutTracker. When
 * "redirect_to_payment" is true, it starts payment at once. Later payment results come back
 * through the activity: PaymentHelper confirms a Razorpay success, and its listener then calls the
 * activity's onPaymentSuccess.
 */
package com.zalsaro.fot.ui.activity.order;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalsaro.fot.tracking.CheckoutTracker;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.helper.PaymentHelper;
import com.zalsaro.fot.model.Order;

public class OrderConfirmationPresenterImpl implements OrderConfirmationPresenter {
    private Activity activity;
    private Order order;

    private OrderConfirmationView view;
    private PaymentHelper paymentHelper;
    private PaymentHelper.PaymentListener paymentListener;

    public OrderConfirmationPresenterImpl(Activity activity) {
        this.activity = activity;
        // The activity must implement both OrderConfirmationView and
        // PaymentHelper.PaymentListener; this cast and the one below throw ClassCastException
        // otherwise.
        this.view = (OrderConfirmationView) activity;
        this.paymentHelper = new PaymentHelper(activity);

        String orderJson = activity.getIntent().getStringExtra("order_info");
        this.order = new Gson().fromJson(orderJson, Order.class);
        this.paymentListener = (PaymentHelper.PaymentListener) activity;

        // The ETA falls back to the delivery date when it is null. The coach line is the train
        // number, a dash and the coach-berth entries joined with ", ", then the train name on a
        // new line; for example, train 12951 with entries X and Y gives "12951 - X, Y". Pending is
        // a case-insensitive match on ORDER_PENDING.
        this.view.showOrderDetails(order.getOutlet(),
                order.getOutlet().getName(),
                FormatUtils.joinCuisines(order.getOutlet().getCuisines()),
                order.getUserInfo().getFullName(),
                order.getUserInfo().getMobile(),
                order.getStationName(),
                order.getEta() != null ? order.getEta() : order.getDeliveryDate(),
                String.format("%s - %s\n%s",
                        order.getTrainNo(),
                        TextUtils.join(", ", FormatUtils.toCoachBerthList(order.getCoach(), order.getBerth())),
                        order.getTrainName()),
                order.getId(),
                order.getTrainNo(),
                FormatUtils.formatPrice(order.getAmountPayable()),
                order.getStatus().equalsIgnoreCase("ORDER_PENDING"));

        CheckoutTracker.track(order);

        // Opened straight from checkout: start the payment right away
        if (activity.getIntent().getBooleanExtra("redirect_to_payment", false)) {
            // Runs after showOrderDetails, so the order details are already on screen behind the
            // checkout.
            startPayment();
        }
    }

    @Override
    public void startPayment() {
        paymentHelper.startPayment(order);
    }

    @Override
    public void onPaymentSuccess(String razorPaymentId) {
        // The anonymous listener relays confirmed success to the activity, which is stored as
        // paymentListener.
        paymentHelper.onPaymentSuccess(order, razorPaymentId, new PaymentHelper.PaymentListener() {

            @Override
            public void onPaymentSuccess() {

                paymentListener.onPaymentSuccess();
            }

            @Override
            public void onPaymentFailed() {

            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        paymentHelper.handlePaymentError();
    }
}
