/*
 * Hosts CartFragment in one content container and acts as its callback. It opens payment once a
 * station and outlet are chosen, opens personal details for a result, and finishes when the cart
 * is emptied or a message is shown. Source and coupon code arrive as launch extras. When personal
 * details return OK with data, the fragment is rebuilt with the coupon code from the result. The
 * activity registers with the default EventBus in onCreate and unregisters in onDestroy, and any
 * FinishEvent delivered on the main thread closes it.
 */
package com.zalsaro.fot.ui.screens.cart

import app.menu.MenuItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.ui.screens.payment.PaymentActivity
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity
import app.customisation.CustomisationFragment2
import app.databinding.CoordinatorFrameBinding
import app.ui.dialog.AlertDialogFragment
import event.FinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.journey.CartState
import app.util.ViewLayoutHelper

class CartActivity : AppCompatActivity(), CartFragment.CartFragmentCallback, AlertDialogFragment.ListenerDialog, MenuItemAdapter.ItemRemovedListener {

    companion object {
        private const val EXTRA_INTENT_SOURCE = "intent_source"
        private const val EXTRA_COUPON_CODE = "coupon_code"
        private const val EXTRA_COUPON_MIN_ORDER_AMOUNT = "coupon_min_order_amount"
        /**
         * Matched in onActivityResult to recognise the personal details result.
         */
        private const val PERSONAL_DETAILS_REQUEST = 103

        /**
         * Code and minOrderAmount may be null and are then stored as null extras.
         */
        fun start(context: Context, source: String, code: String? = null, minOrderAmount: Double? = null) {
            val intent = Intent(context, CartActivity::class.java)
                .putExtra(EXTRA_INTENT_SOURCE, source)
                .putExtra(EXTRA_COUPON_CODE, code)
                .putExtra(EXTRA_COUPON_MIN_ORDER_AMOUNT, minOrderAmount)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: CoordinatorFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        supportFragmentManager.beginTransaction()
            .replace(binding.content.id, CartFragment.newInstance(intent.getStringExtra(EXTRA_INTENT_SOURCE), intent.getStringExtra(EXTRA_COUPON_CODE)))
            .apply {
                // When the activity is already finishing, the transaction is never committed and
                // no fragment is shown.
                if (!isFinishing) {
                    commit()
                }
            }

        // The first back press runs clearIfAllUnavailable, then disables this callback so the
        // re-dispatched press reaches the default handling. Once disabled it stays off, so later
        // presses skip the clearing.
        onBackPressedDispatcher.addCallback(this) {
            CartState.clearIfAllUnavailable()
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showProgress() {
        ViewLayoutHelper.addLayout(this, binding.root)
    }

    override fun hideProgress() {
        ViewLayoutHelper.removeLayout(binding.root)
    }

    override fun onLoadingHidden() {
        //Not Required
    }

    override fun onStationOutletChosen(station: Station, outlet: Outlet) {
        PaymentActivity.start(this, "source_cart", station, outlet)
    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed goes through the dispatcher, so the up button also triggers the callback
        // registered in onCreate.
        onBackPressed()
        return true
    }

    override fun onBackRequested() {
        PersonalDetailActivity.start(this, PERSONAL_DETAILS_REQUEST)
    }

    override fun onCartEmptied() {
        finish()
    }

    override fun onCartEmpty() {
        //Not Required
    }

    override fun onItemRemoved(menuItem: MenuItem) {
        // Prevents showing the dialog on an activity that is closing.
        if (!isFinishing) {
            CustomisationFragment2.newInstance(menuItem)
                .show(supportFragmentManager, "CustomisationFragment")
        }
    }

    override fun onMessageShown(message: String?) {
        // A null message falls back to the generic error text, and the activity finishes in both
        // cases.
        Toast.makeText(this, if (message != null) message else getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or missing data, leaves the current fragment in place.
        if (requestCode == PERSONAL_DETAILS_REQUEST && resultCode == RESULT_OK && data != null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.content.id, CartFragment.newInstance(intent.getStringExtra(EXTRA_INTENT_SOURCE), data.getStringExtra(EXTRA_COUPON_CODE)))
                .apply {
                    if (!isFinishing) {
                        commit()
                    }
                }
        }
    }

}
