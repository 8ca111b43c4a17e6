/*
 * Shows the shopping cart for a station food order and drives coupons, the bill and checkout
 * through a CartPresenter that calls back into the CartView methods here. The view is inflated in
 * onCreateView, and onViewCreated creates the presenter. When CartState holds items, it also binds
 * the cart, starts either a cart validation or a coupon fetch, and wires the buttons. Cart rows
 * arrive as FoodCart events on the EventBus, which is registered in onStart and unregistered in
 * onDestroyView. Coupon picks come back from CouponListActivity through an activity-result
 * launcher. Coupon state is split between fields here, the presenter's coupon and promotions, and
 * CartState's coupon code, so coupon changes usually clear CartState, reset the presenter and
 * redraw the coupon card in that order.
 */
package com.zalsaro.fot.ui.screens.cart

import app.ui.adapter.MenuItemAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Cart
import com.zalsaro.fot.model.response.Coupon
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Promotions
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.ui.screens.coupon.CouponListActivity
import com.zalsaro.fot.ui.screens.menu.MenuActivity
import app.customisation.CustomisationFragment2
import app.databinding.DetailBinding
import app.ui.dialog.AlertDialogFragment
import app.events.FoodCart
import app.journey.CartState
import app.journey.OrderGuard
import app.journey.SessionManager
import app.views.CartView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AnalyticsEvents
import app.util.DateUtils
import app.util.ImageLoader
import app.util.MenuFormatter
import app.util.RemoteConfig
import app.util.Validators
import app.util.ViewUtils
import app.util.StringUtils.formatAmount
import app.util.StringUtils.formatRupee
import app.util.StringUtils.formatRupeeWhole

class CartFragment : Fragment(), CartView, MenuItemAdapter.MenuItemListener {
    /**
     * Contract the host activity must fulfil. onAttach rejects any host that does not implement
     * it, so every later callback call can assume it is set.
     */
    interface CartFragmentCallback {
        fun onCartEmptied()
        fun showProgress()
        fun hideProgress()
        fun onStationOutletChosen(station: Station, outlet: Outlet)
        fun onMessageShown(message: String?)
        fun onBackRequested()
    }

    /**
     * Code of the coupon the user picked in the coupon list. updateCouponUi uses it to choose
     * which promotion to show, and removeCoupon clears it.
     */
    private var appliedCouponCode: String? = null
    /**
     * Passed as the last validateCart argument and logged with coupon events. It starts true,
     * becomes false once a coupon comes back from the coupon list, and returns to true on
     * removeCoupon.
     */
    private var autoApplyCoupon = true
    private var binding: DetailBinding? = null
    private lateinit var cartPresenter: CartPresenter
    private lateinit var integrityHelper: OrderGuard
    private lateinit var callback: CartFragmentCallback
    /**
     * Starts as the "coupon_code" argument and is later overwritten by a coupon chosen in the
     * list. While it is non-null, quantity changes always revalidate the cart.
     */
    private var couponCode: String? = null
    /**
     * Promotion currently shown on the coupon card. The Apply button validates with its
     * couponCode. showBill and updateCouponUi both reassign it.
     */
    private var appliedPromotion: Promotions? = null
    private var cartAdapter: MenuItemAdapter? = null
    private var discountCleared = false
    /**
     * Copy of CartState.isCartValidationEnabled() taken when the view is created with items in the
     * cart.
     */
    private var isCartCached = false
    /**
     * "intent_source" argument. It only decides whether MenuActivity is opened with "source_main"
     * or "source_cart".
     */
    private var intentSource: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback fails at attach time, not later at the first
        // callback.
        if (context !is CartFragmentCallback) {
            throw RuntimeException("$context must implement CartFragmentCallback")
        }
        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            couponCode = args.getString("coupon_code")
            intentSource = args.getString("intent_source")
        }

        // The launcher is registered in onCreate, so it already exists before any coupon-list
        // click can call launch on it.
        couponListLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleCouponResult(result)
        }
    }

    private lateinit var couponListLauncher: ActivityResultLauncher<Intent>

    /**
     * Applies the coupon list's result. On a non-OK result it returns without changing anything.
     * The presenter's cart and coupon are overwritten with the extras even when an extra is
     * missing, so a result carrying only a coupon sets the presenter's cart to null before the
     * coupon branch runs.
     */
    private fun handleCouponResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val coupon = data?.getParcelableExtra<Coupon>("coupon")
        val cart = data?.getParcelableExtra<Cart>("cart")
        val from = data?.getStringExtra("component")
        cartPresenter.cart = cart
        cartPresenter.coupon = coupon
        if (coupon != null) {
            // A user-picked coupon turns off auto-apply. The "component" extra is passed on, so
            // the applied-coupon analytics event records where the pick came from.
            autoApplyCoupon = false
            val applied = coupon.result?.appliedCoupon
            appliedCouponCode = applied?.couponCode
            appliedPromotion = applied
            couponCode = applied?.couponCode
            scrollToSection(from)
            cartPresenter.onCartUpdate(null)
        }

        if (cart != null) {
            cartPresenter.applyValidatedCart()
            // The status is compared case-insensitively, so "success" also counts as validated.
            // Any other value, including null, takes the invalid path.
            if ("SUCCESS".equals(cart.status, true)) {
                onCartValidated()
            } else {
                onCartInvalid()
            }
        }
    }

    /**
     * Everything except presenter creation depends on the cart having items. With a total quantity
     * of zero, only the empty-state panel is shown and no listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartPresenter = CartPresenter(this, context)
        binding?.apply {
            if (CartState.getTotalQuantity() > 0) {
                integrityHelper = OrderGuard(context as Context)
                // Because apply is inline, this return leaves onViewCreated itself, so nothing
                // below runs when the order guard refuses.
                if (!integrityHelper.ensureCanOrder()) return

                cartPresenter.bindCartView()

                isCartCached = CartState.isCartValidationEnabled()
                // When cart validation is enabled, the cart is validated at once, which also
                // brings back coupon results. Otherwise coupons are fetched separately, and only
                // when the presenter reports that the vendor is not saved.
                if (isCartCached) {
                    cartPresenter.validateCart(
                        true,
                        null,
                        false,
                        null,
                        null,
                        true
                    )

                } else if (!cartPresenter.isVendorSaved) {
                    cartPresenter.fetchAvailableCoupons()
                }

                with(Validators.impl) { etAltNumber.filterDigitsOnly() }
                tvTerms.setOnClickListener { showTncDialog() }
                btnCouponApply.setOnClickListener { applyCoupon() }
                btnCouponRemove.setOnClickListener { removeCoupon() }
                thirdButton.setOnClickListener { openCouponList() }
                materialButton.setOnClickListener { validateAndProceed() }
                deliveryInfo.setOnClickListener { callback.onBackRequested() }

                // Scrolls the focused field into view so it is not left under the keyboard.
                layoutTwo.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        ViewUtils.scrollIntoView(v)
                    }
                }

                ViewUtils.show(gCart)
                ViewUtils.hide(includedPanel.root)
                includedTopBar.outletHeader.root.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            } else {
                showEmptyState()
            }
        }
    }

    /**
     * Validates the cart with the code of the promotion shown on the card, or with null if no
     * promotion is shown, and false as the last argument.
     */
    private fun applyCoupon() {
        cartPresenter.validateCart(
            true,
            appliedPromotion?.couponCode,
            false,
            null,
            null,
            false
        )
    }

    /**
     * Checks the optional contact number and stores it with the seat before checkout. Example:
     * "12345" is rejected with enter_valid_phone if isValidPhone fails. A valid number that the
     * presenter reports as the same mobile gets enter_valid_mobile_number instead. In both cases
     * focus moves back to the field and checkout is not started.
     */
    private fun validateAndProceed() {
        binding?.let { b ->
            val mobile = b.etAltNumber.text.toString().trim()
            val seat = b.inputTwo.text.toString().trim()
            if (mobile.isNotEmpty()) {
                if (!with(Validators.impl) { mobile.isValidPhone() } || cartPresenter.isSameMobile(mobile)) {
                    if (mobile.isNotEmpty() && !with(Validators.impl) { mobile.isValidPhone() }) {
                        Toast.makeText(context, R.string.enter_valid_phone, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, R.string.enter_valid_mobile_number, Toast.LENGTH_LONG)
                            .show()
                    }
                    b.etAltNumber.requestFocus()
                    return
                }
                CartState.setOrderReference(mobile)
            } else {
                // Empty fields store null, so a value left from an earlier attempt does not carry
                // into this order.
                CartState.setOrderReference(null)
            }
            if (seat.isNotEmpty()) {
                CartState.setSeatNumber(seat)
            } else {
                CartState.setSeatNumber(null)
            }
        }
        // The order guard is checked again right before checkout, even after the inputs have been
        // accepted.
        if (!integrityHelper.ensureCanOrder()) return
        cartPresenter.proceedToCheckout()
    }

    /**
     * Brings the screen back to its no-coupon state. Auto-apply is turned back on, the cart is
     * revalidated with a null code, the CartState coupon is cleared before the presenter is
     * refreshed, and the discount rows, strike-through total and terms are hidden again.
     */
    private fun removeCoupon() {
        autoApplyCoupon = true
        discountCleared = true
        appliedCouponCode = null
        cartPresenter.validateCart(true, null, false, null, null, false)

        // The two delayed transitions animate the card and the discount block as their children
        // are hidden and shown.
        binding?.let { b ->
            TransitionManager.beginDelayedTransition(b.cardCoupon)

            CartState.clearCouponState()
            cartPresenter.onCartUpdate(null)

            TransitionManager.beginDelayedTransition(b.clDiscount)
            ViewUtils.hide(b.clDiscount)
            ViewUtils.hide(b.tvOriginalTotal)
            ViewUtils.hide(b.tvAppliedDiscountTop)
            ViewUtils.hide(b.btnCouponRemove)
            ViewUtils.show(b.btnCouponApply)
            ViewUtils.hide(b.tvTerms)
            b.imageOne.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_coupon
                )
            )
        }

        AnalyticsEvents.logger.logCouponRemoveClicked(context)
    }

    /**
     * Shows the offline toast and asks the host to go back, but only for a logged-in session. For
     * a user who is not logged in, nothing happens.
     */
    private fun showOfflineMessage() {
        val sessionManager = SessionManager(requireContext())
        if (sessionManager.isLoggedIn) {
            Toast.makeText(context, getString(R.string.network_offline), Toast.LENGTH_LONG).show()
            callback.onBackRequested()
        }
    }

    /**
     * Opens the CouponListActivity passing the current promotions. Uses the launcher to collect
     * updated Cart / Coupon / component back from the activity.
     */
    private fun openCouponList() {
        val sessionManager = SessionManager(requireContext())
        if (sessionManager.isLoggedIn) {
            AnalyticsEvents.logger.logCouponViewListClicked(context)
            val intent = Intent(requireContext(), CouponListActivity::class.java)

            // attach promotions list, or an empty list when there is none
            val promos = cartPresenter.promotions ?: emptyList()
            // A missing promotions list is sent as an empty list, so the coupon list always
            // receives the extra.
            ViewUtils.putListExtra(intent, "promotions_list", promos)

            couponListLauncher.launch(intent)
        } else {
            // A user who is not logged in is sent back through the host instead of opening the
            // coupon list.
            showLoginPrompt()
        }
    }

    /**
     * Title and text come from remote config and may be null. The dialog is only shown while the
     * fragment is attached, but the view event is logged either way.
     */
    private fun showTncDialog() {
        val dialog = AlertDialogFragment.newInstance(
            RemoteConfig.settings.couponTnc?.title,
            RemoteConfig.settings.couponTnc?.text,
            "Ok",
            null
        )
        if (isAdded) dialog.show(childFragmentManager, null)

        AnalyticsEvents.logger.logCouponTncViewed(context)
    }

    /**
     * Runs on the main thread for each posted FoodCart. The adapter is built once on the first
     * event around the same cartItems list, so later events only refill that list in place and
     * notify the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun showCartItems(foodCart: FoodCart) {
        cartItems.clear()
        cartItems.addAll(foodCart.items)
        if (cartAdapter != null) {
            cartAdapter?.notifyDataSetChanged()
        } else {
            cartAdapter = MenuItemAdapter(
                cartItems,
                RemoteConfig.settings.isEditCustomisationEnabled, this
            )
            binding?.recyclerView?.adapter = cartAdapter
        }
    }

    /**
     * Fills the outlet header. Its subtitle shows the outlet's order-by time when it is set.
     * Otherwise the time comes from the selected station's arrival passed through subtractMinutes
     * with the outlet's cutOffTime. If neither is available, the subtitle is left untouched.
     */
    override fun showOutlet(outlet: Outlet) {
        binding?.apply {
            val offerBarBinding = includedTopBar.outletHeader
            offerBarBinding.textOne.text = outlet.name
            ImageLoader.helper.loadImage(
                outlet.logo,
                R.drawable.ic_offer_badge,
                offerBarBinding.ivLogo
            )
            val orderByTime = outlet.orderByTime
            if (orderByTime != null) {
                offerBarBinding.textTwo.text = String.format(
                    getString(R.string.submit_by),
                    MenuFormatter.formatter.formatTime(orderByTime)
                )
            } else {
                val selectedStation = CartState.getSelectedStation()
                if (selectedStation != null && selectedStation.arrival != null) {
                    offerBarBinding.textTwo.text = String.format(
                        getString(R.string.submit_by),
                        MenuFormatter.formatter.formatTime(
                            DateUtils.helper.subtractMinutes(
                                selectedStation.arrival!!,
                                outlet.cutOffTime
                            )
                        )
                    )
                }
            }
            // Both this header and the add-more-items label open the outlet menu for the selected
            // station. They differ only in the analytics label. Without a selected station,
            // neither the menu nor the event fires.
            offerBarBinding.root.setOnClickListener {
                val selectedStation = CartState.getSelectedStation()
                if (selectedStation != null) {
                    context?.let {
                        with(MenuActivity) { it.startFromStation(
                            outlet,
                            selectedStation, if (intentSource != "source_main") "source_cart" else "source_main"
                        ) }
                    }
                }
                val selectedStation1 = CartState.getSelectedStation()
                if (selectedStation1 != null) {
                    AnalyticsEvents.logger.logOutletClicked(
                        outlet,
                        selectedStation1.code,
                        selectedStation1.name,
                        "Cart Screen Appbar",
                        outlet.promotions?.isNotEmpty()
                    )
                }
            }
            label5.setOnClickListener {
                val selectedStation = CartState.getSelectedStation()
                if (selectedStation != null) {
                    context?.let {
                        with(MenuActivity) { it.startFromStation(
                            outlet,
                            selectedStation, if (intentSource != "source_main") "source_cart" else "source_main"
                        ) }
                    }
                }
                val selectedStation1 = CartState.getSelectedStation()
                if (selectedStation1 != null) {
                    AnalyticsEvents.logger.logOutletClicked(
                        outlet,
                        selectedStation1.code,
                        selectedStation1.name,
                        "Cart Screen Add More Items",
                        outlet.promotions?.isNotEmpty()
                    )
                }
            }
        }
    }

    /**
     * Renders the bill from the presenter's figures. The payable amount is total minus
     * discountAmount. Example: a total of 250.0 with a discount of 50.0 shows 200.0 in whole
     * rupees on both payable labels, with 250 struck through as the original total.
     */
    override fun showBill(
        subTotal: Double,
        quantity: Int,
        gst: Double,
        total: Double,
        deliveryCharge: Double,
        discountAmount: Double
    ) {
        val coupon = cartPresenter.coupon
        // The presenter's current coupon decides which promotion the card tracks. A null coupon
        // clears it.
        appliedPromotion = coupon?.result?.appliedCoupon
        val payable = formatRupeeWhole(total - discountAmount)

        binding?.apply {
            label1.text = formatRupee(subTotal)
            label2.text = formatRupee(gst)

            // The delivery-fee row is only ever shown here, never hidden. A later bill with no
            // delivery charge leaves an earlier fee row visible.
            if (deliveryCharge > 0) {
                titleText.text =
                    formatRupee(deliveryCharge)
                ViewUtils.show(gDeliveryFee)
            }

            // Switches the coupon card to its applied look, with green text, the discount card
            // colour and the applied icon, only when a discount is present.
            if (discountAmount > 0) {
                tvOriginalTotal.text =
                    String.format(" %s ", formatRupeeWhole(total))
                TransitionManager.beginDelayedTransition(cardCoupon)
                ViewUtils.show(tvAppliedDiscountTop)
                tvAppliedDiscountTop.text = String.format(
                    getString(R.string.item_discount),
                    formatRupee(discountAmount)
                )
                tvCouponInfo.text = String.format(
                    getString(R.string.coupon_applied),
                    formatRupee(discountAmount)
                )
                label11.text = String.format(
                    getString(R.string.coupon_code),
                    CartState.getCouponCode()
                )
                tvCouponInfo.setTextColor(
                    requireContext().getColor(R.color.All_text_color_green)
                )
                thirdButton.setText(R.string.view_other_coupon)
                cardCoupon.setCardBackgroundColor(
                    requireContext().getColor(R.color.All_discount_coupon_card)
                )
                imageOne.setImageDrawable(requireContext().getDrawable(R.drawable.ic_coupon_applied))
                label15.text = String.format("- %s", formatRupee(discountAmount))
            }

            label4.text =
                payable
            label9.text =
                payable
        }
        // Zero quantity tells the host the cart is empty after the bill has been drawn.
        if (quantity == 0) {
            callback.onCartEmptied()
        }
    }

    override fun showDeliveryDetails(
        passengerName: String?,
        passengerMobile: String?,
        stationName: String?,
        eta: String?,
        trainCoachSeat: String?,
        isUserInfoSaved: Boolean
    ) {
        // With saved user info, one summary line is built, with the ETA formatted as "d MMM, h:mm
        // a" in IST. Without it, the card asks for a station, the Apply button is disabled and the
        // button texts are changed.
        binding?.let { b ->
            if (isUserInfoSaved) {
                b.label13.text = String.format(
                    getString(R.string.enter_details),
                    passengerName,
                    passengerMobile,
                    stationName,
                    eta?.let { with(DateUtils.helper) { it.formatInIst("d MMM, h:mm a") } },
                    trainCoachSeat,
                )
            } else {
                b.imageTwo.setImageResource(R.drawable.ic_no_station_chosen)
                b.label13.text = getString(R.string.choose_station_delivery)
                b.label17.text = getString(R.string.please_select_a_station)
                b.tvCouponInfo.text = context?.let {
                    ViewUtils.styleText(it, getText(R.string.station_not_chosen))
                }
                b.btnCouponApply.isEnabled = false
                b.label8.text = getString(R.string.help_us_role)
                b.label10.text = getString(R.string.mobile_number)
                b.materialButton.text= getString(R.string.proceed_payment)
                b.thirdButton.text=getString(R.string.station_change)
            }
            ViewUtils.show(b.deliveryInfo)
        }
    }

    override fun showLoading() {
        callback.showProgress()
    }

    override fun hideLoading() {
        callback.hideProgress()
    }

    override fun showLoginPrompt() {
        callback.onBackRequested()
    }

    override fun openCheckout(station: Station, outlet: Outlet) {
        callback.onStationOutletChosen(station, outlet)
    }

    /**
     * Updates the quantity in CartState by one step of the given action. Revalidation is skipped
     * when neither this fragment nor CartState holds a coupon code, validation is disabled and
     * there are no promotions. Otherwise a non-empty cart is revalidated with the CartState code.
     * Every path ends with the checkout tint set to enabled.
     */
    override fun onQuantityChanged(item: MenuItem, action: Int) {
        CartState.updateQuantity(context, item, action, 1)
        val quantity = CartState.getTotalQuantity()
        val code = CartState.getCouponCode()
        if (couponCode == null && code == null && !CartState.isCartValidationEnabled()) {
            val promos = cartPresenter.promotions
            if (promos == null || promos.isEmpty()) {
                setCheckoutEnabled(true)
                return
            }
        }
        if (quantity != 0) {
            cartPresenter.validateCart(true, code, false, null, null, autoApplyCoupon)
        }
        setCheckoutEnabled(true)
    }

    /**
     * Opens the customisation sheet only while attached. Its completion callback repeats the
     * skip-or-revalidate rule from onQuantityChanged but leaves the checkout tint alone.
     */
    override fun onCustomise(item: MenuItem) {
        if (isAdded) {
            CustomisationFragment2.factory.newInstance(
                item,
                CartState.getQuantity(item.customisationId), "source_cart"
            ) {
                val quantity = CartState.getTotalQuantity()
                val code = CartState.getCouponCode()
                if (couponCode == null && code == null && !CartState.isCartValidationEnabled()) {
                    val promos = cartPresenter.promotions
                    if (promos == null || promos.isEmpty()) {
                        return@newInstance
                    }
                }
                if (quantity != 0) {
                    cartPresenter.validateCart(
                        true, code, false, null, null, autoApplyCoupon
                    )
                }
            }.show(parentFragmentManager, "CustomisationFragment")
        }
    }

    /**
     * Refreshes the rows, since validation may have changed item data, and restores the enabled
     * checkout tint.
     */
    override fun onCartValidated() {
        cartAdapter?.notifyDataSetChanged()
        setCheckoutEnabled(true)
    }

    override fun showError(msg: String) {
        callback.onMessageShown(msg)
    }

    override fun onUserMissing() {
        showOfflineMessage()
    }

    override fun onLoginFailed() {
        showOfflineMessage()
    }

    /**
     * Registration is guarded so that a second onStart without a matching unregister does not
     * register twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs the order guard again when coming back to a screen whose list has rows. A cart that was
     * empty at creation never builds the adapter, so this check is skipped for it.
     */
    override fun onResume() {
        super.onResume()
        // Re-check order integrity only when the cart list has items
        val adapter = cartAdapter
        if (adapter != null && adapter.itemCount > 0) {
            integrityHelper.ensureCanOrder()
        }
    }

    /**
     * A failed validation greys out checkout. If promotions are known, the coupon is dropped and
     * the card is redrawn from the promotions, with a toast. Otherwise a retry dialog is shown
     * while the fragment is attached.
     */
    override fun onCartInvalid() {
        cartAdapter?.notifyDataSetChanged()
        setCheckoutEnabled(false)
        val promotions = cartPresenter.promotions
        if (!promotions.isNullOrEmpty()) {
            CartState.clearCouponState()

            // Notify the user with a localized string and update the presenter and coupon UI.
            context?.let {
                ViewUtils.showToast(
                    it,
                    getString(R.string.something_went_wrong_try)
                )
            }
            cartPresenter.onCartUpdate(null)
            updateCouponUi()
        } else {
            // Show dialog only if fragment is still attached
            val dialog = AlertDialogFragment.newInstance(
                resources.getString(R.string.try_again),
                resources.getString(R.string.something_went_wrong),
                resources.getString(R.string.ok),
                null
            )
            if (isAdded) dialog.show(childFragmentManager, null)
        }
    }

    /**
     * Drops the CartState coupon and redraws the card from the known promotions.
     */
    override fun onCouponNotApplied() {
        CartState.clearCouponState()
        updateCouponUi()
    }

    /**
     * Returns null, and changes nothing, when the view is already gone.
     */
    fun showEmptyState(): Unit? = binding?.run {
        ViewUtils.hide(gCart)
        ViewUtils.show(includedPanel.root)
        ViewUtils.hide(includedTopBar.outletHeader.root)
    }

    /**
     * Puts the coupon card into its applied state and logs the applied coupon with the auto-apply
     * flag and the given component. The struck-through original total takes its paint flags from
     * the payable label plus strike-through and anti-alias. The terms link is visible only for
     * promotions in the "UNDELIVERY" category, compared case-insensitively.
     */
    override fun scrollToSection(component: String?) {
        binding?.run {
            TransitionManager.beginDelayedTransition(cardCoupon)

            // show strikethrough prices
            tvOriginalTotal.paintFlags =
                tvTotalPayable.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            ViewUtils.show(tvOriginalTotal)
            ViewUtils.show(tvTotalPayable)

            ViewUtils.hide(btnCouponApply)
            ViewUtils.show(btnCouponRemove)
            ViewUtils.show(tvCouponInfo)

            val isUndeliveryPromo =
                appliedPromotion?.couponCategory?.equals("UNDELIVERY", true) ?: false
            tvTerms.visibility = if (isUndeliveryPromo) View.VISIBLE else View.GONE

            TransitionManager.beginDelayedTransition(clDiscount)
            ViewUtils.show(clDiscount)
        }

        AnalyticsEvents.logger.logCouponApplied(
            context,
            CartState.getCouponCode(),
            autoApplyCoupon,
            component
        )
    }

    /**
     * Logs the failure before clearing the coupon, so the event still carries the failed code. The
     * reason, when present, is shown as a toast. Then the discount rows are hidden and the card
     * falls back to a suggested promotion.
     */
    override fun showCouponError(reason: String?) {
        AnalyticsEvents.logger.logCouponFailed(
            context,
            CartState.getCouponCode(),
            autoApplyCoupon,
            "coupon_card"
        )
        if (reason != null) {
            context?.let { ViewUtils.showToast(it, reason) }
        }
        CartState.clearCouponState()
        cartPresenter.onCartUpdate(null)
        binding?.apply {
            ViewUtils.hide(clDiscount)
            ViewUtils.hide(tvOriginalTotal)
            ViewUtils.hide(tvAppliedDiscountTop)
        }
        updateCouponUi()
    }

    /**
     * Chooses a promotion to suggest: the one matching appliedCouponCode, otherwise the first
     * promotion. With no promotions it returns early and the card is not touched. The Apply button
     * is shown only for an applicable promotion.
     */
    private fun updateCouponUi() {
        var chosen: Promotions? = null
        val code = appliedCouponCode
        if (code != null) {
            chosen =
                cartPresenter.promotions?.firstOrNull { it.couponCode == code }
        }
        if (chosen == null) {
            chosen = cartPresenter.promotions?.getOrNull(0)
        }
        appliedPromotion = chosen

        chosen ?: return
        binding?.apply {
            ViewUtils.show(cardCoupon)

            // Hide the remove button
            ViewUtils.hide(btnCouponRemove)

            // Show “Apply” if the coupon is eligible
            btnCouponApply.visibility =
                if (chosen.applicable) View.VISIBLE else View.GONE

            // Set the “View All Coupons” button text, the card color and the icon
            thirdButton.setText(R.string.view_other_coupon)
            cardCoupon.setCardBackgroundColor(
                requireContext().getColor(R.color.All_text_background_yellow)
            )
            imageOne.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_coupon)
            )

            // Build the eligibility message
            if (chosen.applicable) {
                // Eligible coupon
                tvCouponInfo.setTextColor(requireContext().getColor(R.color.All_text_color_green))
                tvCouponInfo.text = getString(
                    R.string.coupon_applicable,
                    formatRupee(chosen.discountAmount)
                )
                // only log “applicable” here:
                AnalyticsEvents.logger.logCouponApplicable(context, chosen.couponCode)

            } else {
                // Ineligible coupon — keep remaining-amount logic
                val discount = chosen.discount
                val isPercentage =
                    "PERCENTAGE".equals(discount?.type, ignoreCase = true)
                val messageRes = if (isPercentage)
                    R.string.coupon_add_items_percentage_off
                else
                    R.string.coupon_add_items_amount_off

                // compute how much more they need
                val required =
                    chosen.requirement?.minimumOrderAmount?.minus(CartState.computeSubtotal())
                val remainingText = formatRupee(required)
                // A percentage discount is shown as a plain number, and any other type as rupees.
                val discountText = if (isPercentage)
                    formatAmount(discount?.value)
                else
                    formatRupee(discount?.value)

                tvCouponInfo.setTextColor(requireContext().getColor(R.color.All_text_background_orange))
                tvCouponInfo.text = getString(messageRes, remainingText, discountText)

                // log that it is not applicable
                AnalyticsEvents.logger.logCouponNoLongerApplicable(
                    context,
                    chosen.couponCode
                )
            }

            // Finally, update the subtitle (prepaid vs other)
            val reqType = chosen.requirement?.type
            // The prepaid subtitle needs both a PAYMENT_TYPE requirement and a PRE_PAID payment
            // type, each compared case-insensitively. A null requirement type gives the regular
            // subtitle.
            val isPrepaid = reqType.equals("PAYMENT_TYPE", ignoreCase = true) &&
                    "PRE_PAID".equals(chosen.requirement?.paymentType, ignoreCase = true)

            val subtitle = if (isPrepaid) {
                R.string.coupon_code_prepaid
            } else {
                R.string.coupon_code_title
            }
            label11.text = getString(subtitle, chosen.couponCode)
        }
    }

    /** Tints the checkout button to show whether checkout is available. */
    private fun setCheckoutEnabled(isEnabled: Boolean) {
        // Only the button's background colour changes here. Its enabled state and click listener
        // are not touched. Nothing happens once the view or context is gone.
        val ctx = context ?: return
        val b = binding ?: return

        b.materialButton.setBackgroundColor(
            if (isEnabled) ContextCompat.getColor(ctx, R.color.All_button_red)
            else ContextCompat.getColor(ctx, R.color.All_card_text_color_grey)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives only between onCreateView and onDestroyView. Methods that can run
        // outside that window reach it through binding? and do nothing when it is null.
        binding = DetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Drops the view references, detaches the presenter and hides any progress left open. It also
     * clears the CartState coupon, so a coupon is not carried over into a later cart screen, and
     * stops EventBus delivery to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cartAdapter = null
        cartPresenter.detach()
        callback.hideProgress()
        CartState.clearCouponState()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(intentSource: String?, couponCode: String?): CartFragment {
            val fragment = CartFragment()
            val bundle = Bundle()
            bundle.putString("intent_source", intentSource)
            bundle.putString("coupon_code", couponCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The list the adapter holds. showCartItems refills it in place rather than replacing it, so
     * the adapter keeps seeing the current rows.
     */
    private val cartItems: MutableList<MenuItem> = ArrayList()
}
