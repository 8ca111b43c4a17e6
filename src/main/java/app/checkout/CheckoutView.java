/*
 * Receives everything CheckoutPresenter shows: progress, error states, payment options, the order
 * summary and the placed order.
 */
package app.checkout;

import com.zalsaro.fot.model.response.PaymentOption;

import java.util.ArrayList;

public interface CheckoutView {

    /**
     * orderJson is the Moshi-serialized created order.
     */
    void onOrderPlaced(String orderJson, int paymentMode);

    void showPaymentOptions(ArrayList<PaymentOption> list);

    void showLoginError();

    void hideProgress();

    void showProgress();

    void showSessionError();

    void showOrderSummary(String outletName, String orderByTime, int cutOffTime, int totalQuantity, double total, String outletLogoUrl, String customerName, String customerMobile, String stationName, String seatCoachInfo, String stationEta);
}
