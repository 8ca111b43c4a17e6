/*
 * Lists the food outlets and vendors at one railway station and lets the user open an outlet's
 * menu or step to a neighbouring station. onCreate reads the launch extras, and loadBySource fills
 * the toolbar and asks OutletListPresenterImpl for data. Results come back through the
 * OutletListView callbacks: showSearchResults delivers the station list and showOutletList
 * delivers the outlets. Outlet results that arrive while isLoading is set are parked in
 * pendingResult. They are drawn only after the station list is in, so renderOutlets can locate the
 * current station among its neighbours. The bottom button and the station switcher both go back
 * through presenter.loadVendorsAtStation, which starts the same callback cycle again.
 */
package com.zalsaro.fot.ui.screens.outletlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.StationSwitcherAdapter
import app.ui.adapter.VendorListAdapter
import com.google.android.material.snackbar.Snackbar
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Redirection
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.Train
import com.zalsaro.fot.model.response.Vendor
import com.zalsaro.fot.ui.screens.menu.MenuActivity
import app.databinding.ButtonScreenBinding
import event.FinishEvent
import app.journey.JourneyHolder
import app.journey.OrderGuard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.outletlist.OutletListPresenterImpl
import app.outletlist.OutletListView
import app.util.AnalyticsEvents
import app.util.ImageAdapter
import app.util.IntentHelper
import app.util.MenuFormatter
import app.util.PackageUtils
import app.util.Prefs
import app.util.RemoteConfig
import app.util.ViewLayoutHelper
import app.util.ViewUtils
import app.util.MenuFormatter.Formatter.formatTimeAndDate
import app.util.PackageUtils.Companion.launchStatus
import app.util.Prefs.PrefsAccess.getAppPrefs
import app.util.Prefs.PrefsAccess.getBoolean
import app.util.Prefs.PrefsAccess.putBoolean

/**
 * Acts as the presenter's view, as the listener for vendor-row actions and as the listener for
 * station-switcher taps, so every user action and data callback lands on this one instance.
 */
class OutletListActivity : AppCompatActivity(), OutletListView, VendorListAdapter.VendorActionListener,
    StationSwitcherAdapter.StationSwitcherListener {

    private lateinit var binding: ButtonScreenBinding
    private lateinit var presenter: OutletListPresenterImpl
    private lateinit var outletAdapter: VendorListAdapter
    private var stationSwitcherAdapter: StationSwitcherAdapter? = null

    /**
     * Only the PNR flow uses this guard, on first load and on every resume; a false result stops
     * the PNR load before anything is requested.
     */
    private val orderGuard = OrderGuard(this)

    /**
     * The same list instance is handed to StationSwitcherAdapter, so showSearchResults refills it
     * in place and a notifyDataSetChanged call is enough to update the switcher.
     */
    private val stations = mutableListOf<Station>()
    /**
     * Shared with VendorListAdapter and the image scroll listener, so renderOutlets must clear and
     * refill this exact instance rather than replace it.
     */
    private val listItems = arrayListOf<Any>()

    private var station: Station? = null
    private var nextStation: Station? = null
    private var previousStation: Station? = null
    private var searchStation: SearchStation? = null

    /**
     * Set again in onPostResume and cleared by the first outlet tap, so repeated taps before the
     * screen resumes launch only one menu.
     */
    private var awaitingOutletResult = false
    private var intentSource: String? = null
    // Outlets that arrive while the station list is still loading are rendered once it is in
    private var pendingResult: Pair<List<Any>, Int>? = null
    /**
     * Set only while the PNR or train flow waits for its station list; showSearchResults clears it
     * and draws any parked result.
     */
    private var isLoading = false
    private var showHeader = true
    private var stationCode = ""

    /**
     * Picks the flow from intentSource; isRefresh is passed through to the presenter, so
     * swipe-to-refresh reuses the same path with true; any other source value loads nothing.
     */
    private fun loadBySource(
        boardingDate: String?,
        boardingStationCode: String?,
        boardingStationName: String?,
        train: Train?,
        isRefresh: Boolean
    ) {
        when (intentSource) {
            SOURCE_PNR -> {
                if (!orderGuard.ensureCanOrder()) return
                showJourneyStation(station)
                isLoading = true
                // A blank PNR counts as absent, so loadByPnr is skipped but the vendor load for
                // the given station still runs.
                val pnr = JourneyHolder.currentJourney.pnr.takeIf { it.isNotBlank() }
                pnr?.let { presenter.loadByPnr(it) }
                station?.let { presenter.loadVendorsAtStation(it, isRefresh) }
            }
            SOURCE_MAIN -> {
                showSearchStation(searchStation)
                // The search flow has no station switcher, so the delivering-at row that opens it
                // is hidden.
                ViewUtils.hide(binding.appBar.llDeliveringAt)
                presenter.loadBySearch(searchStation!!, isRefresh)
            }
            SOURCE_TRAIN -> {
                showTrainInfo(station, boardingDate, boardingStationName, train?.trainName)
                // The station list and vendors are requested only when all three train extras are
                // present; otherwise only the toolbar is filled and isLoading stays false, so
                // outlets would render at once.
                if (train != null && boardingDate != null && boardingStationCode != null) {
                    isLoading = true
                    presenter.loadByTrain(train.trainNo, boardingDate, boardingStationCode)
                    presenter.loadVendorsAtStation(station!!, isRefresh)
                }
            }
        }
    }

    private fun showJourneyStation(station: Station?) {
        val journey = JourneyHolder.currentJourney
        showTrainInfo(station, journey.journeyDate, journey.fromStationName, journey.trainName)
    }

    /**
     * When searchStation is non-null, the plain formatted text is immediately replaced by a styled
     * version.
     */
    private fun showSearchStation(searchStation: SearchStation?) {
        val toolbarSection = binding.appBar.toolbarSection
        ViewUtils.hide(toolbarSection.gJourneyInfo)
        ViewUtils.show(toolbarSection.gDeliveringAt)
        toolbarSection.label6.text =
            String.format(getString(R.string.search_subtext_format), searchStation?.name, searchStation?.code)
        searchStation?.let {
            // TextUtils.replace substitutes the tokens inside the styled resource text from
            // getText, keeping its spans, which String.format on a plain string would not.
            toolbarSection.label6.text = ViewUtils.styleText(
                this,
                TextUtils.replace(
                    getText(R.string.train_search_subtext_format), arrayOf("%s", "%%s"),
                    arrayOf(it.name, it.code)
                )
            )
        }
        ViewUtils.hide(binding.appBar.llAppbarContent)
    }

    /**
     * Shows the journey group of the toolbar instead of the delivering-at group; a null
     * boardingDate is passed to MenuFormatter.formatDayMonth as is.
     */
    private fun showTrainInfo(
        station: Station?,
        boardingDate: String?,
        boardingStationName: String?,
        trainName: String?
    ) {
        val toolbarSection = binding.appBar.toolbarSection
        ViewUtils.hide(toolbarSection.gDeliveringAt)
        ViewUtils.show(toolbarSection.gJourneyInfo)
        toolbarSection.label5.text = trainName
        toolbarSection.label7.text = String.format(getString(R.string.journey_date_format),
            MenuFormatter.formatDayMonth(boardingDate))
        toolbarSection.label2.text = boardingStationName
        toolbarSection.label4.text = getString(R.string.station)

        binding.appBar.run {
            // With no station, the title block is hidden instead of showing empty station text.
            if (station != null) {
                titleText.text = ViewUtils.styleText(
                    this@OutletListActivity,
                    TextUtils.replace(
                        getText(R.string.train_search_subtext_format), arrayOf("%s", "%%s"),
                        arrayOf(station.name, station.code)
                    )
                )
                subtitleText.text = station.arrival.formatTimeAndDate()
            } else ViewUtils.hide(llAppbarContent)
        }
    }

    /**
     * Finds the current station in stations by case-insensitive code. If it is not found, it falls
     * back to index 0, or to -1 when the list is empty. For stations [A, B, C] with current B, the
     * index is 1, next becomes C and previous becomes A. A null station leaves the index at 0 and
     * hides the title block.
     */
    private fun renderOutlets(vendorsAndOutlets: List<Any>, totalOutletCount: Int) {
        var stationIndex = 0
        station?.let { currentStation ->
            stationIndex = stations.indexOfFirst { it.code.equals(currentStation.code, true) }
                .takeIf { it >= 0 }
                ?: if (stations.isNotEmpty()) 0 else -1

            if (stationIndex >= 0) {
                stationSwitcherAdapter?.setSelectedPosition(stationIndex)
                // Scrolls the switcher so the selected chip sits 24dp from the start instead of at
                // the edge.
                binding.appBar.listView.layoutManager?.let {
                    (it as? LinearLayoutManager)?.scrollToPositionWithOffset(stationIndex,
                        ViewUtils.dpToPx(24, resources.displayMetrics))
                }
            }

            // getOrNull turns the list ends into null. At index 2 of 3, next is null. At index -1,
            // previous is null and next is the first station.
            nextStation = stations.getOrNull(stationIndex + 1)
            previousStation = stations.getOrNull(stationIndex - 1)

            binding.appBar.run {
                titleText.text = ViewUtils.styleText(
                    this@OutletListActivity,
                    TextUtils.replace(
                        getText(R.string.train_search_subtext_format), arrayOf("%s", "%%s"),
                        arrayOf(currentStation.name, currentStation.code)
                    )
                )
                subtitleText.text = currentStation.arrival.formatTimeAndDate()
            }
        } ?: ViewUtils.hide(binding.appBar.llAppbarContent)

        binding.clEmptyState.visibility = if (vendorsAndOutlets.isEmpty()) View.VISIBLE else View.GONE
        binding.rvOutlets.visibility = if (vendorsAndOutlets.isEmpty()) View.GONE else View.VISIBLE

        listItems.clear()
        // A fixed String entry always takes position 0, so vendor items start at position 1.
        listItems.add("count_header_count")
        listItems.addAll(vendorsAndOutlets)
        // The trailing Boolean entry is added only for PNR and train flows, and not when exactly
        // one station exists (zero stations still add it).
        if ((intentSource == SOURCE_PNR || intentSource == SOURCE_TRAIN) && stations.size != 1) {
            listItems.add(showHeader)
        }

        binding.appBar.root.setExpanded(true)
        // The adapter receives totalOutletCount in selectedIndex and the station position before a
        // full rebind, because the list contents were replaced wholesale.
        outletAdapter.selectedIndex = totalOutletCount
        outletAdapter.stationIndex = stationIndex
        outletAdapter.notifyDataSetChanged()

        // Label choice: a single station gives go back; the last index gives previous station;
        // otherwise next station. With an empty list both indexes are -1, so the label reads
        // previous station and a click loads nothing because previousStation is null.
        if (intentSource != SOURCE_MAIN) {
            outletAdapter.stationTotal = stations.size
            binding.submitButton.setText(getString(when {
                stations.size == 1 -> R.string.go_back
                stationIndex == stations.lastIndex -> R.string.previous_station
                else -> R.string.next_station
            }))
            // The listener captures this render's stationIndex, so it is set again on every render
            // to stay in step with the shown station.
            binding.submitButton.setOnClickListener {
                if (stations.size == 1) {
                    finish()
                    AnalyticsEvents.logger.logOutletListGoBackClicked()
                } else {
                    val nextStop = if (stationIndex == stations.lastIndex) previousStation else nextStation
                    nextStop?.let { presenter.loadVendorsAtStation(it) }
                    if (stationIndex == stations.lastIndex) {
                        AnalyticsEvents.logger.logPreviousStationClicked()
                    } else {
                        AnalyticsEvents.logger.logNextStationClicked()
                    }
                }
            }
        } else {
            binding.submitButton.setText(getString(R.string.go_back))
            binding.submitButton.setOnClickListener {
                finish()
                AnalyticsEvents.logger.logOutletListGoBackClicked()
            }
        }
    }

    /**
     * Neighbours are updated from the tapped position before the load, so the next and previous
     * actions are correct even before the new outlets render.
     */
    override fun onStationSelected(station: Station, position: Int, beaconShown: Boolean) {
        nextStation = stations.getOrNull(position + 1)
        previousStation = stations.getOrNull(position - 1)
        presenter.loadVendorsAtStation(station)
        if (beaconShown) {
            stationSwitcherAdapter?.hideBeacon()
            // Storing this flag makes showSearchResults pass beaconEnabled false on later
            // launches.
            getAppPrefs().putBoolean(
                "station_switcher_tapped", true, true)
        }
        AnalyticsEvents.logger.logViewStationItemList(this, station.code, station.name,
            when (intentSource) {
                SOURCE_TRAIN -> SOURCE_NAME_TRAIN
                SOURCE_PNR -> SOURCE_NAME_PNR
                else -> ""
            }
        )
    }

    override fun onNext() {
        nextStation?.let { presenter.loadVendorsAtStation(it) }
        AnalyticsEvents.logger.logNextStationClicked()
    }

    /**
     * The first call creates the switcher over the shared stations list; later calls only notify
     * it, because the adapter already holds that list.
     */
    override fun showSearchResults(stations: List<Station>) {
        this.stations.clear()
        this.stations.addAll(stations)
        val beaconEnabled = RemoteConfig.settings.isFeatureBeaconsEnabled &&
                !getAppPrefs().getBoolean("station_switcher_tapped")
        stationSwitcherAdapter?.notifyDataSetChanged()
            ?: StationSwitcherAdapter(this.stations, this.station?.code, beaconEnabled, this).also {
            stationSwitcherAdapter = it
            binding.appBar.listView.adapter = it
        }
        isLoading = false
        // The parked outlets are drawn only now, because renderOutlets needs the filled station
        // list to find the current index.
        pendingResult?.let { renderOutlets(it.first, it.second) }
        pendingResult = null
        ViewUtils.show(binding.appBar.llDeliveringAt)
    }

    /**
     * Search launches use searchStation, while PNR and train launches use station; for other
     * sources the tap has no effect beyond clearing awaitingOutletResult.
     */
    override fun onOutletClick(outlet: Outlet) {
        if (!awaitingOutletResult) return
        awaitingOutletResult = false
        when (intentSource) {
            SOURCE_MAIN -> searchStation?.let {
                with(MenuActivity) { startFromSearch(outlet, it, SOURCE_SEARCH) }
                AnalyticsEvents.logger.logOutletClicked(outlet, it.name, it.code, SOURCE_NAME_STATION,
                    outlet.promotions?.isNotEmpty())
            }
            SOURCE_PNR, SOURCE_TRAIN -> station?.let {
                with(MenuActivity) { startFromStation(outlet, it, when (intentSource) {
                    // Only PNR and train reach this branch, so the else arm only completes the
                    // when.
                    SOURCE_PNR -> "source_outlet_list_pnr"
                    SOURCE_TRAIN -> "source_outlet_list_train"
                    else -> "source_outlet_list_pnr"
                }) }
                val sourceName = when (intentSource) {
                    SOURCE_PNR -> SOURCE_NAME_PNR
                    SOURCE_TRAIN -> SOURCE_NAME_TRAIN
                    else -> null
                }
                AnalyticsEvents.logger.logOutletClicked(outlet, it.name, it.code, sourceName,
                    outlet.promotions?.isNotEmpty())
            }
        }
    }

    override fun showLoading() {
        ViewLayoutHelper.addLayout(this, binding.coordinatorLayout)
    }

    /**
     * Also stops the swipe-refresh spinner, so a refresh ends however the load finishes.
     */
    override fun hideLoading() {
        binding.swipeRefresh.setRefreshing(false)
        ViewLayoutHelper.removeLayout(binding.coordinatorLayout)
    }

    /**
     * Any load error closes the screen after the toast rather than leaving a partial list.
     */
    override fun showError() {
        Toast.makeText(this, R.string.some_error_occurred, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The station is stored even when rendering is deferred, so the later renderOutlets call uses
     * the station that came with this result.
     */
    override fun showOutletList(vendorsAndOutlets: List<Any>, totalOutletCount: Int, station: Station?) {
        this.station = station
        if (isLoading) pendingResult = vendorsAndOutlets to totalOutletCount
        else renderOutlets(vendorsAndOutlets, totalOutletCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbarSection.root)
        // Registration here is matched by unregister in onDestroy so FinishEvent delivery ends
        // with this instance.
        EventBus.getDefault().register(this)

        presenter = OutletListPresenterImpl(this)
        outletAdapter = VendorListAdapter(listItems, false, this)

        station = intent.getParcelableExtra(KEY_STATION)
        searchStation = intent.getParcelableExtra(KEY_SEARCH_STATION)
        intentSource = intent.getStringExtra(KEY_INTENT_SOURCE)
        stationCode = station?.code ?: searchStation?.code ?: ""

        val boardingDate = intent.getStringExtra("boarding_date")
        val boardingStationCode = intent.getStringExtra("boarding_station_code")
        val boardingStationName = intent.getStringExtra("boarding_station_name")
        val train = intent.getParcelableExtra<Train>(KEY_TRAIN)

        // finish() only schedules closing; the rest of onCreate still runs afterwards.
        if (station == null && searchStation == null) {
            Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.rvOutlets.adapter = outletAdapter
        // The scroll listener gets the shared listItems, so it sees whatever renderOutlets last
        // put there.
        binding.rvOutlets.addOnScrollListener(ImageAdapter.factory.create(listItems, this))

        loadBySource(boardingDate, boardingStationCode, boardingStationName, train, false)

        // Refresh reuses the launch extras captured in this closure with isRefresh true.
        binding.swipeRefresh.setOnRefreshListener {
            loadBySource(boardingDate, boardingStationCode, boardingStationName, train, true)
            AnalyticsEvents.logger.logSwipeToRefresh()
        }

        // The switcher toggle exists only for station flows. The switcher list and the ETA row are
        // shown alternately, and the chevron points up while the list is open.
        if (intentSource != SOURCE_MAIN) {
            binding.appBar.llDeliveringAt.setOnClickListener {
                with(binding.appBar) {
                    listView.visibility = if (listView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    llEta.visibility = if (listView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    headerImage.setImageDrawable(ContextCompat.getDrawable(this@OutletListActivity,
                        if (listView.visibility == View.VISIBLE) R.drawable.ic_chevron_up_24px
                        else R.drawable.ic_chevron_down_24px))
                    AnalyticsEvents.logger.logStationSwitcherToggle()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed view.
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any FinishEvent posted on the default bus closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Re-arms outlet taps each time the screen returns to the foreground.
        awaitingOutletResult = true
    }

    override fun onResume() {
        super.onResume()
        if (intentSource == SOURCE_PNR) {
            // The PNR flow re-checks the guard on every resume; its result is not used here.
            orderGuard.ensureCanOrder()
        }
    }

    /**
     * launchStatus returns -1 for a missing package, 0 for an outdated one and 1 for a launchable
     * one. A null package name is passed as empty. The remote messages are formatted with the
     * vendor name filling both placeholders.
     */
    override fun onRedirectionClick(redirection: Redirection, vendor: Vendor) {
        val packageStatus = launchStatus(
            redirection.packageName ?: "", redirection.versionCode)
        when (packageStatus) {
            -1 -> {
                val message = String.format(RemoteConfig.settings.redirectAppNotInstalledMsg, vendor.name, vendor.name)
                Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show()
                AnalyticsEvents.logger.logRedirectionVendorNotInstalled(vendor.id.toString(), vendor.name)
            }
            0 -> {
                val message = String.format(RemoteConfig.settings.redirectAppNotUpdatedMsg, vendor.name, vendor.name)
                Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show()
                AnalyticsEvents.logger.logRedirectionVendorNotUpdated(vendor.id.toString(), vendor.name)
            }
            1 -> {
                val isPnrSource = intentSource == SOURCE_PNR
                // PNR launches use the journey page with the PNR filled in; others use the landing
                // page with the PNR placeholder emptied. Both then get the current station code,
                // or an empty string, in place of the station placeholder.
                val url = (if (isPnrSource) redirection.journeyPageUrl else redirection.landingPageUrl)
                    .replace(PLACEHOLDER_PNR, if (isPnrSource) JourneyHolder.currentJourney.pnr else "")
                IntentHelper.openUrl(this, url.replace(PLACEHOLDER_STATION, station?.code ?: ""), false)
                AnalyticsEvents.logger.logRedirectionVendorLaunched(vendor.id.toString(), vendor.name)
            }
        }
    }

    override fun onVendorClick(position: Int) {
        // Selection state is kept by the adapter, keyed by the tapped position.
        outletAdapter.toggleSelection(position)
    }

    override fun onPrevious() {
        // At the first station previousStation is null, so nothing loads but the click is still
        // logged.
        previousStation?.let { presenter.loadVendorsAtStation(it) }
        AnalyticsEvents.logger.logPreviousStationClicked()
    }

    /**
     * Builds the launch intents. The literal boarding and search_station keys must match the keys
     * onCreate reads. startWithStationName sends no train, so a train source launched through it
     * shows only the toolbar.
     */
    companion object Launcher {
        private const val KEY_STATION = "station"
        private const val KEY_SEARCH_STATION = "search_station"
        private const val KEY_INTENT_SOURCE = "intent_source"
        private const val KEY_TRAIN = "train"
        private const val SOURCE_MAIN = "source_main"
        private const val SOURCE_PNR = "source_station_list_pnr"
        private const val SOURCE_TRAIN = "source_station_list_train"
        private const val SOURCE_SEARCH = "source_outlet_list_station"
        private const val PLACEHOLDER_STATION = "#STATION_CODE#"
        private const val PLACEHOLDER_PNR = "#PNR#"
        private const val SOURCE_NAME_PNR = "PNR Search"
        private const val SOURCE_NAME_TRAIN = "Train Search"
        private const val SOURCE_NAME_STATION = "Station Search"

        @JvmStatic
        fun Context.startFromSearch(
            boardingStationName: String?,
            searchStation: SearchStation,
            source: String
        ) {
            startActivity(
                Intent(this, OutletListActivity::class.java)
                    .putExtra("boarding_station_name", boardingStationName)
                    .putExtra("search_station", searchStation)
                    .putExtra(KEY_INTENT_SOURCE, source)
            )
        }

        fun Context.startWithStationName(
            boardingStationName: String?,
            station: Station,
            source: String
        ) {
            startActivity(
                Intent(this, OutletListActivity::class.java)
                    .putExtra("boarding_station_name", boardingStationName)
                    .putExtra(KEY_STATION, station)
                    .putExtra(KEY_INTENT_SOURCE, source)
            )
        }

        /**
         * This is the only launcher that supplies the boarding code and date, which the train
         * branch of loadBySource needs before it loads any data.
         */
        fun Context.startWithTrain(
            boardingStationName: String?,
            station: Station,
            source: String,
            train: Train,
            boardingDate: String,
            boardingStationCode: String
        ) {
            startActivity(
                Intent(this, OutletListActivity::class.java)
                    .putExtra("boarding_station_name", boardingStationName)
                    .putExtra(KEY_STATION, station)
                    .putExtra(KEY_INTENT_SOURCE, source)
                    .putExtra(KEY_TRAIN, train)
                    .putExtra("boarding_station_code", boardingStationCode)
                    .putExtra("boarding_date", boardingDate)
            )
        }
    }
}
