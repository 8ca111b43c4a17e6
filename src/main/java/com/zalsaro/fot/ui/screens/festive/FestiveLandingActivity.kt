/*
 * Shows a festive landing page for the id passed in the launch intent. A presenter loads the
 * festive, and its callbacks create an Epoxy controller and then give it the stations, the brands
 * and a count message for stations beyond the first five. Taps and text entry from the controller
 * come back through the click-listener methods: brand and station taps log analytics and open
 * other screens, a PNR is checked before a search starts, and typed queries filter the station
 * list. The controller is a lateinit field assigned only in onFestiveLoaded, so the station and
 * brand callbacks depend on that call having run first.
 */
package com.zalsaro.fot.ui.screens.festive

import databinding.FestiveLandingBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import presenter.FestivePresenter
import presenter.FestiveView
import com.zalsaro.fot.model.response.Festive
import com.zalsaro.fot.model.response.FestiveBrand
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.ui.adapters.epoxy.FestiveLandingController
import com.zalsaro.fot.ui.adapters.epoxy.FestiveClickListener
import com.zalsaro.fot.ui.screens.brand.BrandActivity
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity
import utils.AnalyticsHelper
import utils.CommonUtils
import utils.KeyboardUtils
import utils.ValidatorUtils

class FestiveLandingActivity : AppCompatActivity(), FestiveView, FestiveClickListener {
    private lateinit var binding: FestiveLandingBinding
    private lateinit var presenter: FestivePresenter
    /**
     * Stays null when the intent has no "festive_id" extra, and onCreate then closes the screen.
     */
    private var festiveId: String? = null
    private lateinit var controller: FestiveLandingController
    /**
     * Sent with each station-click analytics event, and switched between the list and search
     * titles by onSearchQueryChanged.
     */
    private var listTitle: String = "Festive Station List"

    companion object {
        @JvmStatic
        fun Context.launch(festivalId: String) {
            val activityIntent = Intent(this, FestiveLandingActivity::class.java)
            activityIntent.putExtra("festive_id", festivalId)
            startActivity(activityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FestiveLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        festiveId = intent.getStringExtra("festive_id")
        presenter = FestivePresenter(this, this)
        if (festiveId != null)
            presenter.loadFestive(festiveId!!)
        else
            finish()
    }

    override fun onFestiveLoaded(festive: Festive) {
        binding.toolbarLayout.toolbar.title = festive.info.title
        // The controller is created only here; the station, brand and search callbacks all reuse
        // it.
        controller = FestiveLandingController(festive, this)
        binding.recyclerView.apply {
            setController(controller)
        }
        controller.requestModelBuild()
    }

    override fun onFestivalStationsLoaded(festivalStations: List<SearchStation>) {
        // The full list is kept as the source for search filtering, and the filtered copy is what
        // gets displayed.
        controller.festivalStations = festivalStations
        controller.setFilterFestivalStations(festivalStations)
        // Only the first five stations are listed; the rest are summarised in a message
        val remainingStation = festivalStations.size - 5
        // With 8 stations, remainingStation is 3, so the message is built from 3 and the plural
        // form for 3; with 5 or fewer, no message is set.
        if (remainingStation > 0) {
            controller.stationsCountMsg = String.format(
                getString(R.string.stations_count), remainingStation,
                resources.getQuantityString(R.plurals.stations_plural, remainingStation)
            )
        }
    }

    override fun onFestivalBrandsLoaded(festiveBrands: List<FestiveBrand>?) {
        controller.festivalBrands = festiveBrands
    }

    override fun onFestiveLoadFailed() {
        CommonUtils.showToast(this, getString(2131952096))
        finish()
    }

    override fun showError() {
        CommonUtils.showSnackbar(binding.root, getString(2131952217))
    }

    override fun onBrandClicked(brand: FestiveBrand) {
        AnalyticsHelper.logFestiveBrandClick()
        val brandId = brand.brandId
        // A brand with a null brandId opens nothing, though the click is still logged.
        brandId?.apply {
            BrandActivity.launch(this@FestiveLandingActivity, this)
        }
    }

    override fun onStationClicked(station: SearchStation) {
        AnalyticsHelper.logFestiveStationClick(station.code, station.name, listTitle)
        station.apply {
            // Inside apply, name and this refer to the station, so the station's name and the
            // station itself are both passed.
            OutletListActivity.launch(this@FestiveLandingActivity, name, this, "source_main")
        }
    }

    override fun onPnrSubmitted(pnr: String) {
        // An invalid PNR keeps the user on this screen and shows an error snackbar.
        if (ValidatorUtils.isExpectedPnrNumberFormat(pnr)) {
            AnalyticsHelper.logFestivePnrSearch()
            StationListActivity.launch(this@FestiveLandingActivity, pnr, "source_main")
        } else {
            CommonUtils.showSnackbar(binding.root, getString(R.string.error_invalid_pnr))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onSearchQueryChanged(searchQuery: String) {
        listTitle = if (searchQuery.isNotEmpty()) "Festive Station Search" else "Festive Station List"
        val filteredList = ArrayList<SearchStation>()
        // Filtering always starts from the full list, so deleting characters widens the results
        // again. An empty query matches every station, because contains("") is true.
        controller.festivalStations.forEach {
            if (it.name.contains(searchQuery, ignoreCase = true) ||
                it.code.contains(searchQuery, ignoreCase = true)
            )
                filteredList.add(it)
        }
        controller.setFilterFestivalStations(filteredList)
    }

    override fun showKeyboard() {
        KeyboardUtils.showKeyboard(this@FestiveLandingActivity, binding.searchInput)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.searchInput)
    }
}
