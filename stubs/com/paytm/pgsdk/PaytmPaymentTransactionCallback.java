package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Stand-in for the Paytm payment SDK's transaction callback, with the methods PaymentHelper
 * overrides.
 */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void onNetworkUnavailable();

    void onClientAuthenticationFailed(String message);

    void onUiError(String message);

    void onErrorLoadingWebPage(int errorCode, String description, String failingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle bundle);
}
