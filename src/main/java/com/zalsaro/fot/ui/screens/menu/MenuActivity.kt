/*
 * Shows one outlet's menu for a station and handles adding items to the cart, with an optional PNR
 * check before items can be added or checked out. onCreate reads the outlet and a station or
 * search station from the intent and asks MenuPresenter to select it; the presenter then calls
 * back through the MenuView methods here to draw the header, the menu list, the cart bar and PNR
 * results. The menu list is a mixed list of header strings, MenuCategory objects and an optional
 * footer, built by showMenu and rebuilt by refreshSections whenever the veg/non-veg/egg filter
 * chips change. buildSectionIndex turns that list into jump-list sections and a
 * position-to-section map, which the scroll listener, the sticky header and onCategorySelected
 * read. For some entry sources a quantity change or checkout is held in pendingMenuItemChange
 * until presenter.validatePnr reports back through showPnrDetails or showPnrFailure, with the PNR
 * bottom sheet used to collect the number.
 */
package com.zalsaro.fot.ui.screens.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customisation.CustomisationFragment
import app.customisation.CustomisationFragment2
import app.databinding.CoordinatorScreenBinding
import app.databinding.DetailHeaderBinding
import app.databinding.ItemGroupBinding
import app.databinding.PnrSheetBinding
import event.FinishEvent
import app.events.FoodCart
import app.journey.CartState
import app.journey.JourneyHolder
import app.journey.OrderGuard
import app.journey.SessionManager
import app.menu.CartClearDialog
import app.menu.MenuCategoryAdapter
import app.menu.MenuItemAdapter
import app.menu.items.MenuItemsAdapter
import app.menu.MenuPresenter
import app.menu.MenuView
import app.ui.adapter.PromotionBannerAdapter
import app.ui.dialog.AlertDialogFragment
import app.ui.dialog.JumpListDialog
import app.util.AnalyticsEvents
import app.util.DateFormats
import app.util.DateUtils
import app.util.ImageLoader
import app.util.MenuFormatter
import app.util.Prefs
import app.util.RemoteConfig
import app.util.StringUtils
import app.util.Validators
import app.util.ViewLayoutHelper
import app.util.ViewUtils
import app.util.MenuFormatter.Formatter.getQuantityText
import app.util.Prefs.PrefsAccess.getAppPrefs
import app.util.Prefs.PrefsAccess.getBoolean
import app.util.Prefs.PrefsAccess.putBoolean
import app.util.Validators.Companion.isWebUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalsaro.fot.R
import com.zalsaro.fot.model.Filter
import com.zalsaro.fot.model.MenuFooterInfo
import com.zalsaro.fot.model.TempMenuItemChange
import com.zalsaro.fot.model.response.ItemCustomisation
import com.zalsaro.fot.model.response.MenuCategory
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Promotions
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.ui.screens.cart.CartActivity
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import promotion.dialog.PromotionDetailsSheet

/**
 * Acts as the presenter's MenuView and as the listener for the category adapter, item adapter,
 * alert dialog and jump-list dialog. It is registered with EventBus from onCreate until onDestroy,
 * so it receives FoodCart and FinishEvent posts in that span.
 */
class MenuActivity : AppCompatActivity(), MenuView, MenuItemsAdapter.MenuItemClickListener,
    MenuItemAdapter.ItemRemovedListener, MenuCategoryAdapter.ExpandClickListener,
    AlertDialogFragment.AlertListener, JumpListDialog.JumpListCallback {

    /**
     * Created in onCreate before the presenter is asked to load anything, because showMenu,
     * refreshSections and showCartSummary all write to it.
     */
    private lateinit var adapter: MenuCategoryAdapter
    /**
     * ensureCanOrder is called in onCreate for sources that are not in the outlet-list group, and
     * again on each resume when the source is "source_outlet_list_pnr".
     */
    private lateinit var integrityHelper: OrderGuard
    /**
     * Stored by showAddToCartDialog and invoked by dismissCartDialog; it is set to null in
     * onDestroy so the activity does not keep it after teardown.
     */
    private var cartClearListener: CartClearDialog.OutletChangeListener? = null
    /**
     * Last value sent by showCartSummary; onPnrCheckClicked refuses checkout and shows the
     * add-items toast while it is false.
     */
    private var placeOrderEnabled: Boolean = false
    /**
     * Index into displayedSections for the section at the top of the list; passed to
     * JumpListDialog so it can highlight the current entry.
     */
    private var currentSectionIndex: Int = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Item last opened through onBeaconClick; showCartSummary uses its id to refresh the counter
     * in the open item sheet.
     */
    private var selectedMenuItem: MenuItem? = null
    /**
     * A quantity change held back until a PNR validates. showPnrDetails replays it and clears it,
     * and onQuantityChange clears it after adding directly.
     */
    private var pendingMenuItemChange: TempMenuItemChange? = null
    /**
     * Value of the "intent_source" extra; it decides PNR gating in onQuantityChange, the
     * outlet-list group in onCreate, the resume check and the analytics label.
     */
    private var source: String? = null
    /**
     * When true, the PNR sheet's submit button opens the station list for the typed PNR instead of
     * validating it. showPnrFailure sets it; any edit to the PNR field sets it back to false.
     */
    private var isStationMode = false
    /**
     * Drives the visibility of the PNR bottom sheet (binding.emptyState.root) and keeps the cart
     * bar hidden while the sheet is showing.
     */
    private var isPnrSheetVisible: Boolean = false
    /**
     * Time of the last successful PNR validation from DateUtils.getIstTimeMillis; 0 means none. It
     * survives recreation through onSaveInstanceState and is passed to presenter.isMenuStale.
     */
    private var pnrValidatedTimestamp: Long = 0L
    /**
     * Whether item-image beacons are still on; passed to the search sheet and turned off after the
     * first beacon tap.
     */
    private var showBeacon: Boolean = false
    /**
     * Makes sure the outlet-selection analytics event is logged at most once per activity
     * instance, even if showStationHeader runs again after a reload.
     */
    private var analyticsSent: Boolean = false
    private var promotionsAdapter: PromotionBannerAdapter? = null
    private var outlet: Outlet? = null
    /**
     * Set once the suggested coupon has been applicable; after that, falling below the minimum
     * logs the "no longer applicable" event.
     */
    private var couponShown: Boolean = false
    /**
     * Upper-case filter type strings such as "VEG"; an empty set means no filtering. It is kept
     * across menu reloads, so showMenu reapplies it.
     */
    private val selectedFilterTypes: MutableSet<String> = mutableSetOf()
    private var menuFooterInfo: MenuFooterInfo? = null
    private var outletName: String = ""
    /**
     * Unfiltered categories from the last showMenu. refreshSections, the search sheet and the
     * pending-change lookup in showPnrDetails all read from it.
     */
    private var allCategories = ArrayList<MenuCategory>()
    /**
     * Jump-list entries built by buildSectionIndex: a name, an item count and the adapter position
     * of the section start.
     */
    private var displayedSections = ArrayList<JumpListDialog.JumpListCategory>()
    /**
     * Maps an adapter position to an index in displayedSections; positions that are not mapped,
     * such as the footer, fall back to section 0 wherever it is read.
     */
    private val sectionIndexMap = HashMap<Int, Int>()
    private lateinit var presenter: MenuPresenter
    private lateinit var binding: CoordinatorScreenBinding

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads; with a search station, the
         * source string is also forwarded to presenter.selectSearchStation.
         */
        fun Context.startFromSearch(
            outlet: Outlet,
            searchStation: SearchStation,
            source: String
        ) {
            val intent = Intent(this, MenuActivity::class.java).apply {
                putExtra("outlet", outlet)
                putExtra("search_station", searchStation)
                putExtra("intent_source", source)
            }
            startActivity(intent)
        }

        /**
         * Same as startFromSearch, but puts the Station under "station", which sends onCreate down
         * the presenter.selectStation path.
         */
        fun Context.startFromStation(
            outlet: Outlet,
            station: Station,
            source: String
        ) {
            val intent = Intent(this, MenuActivity::class.java).apply {
                putExtra("outlet", outlet)
                putExtra("station", station)
                putExtra("intent_source", source)
            }
            startActivity(intent)
        }

        /**
         * Uses basePrice when the item has no customisations, or when
         * customisationDefaultBasePrice is null or 0.0; otherwise it uses
         * customisationDefaultBasePrice. For example, with customisations present, a default of
         * 120.0 and a base of 100.0, the result is 120.0; with a default of 0.0 it is 100.0. If
         * the chosen basePrice is null, the elvis falls back to customisationDefaultBasePrice.
         */
        fun MenuItem.getDefaultPrice(): Double? {
            val customisations = this.customisations
            return this.takeIf {
                customisations.isNullOrEmpty() || (customisations.isNotEmpty() &&
                        it.customisationDefaultBasePrice == null) ||
                        it.customisationDefaultBasePrice == 0.0
            }?.basePrice ?: this.customisationDefaultBasePrice
        }

        /**
         * Builds the help text for a customisation group: the description on its own line, then
         * selection_range filled with a minimum phrase (empty unless min > 0) and the plural
         * "select" phrase for max. An empty description gives "\n", which is blank, so no prefix
         * is added. For example, min 0 and max 2 passes "" and the plural form for 2.
         */
        fun ItemCustomisation.describeCustomisation(context: Context): String {
            val desc = "${this.description}\n"
                .takeIf { it.isNotBlank() } ?: ""
            return desc + context.getString(
                R.string.selection_range,
                this.min.takeIf {
                    it > 0
                }?.let { context.getString(R.string.min_desc_custom, this.min) } ?: "",
                context.resources.getQuantityString(
                    R.plurals.select_desc_custom,
                    this.max, this.max
                )
            )
        }
    }

    /**
     * The set holds upper-case types while Filter.type is compared as given, so the match ignores
     * case.
     */
    private fun MutableSet<String>.containsIgnoreCase(value: String): Boolean {
        return this.any { it.equals(value, ignoreCase = true) }
    }

    /**
     * Runs on the posting thread (default EventBus mode) for every FoodCart post, and showMenu
     * calls it directly; the cart argument is ignored and the presenter rebuilds the summary
     * itself.
     */
    @Subscribe
    fun updateCartInfo(foodCart: FoodCart) {
        presenter.updateCartSummary()
    }

    /**
     * setText("") fires the PNR TextWatcher, which also leaves station mode and clears the error,
     * before the sheet is shown and expanded.
     */
    private fun resetPnrSheet() {
        with(binding.emptyState) {
            errorText.text = ""
            etPnr.setText("")
            btnSubmit.text = getString(R.string.checkout)
            root.visibility = if (isPnrSheetVisible) View.VISIBLE else View.GONE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Rebuilds the adapter list from the given categories using selectedFilterTypes, then rebuilds
     * the jump-list index from the same list.
     */
    private fun refreshSections(menuCategories: List<MenuCategory>) {
        val newList = ArrayList<Any>()
        var headerName: String? = null
        for (category in menuCategories) {
            // The filtered item list is assigned to this copy, so the category objects in
            // allCategories keep their full lists for later rebuilds.
            val newCategory = category.copy()

            // Consecutive categories with the same name share one header string, and EXPANDABLE
            // categories never get a header of their own.
            if (headerName != newCategory.name &&
                !"EXPANDABLE".equals(newCategory.viewType, ignoreCase = true)
            ) {
                // A header is added only if the category has an item that matches the filter (or
                // no filter is set) and has items at all. For example, with {"VEG"} selected, a
                // category "Meals" that holds only NON_VEG items gets no header, and its filtered
                // list is empty, so it is dropped.
                val hasMatch = newCategory.items.any { it.itemType in selectedFilterTypes }
                if (hasMatch || selectedFilterTypes.isEmpty()) {
                    if (newCategory.items.isNotEmpty()) {
                        headerName = newCategory.name
                        newList.add(headerName)
                    }
                }
            }
            if (selectedFilterTypes.isNotEmpty()) {
                newCategory.items = newCategory.items.filter { selectedFilterTypes.contains(it.itemType) }.toList()
            }
            if (newCategory.items.isNotEmpty()) {
                newList.add(newCategory)
            }
        }
        // An empty result, from an empty menu or a filter that matches nothing, shows the
        // empty-state view.
        if (newList.isEmpty()) {
            ViewUtils.show(binding.clEmptyState)
        } else {
            ViewUtils.hide(binding.clEmptyState)
        }
        // The footer goes at the end only when the remote flag is on and there is at least one row
        // above it.
        menuFooterInfo?.let {
            if (RemoteConfig.settings.isMenuFooterEnabled && newList.isNotEmpty()) {
                newList.add(it)
            }
        }
        adapter.setCategories(newList)
        buildSectionIndex(newList)
    }

    /**
     * Walks the mixed list and records one jump-list section per header string, plus one per
     * category that has no preceding header with its name. Example: ["Meals", Cat(Meals, 3 items),
     * Cat(Meals, 2 items), Cat(Combos, EXPANDABLE, 4 items), footer] gives sections (Meals, 5, 0)
     * and (Combos, 4, 3) and the map {0→0, 1→0, 2→0, 3→1}; the footer is left unmapped.
     */
    private fun buildSectionIndex(processedList: ArrayList<Any>) {
        val seenHeader = HashMap<Any, Int>()
        displayedSections.clear()
        sectionIndexMap.clear()

        for ((index, obj) in processedList.withIndex()) {
            if (obj is String) {
                if (index + 1 >= processedList.size) {
                    return
                }

                var totalCount = 0
                var currentIndex = index + 1

                // Sums the items of the categories that follow this header
                while (currentIndex < processedList.size &&
                    processedList[currentIndex] is MenuCategory &&
                    (processedList[currentIndex] as MenuCategory).name == obj) {

                    totalCount += (processedList[currentIndex] as MenuCategory).items.size
                    currentIndex++
                }
                displayedSections.add(
                    JumpListDialog.JumpListCategory(obj, totalCount, index)
                )
                // Records the header's name so that the categories under it map to its section
                // instead of creating new ones.
                seenHeader[obj] = index
                sectionIndexMap[index] = displayedSections.size - 1
            } else if (obj is MenuCategory) {
                // A category whose name never had a header (an EXPANDABLE one) becomes its own
                // section, sized by its item count.
                if (!seenHeader.containsKey(obj.name)) {
                    displayedSections.add(
                        JumpListDialog.JumpListCategory(obj.name, obj.items.size, index)
                    )
                    sectionIndexMap[index] = displayedSections.size - 1
                } else {
                    // A category under a known header maps to the most recently added section.
                    sectionIndexMap[index] = displayedSections.size - 1
                }
            }
        }
        // The jump-list button only shows when there are at least two sections to jump between.
        binding.fabMenuJumpList.visibility =
            if (displayedSections.size <= 1) View.GONE else View.VISIBLE
    }


    /**
     * Height of whatever covers the bottom of the screen: the PNR sheet (its peek height while
     * collapsed, its full height otherwise) or the cart bar. JumpListDialog uses it as an offset.
     */
    private fun getFooterHeight(): Int {
        return if (binding.emptyState.root.visibility == View.VISIBLE) {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior?.peekHeight ?: 0
            else binding.emptyState.root.height
        } else if (binding.listState.root.visibility == View.VISIBLE) {
            binding.listState.root.height
        } else 0
    }

    /**
     * Type strings must match MenuItem.itemType values and the upper-case entries kept in
     * selectedFilterTypes; "NON_VEG" and "EGG" also get special handling in onFilterChecked and
     * updateChipState.
     */
    private fun buildFilters(): List<Filter> {
        return listOf(
            Filter(
                "VEG",
                getString(R.string.veg),
                R.drawable.foot_veg_icon
            ),
            Filter(
                "NON_VEG",
                getString(R.string.non_veg),
                R.drawable.foot_non_veg_icon
            ),
            Filter(
                "EGG",
                getString(R.string.egg),
                R.drawable.foot_egg_icon
            )
        )
    }

    /**
     * Replaces every chip in the filter group. With exactly one filter, its chip starts checked
     * and cannot be unchecked, and its type is added to the selection, so the list shows filtered
     * from the start. autoApplyFilter is shared by all chip listeners from this call and tells the
     * analytics whether a check was automatic; it starts true for a single filter.
     */
    private fun setFilterChips(filters: List<Filter>) {
        val isSingleFilter = filters.size == 1
        val autoApplyFilter = Ref.BooleanRef().apply { element = isSingleFilter }
        val thisApply = binding.toolbar
        thisApply.cgMenuFilter.removeAllViews()
        filters.forEach { filter ->
            val chip = layoutInflater.inflate(
                R.layout.layout_tag_tinted,
                thisApply.cgMenuFilter, false
            ) as Chip
            chip.text = StringUtils.toTitleCase(filter.title, true)
            chip.tag = filter.type
            chip.chipIcon = ContextCompat.getDrawable(this, filter.icon)
            chip.isChipIconVisible = true
            chip.isChecked = isSingleFilter
            chip.isCheckable = !isSingleFilter
            if (isSingleFilter) {
                selectedFilterTypes.add(chip.tag.toString().uppercase())
            }

            chip.setOnCheckedChangeListener { compoundButton, isChecked ->
                onFilterChecked(
                    chip,
                    isSingleFilter,
                    thisApply,
                    autoApplyFilter,
                    compoundButton,
                    isChecked
                )

            }
            // Restores selections that survive a reload. Because the listener is already attached,
            // checking an unchecked chip here also runs onFilterChecked, which refreshes the list
            // and logs the filter.
            if (selectedFilterTypes.isNotEmpty() && selectedFilterTypes.containsIgnoreCase(filter.type)) {
                chip.isChecked = true
                updateChipState(chip, true, isSingleFilter)
            }
            chip.setOnCloseIconClickListener {
                onFilterCloseClicked(chip, it)
            }
            thisApply.cgMenuFilter.addView(chip)
        }
    }

    /**
     * Keeps selectedFilterTypes in step with the chip, refreshes the list through updateChipState
     * and logs the change with the current auto-applied flag.
     */
    private fun onFilterChecked(
        chip: Chip,
        isSingleFilter: Boolean,
        thisApply: DetailHeaderBinding,
        autoApplyFilter: Ref.BooleanRef,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            selectedFilterTypes.add(chip.tag.toString().uppercase())
        } else {
            selectedFilterTypes.remove(chip.tag.toString().uppercase())
        }
        updateChipState(chip, isChecked, isSingleFilter)
        val filterName = chip.tag.toString()

        if (isChecked) {
            AnalyticsEvents.logger.logFilterApplied(
                filterName, autoApplyFilter.element, "Menu"
            )
        } else {
            AnalyticsEvents.logger.logFilterRemoved(
                filterName,
                "Menu"
            )
        }
        // Selecting non-veg also selects the egg filter
        if (isChecked && chip.tag.toString().uppercase() == "NON_VEG") {
            // Checking the EGG chip fires its own listener while autoApplyFilter is true, so EGG
            // is logged as auto-applied. That nested call then takes the else branch and resets
            // the flag to false. Unchecking NON_VEG leaves EGG checked.
            val eggChip = thisApply.cgMenuFilter.children.filterIsInstance<Chip>()
                .firstOrNull { it.tag == "EGG" }
            if (eggChip != null) {
                autoApplyFilter.element = true
                eggChip.isChecked = true
                selectedFilterTypes.add("EGG")
            }
        } else {
            autoApplyFilter.element = false
        }
    }

    /**
     * Close icons are only visible on checked chips when there are several filters. Unchecking the
     * chip here also runs its checked-change listener.
     */
    private fun onFilterCloseClicked(chip: Chip, view: View) {
        selectedFilterTypes.remove(chip.tag.toString().uppercase())
        chip.isChecked = false
        refreshSections(allCategories)
        AnalyticsEvents.logger.logFilterRemoved(
            chip.tag.toString(),
            "Menu"
        )
    }

    /**
     * Every call re-renders the list from allCategories. Checked NON_VEG and EGG chips switch to
     * the non-veg colours; the colours are not changed back when unchecked.
     */
    private fun updateChipState(
        chip: Chip,
        isChecked: Boolean,
        isSingleFilter: Boolean
    ) {
        if (isChecked) {
            chip.isCloseIconVisible = !isSingleFilter
            refreshSections(allCategories)
            if (chip.tag.toString().equals("NON_VEG", ignoreCase = true) ||
                chip.tag.toString().equals("EGG", ignoreCase = true)
            ) {
                chip.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.non_veg)
                chip.chipStrokeColor = ContextCompat.getColorStateList(this, R.color.non_veg_stroke)
            }
        } else {
            chip.isCloseIconVisible = false
            refreshSections(allCategories)
        }
    }

    /**
     * Any state other than collapsed collapses the sheet; a collapsed sheet expands. With no
     * behavior, the assignments do nothing.
     */
    private fun toggleBottomSheet(it: View) {
        if (bottomSheetBehavior?.state == null || bottomSheetBehavior?.state
            != BottomSheetBehavior.STATE_COLLAPSED
        ) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Normal mode validates a trimmed ten-digit PNR and otherwise shows a toast. In station mode,
     * it posts FinishEvent(106), which this activity also receives, so it closes, and it opens the
     * station list for the typed PNR instead.
     */
    private fun onPnrSubmit(pnrSheet: PnrSheetBinding, it: View) {
        if (!isStationMode) {
            val pnr = pnrSheet.etPnr.text.toString().trim()
            // Attaches the PNR to Crashlytics reports as a custom key before validation starts.
            FirebaseCrashlytics.getInstance().setCustomKey("pnr", pnr)
            if (Validators.isTenDigits(pnr)) {
                ViewUtils.hideKeyboard(pnrSheet.etPnr)
                presenter.validatePnr(pnr, false)
            } else {
                ViewUtils.showToast(this, getString(R.string.enter_valid_pnr))
            }
        } else {
            EventBus.getDefault().post(FinishEvent(106))
            StationListActivity.startByPnr(
                this@MenuActivity,
                pnrSheet.etPnr.text.toString().trim(),
                "source_menu"
            )
            AnalyticsEvents.logger.logPnrPromptProceed()
        }
    }

    private fun openJumpList(it: View) {
        JumpListDialog.newInstance(displayedSections, getFooterHeight(), currentSectionIndex)
            .show(supportFragmentManager, null)
        AnalyticsEvents.logger.logMenuJumpListExpanded()
    }

    // Toggles the jump-list button with the scroll direction
    private fun onScrollChanged(
        thisApply: CoordinatorScreenBinding,
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY > oldScrollY) {
            if (thisApply.fabMenuJumpList.isExtended) {
                thisApply.fabMenuJumpList.shrink()
            }
        }
        if (scrollY < oldScrollY) {
            if (!thisApply.fabMenuJumpList.isExtended) {
                thisApply.fabMenuJumpList.extend()
            }
        }
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    /**
     * The refresh spinner is cleared in showMenu when the reloaded menu arrives.
     */
    private fun onRefresh() {
        presenter.reloadMenuForStation()
        AnalyticsEvents.logger.logSwipeToRefresh()
    }

    /**
     * Cart-bar button handler. Re-validation happens only when the entry came from the outlet list
     * or the remote flag is on, and the presenter reports the menu as stale relative to the last
     * validation time. Otherwise it goes straight to checkout.
     */
    private fun onPnrCheckClicked(isEntryFromOutletList: Boolean, thisApply: CoordinatorScreenBinding, it: View) {
        if (placeOrderEnabled) {
            if (isEntryFromOutletList || RemoteConfig.settings.isValidatePnrFlowEnabled) {
                if (presenter.isMenuStale(pnrValidatedTimestamp)) {
                    // let is inline, so this return leaves onPnrCheckClicked: a stored PNR is
                    // re-validated with true as the second argument, and checkout does not start
                    // here. Without a stored PNR, the sheet is opened for the user to type one.
                    JourneyHolder.currentJourney.pnr
                        ?.takeIf { it.isNotBlank() }?.let { pnr ->
                            presenter.validatePnr(pnr, true)
                            return
                        }
                    isPnrSheetVisible = true
                    resetPnrSheet()
                    return
                }
            }
            startCheckout()
        } else {
            ViewUtils.showErrorToast(this, getString(R.string.add_items))
        }
    }

    private fun setCollapsedIcon() {
        binding.emptyState.arrowIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_up_24)
        )
    }

    /**
     * Runs on each move to the expanded state, including the ones set from code in resetPnrSheet,
     * showPnrFailure and onQuantityChange, so each of them can trigger a clipboard autofill and
     * the expand analytics event.
     */
    private fun setExpandedIcon() {
        binding.emptyState.arrowIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_down_24)
        )
        autofillPnr()
        AnalyticsEvents.logger.logPnrPromptExpand()
    }

    private fun showCouponDescription(promotions: Promotions?) {
        AnalyticsEvents.logger.logCouponCarouselClicked(this)
        val fragment: PromotionDetailsSheet =
            PromotionDetailsSheet.Factory.newInstance(promotions!!)
        fragment.show(supportFragmentManager, "CouponDescriptionFragment")
    }

    /**
     * Fills the PNR field from the clipboard only when the clipboard holds ten digits and the
     * field is empty; otherwise it returns without changes.
     */
    private fun autofillPnr() {
        val clipboardText = ViewUtils.getClipboardText(this)
            ?.takeIf { Validators.isTenDigits(it.toString()) } ?: return
        val pnrText = clipboardText.toString().trim()
        with(binding.emptyState.etPnr) {
            if (text.toString().isBlank()) {
                setText(pnrText)
                ViewUtils.showToast(this@MenuActivity, getString(R.string.pnr_autofilled))
            }
        }
    }

    /**
     * For the outlet-list station/train and brand-details sources, adding to the cart requires a
     * validated PNR. Other sources, including "source_outlet_list_pnr", add straight away.
     */
    override fun onQuantityChange(
        menuItem: MenuItem,
        isAdd: Boolean, isCartEmpty: Boolean
    ) {
        when (source) {
            "source_outlet_list_station", "source_outlet_list_train",
            "source_brand_details" -> {
                // While the PNR sheet is showing, the change is saved, any attached
                // BottomSheetDialogFragment is dismissed, and the sheet is expanded;
                // showPnrDetails replays the change after a successful validation.
                if (isPnrSheetVisible) {
                    pendingMenuItemChange = TempMenuItemChange(
                        menuItem,
                        isAdd, isCartEmpty
                    )
                    supportFragmentManager.fragments.forEach { fragment ->
                        if (fragment is BottomSheetDialogFragment) {
                            fragment.dismiss()
                        }
                    }
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    return
                }
                // With the sheet hidden and no stored PNR, the change is not applied at all.
                val pnr = JourneyHolder
                    .currentJourney.pnr?.takeIf { it.isNotBlank() }
                if (pnr != null) {
                    // A stale validation saves the change and re-validates with false as the
                    // second argument; a fresh one adds at once and drops any older pending
                    // change.
                    if (presenter.isMenuStale(pnrValidatedTimestamp)) {
                        pendingMenuItemChange = TempMenuItemChange(
                            menuItem,
                            isAdd, isCartEmpty
                        )
                        presenter.validatePnr(pnr, false)
                        return
                    }
                    presenter.addItemToCart(menuItem, isAdd, isCartEmpty)
                    pendingMenuItemChange = null
                }
            }

            else -> presenter.addItemToCart(menuItem, isAdd, isCartEmpty)
        }
    }

    /**
     * The carousel is visible only for a non-empty list, but an adapter is built whenever the list
     * is non-null.
     */
    private fun buildPromotionBanner(
        headerBinding: DetailHeaderBinding,
        promotions: List<Promotions>?
    ) {
        headerBinding.rvCoupons.setVisibility(
            if (promotions != null && !promotions.isEmpty())
                View.VISIBLE else View.GONE
        )
        if (promotions != null) {
            promotionsAdapter =
                PromotionBannerAdapter(promotions) { promotion -> showCouponDescription(promotion) }
            with(headerBinding.rvCoupons) {
                // Inside with(rvCoupons), adapter refers to the RecyclerView's adapter, not the
                // activity's MenuCategoryAdapter field.
                adapter = promotionsAdapter
            }
        }

    }

    private fun setRating(thisApply: ItemGroupBinding, outLet: Outlet) {
        // Below the remote threshold, the number is replaced by the "new" label. For example, 4.46
        // with enough ratings shows "4.5", formatted in the default locale.
        if (outLet.ratingCount >= RemoteConfig.settings.ratingCountThreshold) {
            thisApply.header.tvRating.text =
                String.format("%.1f", outLet.ratingValue)

            thisApply.tvRatingCount.text = getQuantityText(
                R.string.ratings_txt, outLet.ratingCount
            )
            ViewUtils.hide(thisApply.header.tvRatingNew)
            ViewUtils.show(thisApply.header.tvRating)
            ViewUtils.show(thisApply.tvRatingCount)
        } else {
            ViewUtils.hide(thisApply.header.tvRating)
            ViewUtils.hide(thisApply.tvRatingCount)
            ViewUtils.show(thisApply.header.tvRatingNew)
        }
        ViewUtils.show(thisApply.header.root)
    }

    /**
     * Speciality and banner both write into ivSpeciality. The speciality group is shown at once
     * when there is speciality text; for the banner, it is shown only after Glide delivers the
     * image.
     */
    private fun setSpecialityAndBanner(
        outLet: Outlet,
        thisApply: ItemGroupBinding,
        headerBinding: DetailHeaderBinding,
        banners: List<String>?
    ) {
        if (!outLet.speciality.isNullOrBlank()) {
            ViewUtils.show(headerBinding.gSpeciality)
            ImageLoader.helper.loadImage(
                outLet.specialityImg,
                R.drawable.splash_screen,
                thisApply.ivSpeciality
            )
            thisApply.tag.text = outLet.speciality
        }
        // Only the first banner is used, and only if it is a web URL.
        if (banners != null && banners.isNotEmpty() && banners.first().isWebUrl()) {
            Glide.with(this)
                .load(banners.first())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false from either callback lets Glide go on with its normal
                        // handling: it shows the error placeholder on failure and sets the
                        // drawable on the view on success.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        ViewUtils.show(headerBinding.gSpeciality)
                        return false
                    }
                })
                .into(thisApply.ivSpeciality)
        }
    }

    /**
     * Maps the entry source to an analytics label, with "" for sources not in the list, and logs
     * once per activity.
     */
    private fun sendAnalyticsForOutletSelection(eta: String?, stationName: String, stationCode: String, outlet: Outlet) {
        if (!analyticsSent) {
            AnalyticsEvents.logger.logSelectOutletContent(
                this, outlet, stationName, stationCode, when (source) {
                    "source_outlet_list_train" -> "Train Search"
                    "source_outlet_list_pnr" -> "PNR Search"
                    "source_outlet_list_station" -> "Station Search"
                    "source_brand_journey_station" -> "brand_flow_pnr"
                    "source_brand_details" -> "brand_flow"
                    else -> ""
                }
            )
            analyticsSent = true
        }
    }

    /**
     * Fills the collapsing header and the outlet summary each time the presenter sends station
     * details. The offset listener is added on each call.
     */
    override fun showStationHeader(
        eta: String?,
        stationName: String,
        stationCode: String,
        outlet: Outlet,
        banners: List<String>?
    ) {
        // Binds the outlet-summary views that sit inside the main layout's root.
        val thisApply = ItemGroupBinding.bind(binding.root)
        binding.lavBeacon.setVisibility(
            if (showsBeacon("menu_search_tapped")) View.VISIBLE else View.GONE
        )
        val headerBinding = binding.toolbar
        // Changes made to the header after this line animate as one transition.
        TransitionManager.beginDelayedTransition(headerBinding.container)
        headerBinding.footer.label2.text = eta?.let { MenuFormatter.formatter.formatTime(it) }
        // Puts the station name and code into the station_name template; getText keeps any styling
        // in the resource.
        val stationText = TextUtils.replace(
            getText(R.string.station_name),
            arrayOf("%s", "%%s"),
            arrayOf(stationName, stationCode)
        )
        headerBinding.footer.label3.text = ViewUtils.styleText(this, stationText)
        headerBinding.footer.tvAppbarTitle2.text = outlet.name
        ImageLoader.helper.loadImage(outlet.logo, R.drawable.ic_error, headerBinding.ivLogo)
        buildPromotionBanner(headerBinding, outlet.promotions)
        setFilterChips(buildFilters())
        thisApply.date.text = outlet.name
        if (outlet.prepaid) ViewUtils.show(thisApply.tvPrepaidOnly)
        thisApply.subtitle.text = StringUtils.joinNames(outlet.cuisines)
            ?.takeIf { it.isNotBlank() } ?: "—"
        // A positive minimum, say 150.0, shows the min_order label with the formatted amount; 0.0
        // or less shows only the no-minimum label.
        if (outlet.minOrderValue > 0.0) {
            thisApply.tvMinAmountLabel.text =
                getString(R.string.min_order)
            thisApply.tvMinAmount.text =
                StringUtils.formatRupee(outlet.minOrderValue)
            ViewUtils.show(thisApply.tvMinAmount)
        } else {
            thisApply.tvMinAmountLabel.text =
                getString(R.string.no_min)
        }
        ViewUtils.show(thisApply.tvMinAmountLabel)
        // orderByTime is used only when DateFormats.dateDiffMillis against null gives more than
        // minus one day (-86,400,000 ms). A value that fails this check is not shown, and the ETA
        // fallback below is not used either.
        val extendedOrderByComputed = outlet.orderByTime
            ?.takeIf {
                val diff = DateFormats.dateDiffMillis(it, null)
                diff > -86_400_000L
            }
        if (extendedOrderByComputed != null) {
            thisApply.title.text =
                MenuFormatter.formatter.formatTime(extendedOrderByComputed)
            ViewUtils.show(thisApply.gOrderBy)
        }

        // Without an orderByTime, the order-by time comes from the ETA with outlet.cutOffTime
        // minutes subtracted through DateUtils.helper.subtractMinutes.
        if (outlet.orderByTime == null && eta != null) {
            val utcTimestamp = DateUtils.helper
                .subtractMinutes(eta, outlet.cutOffTime)
            thisApply.title.text =
                MenuFormatter.formatter.formatTime(utcTimestamp)
            ViewUtils.show(thisApply.gOrderBy)
        }
        setRating(thisApply, outlet)
        setSpecialityAndBanner(outlet, thisApply, headerBinding, banners)
        headerBinding.root.addOnOffsetChangedListener { appBarLayout,
                                             verticalOffset ->
            onAppBarOffsetChanged(headerBinding, appBarLayout, verticalOffset)
        }
        sendAnalyticsForOutletSelection(eta, stationName, stationCode, outlet)
    }

    /**
     * True only while the remote beacon feature is on and the given preference has not been set;
     * tapping search or an item beacon sets the matching key.
     */
    private fun showsBeacon(prefKey: String): Boolean {
        return RemoteConfig.settings.isFeatureBeaconsEnabled && !getAppPrefs()
            .getBoolean(prefKey)
    }

    /**
     * Reacts to the app bar collapsing. At full collapse, |offset| >= totalScrollRange, the filter
     * row switches to the surface colour and the sticky category header appears.
     */
    private fun onAppBarOffsetChanged(
        headerBinding: DetailHeaderBinding, appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        with(headerBinding) {
            if (Math.abs(verticalOffset) >=
                appBarLayout.totalScrollRange) {
                cgMenuFilter.setBackgroundColor(getColor(R.color.colorSurface))
                ViewUtils.show(tvCategoryStickyHeader)
            } else {
                cgMenuFilter.setBackgroundColor(getColor(R.color.backgroundColor))
                ViewUtils.hide(tvCategoryStickyHeader)
            }
            // remainingScroll is zero at full collapse and negative before it. For example, with a
            // range of 600 px and a threshold of -64 px, an offset of -560 gives -40, which is
            // above the threshold, so the outlet title replaces the delivering-at group; an offset
            // of -500 gives -100, so the group stays.
            val remainingScroll = Math.abs(verticalOffset) -
                    appBarLayout.totalScrollRange
            val hiddenThreshold =
                ViewUtils.dpToPx(-32, resources.displayMetrics)
            if (remainingScroll > hiddenThreshold) {
                ViewUtils.hide(footer.gDeliveringAt)
                ViewUtils.show(footer.tvAppbarTitle2)
            } else {
                ViewUtils.show(footer.gDeliveringAt)
                ViewUtils.hide(footer.tvAppbarTitle2)
            }
        }
    }

    /**
     * allCategories is filled before setFilterChips runs, because a single-filter chip or a
     * restored selection triggers refreshSections from inside it, and that reads allCategories.
     */
    override fun showMenu(
        menuCategoryList: List<MenuCategory>,
        menuFooterInfo: MenuFooterInfo
    ) {
        this.menuFooterInfo = menuFooterInfo
        binding.swipeRefresh.isRefreshing = false
        val availableItemTypes = mutableSetOf<String>()
        val newList = ArrayList<Any>()
        allCategories.clear()
        allCategories.addAll(menuCategoryList)
        var headerName: String? = null
        // Unlike refreshSections, this adds a header for a category even when it has no items, and
        // applies no filter.
        menuCategoryList.forEach { category ->
            if (headerName != category.name &&
                !"EXPANDABLE".equals(category.viewType, ignoreCase = true)
            ) {
                newList.add(category.name)
                headerName = category.name
            }
            // Stops collecting item types once as many types have been seen as there are filters,
            // which saves scanning later categories.
            if (availableItemTypes.size != buildFilters().size) {
                category.items.forEach { item ->
                    availableItemTypes.add(item.itemType)
                }
            }
            newList.add(category)
        }

        // Only filters whose type appears in the menu get a chip, so one type on the menu leads to
        // the single-filter mode in setFilterChips.
        val filtersToShow = buildFilters().filter { it.type in availableItemTypes }
        setFilterChips(filtersToShow)

        // An empty menu removes the chips, shows the empty state and hides the PNR sheet.
        if (newList.isEmpty()) {
            binding.toolbar.cgMenuFilter.removeAllViews()
            ViewUtils.show(binding.clEmptyState)
            ViewUtils.hide(binding.emptyState.root)
        } else {
            if (RemoteConfig.settings.isMenuFooterEnabled) {
                newList.add(menuFooterInfo)
            }
            ViewUtils.hide(binding.clEmptyState)
        }
        adapter.setCategories(newList)
        // Asks the presenter for a fresh cart summary so the quantities and the cart bar match the
        // new list.
        updateCartInfo(CartState.getCartSnapshot())
        var filtersApplied = false

        // With a selection from a previous load or from the single-filter chip, the filtered
        // rebuild replaces the unfiltered list just set and builds its own index.
        if (selectedFilterTypes.isNotEmpty()) {
            refreshSections(menuCategoryList)
            filtersApplied = true
        }
        if (!filtersApplied) {
            buildSectionIndex(newList)
        }
    }

    override fun showValidatingPnr() {
        with(binding.emptyState) {
            ViewUtils.hide(btnSubmit)
            ViewUtils.show(pbProcessing)
        }
    }

    override fun showLoading() {
        ViewLayoutHelper.addLayout(
            this, binding.layout
        )
    }

    /**
     * Collecting customisable items runs on the IO dispatcher in lifecycleScope, so it is
     * cancelled if the activity is destroyed. Navigation does not wait for it.
     */
    override fun startCheckout() {
        presenter.refreshDeliveryCharge()
        if (RemoteConfig.settings.isEditCustomisationEnabled) {
            lifecycleScope.launch(Dispatchers.IO) {
                presenter.collectCustomisableItems()
            }
        }
        // Users who are not logged in go to personal details with request code 102;
        // onActivityResult then opens the cart.
        if (SessionManager(this).isLoggedIn()) {
            CartActivity.start(this, "source_menu")
        } else {
            PersonalDetailActivity.start(this, 102)
        }
    }

    override fun hideLoading() {
        ViewLayoutHelper.removeLayout(
            binding.layout
        )
    }

    override fun showLoginFailure() {
        Toast.makeText(this, R.string.generic_error, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun dismissCartDialog() {
        cartClearListener?.onOutletChanged()
    }

    /**
     * The -8 dp offset places the section start a little below the top edge. A position with no
     * entry in the map falls back to section 0.
     */
    override fun onCategorySelected(position: Int) {
        val scrollHeight: Int = -ViewUtils
            .dpToPx(8, resources.displayMetrics)
        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, scrollHeight)
        adapter.expandPosition(position)
        currentSectionIndex = sectionIndexMap.get(position) ?: 0
        binding.toolbar.tvCategoryStickyHeader.text =
            displayedSections.get(currentSectionIndex).categoryName
    }

    override fun onCartEmpty() {}


    /**
     * Like the other dialog calls here, it does not show the fragment while the activity is
     * finishing.
     */
    override fun showCustomisationDialog(menuItem: MenuItem, isAdd: Boolean) {
        val fragment = CustomisationFragment.factory.newInstance(menuItem, isAdd)
        if (!isFinishing) {
            fragment.show(supportFragmentManager, "CustomItemQuantityFragment")
        }
    }

    override fun showAddToCartDialog(
        itemQuantity: Int,
        outletName: String?,
        cartClearDialogListener: CartClearDialog.OutletChangeListener
    ) {
        val title = getString(R.string.switch_from_prev)
        // With a previous outlet name, the text names the item count and that outlet; without one,
        // a generic clear-cart text is used.
        val description = if (outletName != null) {
            getString(R.string.desc_cart_switch).format(
                getQuantityText(
                    R.string.items_title, itemQuantity
                ), outletName
            )
        } else {
            getString(R.string.desc_cart_clear)
        }
        val fragment = AlertDialogFragment.newInstance(
            title,
            description,
            getString(R.string.continue_text),
            getString(R.string.cancel)
        )
        if (!isFinishing) {
            fragment.show(supportFragmentManager, "DialogInfoFragment")
        }
        // The listener is kept even when the dialog was not shown because the activity is
        // finishing.
        cartClearListener = cartClearDialogListener
    }

    override fun hidePnrLoading() {
        with(binding.emptyState) {
            ViewUtils.show(btnSubmit)
            ViewUtils.hide(pbProcessing)
        }
    }

    /**
     * Toasts the message or a generic fallback and closes the screen.
     */
    override fun showError(msg: String?) {
        Toast.makeText(
            this, msg ?: getString(R.string.error_something),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    /**
     * Sets the sheet text from the failure. Not serviceable wins over the status code; otherwise
     * 101, 102 and 103 pick specific messages and any other code is generic. For example,
     * serviceable, 102 and no API message gives err_msg_eta_pre, a "next" button and station mode,
     * and logs an ETA failure.
     */
    override fun showPnrFailure(statusCode: Int, isServiceable: Boolean, apiErrorMsg: String?) {
        isPnrSheetVisible = true
        val errorMessageRes = if (!isServiceable) {
            R.string.no_services
        } else when (statusCode) {
            101 -> R.string.err_msg_stn
            102 -> R.string.err_msg_eta_pre
            103 -> R.string.err_msg_eta_post
            else -> R.string.generic_error
        }
        with(binding.emptyState) {
            if (apiErrorMsg == null) {
                // setText fires the TextWatcher, which clears station mode and the error text, so
                // station mode and the error must be set after it, as they are.
                JourneyHolder.currentJourney.pnr
                    ?.takeIf { it.isNotBlank() }
                    ?.let { etPnr.setText(it) }
                if (isServiceable) {
                    btnSubmit.text = getString(R.string.next)
                    isStationMode = true
                }
            }
            // A message from the API replaces the resource message, and in that case the field and
            // button are not changed.
            errorText.text = apiErrorMsg ?: getString(errorMessageRes)
            root.visibility = if (isPnrSheetVisible) View.VISIBLE else View.GONE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Analytics use the status code alone, even when the shown message came from isServiceable
        // being false.
        when (statusCode) {
            101 -> AnalyticsEvents.logger.logStationValidationFailure()
            102 -> AnalyticsEvents.logger.logEtaValidationFailure()
            103 -> AnalyticsEvents.logger.logOutletValidationFailure()
            else -> AnalyticsEvents.logger.logPnrValidationPnrError()
        }
    }

    override fun showPnrError(msg: String) {
        ViewUtils.showErrorToast(this, msg)
    }


    /**
     * Opens the item sheet only for items with an image. The first beacon tap also turns the
     * beacons off in the list and the search sheet and saves that in preferences.
     */
    override fun onBeaconClick(menuItem: MenuItem, beaconShown: Boolean) {
        selectedMenuItem = menuItem
        if (!menuItem.image.isNullOrEmpty()) {
            val fragment = MenuItemSheet.newInstance(menuItem)
            if (!isFinishing) {
                fragment.show(supportFragmentManager, "MenuItemDetailsFragment")
            }
        }
        if (beaconShown) {
            showBeacon = false
            adapter.collapseAll()
            val searchFragment =
                supportFragmentManager.findFragmentByTag("SearchBottomSheetFragment")
                        as? MenuSearchSheet
            searchFragment?.updateBeacon(true)
            getAppPrefs().putBoolean(
                "menu_image_tapped", true, true
            )
        }
    }


    override fun onItemRemoved(menuItem: MenuItem) {
        showCustomisation(menuItem)
    }

    override fun onExpandClick(position: Int) {
        adapter.toggleExpanded(position)
    }

    override fun showCustomisation(menuItem: MenuItem) {
        val fragment = CustomisationFragment2.factory.newInstance(menuItem)
        if (!isFinishing) fragment.show(supportFragmentManager, "CustomisationFragment")
    }

    /**
     * Any OK result that carries data opens the cart with the returned coupon code and minimum
     * amount (0.0 if absent); the request code is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            CartActivity.start(
                this, "source_personal_details",
                data.getStringExtra("coupon_code"),
                data.getDoubleExtra("coupon_min_order_amount", 0.0)
            )
        }
    }


    /**
     * Setup order matters: the binding, presenter and adapter exist before the presenter is asked
     * to select a station.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.footer.root)
        EventBus.getDefault().register(this)

        // The remote flag decides whether the filter chips or a plain divider show under the
        // header.
        if (RemoteConfig.settings.isMenuFilterEnabled) {
            ViewUtils.show(binding.toolbar.cgMenuFilter)
            ViewUtils.hide(binding.toolbar.divider)
        } else {
            ViewUtils.hide(binding.toolbar.cgMenuFilter)
            ViewUtils.show(binding.toolbar.divider)
        }
        presenter = MenuPresenter(this)
        integrityHelper = OrderGuard(this)
        source = intent.getStringExtra("intent_source")
        adapter = MenuCategoryAdapter(showsBeacon("menu_image_tapped"), this, this)
        showBeacon = showsBeacon("menu_image_tapped")
        val station: Station? = intent.getParcelableExtra("station")
        val searchStation: SearchStation? = intent.getParcelableExtra(
            "search_station"
        )
        outlet = intent.getParcelableExtra("outlet")
        outletName = outlet?.name ?: ""
        // Restores the last validation time after recreation; a saved 0 is ignored.
        savedInstanceState?.getLong("pnr_validation_success_timestamp")
            ?.takeIf { it > 0L }
            ?.let { pnrValidatedTimestamp = it }

        // Without an outlet and one of the two station types, it shows an error and calls
        // finish(). finish() does not stop onCreate, so the setup below still runs.
        if (station != null && outlet != null) {
            presenter.selectStation(station, outlet!!)
        } else if (searchStation != null && outlet != null) {
            presenter.selectSearchStation(searchStation, outlet!!, source ?: "")
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show()
            finish()
        }
        // Entry sources for which the PNR sheet may be shown at start and the order guard is
        // skipped.
        val isEntryFromOutletList = source in listOf(
            "source_outlet_list_train",
            "source_outlet_list_station",
            "source_brand_details",
            "source_main",
            "source_cart",
        )
        // runBlocking holds the main thread until MenuDataCoroutine returns the station codes for
        // the stored PNR. The result is true when the target station's code is among them, and
        // false when no PNR is stored.
        val isPnrInvalidated = JourneyHolder.currentJourney.pnr?.takeIf { it.isNotBlank() }
            ?.let { pnrString ->
                val stationCodes = runBlocking { MenuDataCoroutine(pnrString).load() }
                val targetStationCode = station?.code ?: searchStation?.code
                stationCodes.any { it.code == targetStationCode }
            } ?: false
        // From the outlet list, the PNR sheet shows unless the stored PNR already covers this
        // station. Other sources must pass ensureCanOrder, or the method returns before the list
        // and its listeners are set up.
        if (isEntryFromOutletList) {
            if (!isPnrInvalidated) {
                isPnrSheetVisible = true
            }
        } else {
            if (!integrityHelper.ensureCanOrder()) return
        }
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        binding.listState.actionButton.setOnClickListener {
            onPnrCheckClicked(isEntryFromOutletList, binding, it)
        }

        with(binding.emptyState) {
            bottomSheetBehavior = BottomSheetBehavior.from(root)
            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> setExpandedIcon()
                        BottomSheetBehavior.STATE_COLLAPSED -> setCollapsedIcon()
                    }
                }
                override fun onSlide(view: View, slideOffset: Float) {
                }
            })
            // Starts collapsed; the callback above keeps the arrow icon in step with later state
            // changes.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            root.setOnClickListener {
                toggleBottomSheet(it)
            }
            etPnr.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                }

                // Any text change leaves station mode, restores the checkout label and clears the
                // error. The button turns primary-coloured only while the trimmed text is ten
                // digits.
                override fun afterTextChanged(s: Editable?) {
                    isStationMode = false
                    btnSubmit.text = getString(R.string.checkout)
                    val trimmed = s?.trim()?.toString()
                    val isPnr = trimmed != null && Validators.isTenDigits(trimmed)
                    val buttonTint = if (isPnr) R.color.colorPrimary else R.color.gray
                    btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(this@MenuActivity, buttonTint)
                    errorText.text = ""
                }
            })
            btnSubmit.setOnClickListener { onPnrSubmit(this, it) }
        }
        // Applies the visibility decided above; later changes go through resetPnrSheet,
        // showPnrFailure and showPnrDetails.
        binding.emptyState.root.visibility = if (isPnrSheetVisible) View.VISIBLE else View.GONE
        binding.fabMenuJumpList.setOnClickListener {
            openJumpList(it)
        }

        // Tracks which section is at the top. currentSectionIndex is only updated when scrolling
        // stops, while the sticky header text is updated on every scroll-state change.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Skips the lookup before any menu has loaded.
                if (allCategories.isEmpty()) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisible =
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()
                    val viewHolder = binding.recyclerView
                        .findViewHolderForAdapterPosition(firstVisible)
                    if (viewHolder != null) {
                        currentSectionIndex =
                            sectionIndexMap.get(viewHolder.bindingAdapterPosition) ?: 0
                    }
                }
                val firstVisible =
                    (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                val viewHolder = binding.recyclerView
                    .findViewHolderForAdapterPosition(firstVisible)
                // No view holder or no mapping, as for the footer, falls back to section 0.
                val actualSectionPosition =
                    viewHolder?.let { sectionIndexMap.get(it.bindingAdapterPosition) } ?: 0
                val sectionName = displayedSections.get(actualSectionPosition).categoryName
                binding.toolbar.tvCategoryStickyHeader.text = sectionName
            }
        })
        binding.recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(binding, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        binding.actionButton.setOnClickListener { onBackClicked(it) }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_menu, menu)
        return true
    }


    /**
     * Clears the presenter and unregisters from EventBus, matching the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.clear()
        cartClearListener = null
        EventBus.getDefault().unregister(this)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Delivered on the main thread; onPnrSubmit posts this event, so it closes this screen as
     * well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }


    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return if (item.itemId == R.id.action_search) {
            // The search sheet gets the unfiltered categories, so the chip filters do not limit
            // search; opening it also hides the search beacon and saves that in preferences.
            val fragment = MenuSearchSheet.Factory.newInstance(
                outletName, allCategories, showBeacon
            )
            if (!isFinishing) {
                fragment.show(supportFragmentManager, "SearchBottomSheetFragment")
            }
            binding.lavBeacon.setVisibility(View.GONE)
            getAppPrefs().putBoolean(
                "menu_search_tapped", true, false
            )
            AnalyticsEvents.logger.logMenuSearchTap()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-runs the order guard on each resume for the PNR-search source; its result is not used
        // here.
        if (source == "source_outlet_list_pnr")
            integrityHelper.ensureCanOrder()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(
            "pnr_validation_success_timestamp",
            pnrValidatedTimestamp
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Android 10 and later only let the focused app read the clipboard, so an autofill is tried
     * again when focus returns while the sheet is expanded.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)
            autofillPnr()
    }


    /**
     * Called after a successful validation: it stores the time used by isMenuStale, hides the
     * sheet and replays any held quantity change.
     */
    override fun showPnrDetails() {
        pnrValidatedTimestamp = DateUtils.getIstTimeMillis()
        isPnrSheetVisible = false
        pendingMenuItemChange?.let {
            val items = allCategories.flatMap { category -> category.items }
            // The held change is applied only if an item with the same id is still in the current
            // menu; the held MenuItem, not the one found, is passed on.
            val item = items.find { item -> item.id == it.menuItem.id }
            if (item != null) {
                presenter.addItemToCart(it.menuItem, it.isAdd, it.isCartEmpty)
            } else {
                ViewUtils.showErrorToast(
                    this,
                    getString(R.string.selected_item_not_available)
                )
            }
            pendingMenuItemChange = null
        }
        setCollapsedIcon()
        binding.emptyState.root.visibility = if (isPnrSheetVisible) View.VISIBLE else View.GONE
    }

    /**
     * Refreshes every view that depends on the cart: the open item sheet's counter, the adapter
     * quantities, the search sheet and the cart bar.
     */
    override fun showCartSummary(
        totalQuantity: Int,
        subTotal: Double,
        placeOrderEnabled: Boolean,
    ) {
        this.placeOrderEnabled = placeOrderEnabled
        selectedMenuItem?.let { item ->
            val fragment =
                supportFragmentManager.findFragmentByTag("MenuItemDetailsFragment")
                        as MenuItemSheet?
            if (fragment?.isVisible == true) {
                fragment.updateItemCounter(item.id)
            }
        }
        adapter.notifyDataSetChanged()
        val searchFragment =
            supportFragmentManager.findFragmentByTag("SearchBottomSheetFragment")
                    as? MenuSearchSheet
        searchFragment?.updateBeacon()
        val thisApply = binding.listState
        // An empty cart hides the bar. A non-empty one shows it unless the PNR sheet is up, but
        // its text is still updated.
        if (totalQuantity == 0)
            ViewUtils.hide(thisApply.root)
        else {
            if (!isPnrSheetVisible)
                ViewUtils.show(thisApply.root)
            val coupon = outlet?.suggestedCoupon
            if (coupon != null) {
                ViewUtils.show(thisApply.tvCouponSuggestion)
                val requirementMinAmount =
                    coupon.requirement.minimumOrderAmount

                // The coupon counts as applicable when it has no minimum or the subtotal meets it.
                // The applicable event is logged on each summary update while this holds.
                if (requirementMinAmount == null ||
                    subTotal >= requirementMinAmount
                ) {
                    couponShown = true
                    AnalyticsEvents.logger.logCouponApplicable(
                        this, coupon.couponCode
                    )
                    thisApply.tvCouponSuggestion.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.green_dot, 0, 0, 0
                    )
                    val isPercentage =
                        coupon.discount.type.equals(
                            "PERCENTAGE",
                            ignoreCase = true
                        )
                    // Prepaid means a PAYMENT_TYPE requirement with payment type PRE_PAID.
                    // Together with percentage versus flat, this picks one of four strings; the
                    // percentage value is formatted as a plain amount and the flat value as
                    // rupees.
                    val isPrepaid = "PAYMENT_TYPE".equals(
                        coupon.requirement.type,
                        ignoreCase = true
                    )
                            && "PRE_PAID"
                        .equals(
                            coupon.requirement.paymentType,
                            ignoreCase = true
                        )
                    thisApply.tvCouponSuggestion.text =
                        getString(
                            when {
                                isPercentage -> {
                                    when {
                                        isPrepaid ->
                                            R.string.coupon_applied_percentage_prepaid
                                        else -> R.string.coupon_applied_percentage_general
                                    }
                                }

                                else -> {
                                    when {
                                        isPrepaid ->
                                            R.string.coupon_applied_flat_prepaid
                                        else -> R.string.coupon_applied_flat_general
                                    }
                                }
                            },
                            coupon.couponCode,
                            if (isPercentage)
                                StringUtils.formatAmount(coupon.discount.value)
                            else
                                StringUtils.formatRupee(coupon.discount.value)
                        )
                } else {
                    thisApply.tvCouponSuggestion
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_error_red_24, 0, 0, 0
                        )
                    val isPercentage =
                        coupon.discount.type.equals(
                            "PERCENTAGE",
                            ignoreCase = true
                        )
                    // The first argument is the shortfall: with a minimum of 299.0 and a subtotal
                    // of 250.0, it shows 49.0 formatted as rupees. The minimum is known to be
                    // non-null in this branch.
                    thisApply.tvCouponSuggestion.text =
                        getString(
                            if (isPercentage)
                                R.string.coupon_not_applied_percentage
                            else R.string.coupon_not_applied_flat,
                            StringUtils.formatRupee(
                                requirementMinAmount - subTotal
                            ),
                            if (isPercentage)
                                StringUtils.formatAmount(coupon.discount.value)
                            else
                                StringUtils.formatRupee(
                                    coupon.discount.value
                                )
                        )
                    // Logs only after the coupon has been applicable at some point during this
                    // activity.
                    if (couponShown) {
                        AnalyticsEvents.logger.logCouponNoLongerApplicable(
                            this, coupon.couponCode
                        )
                    }
                }
            } else {
                ViewUtils.hide(thisApply.tvCouponSuggestion)
            }
            // views_cart is formatted with the total item count; the subtitle shows the subtotal
            // in rupees.
            thisApply.titleText.text =
                String.format(
                    getString(R.string.views_cart),
                    totalQuantity
                )
            thisApply.subtitleText.text = StringUtils.formatRupee(subTotal)
        }
    }

}
