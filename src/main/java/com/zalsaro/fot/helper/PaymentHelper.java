/*
 * Drives online payment for an order through two gateways, chosen by a numeric payment type.
 * requestPaymentOrder asks the backend for gateway order data, then opens either the Razorpay
 * checkout or the Paytm transaction screen with it. After the gateway reports back,
 * verifyRazorpayPayment or verifyPaytmPayment sends the gateway's result to the backend and maps
 * the returned status to success, pending or failure, shown through showPaymentMessage and
 * reported to a PaymentListener. Every backend call follows one pattern: an HTTP 401 triggers a
 * silent login through the shared SessionManager and then repeats the same call, and a failed
 * login goes to the AuthErrorCallback.
 */
package com.zalsaro.fot.helper;

import app.journey.ApiErrorParser;
import app.journey.SessionManager;
import api.client.ApiClient;
import app.ui.dialog.AlertDialogFragment;
import app.login.LoginListener;
import app.util.AnalyticsEvents;
import app.util.ViewUtils;
import app.logging.AppLogger;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.ApiResponse;
import com.zalsaro.fot.model.PaytmOrderParams;
import com.zalsaro.fot.model.response.Order;
import com.zalsaro.fot.model.response.PaymentSummary;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHelper {

    private final Context context;
    /**
     * The same object as context, cast in the constructor; it is told when a silent login after a
     * 401 fails, and in that case no failure callback or listener is called.
     */
    private final AuthErrorCallback authErrorCallback;
    private final ApiErrorParser responseChecker;
    /**
     * Shared by all requests for the silent re-login on HTTP 401; on success the rejected request
     * is issued again with the same arguments.
     */
    private final SessionManager loginHelper;

    /**
     * The context must implement AuthErrorCallback or this cast throws ClassCastException at
     * construction. It must also be an AppCompatActivity for showPaymentMessage and an Activity
     * for the Razorpay checkout, but those casts only fail later, when those methods run.
     */
    public PaymentHelper(Context context) {
        this.context = context;
        authErrorCallback = (AuthErrorCallback) context;
        responseChecker = new ApiErrorParser();
        loginHelper = new SessionManager(context);
    }

    /**
     * Builds the Paytm order map from backend-supplied params and starts the transaction on the
     * production service. A response bundle is only logged and handed to callback.onSuccess, with
     * no dialog and no status check here; verifyPaytmPayment reads ENC_DATA and CHECKSUMHASH from
     * such a bundle.
     */
    private void openPaytmCheckout(PaytmOrderParams paytmOrderParams, PaytmCallback callback) {
        PaytmPGService paytm = PaytmPGService.getProductionService();

        /* Prepare a map with all custom parameters */

        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("MID", paytmOrderParams.getMid());
        keyValues.put("ORDER_ID", paytmOrderParams.getOrderId());
        keyValues.put("CUST_ID", paytmOrderParams.getCustId());
        keyValues.put("CHANNEL_ID", paytmOrderParams.getChannelId());
        // TXN_AMOUNT is turned to text by String.valueOf; the other eight values go in exactly as
        // the backend returned them.
        keyValues.put("TXN_AMOUNT", String.valueOf(paytmOrderParams.getTxnAmount()));
        keyValues.put("WEBSITE", paytmOrderParams.getWebsite());
        keyValues.put("INDUSTRY_TYPE_ID", paytmOrderParams.getIndustryTypeId());
        keyValues.put("CALLBACK_URL", paytmOrderParams.getCallbackUrl());
        keyValues.put("CHECKSUMHASH", paytmOrderParams.getChecksumHash());

        // A single null value aborts before the SDK is initialized, so the HashMap's iteration
        // order does not matter; the caller sees the same onFailure and failure dialog as for a
        // gateway error.
        for (String val : keyValues.values()) {
            if (val == null) {
                // String value can not be null, so treat it as payment failure
                if (callback != null) {
                    callback.onFailure();
                }
                showPaymentMessage(false, false);
                return;
            }
        }

        /* Prepare the order using the custom parameters */
        paytm.initialize(new PaytmOrder(keyValues), null);

        /* Begin Payment transaction with the order params */
        paytm.startPaymentTransaction(context, true, true,
                new PaytmPaymentTransactionCallback() {
                    // Each of the six error or cancel callbacks below is handled identically:
                    // notify the callback if one was given, then show the failure dialog.
                    @Override
                    public void onNetworkUnavailable() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onClientAuthenticationFailed(String s) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onErrorLoadingWebPage(int i, String s, String s1) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onTransactionCancel(String s, Bundle bundle) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onUiError(String s) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        showPaymentMessage(false, false);
                    }

                    @Override
                    public void onTransactionResponse(Bundle bundle) {
                        // success, see bundle for params and verify
                        if (callback != null) {
                            // The bundle is logged and forwarded only when a callback exists; with
                            // a null callback a completed transaction produces no visible result
                            // from this method.
                            AppLogger.logBundle(bundle);
                            callback.onSuccess(bundle);
                        }
                    }
                });
    }

    /**
     * Opens Razorpay's checkout for the backend-created Razorpay order. id is the app's own order
     * id, shown in the description and stored as the merchant_order_id note. Any JSON or checkout
     * exception is only logged, so no failure callback reaches the caller.
     */
    private void openRazorpayCheckout(String id, double amount, String
            razorpayOrderId) {
        Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.drawable.ic_logo);

        try {
            JSONObject options = new JSONObject();
            JSONObject notes = new JSONObject();

            options.put("name", "Example Food Service");
            //description
            options.put("description", "Order #" + id);
            //currency
            options.put("currency", "INR");

            //amount *100
            options.put("amount", amount * 100);
            // The amount put above is multiplied by 100 to give the smallest currency unit, for
            // example 249.5 rupees becomes 24950.0 paise; order_id ties this checkout to the order
            // created by getRazorpayId.
            options.put("order_id", razorpayOrderId);

            // The color resource is read as a string such as #ff3f51b5, and removing the #ff alpha
            // prefix leaves #3f51b5 for the theme.
            options.put("theme.color", context.getString(R.color.colorPrimary).replace("#ff", "#"));
            notes.put("merchant_order_id", id);
            options.put("notes", notes);
            // Requires the context to be an Activity; a ClassCastException here is caught and
            // logged like any other error.
            checkout.open((Activity) context, options);
        } catch (Exception e) {
            AppLogger.logException("Error in starting Razorpay Checkout:\n", e);
        }
    }

    /**
     * Asks the backend for gateway order data for order id, then opens the matching checkout: 200
     * uses Razorpay with the given amount, 300 uses Paytm with paytmCallback. Any other value
     * sends no request and calls neither callback. A non-401 error response calls failureCallback
     * and toasts the parsed message; a 401 re-runs this whole method after a silent login.
     */
    public void requestPaymentOrder(final String id, final double amount, final int paymentType,
                                    final FailureCallback failureCallback, final PaytmCallback paytmCallback) {
        if (paymentType == 200) {
            // Razorpay
            Call<ApiResponse<String>> orderCall = ApiClient.getApiRoutes().getRazorpayId(id);
            orderCall.enqueue(new Callback<ApiResponse<String>>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse<String>> call,
                                       @NonNull Response<ApiResponse<String>> response) {
                    if (responseChecker.isSuccessful(response)) {
                        // The result string is the Razorpay order id that the checkout is opened
                        // against.
                        openRazorpayCheckout(id, amount, response.body().getResult());
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        loginHelper.loginSilently(new LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                requestPaymentOrder(id, amount, paymentType, failureCallback,
                                        paytmCallback);
                            }

                            @Override
                            public void onLoginFailure(String errorMessage) {
                                // On a failed re-login failureCallback is not called; the auth
                                // callback receives that outcome instead.
                                authErrorCallback.onPaymentsUnresolvedAuthError();
                            }
                        });
                    } else {
                        failureCallback.onFailure();
                        Toast.makeText(context, responseChecker.parseErrorMessage(response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                    if (context != null) {
                        ViewUtils.handleApiFailure(context, t, call.request().url().encodedPath(), true);
                    }
                    failureCallback.onFailure();
                }
            });
        } else if (paymentType == 300) {
            // paytm
            Call<ApiResponse<PaytmOrderParams>> orderCall = ApiClient.getApiRoutes().getPaytmOrderParams(id);
            orderCall.enqueue(new Callback<ApiResponse<PaytmOrderParams>>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse<PaytmOrderParams>> call,
                                       @NonNull Response<ApiResponse<PaytmOrderParams>> response) {
                    if (responseChecker.isSuccessful(response)) {
                        // The Paytm amount comes from TXN_AMOUNT in the backend params, not from
                        // the amount argument.
                        openPaytmCheckout(response.body().getResult(), paytmCallback);
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        loginHelper.loginSilently(new LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                requestPaymentOrder(id, amount, paymentType, failureCallback,
                                        paytmCallback);
                            }

                            @Override
                            public void onLoginFailure(String errorMessage) {
                                authErrorCallback.onPaymentsUnresolvedAuthError();
                            }
                        });
                    } else {
                        failureCallback.onFailure();
                        Toast.makeText(context, responseChecker.parseErrorMessage(response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<PaytmOrderParams>> call, Throwable t) {
                    if (context != null) {
                        ViewUtils.handleApiFailure(context, t, call.request().url().encodedPath(), true);
                    }
                    failureCallback.onFailure();
                }
            });
        }
    }

    /**
     * Sends the ENC_DATA and CHECKSUMHASH fields of a Paytm response bundle to the backend for
     * orderId and acts on the returned status, compared case-insensitively. TXN_SUCCESS is a
     * capture, PENDING reports failure with pending true and shows the pending dialog, and
     * anything else is a plain failure. Every outcome except a 401 shows one dialog and logs one
     * analytics event.
     */
    public void verifyPaytmPayment(final String orderId, final Bundle bundle,
                                   final PaymentListener listener) {
        Map<String, String> postParams = new HashMap<>();
        // Bundle.getString returns null for a missing key, and such a null is put in the map and
        // sent as it is.
        postParams.put("ENC_DATA", bundle.getString("ENC_DATA"));
        postParams.put("CHECKSUMHASH", bundle.getString("CHECKSUMHASH"));
        Call<ApiResponse<PaymentSummary>> call = ApiClient.getApiRoutes().
                paytmPaymentResult(orderId, postParams);
        call.enqueue(new Callback<ApiResponse<PaymentSummary>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<PaymentSummary>> call,
                                   @NonNull Response<ApiResponse<PaymentSummary>> response) {
                if (responseChecker.isSuccessful(response)) {
                    PaymentSummary paymentSummary = response.body().getResult();
                    // Calling equalsIgnoreCase on the literal keeps a null status from throwing; a
                    // null status falls through to the failure branch.
                    if ("TXN_SUCCESS".equalsIgnoreCase(paymentSummary.getStatus())) {
                        // success
                        listener.onPaymentCaptured(paymentSummary);
                        showPaymentMessage(true, false);
                        AnalyticsEvents.logPaymentSuccess();
                    } else if ("PENDING".equalsIgnoreCase(paymentSummary.getStatus())) {
                        // pending
                        showPaymentMessage(false, true);
                        listener.onPaymentFailure(true);
                        AnalyticsEvents.logPaymentPending();
                    } else {
                        // failure
                        showPaymentMessage(false, false);
                        listener.onPaymentFailure(false);
                        AnalyticsEvents.logPaymentFailure();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    loginHelper.loginSilently(new LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            // The retry reuses the same bundle, so the backend receives the same
                            // gateway data again.
                            verifyPaytmPayment(orderId, bundle, listener);
                        }

                        @Override
                        public void onLoginFailure(String errorMessage) {
                            authErrorCallback.onPaymentsUnresolvedAuthError();
                        }
                    });
                } else {
                    showPaymentMessage(false, false);
                    listener.onPaymentFailure(false);
                    AnalyticsEvents.logPaymentFailure();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PaymentSummary>> call, Throwable t) {
                if (context != null) {
                    ViewUtils.handleApiFailure(context, t, call.request().url().encodedPath(), false);
                }
                showPaymentMessage(false, false);
                listener.onPaymentFailure(false);
                AnalyticsEvents.logPaymentFailure();
            }
        });
    }

    /**
     * Sends the Razorpay payment id for the order to the backend and treats only the status
     * captured, in any case, as success. Any other status, an error response or a network failure
     * calls onPaymentFailure(false) with the failure dialog, and a 401 retries after a silent
     * login.
     */
    public void verifyRazorpayPayment(Order order, String paymentId,
                                      PaymentListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("paymentId", paymentId);

        Call<ApiResponse<PaymentSummary>> call = ApiClient.getApiRoutes().
                razorpayPaymentSuccess(String.valueOf(order.getId()), params);
        call.enqueue(new Callback<ApiResponse<PaymentSummary>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<PaymentSummary>> call,
                                   @NonNull Response<ApiResponse<PaymentSummary>> response) {
                if (responseChecker.isSuccessful(response)) {
                    PaymentSummary paymentSummary = response.body().getResult();
                    if ("captured".equalsIgnoreCase(paymentSummary.getStatus())) {
                        // success
                        listener.onPaymentCaptured(paymentSummary);
                        showPaymentMessage(true, false);
                        AnalyticsEvents.logPaymentSuccess();
                    } else {
                        // not captured
                        listener.onPaymentFailure(false);
                        // This branch logs no analytics event, while the error-response and
                        // network-failure branches log a failure.
                        showPaymentMessage(false, false);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    loginHelper.loginSilently(new LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            verifyRazorpayPayment(order, paymentId, listener);
                        }

                        @Override
                        public void onLoginFailure(String errorMessage) {
                            authErrorCallback.onPaymentsUnresolvedAuthError();
                        }
                    });
                } else {
                    showPaymentMessage(false, false);
                    listener.onPaymentFailure(false);
                    AnalyticsEvents.logPaymentFailure();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PaymentSummary>> call, Throwable t) {
                if (context != null) {
                    ViewUtils.handleApiFailure(context, t, call.request().url().encodedPath(), false);
                }
                showPaymentMessage(false, false);
                listener.onPaymentFailure(false);
                AnalyticsEvents.logPaymentFailure();
            }
        });
    }

    /**
     * Picks the dialog title and text: success wins over pending, so (true, true) shows success,
     * and (false, false) shows failure. The context must be an AppCompatActivity to reach its
     * fragment manager.
     */
    public void showPaymentMessage(boolean success, boolean pending) {
        AlertDialogFragment.newInstance(success ? context.getString(R.string.title_payment_success) :
                        pending ? context.getString(R.string.title_payment_pending) :
                                context.getString(R.string.title_payment_failure),
                success ? context.getString(R.string.details_payment_success) :
                        pending ? context.getString(R.string.details_payment_pending) :
                                context.getString(R.string.details_payment_failure), null,
                context.getString(R.string.button_ok))
                .show(((AppCompatActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * Final result of a verify call; pending is true only for a Paytm PENDING status and is always
     * false from verifyRazorpayPayment.
     */
    public interface PaymentListener {

        void onPaymentCaptured(PaymentSummary paymentSummary);

        void onPaymentFailure(boolean pending);
    }

    /**
     * Outcome of the Paytm screen itself: onSuccess carries the raw response bundle that
     * verifyPaytmPayment can check, and onFailure covers missing params, gateway errors and
     * cancels.
     */
    public interface PaytmCallback {
        void onFailure();

        void onSuccess(Bundle bundle);
    }

    /**
     * Called by requestPaymentOrder when the order request gets a non-401 error response or no
     * response at all; it is not called when a checkout later fails.
     */
    public interface FailureCallback {
        void onFailure();
    }

    /**
     * Implemented by the context given to the constructor; called when a 401 could not be cleared
     * by a silent login.
     */
    public interface AuthErrorCallback {
        void onPaymentsUnresolvedAuthError();
    }
}
