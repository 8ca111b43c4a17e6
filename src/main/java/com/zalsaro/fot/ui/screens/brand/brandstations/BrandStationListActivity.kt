/*
 * Shows one brand's outlets at the stations of a train journey that is identified by a PNR.
 * onCreate reads the "pnr" and "brand_id" extras, sets up the adapter and asks
 * BrandStationPresenter for the first load. The presenter then calls back through the
 * BrandStationListView methods to add or remove the loading layout, fill the list, or show an
 * error and close the screen. A swipe-to-refresh repeats the same fetch with the refresh flag set.
 * onDestroy detaches the presenter, so replies that arrive later do nothing.
 */
package com.zalsaro.fot.ui.screens.brand.brandstations

import app.ui.adapter.StationOutletAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R.drawable
import com.zalsaro.fot.R.plurals
import com.zalsaro.fot.R.string
import com.zalsaro.fot.model.response.BrandPnrInfo
import com.zalsaro.fot.model.response.BrandPnrStationOutlet
import com.zalsaro.fot.ui.screens.menu.MenuActivity.Companion.startFromStation
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity
import app.databinding.RefreshRecyclerBinding
import app.util.AnalyticsEvents
import app.util.ImageLoader
import app.util.ViewLayoutHelper
import app.util.ViewUtils
import view.BrandStationListView

class BrandStationListActivity : AppCompatActivity(), BrandStationListView, StationOutletAdapter.OutletClickListener {

    private lateinit var binding: RefreshRecyclerBinding

    private lateinit var presenter: BrandStationPresenter
    private lateinit var adapter: StationOutletAdapter
    /**
     * pnr and brandId keep the launch extras so that station clicks and swipe refreshes can reuse
     * them after onCreate.
     */
    private var pnr = ""
    private var brandId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RefreshRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.emptyInclude.toolbarInclude.root)

        presenter = BrandStationPresenter(this)
        adapter = StationOutletAdapter(this)
        binding.list.adapter = adapter

        // Without a "pnr" extra nothing is fetched, and the screen shows a toast and closes; a
        // missing "brand_id" is read as 0.
        intent.getStringExtra("pnr")?.let { stringPnr ->
            pnr = stringPnr
            brandId = intent.getLongExtra("brand_id", 0)
            presenter.fetchBrandDetails(brandId, pnr)
        } ?: run {
            Toast.makeText(this, string.error_while_fetch_details, Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.refresh.let { refreshView -> refreshView.setOnRefreshListener { refreshStations(this) } }
    }

    /**
     * The clicked item is ignored, and the station list always opens for the whole PNR.
     */
    override fun onStationClick(item: String?) {
        AnalyticsEvents.logBrandAllOptionsClicked(brandId)
        StationListActivity.startByPnr(this, pnr, "source_brand_journey_station")
    }

    /**
     * brandStation is assumed non-null, because the !! throws if the adapter passes null.
     */
    override fun onOutletClick(brandStation: BrandPnrStationOutlet?) {
        AnalyticsEvents.logSelectOutletContent(
            this,
            brandStation!!.outlet,
            brandStation.station.name,
            brandStation.station.code,
            "Brand Pnr"
        )
        startFromStation(brandStation.outlet, brandStation.station, "source_brand_journey_station")
    }

    override fun showLoading() {
        ViewLayoutHelper.addLayout(this, binding.content)
    }

    override fun hideLoading() {
        ViewLayoutHelper.removeLayout(binding.content)
    }

    override fun showErrorAndFinish() {
        ViewUtils.showMessage(
            this,
            getString(string.error_while_fetch_details),
        )
        finish()
    }

    override fun showApiError(apiError: String) {
        ViewUtils.showErrorToast(
            this,
            apiError,
        )
        finish()
    }

    override fun showStations(stationsInfo: BrandPnrInfo) {
        // Both the first load and a refresh end here, so the swipe spinner is stopped before
        // either branch runs.
        binding.refresh.isRefreshing = false

        // When no outlets are returned, a message is shown and the screen closes instead of
        // showing an empty list.
        if (stationsInfo.stationOutlets.isNotEmpty()) {
            // The train's origin is passed to the adapter as the selected station.
            adapter.updateSelectedStation(stationsInfo.trainInfo.origin)

            with(stationsInfo.brandDetails) {
                bindBrandHeader(logoImageUrl, name, outletCount, rating, ratingCount)
            }

            // Station count first, then the outlets, then the footer note.
            val items: MutableList<Any> = arrayListOf(stationsInfo.stationOutlets.size)
            items.addAll(stationsInfo.stationOutlets.map { it })
            items.add(getString(string.options_may_vary_at_different_platforms))
            // For example, 3 outlets give [3, outlet1, outlet2, outlet3, footer text], which is 5
            // rows; the adapter must handle an Int, outlet and String row in that order.
            adapter.submitList(items)
        } else {
            ViewUtils.showMessage(
                this,
                getString(string.no_vendors_found),
            )
            finish()
        }
    }

    /**
     * Writes the brand into the toolbar views: the name goes into emailText and the outlet count
     * into nameText.
     */
    private fun bindBrandHeader(logo: String, name: String, stationCount: Int, rating: Float, ratingCount: Long) {
        with(binding.emptyInclude.toolbarInclude) {
            ImageLoader.loadImage(logo, drawable.bg_course, avatarImage)
            emailText.text = name
            nameText.text = String.format(getString(string.outlet_s), stationCount)
            // The rating is shown with two decimals in the default locale, so 4.5 becomes "4.50".
            primaryLabel.text = String.format("%.2f", rating)
            // ratingCount.toInt() chooses the plural form, and the Long value fills the format
            // argument.
            secondaryLabel.text = resources.getQuantityString(plurals.brand_rating_s, ratingCount.toInt(), ratingCount)
        }
    }

    /**
     * Up navigation goes through the back dispatcher, and returning true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    companion object {
        /**
         * Any Context can open this screen; the extra keys must match the keys read in onCreate.
         */
        fun Context.start(
            brandId: Long,
            pnr: String,
        ) {
            startActivity(Intent(this, BrandStationListActivity::class.java).putExtra("pnr", pnr).putExtra("brand_id", brandId))
        }

        /**
         * Passing true tells the presenter not to add the loading layout, because the swipe
         * spinner already shows progress.
         */
        private fun refreshStations(activity: BrandStationListActivity) {
            activity.presenter.fetchBrandDetails(activity.brandId, activity.pnr, true)
            AnalyticsEvents.logSwipeToRefresh()
        }
    }
}
