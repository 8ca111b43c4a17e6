/*
 * Payment actions that the order confirmation screen hands to its presenter.
 */
package com.zalsaro.fot.ui.activity.order;

public interface OrderConfirmationPresenter {
    void startPayment();

    void onPaymentError(int code, String response);

    void onPaymentSuccess(String razorPaymentId);
}
