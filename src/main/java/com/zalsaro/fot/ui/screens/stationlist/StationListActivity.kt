/*
 * Lists the stations of a journey so the user can pick one and move on to its outlet list. The
 * activity is started either with a PNR or, from the find-food flow, with a train, a boarding
 * station and a date. loadStations chooses the path from those extras and hands it to
 * PnrPresenter, which reports back through the PnrView callbacks for loading, errors, the journey
 * header and the station list. The intent_source extra decides both the outlet-list launch and the
 * analytics category. An EventBus FinishEvent closes the screen, and the subscription lasts from
 * onCreate to onDestroy.
 */
package com.zalsaro.fot.ui.screens.stationlist

import adapter.StationAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.Train
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity.Launcher.startWithStationName
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity.Launcher.startWithTrain
import app.databinding.RefreshableListBinding
import event.FinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pnr.PnrPresenter
import pnr.PnrView
import app.util.AnalyticsEvents
import app.util.MenuFormatter
import app.util.Validators
import app.util.ViewLayoutHelper

class StationListActivity : AppCompatActivity(), PnrView, StationAdapter.Listener {

    private lateinit var mBinding: RefreshableListBinding
    private lateinit var mPresenter: PnrPresenter
    private var stationAdapter: StationAdapter? = null
    private var source: String? = null
    /**
     * Backing list for the adapter: a header marker string at index 0, followed by the station
     * rows, refilled on each load.
     */
    private val items: ArrayList<Any> = ArrayList()

    companion object {
        // Starts the train-based path, and loadStations uses these extras only when the source
        // passed here is source_find_food.
        fun launch(context: Context, boardingStation: SearchStation, boardingDate: String, train: Train, source: String) = with(context) {
            val intent = Intent(this, StationListActivity::class.java)
            intent.putExtra("search_station", boardingStation)
            intent.putExtra("boarding_date", boardingDate)
            intent.putExtra("train", train)
            intent.putExtra("intent_source", source)
            startActivity(intent)
        }

        @JvmStatic
        fun startByPnr(context: Context, pnr: String, source: String) = with(context) {
            val intent = Intent(this, StationListActivity::class.java)
            intent.putExtra("pnr", pnr)
            intent.putExtra("intent_source", source)
            startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RefreshableListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbarInclude.headerSection.root)

        // Registered before any load, so a FinishEvent posted at any time closes this screen.
        EventBus.getDefault().register(this)
        mPresenter = PnrPresenter(this)

        // Read before the first load because the load path, the outlet-list launch and the
        // analytics category all branch on it.
        source = intent.getStringExtra("intent_source")
        loadStations()

        mBinding.refreshLayout.setOnRefreshListener {
            onRefreshGesture()
        }
    }

    private fun onRefreshGesture() {
        // A refresh repeats the original request from the same intent extras, with isRefresh set.
        loadStations(true)
        AnalyticsEvents.logSwipeToRefresh()
    }

    private fun loadStations(isRefresh: Boolean = false) {
        var loaded = false
        var pnr = intent.getStringExtra("pnr")
        // A malformed PNR is treated as absent, and with a source other than source_find_food no
        // request is made at all.
        if (pnr != null && !Validators.isTenDigits(pnr)) pnr = null
        if (pnr != null) {
            loaded = true
            // Notification opens are logged on every load, refreshes included, since the intent
            // extras stay the same.
            if (source == "notification") {
                intent.getStringExtra("notification_type")?.let { AnalyticsEvents.logNotificationOpen(it) }
            }
            mPresenter.loadPnrStatus(pnr, isRefresh)
        }

        // The PNR path takes priority: the train extras are used only when no valid PNR was found
        // and the screen came from the find-food flow.
        if (!loaded && source == "source_find_food") {
            val train = intent.getParcelableExtra<Train>("train")
            val searchStation = intent.getParcelableExtra<SearchStation>("search_station")
            val boardingDate = intent.getStringExtra("boarding_date")
            // If any of the three extras is missing, neither the header nor the stations are
            // loaded.
            if (train != null && searchStation != null && boardingDate != null) {
                showJourneyInfo(train.trainName, MenuFormatter.formatDayMonth(boardingDate), searchStation.name)
                mPresenter.loadTrainStations(train, searchStation.code, boardingDate, searchStation.name, isRefresh)
            }
        }
    }

    override fun openOutletList(boardingStationName: String, station: Station, boardingDate: String, train: Train, boardingStationCode: String) {
        // A null source, or any source not listed here, opens nothing on selection.
        when (source) {
            "source_main", "source_menu", "source_brand_journey_station", "source_journeys" ->
                startWithStationName(boardingStationName, station, "source_station_list_pnr")
            "source_find_food" ->
                startWithTrain(boardingStationName, station, "source_station_list_train", train, boardingDate, boardingStationCode)
        }
    }

    override fun onStationSelected(station: Station) {
        mPresenter.onStationSelected(station)
        // Sources outside the three mapped ones, for example source_menu, are logged with an empty
        // category.
        var category = ""
        when (source) {
            "source_main", "source_journeys" -> category = "PNR Search"
            "source_brand_journey_station" -> category = "brand_flow_pnr"
            "source_find_food" -> category = "Train Search"
        }
        AnalyticsEvents.logViewStationItemList(this, station.code, station.name, category)
    }

    override fun showLoading() {
        ViewLayoutHelper.addLayout(this, mBinding.coordinatorLayout)
    }

    override fun hideLoading() {
        ViewLayoutHelper.removeLayout(mBinding.coordinatorLayout)
    }

    override fun showError(errorMsg: String?) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        // Any error closes the screen right after the toast, so there is no retry from this state.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onCreate: the presenter is detached and the EventBus subscription is removed.
        mPresenter.detach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    override fun showJourneyInfo(trainName: String, journeyDate: String, boardingStation: String?) {
        mBinding.toolbarInclude.headerSection.trainName.text = trainName
        mBinding.toolbarInclude.headerSection.journeyDate.text = String.format(getString(R.string.title_date), journeyDate)
        mBinding.toolbarInclude.headerSection.boardingStation.text = boardingStation
        mBinding.toolbarInclude.headerSection.actionButton.text = getString(R.string.title_journey_info)

        AnalyticsEvents.logSearch(this)
    }

    override fun showStations(stations: List<Any>, origin: String) {
        // The refresh spinner is stopped for every result, empty or not.
        mBinding.refreshLayout.setRefreshing(false)
        if (stations.isNotEmpty()) {
            items.clear()
            // The header marker goes first, so a result of 5 stations gives 6 items.
            items.add("count_header_count")
            items.addAll(stations)

            // The adapter is built once. Later loads refill the same list and reuse it through
            // notifyDataSetChanged().
            if (stationAdapter != null) {
                stationAdapter?.notifyDataSetChanged()
            } else {
                stationAdapter = StationAdapter(items, origin, this)
                mBinding.recyclerView.setAdapter(stationAdapter)
            }
        } else {
            // An empty result is treated as not found and closes the screen.
            Toast.makeText(this, R.string.error_not_found, Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
