/*
 * Declares what the order detail screen asks of its presenter: loading, cancelling, feedback and
 * online payment with its results.
 */
package com.zalsaro.fot.ui.activity.orderhistory.detail;

import android.content.Intent;

import java.util.ArrayList;

public interface OrderDetailPresenter {

  void loadOrder(Intent intent);

  void cancelOrder();

  void submitFeedback(int rating, String tags, ArrayList<String> stringList, String status);

  void payOnline();

  void onPaymentSuccess(String paymentId);

  void onPaymentError(int s, String s1);

}
