/*
 * Drives an order details screen: it fetches an order over Retrofit, keeps it in the order field
 * and pushes its fields to an OrderDetailsView through a fixed series of show calls in
 * renderOrder. The request and payment methods need a cached order and return early without one,
 * so loadOrder or onOrderJsonLoaded must run first. Each network callback follows one pattern: on
 * success it updates the view, on HTTP 401 it logs in silently and repeats the same call, and
 * otherwise it shows a toast. The feedbackPending and reloadPending flags carry state from an
 * action to the next loadOrder response.
 */
package com.zalsaro.fot.ui.screens.orderdetail

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import api.client.ApiClient

import app.journey.ApiErrorParser
import app.journey.SessionManager
import app.login.LoginListener
import app.util.AnalyticsEvents
import app.util.RemoteConfig
import app.util.ViewUtils

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.R
import com.zalsaro.fot.helper.PaymentHelper
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.request.Feedback
import com.zalsaro.fot.model.response.Order
import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.OrderPayment
import com.zalsaro.fot.model.response.PaymentSummary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDetailsPresenterImpl : OrderDetailsPresenter {
  private var context: Context? = null
  private var view: OrderDetailsView? = null
  private val responseChecker: ApiErrorParser
  private val sessionManager: SessionManager
  private val paymentHelper: PaymentHelper
  /**
   * Last order fetched from the server or parsed from JSON; renderOrder and every request method
   * read it, and a null value makes them return early.
   */
  private var order: Order? = null
  /**
   * Set after feedback is accepted, so that the next successful loadOrder logs a good or bad
   * feedback event and then clears it.
   */
  private var feedbackPending = false
  /**
   * Set by onOrderJsonLoaded and passed to renderOrder as the new-order banner flag; loadOrder
   * clears it once the order has feedback or is cancelled.
   */
  private var reloadPending = false

  /**
   * The context must implement OrderDetailsView because it is cast to that type here, or the
   * constructor throws ClassCastException; the same context also backs the session and payment
   * helpers.
   */
  constructor(context: Context) {
    this.context = context
    view = context as OrderDetailsView
    responseChecker = ApiErrorParser()
    sessionManager = SessionManager(context)
    paymentHelper = PaymentHelper(context)
  }

  /**
   * Fetches the order by providedOrderId, or by the cached order's id when none is given; with
   * neither it returns without a request. A successful response replaces the cached order and
   * renders it after a remote config fetch.
   */
  override fun loadOrder(providedOrderId: String?, showLoader: Boolean) {
    var orderId = providedOrderId
    if (orderId == null) {
      val currentOrder = order
      if (currentOrder != null) orderId = currentOrder.id.toString()
    }
    if (orderId == null) return
    // hideProgress is only called when showLoader is true.
    if (showLoader) view?.hideProgress()
    // The val copy gives the 401 retry closure a non-null id that is fixed at this point, even if
    // the cached order changes before login finishes.
    val finalOrderId = orderId
    (ApiClient.getApiRoutes().getOrderById(orderId) as Call<Any?>).enqueue(object : Callback<Any?> {
      override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (responseChecker.isSuccessfulOrHasBody(response)) {
          // The body is cast to ApiResponse and its result to Order; a null body or result leaves
          // order null, and renderOrder then returns without touching the view.
          order = (response.body() as ApiResponse<*>?)?.result as Order?
          // rating submitted
          if (feedbackPending && order?.feedback != null) {
            // Reached only when feedbackPending is set and the reloaded order carries feedback.
            // Clearing the flag below keeps this to one event per submission, while an order that
            // still has no feedback leaves the flag set for the next load.
            if (order!!.feedback!!.isComplain) {
              AnalyticsEvents.logFeedbackBad()
            } else {
              AnalyticsEvents.logFeedbackGood()
            }
            feedbackPending = false
          }
          // Once the order has feedback or has status ORDER_CANCELLED (ignoring case),
          // reloadPending is cleared, so later renders pass false as the new-order banner flag.
          if (order != null && (order!!.feedback != null || "ORDER_CANCELLED".equals(
              order!!.status,
              ignoreCase = true
            ))
          ) {
            reloadPending = false
          }
          // The order renders only after the config fetch reports back. Both outcomes render with
          // the current reloadPending value, and a failed fetch also shows the update_app_please
          // message.
          RemoteConfig.fetchConfig(object : RemoteConfig.ConfigCallback {
            override fun onSuccess() {
              renderOrder(reloadPending)
            }

            override fun onFailure() {
              renderOrder(reloadPending)
              context?.let { ViewUtils.showMessage(it, it.getString(R.string.update_app_please)) }
            }
          }, false)
        } else if (response.code() == 401) {
          // On 401 the session is renewed silently and the same order id is requested again; a
          // failed login shows the error state instead.
          sessionManager.loginSilently(object : LoginListener {
            override fun onLoginSuccess() {
              view?.showProgress()
              loadOrder(finalOrderId)
            }

            override fun onLoginFailure(errorMessage: String?) {
              view?.showError()
            }
          })
        } else {
          // Other HTTP errors call showProgress and toast the message that ApiErrorParser extracts
          // from the response. The cached order is left as it was.
          view?.showProgress()
          context?.let {
            Toast.makeText(it, responseChecker.parseErrorMessage(response), Toast.LENGTH_LONG)
              .show()
          }
        }
      }

      // Transport failures go to ViewUtils.handleApiFailure with the request path and end with
      // showDetailsLoaded. The other request methods here end with showProgress instead and pass
      // true as a fourth argument.
      override fun onFailure(call: Call<Any?>, t: Throwable) {
        context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath()) }
        view?.showDetailsLoaded()
      }
    })
  }

  /**
   * This expects statusHistory to hold at least one entry. Index 1 is read when present, else
   * index 0. An empty history throws IndexOutOfBoundsException.
   */
  private fun renderOrder(showNewOrderBanner: Boolean) {
    // A null order, for example from an empty response body or a JSON null, renders nothing.
    if (order == null) return
    // Statuses are compared ignoring case; a missing orderPayment makes isPaymentPending false.
    val isOrderPending =
      "ORDER_PENDING".equals(order!!.status, ignoreCase = true)
    val isPaymentPending =
      "pending".equals(order!!
        .orderPayment?.paymentStatus, ignoreCase = true)
    view?.showHeader(
      order!!.id,
      order!!.orderOutlet.name,
      order!!.orderOutlet.logo,
      order!!.otp,
      !ViewUtils.isOrderClosed(order!!.status),
      order!!.bookingDate
    )
    view?.showPaymentSummary(
      order!!.paymentType,
      order!!.amountPayable,
      order!!.discount,
      describeItems(order!!.orderItems),
      order!!.orderItems.size,
      isOrderPending,
      isPaymentPending,
      ViewUtils.isOrderCancelled(order!!.status)
    )
    // The third argument is true only when orderFrom is admin portal and amountPayable is at least
    // 1000; for example, 1000 gives true and 999.5 gives false.
    view?.showItems(
      order!!.orderItems,
      order!!.undeliveredItems,
      "admin portal".equals(
        order!!.orderFrom,
        ignoreCase = true
      ) && order!!.amountPayable >= 1000,
      order!!.subtotal,
      order!!.gst,
      order!!.deliveryCharge,
      order!!.discount,
      order!!.amountPayable
    )
    view?.showOrderInfo(
      order!!.eta,
      order!!.stationName,
      order!!.trainNo,
      order!!.trainName,
      order!!.berth,
      order!!.coach,
      order!!.customer.name,
      order!!.customer.phone,
      order!!.customer.email,
      !ViewUtils.isOrderClosed(order!!.status),
      order!!.comment,
      order!!.alternateMobileNumber
    )
    view?.showStatus(
      order!!.statusHistory.getOrElse(1) { order!!.statusHistory[0] },
      order!!.eta,
      order!!.deliveryPersonName
    )
    // The banner shows only when reloadPending was true at render time and ViewUtils.isOrderClosed
    // reports the order open.
    view?.showNewOrderBanner(
      showNewOrderBanner && !ViewUtils.isOrderClosed(order!!.status),
      order!!.feedbackFromTime,
      order!!.feedbackByTime
    )
    // Without feedback, the date is null, the rating is 0 and the complaint and resolved flags are
    // false.
    view?.showFeedbackState(
      order!!.canSendFeedback,
      order!!.feedback != null,
      if (order!!.feedback == null) null else order!!.feedback!!.createdAt,
      if (order!!.feedback == null) 0 else order!!.feedback!!.starRating,
      order!!.feedback != null && order!!.feedback!!.isComplain,
      order!!.feedback != null && order!!.feedback!!.isResolved,
      sessionManager.ratingTriggered(false)
    )
    // With no orderPayment, the payment fields below are null or false. The shown amount adds the
    // fee, counting a null fee as 0, so 500.0 paid with a 12.5 fee shows 512.5 and sets the fee
    // flag.
    val o: OrderPayment? = order!!.orderPayment
    view?.showPaymentState(
      order!!.paymentType,
      "captured".equals(if (o == null) null else o.paymentStatus, ignoreCase = true),
      isOrderPending,
      isPaymentPending,
      order!!.canPay,
      order!!.payByTime,
      if (o == null) null else o.paymentMethod,
      if (o == null) null else o.paymentAmount + (o.fee ?: 0.0),
      if (o == null) null else o.amountRefunded,
      (o?.fee ?: 0.0) > 0.0,
      order!!.isPrepaidOnly,
      resolveOrderFrom(order!!.orderFrom)
    )
    // The banner takes the first history entry and passes null instead when that entry's status is
    // ORDER_ENDED, ignoring case.
    view?.showStatusBanner(order!!.statusHistory[0].let { topStatus ->
      if ("ORDER_ENDED".equals(
          topStatus.status,
          ignoreCase = true
        )
      ) null else topStatus
    })
    view?.showActions(
      order!!.canCancel,
      !order!!.advanceVoucherUrl.isNullOrBlank(),
      !order!!.paymentVoucherUrl.isNullOrBlank(),
      !order!!.invoiceUrl.isNullOrBlank(),
      !order!!.creditVoucherUrl.isNullOrBlank()
    )
    // showProgress ends every render, after all sections have been pushed.
    view?.showProgress()
  }

  /**
   * Looks up the order source in RemoteConfig.affiliateMappings; a null or empty type, an absent
   * map or an unknown key all give null, so the view never gets the raw value.
   */
  private fun resolveOrderFrom(type: String?): String? {
    val mapping = RemoteConfig.affiliateMappings
    if (type == null || type.isEmpty() || mapping == null || !mapping.containsKey(type)) {
      return null
    }
    return mapping[type] as String?
  }

  /**
   * Builds the item summary: null for no items, the only name for one item, both names in
   * order_items_2 for two, and for more the first two names plus the remaining count, so five
   * items pass 3. The formatted cases return null once detachView has cleared the context.
   */
  private fun describeItems(items: List<OrderItem>): String? {
    when (items.size) {
      0 -> return null
      1 -> return items[0].name
      2 -> return context?.getString(R.string.order_items_2)
        ?.let { String.format(it, items[0].name, items[1].name) }
      else -> return context?.getString(R.string.order_items_more)
        ?.let {
          String.format(
            it, items[0].name,
            items[1].name, items.size - 2
          )
        }
    }
  }

  /**
   * Asks the server to send the invoice for the cached order. On success the toast formats
   * amps_sent with the invoice label, the user's email and RemoteConfig.invoiceTimeoutMinutes, and
   * an analytics event is logged.
   */
  fun requestInvoice() {
    if (order == null) {
      return
    }
    view?.hideProgress()
    (ApiClient.getApiRoutes().sendInvoice(order!!.id.toString()) as Call<Any?>)
      .enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
          if (responseChecker.isSuccessfulOrHasBody(response)) {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.amps_sent),
                  ctx.getString(R.string.order_invoice),
                  sessionManager.getUserInfo()?.email,
                  RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
            AnalyticsEvents.logSendInvoice()
          } else if (response.code() == 401) {
            // After a silent login the whole method runs again against the current cached order,
            // so repeated 401 responses keep retrying for as long as each login succeeds.
            sessionManager.loginSilently(object : LoginListener {
              override fun onLoginSuccess() {
                view?.showProgress()
                requestInvoice()
              }

              override fun onLoginFailure(errorMessage: String?) {
                view?.showError()
              }
            })
          } else {
            // Other errors show generic_failure with the same label and timeout, rather than the
            // server's message as loadOrder does.
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.generic_failure), ctx.getString(R.string.order_invoice), RemoteConfig.invoiceTimeoutMinutes)
                , Toast.LENGTH_LONG
              )
                .show()
            }
          }
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
          context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
          view?.showProgress()
        }
      })
  }

  /**
   * Same flow as requestInvoice, using sendAdvanceVoucher, the order_advance label and its own
   * analytics event; the retry after a 401 calls this method again.
   */
  fun requestAdvanceVoucher() {
    if (order == null) return
    view?.hideProgress()
    (ApiClient.getApiRoutes().sendAdvanceVoucher(order!!.id.toString()) as Call<Any?>)
      .enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
          if (responseChecker.isSuccessfulOrHasBody(response)) {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.amps_sent),
                  ctx.getString(R.string.order_advance),
                  sessionManager.getUserInfo()?.email,
                  RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
            AnalyticsEvents.logSendAdvanceVoucher()
          } else if (response.code() == 401) {
            sessionManager.loginSilently(object : LoginListener {
              override fun onLoginSuccess() {
                view?.showProgress()
                requestAdvanceVoucher()
              }

              override fun onLoginFailure(errorMessage: String?) {
                view?.showError()
              }
            })
          } else {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.generic_failure), ctx.getString(R.string.order_advance), RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
          }
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
          context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
          view?.showProgress()
        }
      })
  }

  /**
   * Same flow as requestInvoice, using sendPaymentVoucher, the order_payment label and its own
   * analytics event.
   */
  fun requestPaymentVoucher() {
    if (order == null) return
    view?.hideProgress()
    (ApiClient.getApiRoutes().sendPaymentVoucher(order!!.id.toString()) as Call<Any?>)
      .enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
          if (responseChecker.isSuccessfulOrHasBody(response)) {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.amps_sent),
                  ctx.getString(R.string.order_payment),
                  sessionManager.getUserInfo()?.email,
                  RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
            AnalyticsEvents.logSendPaymentVoucher()
          } else if (response.code() == 401) {
            sessionManager.loginSilently(object : LoginListener {
              override fun onLoginSuccess() {
                view?.showProgress()
                requestPaymentVoucher()
              }

              override fun onLoginFailure(errorMessage: String?) {
                view?.showError()
              }
            })
          } else {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.generic_failure), ctx.getString(R.string.order_payment), RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
          }
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
          context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
          view?.showProgress()
        }
      })
  }

  /**
   * Same flow as requestInvoice, using sendCreditVoucher, the order_credit label and its own
   * analytics event.
   */
  fun requestCreditVoucher() {
    if (order == null) return
    view?.hideProgress()
    (ApiClient.getApiRoutes().sendCreditVoucher(order!!.id.toString()) as Call<Any?>)
      .enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
          if (responseChecker.isSuccessfulOrHasBody(response)) {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.amps_sent),
                  ctx.getString(R.string.order_credit),
                  sessionManager.getUserInfo()?.email,
                  RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
            AnalyticsEvents.logSendCreditVoucher()
          } else if (response.code() == 401) {
            sessionManager.loginSilently(object : LoginListener {
              override fun onLoginSuccess() {
                view?.showProgress()
                requestCreditVoucher()
              }

              override fun onLoginFailure(errorMessage: String?) {
                view?.showError()
              }
            })
          } else {
            view?.showProgress()
            context?.let { ctx ->
              Toast.makeText(
                ctx,
                String.format(
                  ctx.getString(R.string.generic_failure), ctx.getString(R.string.order_credit), RemoteConfig.invoiceTimeoutMinutes
                ), Toast.LENGTH_LONG
              )
                .show()
            }
          }
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
          context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
          view?.showProgress()
        }
      })
  }

  /**
   * Requests a status change to ORDER_CANCELLED. Success logs a refund event and reloads the
   * order; non-401 errors and transport failures also reload it, so the screen follows whatever
   * state the server kept.
   */
  fun cancelOrder() {
    if (order == null) return
    view?.hideProgress()
    val update: MutableMap<String, String> = HashMap()
    update["status"] = "ORDER_CANCELLED"
    (ApiClient.getApiRoutes().updateOrderStatus(order!!.id.toString(), update) as Call<Any?>)
      .enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
          if (responseChecker.isSuccessfulOrHasBody(response)) {
            AnalyticsEvents.logRefund()
            view?.showProgress()
            loadOrder()
          } else if (response.code() == 401) {
            sessionManager.loginSilently(object : LoginListener {
              override fun onLoginSuccess() {
                view?.showProgress()
                cancelOrder()
              }

              override fun onLoginFailure(errorMessage: String?) {
                view?.showError()
              }
            })
          } else {
            view?.showProgress()
            context?.let { Toast.makeText(it, R.string.try_again_msg, Toast.LENGTH_LONG).show() }
            loadOrder()
          }
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
          context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
          view?.showProgress()
          loadOrder()
        }
      })
  }

  /**
   * Builds a Feedback request from the cached order id. On success it sets feedbackPending and
   * reloads, so that loadOrder can log the outcome.
   */
  fun submitFeedback(status: String, comment: String, rating: Float, options: List<String>) {
    if (order == null) {
      return
    }
    view?.hideProgress()
    // For ORDER_UNDELIVERED, rating and options are sent as null. Otherwise toInt truncates the
    // rating, so 4.7 becomes 4; an empty option list and a blank comment are sent as null.
    val ignorable = "ORDER_UNDELIVERED".equals(status, ignoreCase = true)
    val request = Feedback(
      order!!.id.toString(), status,
      if (ignorable) null else rating.toInt(),
      if (ignorable || options.isEmpty()) null else options,
      if (comment.isBlank()) null else comment
    )
    (ApiClient.getApiRoutes().submitFeedback(request) as Call<Any?>).enqueue(object : Callback<Any?> {
      override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (responseChecker.isSuccessfulOrHasBody(response)) {
          view?.showProgress()
          feedbackPending = true
          loadOrder()
        } else if (response.code() == 401) {
          sessionManager.loginSilently(object : LoginListener {
            override fun onLoginSuccess() {
              view?.showProgress()
              // The retry reuses the original arguments and rebuilds the request from the current
              // cached order.
              submitFeedback(status, comment, rating, options)
            }

            override fun onLoginFailure(errorMessage: String?) {
              view?.showError()
            }
          })
        } else {
          view?.showProgress()
          context?.let {
            Toast.makeText(it, responseChecker.parseErrorMessage(response), Toast.LENGTH_LONG)
              .show()
          }
        }
      }

      override fun onFailure(call: Call<Any?>, t: Throwable) {
        context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
        view?.showProgress()
      }
    })
  }

  /**
   * Parses an order passed as JSON, renders it at once with the banner flag on and logs purchase
   * analytics with subtotal, subtotal plus GST, and amount payable; subtotal 200 with GST 10 gives
   * 210. Moshi throws on malformed JSON, and a JSON null leaves order null, so only the payment
   * branch below runs.
   */
  fun onOrderJsonLoaded(orderJsonString: String, paymentType: Int) {
    order = FotApp.getMoshi().adapter(Order::class.java).fromJson(orderJsonString)
    reloadPending = true
    renderOrder(true)
    if (order != null) {
      AnalyticsEvents.logPurchase(
        context, order!!.id,
        order!!.subtotal,
        order!!.subtotal + order!!.gst,
        order!!.amountPayable,
        paymentType == 100, order!!.eta, order!!.payByTime,
        order!!.feedbackFromTime, order!!.feedbackByTime
      )
      AnalyticsEvents.logItemPurchase(context, order!!.orderItems)
    }
    // Type 100 hides the content without any online payment; any other value signals a redirect
    // attempt and starts payOnline with that type.
    if (paymentType != 100) {
      view?.onPaymentRedirectAttempt()
      payOnline(paymentType)
    } else {
      view?.hideContent()
    }
  }

  /**
   * Starts a payment for the cached order's payable amount through PaymentHelper, with
   * onPaymentDone as the completion handler. Only type 300 gets a Paytm callback, which verifies
   * the returned Bundle; other types pass null. Each outcome shown here reloads the order, hides
   * the content and calls showProgress.
   */
  fun payOnline(paymentType: Int) {
    val currentOrder = order ?: return
    paymentHelper.requestPaymentOrder(
      currentOrder.id.toString(), currentOrder.amountPayable, paymentType,
      { onPaymentDone() },
      if (paymentType == 300) object : PaymentHelper.PaytmCallback {
        override fun onFailure() {
          loadOrder()
          view?.hideContent()
          view?.showProgress()
        }

        override fun onSuccess(inResponse: Bundle) {
          paymentHelper.verifyPaytmPayment(
            currentOrder.id.toString(), inResponse,
            object : PaymentHelper.PaymentListener {
              override fun onPaymentCaptured(paymentSummary: PaymentSummary) {
                loadOrder()
                view?.hideContent()
                view?.showProgress()
              }

              override fun onPaymentFailure(isPending: Boolean) {
                loadOrder()
                view?.hideContent()
                view?.showProgress()
              }
            })
        }
      } else null
    )
  }

  /**
   * type and data are not used; the order is reloaded and a payment message is shown with both
   * flags false.
   */
  fun onPaymentFailed(type: Int, data: String?) {
    if (order == null) return
    loadOrder()
    view?.hideContent()
    view?.showProgress()
    paymentHelper.showPaymentMessage(false, false)
  }

  /**
   * Verifies a Razorpay payment id against the cached order; captured and failed payments are
   * handled the same way, by reloading the order.
   */
  fun startPayment(paymentId: String?) {
    if (order == null) {
      return
    }
    paymentHelper.verifyRazorpayPayment(order!!, paymentId, object : PaymentHelper.PaymentListener {
      override fun onPaymentCaptured(paymentSummary: PaymentSummary) {
        loadOrder()
        view?.hideContent()
        view?.showProgress()
      }

      override fun onPaymentFailure(isPending: Boolean) {
        loadOrder()
        view?.hideContent()
        view?.showProgress()
      }
    })
  }

  /**
   * Calls ratingTriggered with true, while renderOrder calls it with false when building the
   * feedback state.
   */
  fun refreshSession() {
    sessionManager.ratingTriggered(true)
  }

  /**
   * Passes the cached order's id and payable amount to the view; nothing happens before an order
   * is loaded.
   */
  fun showPaymentAmount() {
    if (order == null) {
      return
    }
    view?.showPaymentAmount(order!!.id, order!!.amountPayable)
  }

  /**
   * Returns an empty string when no order is cached.
   */
  fun getOutletName(): String {
    return order?.orderOutlet?.name ?: ""
  }

  /**
   * Callbacks that arrive afterwards still update the cached order and flags, but view calls and
   * toasts do nothing because both references are null.
   */
  fun detachView() {
    context = null
    view = null
  }

  /**
   * Completion handler passed to payOnline; it reloads the order in the same way as the other
   * payment outcomes.
   */
  private fun onPaymentDone() {
    loadOrder()
    view?.hideContent()
    view?.showProgress()
  }
}
