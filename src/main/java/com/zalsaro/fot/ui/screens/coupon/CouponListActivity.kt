/*
 * Lists promotions passed in as JSON and lets the user apply one by tapping it or by typing a
 * code, then returns the applied coupon and cart to the caller. Promotions flow from the intent
 * extra into the coupons list and then into PromotionsAdapter. Taps and the Apply button first
 * pass the OrderGuard check and then go to CouponPresenter, which answers through the CouponView
 * callbacks. showCoupons refreshes the list and reports a failure, while returnCouponResult
 * finishes with RESULT_OK.
 */
package com.zalsaro.fot.ui.screens.coupon

import app.ui.adapter.PromotionsAdapter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Cart
import com.zalsaro.fot.model.response.Coupon
import com.zalsaro.fot.model.response.Promotions
import app.databinding.CoordinatorRecyclerBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.journey.CartState
import app.journey.OrderGuard
import app.journey.SessionManager
import promotion.dialog.CouponPresenter
import promotion.dialog.CouponView
import app.util.AnalyticsEvents
import app.util.ViewLayoutHelper
import app.util.ViewUtils

/**
 * Shows the list of available coupons, lets the user pick one or
 * apply a coupon code from an input field.
 *
 * Returns the selected coupon and updated cart in the result Intent.
 */
class CouponListActivity : AppCompatActivity(), CouponView, PromotionsAdapter.PromotionClickListener {

    private var binding: CoordinatorRecyclerBinding? = null
    /**
     * Mixed list where index 0 holds the header string and every later entry is a Promotions; the
     * adapter is given this same list, so it is mutated in place rather than replaced.
     */
    private val coupons = mutableListOf<Any>()
    private var adapter: PromotionsAdapter? = null
    private lateinit var mCouponPresenter: CouponPresenter
    private lateinit var mIntegrityHelper: OrderGuard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorRecyclerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.appBar.toolbar)

        // Integrity check before anything else is set up
        mIntegrityHelper = OrderGuard(this)
        // On failure this returns before the presenter exists, which is why onDestroy tests
        // isInitialized; the guard field is already set, so onResume can still use it.
        if (!mIntegrityHelper.ensureCanOrder()) return

        mCouponPresenter = CouponPresenter(this, this)

        // Load promotions passed via intent extra
        val json = intent.getStringExtra("promotions_list")
        // Gson needs the element type at run time, so the hand-built ParameterizedType describes
        // List<Promotions>; a missing extra gives an empty list.
        val promotions = json?.let {
            Gson().fromJson<List<Promotions>>(
                it, object : ParameterizedType {
                    override fun getActualTypeArguments() = arrayOf<Type>(Promotions::class.java)
                    override fun getOwnerType(): Type = Promotions::class.java
                    override fun getRawType() = List::class.java
                }
            )
        } ?: emptyList()

        coupons.add(getString(R.string.available_offers))
        coupons.addAll(promotions)

        // Size 1 means only the header is present, so no adapter is set; with three promotions the
        // size is 4 and the adapter is built.
        if (coupons.size > 1) {
            adapter = PromotionsAdapter(
                coupons, CartState.computeSubtotal(), CartState.getCouponCode(), this)
            binding!!.recyclerView.adapter = adapter
        }

        // Manual coupon code input via Apply button
        binding!!.appBar.applyButton.setOnClickListener {
            if (!mIntegrityHelper.ensureCanOrder()) return@setOnClickListener
            submitManualCoupon()
        }
    }

    private fun submitManualCoupon() {
        val inputText = binding?.appBar?.couponInput?.text.toString()
        if (!inputText.isBlank()) {
            // The source tag is passed through the presenter and comes back as the component extra
            // in returnCouponResult.
            mCouponPresenter.applyCoupon(inputText.trim(), "manual_input")
        }
    }

    private fun showIntegrityError() {
        // The integrity error is shown as a toast only to logged-in users; for others it stays
        // silent.
        if (SessionManager(this).isLoggedIn()) {
            ViewUtils.showToast(this, getString(R.string.error_device_integrity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes later presenter callbacks that use binding?.let do nothing
        // once the activity is destroyed.
        binding = null
        if (::mCouponPresenter.isInitialized) mCouponPresenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Re-check integrity on resume
        mIntegrityHelper.ensureCanOrder()
    }

    // --- CouponView ---

    override fun showCoupons(error: String?, promotions: List<Promotions>?, source: String?) {
        // A null list keeps the current entries, while a non-null one replaces them and re-adds
        // the header at index 0.
        promotions?.let {
            coupons.clear()
            coupons.add(getString(R.string.available_offers))
            coupons.addAll(it)
        }
        // If onCreate skipped the adapter because only the header existed, the adapter is created
        // here instead.
        adapter?.notifyDataSetChanged() ?: run {
            adapter = PromotionsAdapter(coupons, CartState.computeSubtotal(), CartState.getCouponCode(), this)
            binding?.recyclerView?.adapter = adapter
        }
        // This callback always ends in the error state: it shows the error, or the no-coupons
        // string when the error is null or empty, toasts that text and logs a coupon failure.
        binding?.let {
            ViewUtils.showErrorView(it.appBar.errorText)
            it.appBar.errorText.text = if (error.isNullOrEmpty()) getString(R.string.no_coupons_found) else error
            ViewUtils.showToast(this, it.appBar.errorText.text.toString())
        }
        AnalyticsEvents.logCouponFailed(this, CartState.getCouponCode(), false, source)
    }

    override fun showProgress() { ViewLayoutHelper.addLayout(this, binding?.root) }

    override fun hideProgress() { ViewLayoutHelper.removeLayout(binding?.root) }

    /** PromotionClickListener: user tapped a coupon in the list. */
    override fun onPromotionClick(promotion: Promotions) {
        if (!mIntegrityHelper.ensureCanOrder()) return
        mCouponPresenter.applyCoupon(promotion.couponCode, "coupon_list")
    }

    override fun onIntegrityCheckFailed() { showIntegrityError() }
    override fun onIntegrityCheckError() { showIntegrityError() }

    /** Passes the applied coupon and cart back to the caller. */
    override fun returnCouponResult(coupon: Coupon?, cart: Cart?, source: String?) {
        // This runs only while the view is alive; after onDestroy the binding is null, so no
        // result is set and the activity is not finished here.
        binding?.let {
            ViewUtils.hideErrorView(it.appBar.errorText)
            val intent = Intent().apply {
                putExtra("coupon", coupon)
                putExtra("cart", cart)
                putExtra("component", source)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean { onBackPressed(); return true }

    override fun showMessage(message: String?) {
        ViewUtils.showToast(this, message ?: getString(R.string.error_occurred))
    }
}
