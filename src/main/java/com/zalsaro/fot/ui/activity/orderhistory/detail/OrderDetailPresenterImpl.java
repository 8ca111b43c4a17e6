/*
 * Drives the order detail screen. loadOrder reads an Order from the launching intent and derives
 * totals, extra price lines, whether cancelling is allowed, the pending prompt and the feedback
 * note. It hands them all to the view in one showOrderDetails call. The other actions use the
 * stored order, so loadOrder must run first. cancelOrder and submitFeedback send requests through
 * the shared API client and report to the view or in toasts, while payment calls go to
 * PaymentHelper.
 */
package com.zalsaro.fot.ui.activity.orderhistory.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalsaro.fot.R;
import com.zalsaro.fot.api.ApiClient;
import com.zalsaro.fot.helper.ConfigHelper;
import com.zalsaro.fot.helper.PaymentHelper;
import com.zalsaro.fot.helper.ResponseHelper;
import com.zalsaro.fot.model.ApiResult;
import com.zalsaro.fot.model.MenuItem;
import com.zalsaro.fot.model.Order;
import com.zalsaro.fot.model.SimpleLabelValue;
import com.zalsaro.fot.utils.ArrivalCalculator;
import com.zalsaro.fot.utils.FormatUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {
  private Context context;

  private OrderDetailView view;

  private ResponseHelper responseHelper;

  private Order order;

  private PaymentHelper paymentHelper;

  private PaymentHelper.PaymentListener paymentListener;

  private ConfigHelper configHelper;

  /**
   * The same context is cast to OrderDetailView and to PaymentHelper.PaymentListener, so a context
   * missing either interface throws ClassCastException here.
   */
  OrderDetailPresenterImpl(Context context) {
    this.context = context;
    this.responseHelper = new ResponseHelper();
    this.view = (OrderDetailView) context;
    this.paymentHelper = new PaymentHelper(context);
    this.paymentListener = (PaymentHelper.PaymentListener) context;
    this.configHelper = new ConfigHelper(context);
  }

  @Override
  public void loadOrder(Intent intent) {
    // The intent must carry an Order under "order_info"; every later step dereferences it.
    order = intent.getParcelableExtra("order_info");
    // Uses the outlet's contact numbers when present and non-empty, otherwise the manager's phone.
    String contact = (order.getOutlet().getContactNumbers() != null && !order.getOutlet().getContactNumbers().isEmpty()) ? order.getOutlet().getContactNumbers() : order.getOutlet().getManagerPhone();

    //calculate subtotal
    List<MenuItem> menuItems = new ArrayList<>();
    List<MenuItem> undeliveredItems = new ArrayList<>();
    double subtotal = 0.0;
    // Items with positive quantity and a status that is null or not ORDER_UNDELIVERED are listed
    // and add quantity times base price, e.g. 2 x 50.0 adds 100.0. Undelivered items of any
    // quantity go to the second list. A non-positive quantity with null status shows an error
    // toast, and other cases are dropped.
    for (MenuItem item : order.getMenuItems()) {
      if (item.getQuantity() > 0
          && (item.getStatus() == null || !"ORDER_UNDELIVERED".equalsIgnoreCase(item.getStatus()))) {
        menuItems.add(item);
        subtotal += item.getQuantity() * item.getBasePrice();
      } else if ("ORDER_UNDELIVERED".equalsIgnoreCase(item.getStatus())) {
        undeliveredItems.add(item);
      } else if (item.getStatus() == null) {
        Toast.makeText(context, String.format(context.getString(R.string.unknown_error), "1323"), Toast.LENGTH_LONG).show();
      }
    }

    //calculate discounts
    List<SimpleLabelValue> discounts = new ArrayList<>();
    if (order.getCouponCode() != null) {
      // The coupon code is upper-cased and the discount amount is shown with a leading "- ".
      String offer = String.format("%s coupon applied", order.getCouponCode().toUpperCase());
      String amount = String.format("- %s", FormatUtils.formatPrice(order.getDiscount()));
      discounts.add(new SimpleLabelValue(offer, amount));
    }

    //set payment info
    if (null != order.getPaymentType() && order.getPaymentType().equalsIgnoreCase("PRE_PAID")) {
      // Shows fee plus amount paid, e.g. fee 5.0 and payment 200.0 give 205.0, and a refund line
      // follows only when a positive amount was refunded.
      discounts.add(new SimpleLabelValue(String.format("Paid by %s (incl. fees)", order.getOrderPayment().getPaymentMethod()), FormatUtils.formatPrice(order.getOrderPayment().getFee() + order.getOrderPayment().getPaymentAmount())));
      if (order.getOrderPayment().getAmountRefunded() > 0) {
        discounts.add(new SimpleLabelValue("Refund initiated", FormatUtils.formatPrice(order.getOrderPayment().getAmountRefunded())));
      }
    }
    //set cancellable status
    int cutOff = ArrivalCalculator.getCutoffMinutes(configHelper.getDefaultCutoffTime(), order.getCutoffTime(), configHelper.getCancelBufferTime());
    // True when the order may still be cancelled: status placed or pending, still before the
    // cutoff measured against the ETA or else the delivery date, a payment type present and not
    // prepaid, and vendor-created orders only when config allows.
    boolean isCancelled = (order.getStatus().equalsIgnoreCase("ORDER_PLACED")
        || order.getStatus().equalsIgnoreCase("ORDER_PENDING"))
        && (ArrivalCalculator.isBeforeCutoff(order.getEta() != null ? order.getEta() : order.getDeliveryDate(), cutOff))
        && (order.getPaymentType() != null && !order.getPaymentType().equalsIgnoreCase("PRE_PAID"))
        && (configHelper.isVendorOrderCancellable() || !order.getCreatedBy().equalsIgnoreCase("vendor"));

    // Set Feedback CardView
    boolean isComplain = false;
    boolean isResolved = false;
    String id = null;
    // Only the first feedback record is read; with none, id stays null, so feedbackMessage returns
    // null.
    JsonArray records = order.getFeedbacks().getAsJsonArray();

    if (records != null && records.size() != 0) {
      isComplain = records.get(0).getAsJsonObject().get("isComplain").getAsBoolean();
      isResolved = records.get(0).getAsJsonObject().get("isResolved").getAsBoolean();
      id = records.get(0).getAsJsonObject().get("id").getAsString();
    }

    // The argument from payment type is true for anything except cash on delivery, including a
    // null payment type.
    view.showOrderDetails(order.getId(), order.getTrainNo(), order.getTrainName(), order.getOutlet().getName(), contact,
        order.getOutlet(), order.getUserInfo().getFullName(), order.getUserInfo().getMobile(),
        order.getStationName(), (order.getEta() != null) ? order.getEta() : order.getDeliveryDate(),
        order.getBerth(), order.getCoach(), menuItems, undeliveredItems, order.getAmountPayable(), order.getGst(),
        subtotal, order.getDeliveryCharge(), order.getDiscount(),
        discounts,
        orderActionType(),
        isCancelled, order.getStatus(), order.getOtp(),
        !"CASH_ON_DELIVERY".equalsIgnoreCase(order.getPaymentType()),
        ArrivalCalculator.getTimeDifference((order.getEta() != null) ? order.getEta() : order.getDeliveryDate()),
        feedbackMessage(id, isComplain, isResolved));
  }

  // 1: ask whether the order was received, 2: ask for feedback, -1: no action
  private int orderActionType() {
    // A cancelled order never gets a prompt.
    if (order.getStatus().equalsIgnoreCase("ORDER_CANCELLED")) {
      return -1;
    } else {
      long epoch = ArrivalCalculator.getTimeDifference((order.getEta() != null) ? order.getEta() : order.getDeliveryDate());

      // Received prompt when the time difference is below the negated received-buffer cutoff in
      // milliseconds, e.g. 30 minutes gives -1,800,000 ms, with the same vendor rule as
      // cancelling.
      if ((epoch < (-ArrivalCalculator.getCutoffMinutes(configHelper.getDefaultCutoffTime(), order.getCutoffTime(), configHelper.getReceivedBufferTime()) * 60 * 1000)) && (configHelper.isVendorOrderReceivable() || !order.getCreatedBy().equalsIgnoreCase("vendor"))) {
        return 1;
      } else if ((order.getFeedbacks().getAsJsonArray()).size() == 0 && epoch > 0 && epoch < 432000000L) {
        return 2;
      } else {
        return -1;
      }
    }
  }

  /**
   * A complaint gets a note with its resolved or unresolved state, other feedback a plain note,
   * and a null id means no feedback and returns null.
   */
  private String feedbackMessage(String id, boolean isComplain, boolean isResolved) {
    if (null != id) {
      if (isComplain) {
        String isResolvedString = isResolved ? context.getString(R.string.feedback_status_is_resolved) :
            context.getString(R.string.feedback_status_is_not_resolved);
        return String.format(context.getString(R.string.feedback_msg_with_status), isResolvedString);
      } else {
        return context.getString(R.string.feedback_msg_without_status);
      }
    }
    return null;
  }

  @Override
  public void cancelOrder() {
    // Sends only the new status for the loaded order's id; on failure the view is left unchanged
    // and only a toast appears.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("status", "ORDER_CANCELLED");
    Call<ApiResult> call = ApiClient.getApi().updateOrderStatus(order.getId(), jsonObject);
    call.enqueue(new Callback<ApiResult>() {
      @Override
      public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
        if (responseHelper.isSuccessful(response)) {
          view.showActionMessage(context.getString(R.string.order_cancel_success), true);
        } else {
          Toast.makeText(context, R.string.cancel_error, Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<ApiResult> call, Throwable t) {
        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void submitFeedback(int rating, String tags, ArrayList<String> stringList, String status) {
    // showErrorMessage runs before the request and hideErrorMessage in both callbacks, so the two
    // stay paired for each submission.
    view.showErrorMessage();
    JsonObject jsonObject = new JsonObject();
    JsonObject orderJson = new JsonObject();
    orderJson.addProperty("id", order.getId());
    jsonObject.add("order", orderJson);
    jsonObject.addProperty("feedbackFrom", "android_app");
    jsonObject.addProperty("feedbackText", tags);
    jsonObject.addProperty("orderStatus", status);
    // Undelivered reports omit rating and options; otherwise stringList must be non-null because
    // it is iterated.
    if(!status.equalsIgnoreCase("ORDER_UNDELIVERED")) {
      jsonObject.addProperty("starRating", rating);
      JsonArray jsonArray = new JsonArray();
      for (String element : stringList) {
        jsonArray.add(element);
      }
      jsonObject.add("options", jsonArray);
    }
    Call<ApiResult> call = ApiClient.getApi().submitFeedback(jsonObject);
    call.enqueue(new Callback<ApiResult>() {
      @Override
      public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
        if (responseHelper.isSuccessful(response)) {
          view.showActionMessage(submittedFeedbackMessage(response), true);
        } else {
          Toast.makeText(context, responseHelper.getErrorMessage(response), Toast.LENGTH_LONG).show();
        }
        view.hideErrorMessage();
      }

      @Override
      public void onFailure(Call<ApiResult> call, Throwable t) {
        view.hideErrorMessage();
        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();

      }
    });
  }

  private String submittedFeedbackMessage(Response<ApiResult> response) {
    // Picks the message from the record the server returns, not from the values sent: undelivered
    // status first, then the complaint flag.
    JsonObject jsonObject = response.body().getResult().getAsJsonObject();
    if (jsonObject.get("orderStatus").getAsString().equalsIgnoreCase("ORDER_UNDELIVERED")) {
      return context.getString(R.string.feedback_submitted_undelivery);
    } else if (jsonObject.get("isComplain").getAsBoolean()) {
      return context.getString(R.string.feedback_submitted_complain);
    } else {
      return context.getString(R.string.feedback_submitted_good);
    }
  }


  @Override
  public void payOnline() {
    // Starts payment for the loaded order; the result comes back through onPaymentSuccess or
    // onPaymentError.
    paymentHelper.startPayment(order);
  }

  @Override
  public void onPaymentSuccess(String s) {
    // The activity's listener is told of success only after PaymentHelper has handled the payment
    // id for this order; a reported failure is ignored here.
    paymentHelper.onPaymentSuccess(order, s, new PaymentHelper.PaymentListener() {
      @Override
      public void onPaymentSuccess() {
        paymentListener.onPaymentSuccess();
      }

      @Override
      public void onPaymentFailed() {
        //do nothing
      }
    });

  }

  @Override
  public void onPaymentError(int i, String s1) {
    // The error code and message are not used; PaymentHelper handles the error alone.
    paymentHelper.handlePaymentError();
  }
}
