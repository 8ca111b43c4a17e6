package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (standard-core), whose checkout opens a web payment page that
 * can't be reached here; it replaces the served class of the same name. open() reports the
 * payment to the activity (a PaymentResultListener) as not paid, unless a test's own call to
 * {@link #setNextPaymentId} made the next one paid with that payment id.
 */
public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static String nextPaymentId;

    private String keyId;
    private int image;

    /** Only tests call this: the next open() succeeds with this payment id. */
    public static synchronized void setNextPaymentId(String paymentId) {
        nextPaymentId = paymentId;
    }

    public static void preload(Context context) {
    }

    /** Forgets the checkout's saved session in the web view's cookies and storage. */
    public static void clearUserData(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }

    public final void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void open(Activity activity, JSONObject options) {
        String paymentId;
        synchronized (Checkout.class) {
            paymentId = nextPaymentId;
            nextPaymentId = null;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        if (paymentId != null && keyId != null) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment not made");
        }
    }
}
