/*
 * Renders one order from OrderDetailsPresenterImpl, which loads the data and calls back the
 * OrderDetailsView methods here to fill the header, status, items, bill, payment, feedback and
 * action views. Clicks and pull-to-refresh only forward to the presenter. Online payment runs as a
 * loop: the pay button asks the presenter, which calls showPaymentAmount, which opens the payment
 * screen for a result; onActivityResult passes the chosen mode to presenter.payOnline, and the
 * payment SDK's success or error callbacks go back to the presenter. The presenter is created in
 * onCreate and detached in onDestroy, so every view callback falls between those two.
 */
package com.zalsaro.fot.ui.screens.orderdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintItemBinding
import app.databinding.CoordinatorPageBinding
import app.databinding.FilterChipsBinding
import app.util.DateUtils
import app.util.ImageLoader
import app.util.StringUtils
import app.util.ViewUtils
import app.viewholders.OrderItemViewHolder
import com.razorpay.PaymentResultListener
import com.zalsaro.fot.R
import com.zalsaro.fot.helper.PaymentHelper
import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.Status
import com.zalsaro.fot.ui.dialogs.DialogInfoFragment
import com.zalsaro.fot.ui.screens.payment.PaymentActivity.Companion.startForResult
import event.FinishEvent
import org.greenrobot.eventbus.EventBus

/**
 * One order: header, status, items and bill, delivery details, payment, feedback and the
 * invoice/voucher and cancel actions. Opened with an order id (order list, notification) or
 * with the JSON of an order just placed and its payment mode (PaymentActivity), which starts the
 * online payment for modes other than cash on delivery (100).
 */
class OrderDetailsActivity : AppCompatActivity(), OrderDetailsView, PaymentHelper.AuthErrorCallback,
    PaymentResultListener, DialogInfoFragment.DialogInfoListener {

    /**
     * Inflated in onCreate before any other member reads it; every view method writes through this
     * binding.
     */
    private lateinit var binding: CoordinatorPageBinding
    /**
     * Receives this activity as its view, so its show callbacks come back to the methods below.
     */
    private lateinit var presenter: OrderDetailsPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerPrimary.layoutManager = LinearLayoutManager(this)
        binding.recyclerSecondary.layoutManager = LinearLayoutManager(this)
        // Built before the listeners and the first load below, so any click or refresh already
        // finds a presenter.
        presenter = OrderDetailsPresenterImpl(this)

        // Pull-to-refresh passes a null id, unlike the first load, which passes the intent's id or
        // the order JSON.
        binding.refreshLayout.setOnRefreshListener { presenter.loadOrder(null, false) }
        binding.primaryButton.setOnClickListener { presenter.showPaymentAmount() }
        binding.secondaryButton.setOnClickListener { presenter.cancelOrder() }
        binding.linkText.setOnClickListener { presenter.requestInvoice() }
        binding.actionText.setOnClickListener { presenter.requestAdvanceVoucher() }
        binding.moreText.setOnClickListener { presenter.requestPaymentVoucher() }
        binding.lastText.setOnClickListener { presenter.requestCreditVoucher() }
        binding.helperText.setOnClickListener { openFeedback() }

        val orderJson = intent.getStringExtra(EXTRA_ORDER_JSON)
        // An order just placed ends the checkout behind it (payment, cart, menu and the screens
        // that led there); code 106 keeps the home screen.
        if (savedInstanceState == null && "source_payment" == intent.getStringExtra("intent_source")) {
            // The savedInstanceState check posts the event only on first creation, so recreating
            // this screen, for example after rotation, does not send it again.
            EventBus.getDefault().post(FinishEvent(106))
        }
        // An order JSON takes precedence over the id. When the activity is opened through start,
        // the payment mode extra is always set, because start turns a null mode into 100.
        if (orderJson != null) {
            presenter.onOrderJsonLoaded(orderJson, intent.getIntExtra(EXTRA_PAYMENT_MODE, 100))
        } else {
            // May pass null if the intent carried neither an id nor JSON.
            presenter.loadOrder(intent.getStringExtra(EXTRA_ORDER_ID))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like back and returns to whatever screen is below, not to a
        // fixed parent.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Received / not received, a star rating and the reasons ticked, sent as the order's feedback. */
    private fun openFeedback() {
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        val formView = LayoutInflater.from(this).inflate(R.layout.filter_chips, null)
        val form = FilterChipsBinding.bind(formView)
        form.firstRadio.setText(R.string.feedback_received)
        form.secondRadio.setText(R.string.feedback_not_received)
        form.firstRadio.isChecked = true
        // Reasons fill the chips by index, so feedback_reasons can have at most five entries;
        // chips past the array's length keep their layout text.
        val reasons = listOf(form.chipOne, form.chipTwo, form.chipThree, form.chipFour, form.chipFive)
        resources.getStringArray(R.array.feedback_reasons).forEachIndexed { i, text ->
            reasons[i].text = text
            reasons[i].isCheckable = true
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.feedback_title)
            .setView(formView)
            .setPositiveButton(R.string.feedback_submit) { _, _ ->
                val status = if (form.secondRadio.isChecked) "ORDER_UNDELIVERED" else "ORDER_DELIVERED"
                // Sends the labels of the ticked chips; if none is ticked, the list is empty.
                val options = reasons.filter { it.isChecked }.map { it.text.toString() }
                // The rating goes as the rating bar's float value, and the second argument is
                // always an empty string.
                presenter.submitFeedback(status, "", form.ratingBar.rating, options)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The payment screen opened from here hands back the chosen mode.
        if (requestCode == PAYMENT_REQUEST && resultCode == RESULT_OK && data != null) {
            // If the extra is absent, mode 100 is used, the same default as in onCreate.
            presenter.payOnline(data.getIntExtra("redirect_to_payment", 100))
        }
    }

    override fun onPaymentSuccess(paymentId: String?) {
        // The payment id is forwarded as given, including null.
        presenter.startPayment(paymentId)
    }

    override fun onPaymentError(code: Int, response: String?) {
        presenter.onPaymentFailed(code, response)
    }

    /** The payment result dialog only informs: either answer just closes it. */
    override fun onPositive() = Unit

    override fun onNegative() = Unit

    override fun onPaymentsUnresolvedAuthError() {
        // Uses the same error display as any other session failure, which also ends the loading
        // state.
        showError()
    }

    override fun showStatus(status: Status, eta: String, deliveryPartnerName: String?) {
        binding.statusText.text = StringUtils.lookupLabel(status.status)
        // The ETA string is formatted through DateUtils' extension with a day, month and 12-hour
        // time pattern.
        binding.timeText.text = with(DateUtils) { eta.formatInIst("d MMM, h:mm a") }
        ViewUtils.setTextOrHide(binding.nameText, deliveryPartnerName)
    }

    override fun showOrderInfo(
        eta: String, stationName: String?, trainNumber: String, trainName: String?, seat: String?,
        coach: String?, customerName: String, mobileNo: String, emailId: String,
        showEtaUpdateTip: Boolean, instruction: String?, alternateMobileNo: String?,
    ) {
        // Null station or train names become empty strings in the formatted line rather than the
        // text "null".
        binding.subtitleText.text = getString(R.string.order_station_format, stationName ?: "", trainNumber, trainName ?: "")
        binding.secondaryText.text = getString(R.string.order_seat_format, coach ?: "", seat ?: "")
        // Name, mobile and email each take one line.
        binding.detailText.text = listOf(customerName, mobileNo, emailId).joinToString("\n")
        ViewUtils.setTextOrHide(binding.hintText, if (showEtaUpdateTip) getString(R.string.order_eta_tip) else null)
        ViewUtils.setTextOrHide(binding.noteText, instruction)
        ViewUtils.setTextOrHide(binding.metaText, alternateMobileNo)
    }

    override fun showDetailsLoaded() {
        // Finishing a load hides the loader and stops the refresh spinner.
        showProgress()
    }

    override fun showFeedbackState(
        canSendFeedback: Boolean, hasFeedback: Boolean, feedbackCreatedAt: String?, starRating: Int,
        hasComplaint: Boolean, isComplaintResolved: Boolean, hasUserTriggeredGPRating: Boolean,
    ) {
        // The feedback link appears only while feedback is allowed and none has been sent yet.
        ViewUtils.setTextOrHide(binding.helperText, if (canSendFeedback && !hasFeedback) getString(R.string.feedback_title) else null)
        ViewUtils.setTextOrHide(
            binding.counterText,
            if (hasFeedback) getString(if (hasComplaint && !isComplaintResolved) R.string.feedback_complaint_open else R.string.feedback_rated, starRating) else null
        )
    }

    override fun showItems(
        orderItems: List<OrderItem>, undeliveredItems: List<OrderItem>, showDescription: Boolean,
        subTotal: Double, taxes: Double, deliveryCharge: Double, discountAmount: Double?, amountPayable: Double,
    ) {
        // Each call installs new adapters, so a reload replaces both lists rather than updating
        // them.
        binding.recyclerPrimary.adapter = OrderItemsAdapter(orderItems, showDescription)
        binding.recyclerSecondary.adapter = OrderItemsAdapter(undeliveredItems, showDescription)
        binding.priceText.text = StringUtils.formatRupee(subTotal)
        binding.fareText.text = StringUtils.formatRupee(taxes)
        binding.valueText.text = StringUtils.formatRupee(deliveryCharge)
        // The discount line appears only for a positive amount: null or 0.0 hides it, and 50.0
        // shows the formatted amount with a leading "- ".
        ViewUtils.setTextOrHide(binding.amountText, discountAmount?.takeIf { it > 0 }?.let { "- " + StringUtils.formatRupee(it) })
        binding.totalText.text = StringUtils.formatRupee(amountPayable)
    }

    override fun showHeader(orderId: Long, outletName: String, logo: String?, otp: String, showOtp: Boolean, bookingTime: String) {
        supportActionBar?.title = getString(R.string.order_title_format, orderId)
        binding.headerText.text = outletName
        ImageLoader.loadImage(logo, R.drawable.vendor_logo_placeholder, binding.imageFirst)
        ViewUtils.setTextOrHide(binding.codeText, if (showOtp) getString(R.string.order_otp_format, otp) else null)
        binding.dateText.text = with(DateUtils) { bookingTime.formatInIst("d MMM, h:mm a") }
    }

    override fun showStatusBanner(status: Status?) {
        ViewUtils.setTextOrHide(binding.warningText, status?.let { StringUtils.lookupLabel(it.status) })
    }

    /** The presenter calls this as a request starts: the loader shows. */
    override fun hideProgress() {
        ViewUtils.show(binding.progressIndicator)
    }

    /** The presenter calls this as a request ends: the loader goes. */
    override fun showProgress() {
        ViewUtils.hide(binding.progressIndicator)
        // Also ends a pull-to-refresh that started the load.
        binding.refreshLayout.isRefreshing = false
    }

    override fun showError() {
        showProgress()
        ViewUtils.setTextOrHide(binding.errorText, getString(R.string.message_session_error))
    }

    override fun showActions(
        canCancel: Boolean, advanceVoucherAvailable: Boolean, paymentVoucherAvailable: Boolean,
        invoiceAvailable: Boolean, creditVoucherAvailable: Boolean,
    ) {
        ViewUtils.setTextOrHide(binding.secondaryButton, if (canCancel) getString(R.string.order_cancel) else null)
        ViewUtils.setTextOrHide(binding.linkText, if (invoiceAvailable) getString(R.string.order_invoice) else null)
        ViewUtils.setTextOrHide(binding.actionText, if (advanceVoucherAvailable) getString(R.string.order_advance) else null)
        ViewUtils.setTextOrHide(binding.moreText, if (paymentVoucherAvailable) getString(R.string.order_payment) else null)
        ViewUtils.setTextOrHide(binding.lastText, if (creditVoucherAvailable) getString(R.string.order_credit) else null)
    }

    override fun onPaymentRedirectAttempt() {
        hideProgress()
    }

    /** After a payment attempt the pay button waits for the reloaded order. */
    override fun hideContent() {
        // It reappears only if a later showPaymentState call still allows payment.
        ViewUtils.hide(binding.primaryButton)
    }

    override fun showPaymentAmount(orderId: Long, amountPayable: Double) {
        // Opens the payment screen for a result under PAYMENT_REQUEST; onActivityResult matches
        // that code to resume payment.
        startForResult(orderId, amountPayable, "source_order_details", PAYMENT_REQUEST)
    }

    override fun showNewOrderBanner(shouldShowNewOrderBanner: Boolean, feedbackFromTime: String, feedbackByTime: String) {
        ViewUtils.setTextOrHide(binding.noticeText, if (shouldShowNewOrderBanner) getString(R.string.order_placed_banner) else null)
    }

    override fun showPaymentState(
        paymentType: String, isPaymentCaptured: Boolean, isOrderPending: Boolean, isPaymentPending: Boolean,
        canPay: Boolean, payByTime: String, paymentMethod: String?, amountPaid: Double?, refundAmount: Double?,
        hasFee: Boolean, isPrepaidOnly: Boolean?, affiliatePayBeforeSuffix: String?,
    ) {
        // The pay button shows only when payment is allowed and not yet captured.
        ViewUtils.setTextOrHide(binding.primaryButton, if (canPay && !isPaymentCaptured) getString(R.string.order_pay_online) else null)
        binding.statusLabelText.text = getString(
            when {
                isPaymentCaptured -> R.string.payment_captured
                isPaymentPending -> R.string.payment_pending
                else -> R.string.payment_not_paid
            }
        )
        // Hidden when no paid amount is known.
        ViewUtils.setTextOrHide(binding.captionText, amountPaid?.let { StringUtils.formatRupee(it) })
    }

    override fun showPaymentSummary(
        paymentType: String, amountPayable: Double, discount: Double?, orderItemsString: String?, itemCount: Int,
        isOrderPending: Boolean, isPaymentPending: Boolean, hasOrderEnded: Boolean,
    ) {
        ViewUtils.setTextOrHide(binding.summaryText, orderItemsString)
    }

    private class OrderItemsAdapter(private val items: List<OrderItem>, private val showDescription: Boolean) :
        RecyclerView.Adapter<OrderItemViewHolder>() {
        /**
         * Every row holder gets the same showDescription flag that the adapter was built with.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderItemViewHolder(
            ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), showDescription
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) = holder.bind(items[position])
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_ORDER_JSON = "order_json"
        private const val EXTRA_PAYMENT_MODE = "payment_mode"
        /**
         * Matched in onActivityResult to recognise the result of the payment screen.
         */
        private const val PAYMENT_REQUEST = 110

        /** orderJson (with paymentMode) is an order just placed; otherwise the order is loaded by id. */
        @JvmStatic
        fun start(context: Context, orderId: String?, source: String, orderJson: String? = null, paymentMode: Int? = null) {
            // The id and JSON extras may be stored as null, which makes onCreate fall back to
            // loading by id; a null paymentMode is stored as 100.
            context.startActivity(
                Intent(context, OrderDetailsActivity::class.java)
                    .putExtra(EXTRA_ORDER_ID, orderId)
                    .putExtra("intent_source", source)
                    .putExtra(EXTRA_ORDER_JSON, orderJson)
                    .putExtra(EXTRA_PAYMENT_MODE, paymentMode ?: 100)
            )
        }
    }
}
