/*
 * Shows the payment options for an order and either places the order through CheckoutPresenter or
 * hands the chosen mode back to the screen that launched it. The "intent_source" extra steers most
 * of the behaviour: "source_main" and "source_cart" run the order guard, show the booking summary
 * header and may show the payment notice, while "source_order_details" returns the picked mode as
 * an activity result. The presenter calls back into this view with options, progress, errors, the
 * summary and a placed order. A FinishEvent posted on EventBus closes the screen, and onDestroy
 * detaches the presenter and unregisters from EventBus.
 */
package com.zalsaro.fot.ui.screens.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.CheckoutPresenter
import app.checkout.CheckoutView
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.PaymentOption
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.ui.adapters.PaymentAdapter
import com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity
import app.databinding.DetailScreenBinding
import app.databinding.ItemShapeImageBinding
import event.FinishEvent
import app.journey.CartState
import app.journey.OrderGuard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AnalyticsEvents
import app.util.DateUtils
import app.util.RemoteConfig
import app.util.ImageLoader
import app.util.MenuFormatter
import app.util.StringUtils
import app.util.ViewLayoutHelper
import app.util.ViewUtils

class PaymentActivity : AppCompatActivity(), CheckoutView, PaymentAdapter.PaymentClickListener {
    private lateinit var binding: DetailScreenBinding
    private lateinit var presenter: CheckoutPresenter
    /**
     * Read from the "intent_source" extra; when it is absent it stays null, every source
     * comparison fails, and a tap places the order without a header or notice.
     */
    private var source: String? = null
    private lateinit var adapter: PaymentAdapter
    /**
     * Built at construction with this activity, but only consulted when the source is
     * "source_main" or "source_cart".
     */
    private val orderGuard: OrderGuard = OrderGuard(this)

    override fun onOrderPlaced(orderJsonString: String, selectedPaymentMode: Int) {
        // The order JSON and chosen mode go to OrderDetailsActivity tagged "source_payment"; this
        // screen itself is not finished here.
        OrderDetailsActivity.start(this, null, "source_payment", orderJsonString, selectedPaymentMode)
    }

    override fun showPaymentOptions(paymentOptions: ArrayList<PaymentOption>) {
        // Each delivery of options builds a new adapter that replaces the previous one.
        adapter = PaymentAdapter(paymentOptions, this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The bottom notice needs both the remote flag and a main or cart source; every other case
        // hides it.
        if (RemoteConfig.isPaymentOptionsNoteEnabled && ("source_main" == source || "source_cart" == source)) {
            // The notice depends on whether an enabled cash-on-delivery option is offered
            binding.subtitleText.setText(if (paymentOptions.any { "cod".equals(it.id, true) && it.enabled }) (if (RemoteConfig.isPodEnabled) R.string.notice_available_with_extra_fee else R.string.notice_available_with_never_fee) else R.string.notice_cod_unavailable)
            ViewUtils.show(binding.llBottomInfo)
        } else {
            ViewUtils.hide(binding.llBottomInfo)
        }
        // Logged every time the options are shown, not once per screen.
        AnalyticsEvents.logBeginCheckout()
    }

    override fun showProgress() {
        // The progress overlay is attached to the coordinator layout and taken off again by
        // hideProgress.
        ViewLayoutHelper.addLayout(this, binding.coordinatorLayout)
    }

    override fun hideProgress() {
        ViewLayoutHelper.removeLayout(binding.coordinatorLayout)
    }

    override fun showLoginError() {
        Toast.makeText(this, R.string.message_login_error, Toast.LENGTH_LONG).show()
        // A login error closes the screen, while a session error below only shows a toast.
        finish()
    }

    override fun showSessionError() {
        Toast.makeText(this, getString(R.string.message_session_error), Toast.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding.inflate(layoutInflater)
        source = intent.getStringExtra("intent_source")
        presenter = CheckoutPresenter(this)
        // Binding and presenter exist before this check, but the content view is not set yet, so a
        // failed guard leaves onCreate with no layout and no EventBus registration.
        if (("source_main" == source || "source_cart" == source) && !orderGuard.ensureCanOrder()) {
            return
        }
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        // An amount of 0.0, which is also the default when the extra is missing, gives the generic
        // title; 250.0 gives the formatted rupee title. showOrderSummary later overwrites it with
        // the whole-rupee format.
        binding.appBar.toolbar.title = intent.getDoubleExtra("amount_payable", 0.0).takeIf { it > 0.0 }?.let { String.format(getString(R.string.label_payment_options_format), StringUtils.formatRupee(it)) } ?: getString(R.string.common_payment_options)
        // A missing order id reads as -1 and is passed as null; 42 is passed as "42".
        presenter.fetchPaymentOptions(intent.getLongExtra("order_id", -1L).takeIf { it != -1L }?.toString())

        if ("source_main" == source || "source_cart" == source) {
            ViewUtils.show(binding.gHeader)
            presenter.showBookingSummary()
        } else {
            ViewUtils.hide(binding.gHeader)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    override fun onPaymentClick(paymentMode: Int) {
        // From order details no order is placed: the mode goes back under "redirect_to_payment"
        // with RESULT_OK and the screen closes.
        if ("source_order_details" == source) {
            setResult(RESULT_OK, Intent().putExtra("redirect_to_payment", paymentMode))
            finish()
        } else {
            presenter.placeOrder(paymentMode)
        }
        // Logged in both branches, after the result or the order request.
        AnalyticsEvents.logAddPaymentInfo(paymentMode)
    }

    override fun onResume() {
        super.onResume()
        if ("source_main" == source || "source_cart" == source) {
            // The guard is checked again on every resume for main and cart sources; its result is
            // not used here.
            orderGuard.ensureCanOrder()
        }
    }

    override fun showOrderSummary(
        outletName: String,
        orderByTime: String?,
        outletCutOffTime: Int,
        totalQuantity: Int,
        totalPayableAmount: Double,
        logo: String?,
        passengerName: String,
        passengerMobile: String,
        stationName: String,
        trainCoachSeat: String,
        arrival: String
    ) {
        val footer: ItemShapeImageBinding = binding.footer
        binding.appBar.toolbar.title = String.format(getString(R.string.label_payment_options_format), StringUtils.formatRupeeWhole(totalPayableAmount))
        ImageLoader.loadImage(logo, R.drawable.placeholder_circle, footer.ivLogo)
        footer.title.text = outletName

        // An explicit order-by time wins; otherwise the time is the selected station's arrival
        // minus the outlet cut-off in minutes, so a 30-minute cut-off moves it 30 minutes earlier.
        // With no station or no arrival the subtitle is left unchanged.
        if (orderByTime != null) {
            footer.subtitle.text = String.format(getString(R.string.label_order_by_format), MenuFormatter.formatTime(orderByTime))
        } else {
            val station = CartState.getSelectedStation()
            if (station != null) {
                station.arrival?.let { footer.subtitle.text = String.format(getString(R.string.label_order_by_format), MenuFormatter.formatTime(DateUtils.subtractMinutes(it, outletCutOffTime))) }
            }
        }
        footer.detail.text = String.format(getString(R.string.images_count), totalQuantity)

        // The arrival is formatted in IST as hour, minute, day and month before going into the
        // passenger line.
        binding.header.passengerText.text = String.format(getString(R.string.label_passenger_format), passengerName, passengerMobile, with(DateUtils) { arrival.formatInIst("h:mm a, d MMMM") }, stationName, trainCoachSeat)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, source: String, station: Station?, outlet: Outlet?) {
            // Launches without expecting a result, so only the presenter paths (order placed or
            // finish event) move on from here.
            context.startActivity(Intent(context, PaymentActivity::class.java)
                    .putExtra("intent_source", source)
                    .putExtra("outlet", outlet)
                    .putExtra("station", station))
        }

        /**
         * Extension for screens that need the chosen mode back; together with a
         * "source_order_details" source it makes onPaymentClick return the mode under requestCode.
         */
        fun AppCompatActivity.startForResult(orderId: Long, amount: Double, source: String, requestCode: Int) {
            startActivityForResult(
                Intent(this, PaymentActivity::class.java).putExtra(
                    "order_id",
                    orderId
                )
                    .putExtra("amount_payable", amount)
                    .putExtra("intent_source", source),
                requestCode
            )
        }
    }
}
