package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Paytm payment SDK's PaytmPGService (the SDK is not served here and its payment
 * page can't be reached). A transaction answers unpaid (onTransactionCancel with STATUS
 * TXN_FAILURE) unless a test's own call to {@link #setNextTransactionPaid} made the next one paid.
 */
public class PaytmPGService {

    private static final PaytmPGService SERVICE = new PaytmPGService();
    private static boolean nextPaid;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return SERVICE;
    }

    /** Only tests call this: the next transaction reports TXN_SUCCESS. */
    public static synchronized void setNextTransactionPaid(boolean paid) {
        nextPaid = paid;
    }

    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        boolean paid;
        Map<String, String> params;
        synchronized (PaytmPGService.class) {
            paid = nextPaid;
            nextPaid = false;
            params = order == null ? null : order.getRequestParamMap();
        }
        if (params == null) {
            callback.onUiError("No order initialised");
            return;
        }
        Bundle response = new Bundle();
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("MID", params.get("MID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        if (paid) {
            callback.onTransactionResponse(response);
        } else {
            callback.onTransactionCancel("Transaction not paid", response);
        }
    }
}
