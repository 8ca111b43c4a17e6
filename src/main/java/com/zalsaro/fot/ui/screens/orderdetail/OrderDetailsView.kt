/*
 * Defines the screen contract for the order details screen, where each method pushes one slice of
 * an order onto the screen: header, status, items and totals, payment state and summary, feedback
 * state, banners and the available actions. The parameters are mostly flags, amounts and strings
 * rather than the order itself, so the caller decides what to show and the implementation only
 * renders it. showProgress, hideProgress, hideContent, showDetailsLoaded and showError cover the
 * loading lifecycle around that data.
 */
package com.zalsaro.fot.ui.screens.orderdetail

import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.Status

interface OrderDetailsView {

    /**
     * deliveryPartnerName is nullable, so an implementation must handle an order that has no
     * delivery partner.
     */
    fun showStatus(status: Status, eta: String, deliveryPartnerName: String?)

    fun showOrderInfo(
        eta: String,
        stationName: String?,
        trainNumber: String,
        trainName: String?,
        seat: String?,
        coach: String?,
        customerName: String,
        mobileNo: String,
        emailId: String,
        showEtaUpdateTip: Boolean,
        instruction: String?,
        alternateMobileNo: String?,
    )

    fun showDetailsLoaded()

    fun showFeedbackState(
        canSendFeedback: Boolean,
        hasFeedback: Boolean,
        feedbackCreatedAt: String?,
        starRating: Int,
        hasComplaint: Boolean,
        isComplaintResolved: Boolean,
        hasUserTriggeredGPRating: Boolean,
    )

    /**
     * Undelivered items arrive as a separate list next to the full order items; only
     * discountAmount among the amounts is nullable.
     */
    fun showItems(
        orderItems: List<OrderItem>,
        undeliveredItems: List<OrderItem>,
        showDescription: Boolean,
        subTotal: Double,
        taxes: Double,
        deliveryCharge: Double,
        discountAmount: Double?,
        amountPayable: Double,
    )

    fun showHeader(orderId: Long, outletName: String, logo: String?, otp: String, showOtp: Boolean, bookingTime: String)

    fun showStatusBanner(status: Status?)

    fun hideProgress()

    fun showProgress()

    fun showError()

    fun showActions(
        canCancel: Boolean,
        advanceVoucherAvailable: Boolean,
        paymentVoucherAvailable: Boolean,
        invoiceAvailable: Boolean,
        creditVoucherAvailable: Boolean,
    )

    fun onPaymentRedirectAttempt()

    fun hideContent()

    fun showPaymentAmount(orderId: Long, amountPayable: Double)

    fun showNewOrderBanner(
        shouldShowNewOrderBanner: Boolean,
        feedbackFromTime: String,
        feedbackByTime: String,
    )

    /**
     * amountPaid, refundAmount, paymentMethod, isPrepaidOnly and affiliatePayBeforeSuffix may be
     * null, so an implementation must render a state without them.
     */
    fun showPaymentState(
        paymentType: String,
        isPaymentCaptured: Boolean,
        isOrderPending: Boolean,
        isPaymentPending: Boolean,
        canPay: Boolean,
        payByTime: String,
        paymentMethod: String?,
        amountPaid: Double?,
        refundAmount: Double?,
        hasFee: Boolean,
        isPrepaidOnly: Boolean?,
        affiliatePayBeforeSuffix: String?,
    )

    fun showPaymentSummary(
        paymentType: String,
        amountPayable: Double,
        discount: Double?,
        orderItemsString: String?,
        itemCount: Int,
        isOrderPending: Boolean,
        isPaymentPending: Boolean,
        hasOrderEnded: Boolean,
    )
}
