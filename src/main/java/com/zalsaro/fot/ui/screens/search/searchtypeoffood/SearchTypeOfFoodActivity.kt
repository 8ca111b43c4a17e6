/*
 * Shows outlets, grouped by station, that serve one chosen food type, and also lets the user
 * search by entering a PNR. onCreate reads the menu item id, type, display type and name from the
 * launching intent, attaches the controller to the list and asks the presenter to fetch outlets.
 * The presenter answers through the view callbacks, which fill the list or the empty state, stop
 * the refresh spinner, or report errors. Tapping an outlet opens MenuActivity, and a valid PNR
 * opens OutletListActivity; both get the same menu fields read in onCreate.
 */
package com.zalsaro.fot.ui.screens.search.searchtypeoffood

import databinding.ActivitySearchTypeOfFoodBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.ui.adapters.epoxy.SearchTypeOfFoodController
import com.zalsaro.fot.ui.screens.menu.MenuActivity
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity

import mvp.SearchTypeOfFoodPresenter
import mvp.SearchTypeOfFoodView

import utils.AnalyticsHelper
import utils.CommonUtils
import utils.KeyboardUtils
import utils.ValidatorUtils

class SearchTypeOfFoodActivity : AppCompatActivity(), SearchTypeOfFoodView,
    SearchTypeOfFoodController.OutletSelectListener {

    private lateinit var presenter: SearchTypeOfFoodPresenter
    private lateinit var controller: SearchTypeOfFoodController
    private lateinit var binding: ActivitySearchTypeOfFoodBinding

    /**
     * These four fields stay empty until onCreate fills them from intent extras, and a missing
     * extra leaves the field empty instead of null.
     */
    private var menuItemId = ""
    private var menuItemType = ""
    private var menuName = ""
    private var foodDisplayType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchTypeOfFoodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar.toolbar.root)

        presenter = SearchTypeOfFoodPresenter(this, this)
        menuItemId = intent.getStringExtra("menu_item_id") ?: ""
        menuItemType = intent.getStringExtra("menu_item_type") ?: ""
        foodDisplayType = intent.getStringExtra("food_display_type") ?: ""

        controller = SearchTypeOfFoodController(this)
        binding.recyclerView.setController(controller)
        // The controller builds its models once before the first fetch starts, so the list has
        // models even before any result arrives.
        controller.requestModelBuild()
        presenter.fetchOutlets(foodDisplayType, menuItemId, menuItemType)

        startListeners()

        // menuName is read after the listeners are attached. This is fine because it is only used
        // when a click or outlet selection happens, which comes after onCreate returns.
        menuName = intent.getStringExtra("menu_name") ?: ""
        binding.appBar.toolbar.header.text = menuName
    }

    private fun startListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.appBar.pnrInput.btnSubmit.setOnClickListener {
            submitPnr(binding.appBar.pnrInput.etPnr.text.toString())
        }

        val pnrTextWatcher = PnrTextWatcher(binding.appBar.pnrInput)
        binding.appBar.pnrInput.etPnr.addTextChangedListener(pnrTextWatcher)

        binding.swipeRefresh.setOnRefreshListener {
            // This is the same fetch as in onCreate but with a trailing true argument, and
            // onLoadFinished stops the spinner.
            presenter.fetchOutlets(foodDisplayType, menuItemId, menuItemType, true)
            AnalyticsHelper.AnalyticsTracker.trackSearchTypeOfFoodRefresh()
        }
    }

    override fun showStationOutlets(stationOutlets: MutableList<SearchStation>) {
        // Only one of the refreshable list and the empty-state view is visible at a time.
        binding.swipeRefresh.isVisible = stationOutlets.isNotEmpty()
        binding.clEmptyState.isVisible = stationOutlets.isEmpty()

        controller.setMStationOutlets(stationOutlets)
        // The clipboard is checked after every result, including refreshes, so a valid clipboard
        // PNR replaces whatever is already typed in the field.
        prefillPnrFromClipboard()
    }

    // Copies a valid PNR from the clipboard into the input field
    private fun prefillPnrFromClipboard() {
        val clipboardText = CommonUtils.getClipboardText((this))

        if (clipboardText != null) {
            val text = clipboardText.toString()

            // The untrimmed clipboard text is validated, but the field receives the trimmed text,
            // which PnrTextWatcher then tints by its length.
            if (ValidatorUtils.isValidPnr(text)) {
                binding.appBar.pnrInput.etPnr.setText(text.trim())
                showSnackbar()
            }
        }
    }

    private fun showSnackbar() {
        val view = binding.root
        CommonUtils.showSnackbar(
            view,
            getString(R.string.prefilled_clipboard_message),
            -1
        )
    }

    fun submitPnr(pnr: String) {
        // Only a PNR that passes isValidPnr is logged and passed on to OutletListActivity. Any
        // other input shows the invalid-PNR snackbar and launches nothing.
        if (ValidatorUtils.isValidPnr(pnr)) {
            AnalyticsHelper.AnalyticsTracker.trackSearchTypeOfFoodPnrSubmit(menuItemId, menuName)
            OutletListActivity.launch(
                context =  this,
                pnr = pnr,
                menuItemType = menuItemType,
                menuItemId = menuItemId,
                menuName = menuName,
                sourceScreen = "source_search_type_of_food"
            )
        } else {
            CommonUtils.showSnackbar(binding.root, getString(R.string.error_invalid_pnr), -1)
        }
    }

    override fun showKeyboard() {
        KeyboardUtils.show(this, binding.root)
    }

    /**
     * Ends the pull-to-refresh spinner and hides the keyboard once a load completes.
     */
    override fun onLoadFinished() {
        binding.swipeRefresh.isRefreshing = false
        KeyboardUtils.hide(binding.root)
    }

    override fun showErrorSnackbar() {
        val view = binding.root
        CommonUtils.showSnackbar(view, getString(R.string.menu_list_error_message), -1)
    }

    override fun showErrorAndExit(errorMsg: String) {
        CommonUtils.showError(context = this, errorMsg = errorMsg)
        // The screen closes straight after the error is shown.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter, which onCreate built with this activity as both context and
        // view.
        presenter.detach()
    }

    /**
     * Reached through the controller, which received this activity as its listener. It logs two
     * analytics events, then opens the outlet's menu with the same source tag used for PNR
     * submission.
     */
    override fun onOutletSelected(station: SearchStation, outlet: Outlet) {
        AnalyticsHelper.AnalyticsTracker.trackSearchTypeOfFoodOutletClick()
        AnalyticsHelper.AnalyticsTracker.trackOutletClick(
            outlet = outlet,
            stationCode = station.code,
            stationName = station.name,
            sourcePage = "Food Search"
        )

        MenuActivity.launch(
            context = this,
            outlet = outlet,
            station = station,
            source = "source_search_type_of_food",
            menuItemType = menuItemType,
            menuName = menuName,
            menuItemId = menuItemId
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * This is an extension on Context, so callers write context.launch(...). Each extra key
         * must match the key onCreate reads, or that field stays empty.
         */
        fun Context.launch(
            displayType: String,
            menuItemId: String,
            name: String,
            type: String
        ) {
            val intent = Intent(this, SearchTypeOfFoodActivity::class.java)
                .putExtra("food_display_type", displayType)
                .putExtra("menu_item_id", menuItemId)
                .putExtra("menu_name", name)
                .putExtra("menu_item_type", type)

            startActivity(intent)
        }
    }
}
