/*
 * Shows the food menus offered at stations for one menu item or entity and lets the user pick
 * menus, sometimes only after entering a PNR. onCreate reads the launch extras into fields that
 * StationFoodsPresenter.loadFoodMenu receives, and the presenter answers through StationFoodsView
 * callbacks such as onStationFoodsLoaded, which fills the Epoxy FoodController and shows or hides
 * the PNR bottom sheet. Menu picks pass through onMenuCheckedChanged. While isPnrNeeded is true a
 * pick is parked in pendingMenu and the sheet is expanded, and a later load that no longer needs a
 * PNR replays a parked add. Navigation to the cart, personal details or outlet menu depends on
 * AppConfig login state.
 */
package com.zalsaro.fot.ui.screens.stationfoods

import databinding.ActivityStationFoodsBinding
import databinding.PnrLayoutBinding

import auth.LoginHelper

import dialogs.CartClearDialog
import dialogs.QuantityPickerDialog

import common.DialogInfoFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.StationFoodItem
import com.zalsaro.fot.model.response.StationFoodMenu
import com.zalsaro.fot.ui.adapters.epoxy.FoodController
import com.zalsaro.fot.ui.screens.cart.CartActivity
import com.zalsaro.fot.ui.screens.menu.MenuActivity
import com.zalsaro.fot.ui.screens.menu.MenuItemDetailsFragment
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity

import fragments.CustomItemQuantityFragment
import fragments.CustomisationFragment

import kotlinx.coroutines.launch

import o7.Z_2

import presentation.StationFoodsPresenter
import presentation.StationFoodsView

import utils.AnalyticsHelper
import utils.AppConfig
import utils.CommonUtils
import utils.DateUtils
import utils.KeyboardUtils
import utils.ValidatorUtils

/**
 * Acts as the presenter's view and as the listener for dialogs, the cart-clear host and the Epoxy
 * food list, so most overrides are entry points called by those collaborators rather than by this
 * class.
 */
class StationFoodsActivity : AppCompatActivity(),
    StationFoodsView,
    DialogInfoFragment.Listener,
    CartClearDialog.Host,
    QuantityPickerDialog.Listener,
    FoodController.FoodMenuListener {
    private lateinit var presenter: StationFoodsPresenter
    private lateinit var controller: FoodController
    private lateinit var binding: ActivityStationFoodsBinding
    /**
     * Null until onCreate builds it; code that reads it uses safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set by showCartClearDialog and used by onCartClearConfirmed; cleared in onDestroy.
     */
    private var cartClearListener: CartClearDialog.Listener? = null
    /**
     * The menu last tapped in onMenuClicked; onMenuItemAdded and onStationFoodsLoaded read it.
     */
    private var stationFoodMenu: StationFoodMenu? = null
    /**
     * Copied from needPnr on every onStationFoodsLoaded; decides whether onMenuCheckedChanged
     * applies a pick or parks it.
     */
    private var isPnrNeeded: Boolean = false
    private var pendingMenu: Pair<Boolean, StationFoodMenu>? = null // isAdd, menu
    private var menuItemId: String = ""
    private var displayType: String = ""
    private var menuItemType: String = ""
    private var menuName: String = ""
    private var entityId: String? = null
    private var entityName: String? = null
    private var entityType: String? = null

    override fun onMenuItemClick(menuItem: MenuItem) {
    }

    /**
     * Stores the menu even when it has no image, but the details sheet opens only when an image
     * exists.
     */
    override fun onMenuClicked(menu: StationFoodMenu) {
        stationFoodMenu = menu
        if (!menu.image.isNullOrEmpty()) {
            val menuItem = MenuItem.toMenuItem(menu)
            val outletName = menu.outletName ?: ""
            val fragment = MenuItemDetailsFragment.newInstance(menuItem, outletName = outletName)
            if (!isFinishing) {
                fragment.show(supportFragmentManager, "MenuItemDetailsFragment")
            }
        }
    }

    /**
     * Reads the extras once. The chip handlers, the refresh and the PNR submit later reload from
     * these same fields, so the chip toggles change what a refresh asks for.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStationFoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.toolbar.root)
        presenter = StationFoodsPresenter(this, this)
        menuItemId = intent.getStringExtra("menu_item_id") ?: ""
        displayType = intent.getStringExtra("food_display_type") ?: ""
        menuItemType = intent.getStringExtra("menu_item_type") ?: ""
        // A missing entity extra becomes an empty string here, so the isNullOrEmpty check below
        // skips the filter chip for launches without an entity.
        entityId = intent.getStringExtra("entity_id") ?: ""
        entityName = intent.getStringExtra("entity_name") ?: ""
        entityType = intent.getStringExtra("entity_type") ?: ""
        menuName = intent.getStringExtra("menu_name") ?: ""
        controller = FoodController(this)
        if (!entityId.isNullOrEmpty()) {
            AnalyticsHelper.trackChipChecked(menuName, true, "Food")
            val chips = binding.header.chipGroup
            chips.visibility = View.VISIBLE
            val chip =
                LayoutInflater.from(chips.context).inflate(
                    R.layout.item_filter_chip, chips, false
                ) as Chip
            chip.text = menuName
            chip.tag = menuItemId
            chip.isChipIconVisible = true
            chip.isChecked = true
            chip.isCheckable = true
            chip.isCloseIconVisible = true
            // Checking the chip reloads by the intent's menu item; unchecking reloads by the
            // entity.
            chip.setOnCheckedChangeListener { _, isChecked ->
                chip.isCloseIconVisible = isChecked
                if (isChecked) {
                    loadWithMenuItem()
                    AnalyticsHelper.trackChipChecked(menuName, false, "Food")
                } else {
                    loadWithEntity()
                    AnalyticsHelper.trackChipUnchecked(menuName, "Food")
                }
            }
            chip.setOnCloseIconClickListener {
                loadWithEntity()
                chip.isChecked = false
                chip.isCloseIconVisible = false
                AnalyticsHelper.trackChipUnchecked(menuName, "Food")
            }
            chips.addView(chip)
        }
        val epoxyList = binding.epoxyList
        epoxyList.setController(controller)
        // Builds an empty model set so the list is attached before the first load returns.
        controller.requestModelBuild()

        presenter.loadFoodMenu(
            displayType, menuItemId, menuItemType, entityId, menuName
        )
        binding.btnBack.setOnClickListener { finish() }
        // Refresh reuses the current field values and passes isRefresh, and the presenter answers
        // with onRefreshDone or showRefreshError.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadFoodMenu(
                displayType, menuItemId, menuItemType, entityId, menuName, isRefresh = true
            )
            AnalyticsHelper.trackRefresh()
        }

        val pnr = binding.pnr
        // Sheet states: 3 = expanded, 4 = collapsed
        bottomSheetBehavior = BottomSheetBehavior.from(pnr.root).apply {
            c0(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(root: View, position: Float) {}
                    override fun onStateChanged(root: View, state: Int) {
                        when (state) {
                            3 -> this@StationFoodsActivity.showExpandedIcon()
                            4 -> this@StationFoodsActivity.showCollapsedIconOnly()
                        }
                    }
                })
        }.apply { state = 4 }
        pnr.root.setOnClickListener {
            bottomSheetBehavior?.apply {
                // Tapping the sheet root toggles between the two states, and the state callback
                // above then swaps the chevron icon.
                state = if (this.state == 4) 3 else 4
            }
        }
        pnr.etPnr.addTextChangedListener(PnrTextWatcher(pnr, this))
        pnr.btnSubmit.setOnClickListener {
            val pnrNumber = pnr.etPnr.text.toString().trim()
            x3.h_2.a(com.google.firebase.c_2.a).f("pnr", pnrNumber)
            // The entered text is trimmed first, so surrounding spaces do not make a valid PNR
            // fail.
            if (ValidatorUtils.isValidPnr(pnrNumber)) {
                AnalyticsHelper.trackPnrSubmitted()
                CommonUtils.hideKeyboard(pnr.etPnr)
                // Same reload as onCreate but with the PNR added and isRefresh false.
                presenter.loadFoodMenu(
                    displayType, menuItemId, menuItemType, entityId, menuName, pnrNumber, false
                )
            } else {
                CommonUtils.showSnackbar(pnr.root, getString(R.string.enter_valid_pnr), -1, pnr.root)
            }
        }
    }

    override fun onCustomiseClicked(menuItem: MenuItem) {
        openCustomisation(menuItem, presenter.getOutlet(), presenter.getStation())
    }

    /**
     * Ignores the menuItem argument and toggles stationFoodMenu, so onMenuClicked must have run
     * first. The open details sheet is looked up by the tag used when it was shown.
     */
    override fun onMenuItemAdded(menuItem: MenuItem, isAdd: Boolean, isCartEmpty: Boolean, isSuggestedItem: Boolean) {
        (supportFragmentManager.findFragmentByTag(
            "MenuItemDetailsFragment"
        ) as MenuItemDetailsFragment?)?.D3()
        onMenuCheckedChanged(stationFoodMenu!!, isAdd)
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {}

    override fun getMenuState(menuId: String): Parcelable? = null

    override fun restoreMenuState(menuId: String, state: Parcelable?) {}

    /**
     * When customisation finishes, the callback routes to openOutletMenu with the outlet and
     * station passed in here.
     */
    override fun openCustomisation(
        menuItem: MenuItem, outlet: Outlet?, station: Station?
    ) {
        val customisationFragment = CustomisationFragment.newInstance(menuItem) {
            AnalyticsHelper.trackCustomiseDone()
            openOutletMenu(outlet, station)
        }
        if (!isFinishing) {
            customisationFragment.show(supportFragmentManager, "CustomisationFragment")
        }
    }

    override fun openQuantityPicker(menuItem: MenuItem, isAdd: Boolean) {
        val quantityFragment = CustomItemQuantityFragment.newInstance(menuItem, isAdd)
        if (!isFinishing) {
            quantityFragment.show(supportFragmentManager, "CustomItemQuantityFragment")
        }
    }

    override fun showRefreshError() {
        KeyboardUtils.showRefreshError(this, binding.root)
    }

    override fun onRefreshDone() {
        binding.swipeRefresh.isRefreshing = false
        KeyboardUtils.hide(binding.root)
    }

    private fun showExpandedIcon() {
        binding.pnr.ivToggle.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.ic_chevron_down
            )
        )
        prefillPnr()
        AnalyticsHelper.trackExpandedIcon()
    }

    private fun showCollapsedIconOnly() {
        binding.pnr.ivToggle.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.ic_chevron_up
            )
        )
    }

    // Reloads with the menu item passed in the intent
    private fun loadWithMenuItem() {
        // Unlike onCreate, the entity extras get no empty-string default here, so entityType and
        // entityId can become null; loadWithEntity then keeps the current menuItemId and
        // menuItemType.
        entityType = intent.getStringExtra("entity_type")
        entityId = intent.getStringExtra("entity_id")
        menuItemType = intent.getStringExtra("menu_item_type") ?: ""
        menuItemId = intent.getStringExtra("menu_item_id") ?: ""
        presenter.loadFoodMenu(displayType, menuItemId, menuItemType, menuName = menuName)
    }

    // Reloads with the entity passed in the intent
    private fun loadWithEntity() {
        // Swaps the entity into the menu-item fields, so later refreshes also load by entity until
        // the chip is checked again.
        entityId?.let { menuItemId = it }
        entityType?.let { menuItemType = it }
        presenter.loadFoodMenu(displayType, menuItemId, menuItemType, menuName = menuName)
    }

    override fun onEmpty() {}

    /**
     * Logged-in users go to the cart when LoginHelper finds a saved session, and to personal
     * details otherwise. Other users get the outlet menu only when a station is known.
     */
    override fun openOutletMenu(outlet: Outlet?, station: Station?) {
        when {
            AppConfig.isLoggedIn() -> {
                if (LoginHelper(this).hasSavedSession()) {
                    CartActivity.start(this, "source_menu")
                } else {
                    // The result comes back through onActivityResult, which acts on any request
                    // code.
                    PersonalDetailActivity.start(this, 102)
                }
            }

            else -> station?.let { it ->
                MenuActivity.open(this, outlet!!, it, "source_station_foods", menuItemType, menuName, menuItemId, true)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reads the clipboard again each time the window regains focus while the sheet is
        // expanded; prefillPnr still leaves a non-blank field untouched.
        if (hasFocus && bottomSheetBehavior?.state == 3) prefillPnr()
    }

    override fun showPnrError() {
        CommonUtils.showSnackbar(binding.root, getString(R.string.incorrect_or_expired_pnr), -1)
    }

    override fun showErrorAndFinish(errorMsg: String) {
        CommonUtils.showToast(this@StationFoodsActivity, errorMsg)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed(); return true
    }

    /**
     * With isPnrNeeded true only the latest pick is kept: a second pick replaces the first in
     * pendingMenu.
     */
    override fun onMenuCheckedChanged(menu: StationFoodMenu, isAdd: Boolean) {
        when {
            isPnrNeeded -> {
                pendingMenu = isAdd to menu
                resetPnrFields()
            }
            else -> {
                presenter.updateMenu(menu, isAdd)
                if (AppConfig.shouldSendMenu()) {
                    // Sending runs in lifecycleScope, so it is cancelled when the activity is
                    // destroyed, and it happens only when AppConfig.shouldSendMenu allows it.
                    lifecycleScope.launch(Z_2.a()) { presenter.sendMenu(menu) }
                }
            }
        }
    }

    private fun prefillPnr() {
        // Fills in a PNR only if the clipboard text passes isValidPnr, checked after trimming. It
        // never overwrites text already in the field.
        CommonUtils.getClipboardText(this)?.toString()?.trim()
            ?.takeIf { ValidatorUtils.isValidPnr(it) }
            ?.let {
                binding.pnr.etPnr.apply {
                    if (text.toString().isBlank()) {
                        setText(it)
                        CommonUtils.showSnackbar(this, getString(R.string.pnr_has_been_prefilled), -1, binding.pnr.root)
                    }
                }
            }
    }

    /**
     * Clears the error and the input and restores the button label. It then expands the sheet so
     * the user sees where the PNR is asked for.
     */
    private fun resetPnrFields() {
        binding.pnr.apply {
            tvError.text = ""
            etPnr.setText("")
            btnSubmit.text = getString(R.string.send)
            root.isVisible = isPnrNeeded
        }
        bottomSheetBehavior?.state = 3
    }

    override fun onStationFoodsLoaded(
        stationFoodItems: List<StationFoodItem>, needPnr: Boolean
    ) {
        // Passes the menu id to an open details sheet only when its T1() check returns true.
        stationFoodMenu?.let { menu ->
            (supportFragmentManager.findFragmentByTag("MenuItemDetailsFragment") as MenuItemDetailsFragment?)?.takeIf { it.T1() }
                ?.setMenuId(menu.id)
        }
        isPnrNeeded = needPnr
        // A load that needs no PNR is reported to the user as a menu already fetched from the
        // station.
        if (!needPnr) CommonUtils.showSnackbar(binding.root, getString(R.string.menu_already_fetched_from_station), -1)
        if (stationFoodItems.isEmpty()) {
            CommonUtils.showSnackbar(binding.root, getString(R.string.no_food_available), -1, binding.pnr.root)
        }

        // Exactly one of the list and the empty state is visible.
        binding.swipeRefresh.isVisible = stationFoodItems.isNotEmpty()
        binding.clEmptyState.isVisible = stationFoodItems.isEmpty()

        // apply mutates each StationFoodItem in place, so updatedItems holds the same objects as
        // stationFoodItems with fields filled from the presenter's search menu.
        val updatedItems = stationFoodItems.map { item ->
            item.apply {
                // Matches by station code, so an item with code "ABC" takes the arrival of the
                // search station whose code is "ABC", or null when none matches.
                arrival = presenter.getSearchMenu()?.stations?.find { it.code == item.code }?.arrival
                foodItems.forEach { menu ->
                    menu.outletName =
                        presenter.getSearchMenu()?.outlets?.find { it.id == menu.outletId }?.name
                    menu.stationCode = item.code
                }
            }
        }

        controller.mStationMenus = updatedItems

        // Resets the chevron even when the sheet state did not change.
        showCollapsedIconOnly()
        binding.pnr.root.isVisible = isPnrNeeded
        updateTitle()

        // Only a parked add is replayed, and only once no PNR is required and the reloaded list
        // contains that menu. Otherwise pendingMenu stays set for a later load. A parked removal
        // (isAdd false) is left as is here.
        pendingMenu?.let { (isAdd, menu) ->
            if (isAdd && !isPnrNeeded && updatedItems.isNotEmpty()) {
                if (updatedItems.any { menu in it.foodItems }) {
                    onMenuCheckedChanged(menu, true)
                    pendingMenu = null
                }
            }
        }
    }

    override fun getSuggestedItems(suggestedItemIds: List<String>): List<StationFoodItem> {
        return emptyList()
    }

    /**
     * With trainInfo present the toolbar shows train name, date and source; otherwise it shows a
     * single title.
     */
    private fun updateTitle() {
        binding.header.toolbar.apply {
            val trainInfo = presenter.getSearchMenu()?.trainInfo
            if (trainInfo != null) {
                CommonUtils.hide(tvTitleFoodType)
                CommonUtils.show(gTrainInfo)
                tvName.text = trainInfo.name
                tvDate.text = String.format(
                    getString(R.string.running_on), DateUtils.formatDate(trainInfo.dt)
                )
                tvSource.text = String.format(
                    getString(R.string.source_code), trainInfo.fromStationName
                )
            } else {
                CommonUtils.show(tvTitleFoodType)
                CommonUtils.hide(gTrainInfo)
                // An empty or null entityName falls back to the menu name: entityName "" and
                // menuName "Thali" show "Thali".
                tvTitleFoodType.text = entityName.takeUnless { it.isNullOrEmpty() } ?: menuName
            }
        }
    }

    override fun showCartClearDialog(
        itemQuantity: Int, outletName: String?, cartClearDialogListener: CartClearDialog.Listener
    ) {
        val title = getString(R.string.discard_cart_title)
        // With an outlet name the message includes a pluralised count, for itemQuantity 3 the
        // item_quantity plural for 3 plus the outlet; without one a generic message is used.
        val message = if (outletName != null) {
            String.format(
                getString(R.string.discard_cart_message), resources.getQuantityString(
                    R.plurals.item_quantity, itemQuantity, itemQuantity
                ), outletName
            )
        } else {
            getString(R.string.discard_cart_common_message)
        }
        val dialog = DialogInfoFragment.newInstance(
            title, message, getString(R.string.yes), getString(R.string.no)
        )
        if (!isFinishing) {
            dialog.show(supportFragmentManager, "DialogInfoFragment")
        }
        // Kept after the dialog is shown so onCartClearConfirmed can forward the confirmation to
        // the caller's listener.
        cartClearListener = cartClearDialogListener
    }

    override fun onCartClearConfirmed() {
        cartClearListener?.clearCart()
    }

    /**
     * Acts only on RESULT_OK with non-null data. Logged-in users go to the cart with any coupon
     * returned; others open the full outlet menu when a station is known.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            data?.let {
                when {
                    AppConfig.isLoggedIn() -> {
                        CartActivity.startWithCoupon(
                            this, "source_personal_details",
                                        it.getStringExtra("coupon_code"),
                            it.getDoubleExtra("coupon_min_order_amount", 0.0))
                    }
                    else -> {
                        presenter.getStation()?.let { nonNullStation ->
                            MenuActivity.openFull(
                                this, presenter.getOutlet()!!, nonNullStation, "source_station_foods"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the dialog listener and detaches the presenter before the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        cartClearListener = null
        presenter.detach()
        P7.c_2.c().r(this)
    }

    companion object {
        /**
         * Extension on Context, so callers write context.start(...). Null entity values are put as
         * null extras, which onCreate turns into empty strings.
         */
        fun Context.start(
            displayType: String,
            menuItemId: String,
            name: String,
            type: String,
            entityId: String?,
            entityName: String?,
            entityType: String?
        ) {
            startActivity(
                Intent(this, StationFoodsActivity::class.java)
                    .putExtra("food_display_type", displayType)
                    .putExtra("menu_item_id", menuItemId)
                    .putExtra("menu_name", name)
                    .putExtra("menu_item_type", type)
                    .putExtra("entity_id", entityId)
                    .putExtra("entity_name", entityName)
                    .putExtra("entity_type", entityType)
            )
        }
    }

    /**
     * Runs after every edit of the PNR field. It resets the button label, colours the button by
     * validity and clears any error text.
     */
    inner class PnrTextWatcher(
        private val pnrBinding: PnrLayoutBinding, private val activity: StationFoodsActivity
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            pnrBinding.apply {
                btnSubmit.text = activity.getString(R.string.send)
                btnSubmit.backgroundTintList = ContextCompat.getColorStateList(
                    activity, when {
                        // Validity uses the trimmed text, so trailing spaces do not turn the
                        // button crimson; a null editable counts as invalid.
                        editable?.trim()?.toString()?.let { ValidatorUtils.isValidPnr(it) } == true -> R.color.colorAccent
                        else -> R.color.crimson
                    }
                )
                tvError.text = ""
            }
        }
        override fun beforeTextChanged(
            sequence: CharSequence?, p1: Int, p2: Int, p3: Int
        ) {}
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }
}
