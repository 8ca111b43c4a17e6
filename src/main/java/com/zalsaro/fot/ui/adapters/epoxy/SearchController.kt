/*
 * Builds the search screen as an Epoxy list with a trains block followed by a stations block.
 * Assigning the train or station list schedules a rebuild, but the five flags do not, so a flag
 * change shows only after the next rebuild. In top-items mode each block gets a plain header, and
 * the stations appear as a single chip group. Otherwise each non-empty block gets a results header
 * with a toggle, and the stations appear one per row. Taps go to three separate listeners.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.EpoxyController
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Train
import app.epoxy.models.SearchResultsHeaderModel
import app.epoxy.models.SearchStationResultModel
import app.epoxy.models.SearchTrainResultModel
import app.epoxy.models.TopHeaderModel
import app.epoxy.models.TopStationsChipGroupModel

class SearchController(
    private val mTrainClickListener: TrainClickListener,
    private val mSearchStationClickListener: SearchStationClickListener,
    private val mResultExpandListener: ResultExpandListener
) : EpoxyController() {

    var mTrainList: List<Train> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var mStationList: List<SearchStation> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * These flags are plain fields with no setter, and they are read only inside buildModels.
     */
    var mShowingAllTrainResults: Boolean = false
    var mShowingAllStationResults: Boolean = false
    var mHasMoreTrains: Boolean = false
    var mHasMoreStations: Boolean = false
    var mShowingTopItems: Boolean = true

    override fun buildModels() {
        // In top-items mode this header is added even when the train list is empty.
        if (mShowingTopItems) {
            TopHeaderModel()
                .id("TopTrainsHeader")
                .setHeaderTextRes(R.string.title_search_tabs_top)
                .addTo(this)
        } else if (mTrainList.isNotEmpty()) {
            // The toggle label is view-fewer when more trains exist and all are shown, and
            // view-more when more exist but not all are shown. Otherwise it is the clear string.
            // For example, mHasMoreTrains true with mShowingAllTrainResults false gives view-more.
            SearchResultsHeaderModel()
                .id("TrainResultsHeader")
                .setHeaderTextRes(R.string.search_all_trains)
                .setToggleTextRes(
                    if (mHasMoreTrains && mShowingAllTrainResults) R.string.title_view_fewer
                    else if (mHasMoreTrains && !mShowingAllTrainResults) R.string.title_view_more else R.string.clear
                )
                .setListener(mResultExpandListener)
                .addTo(this)
        }

        // Trains are listed one per row in both modes, with each id taken from the train number.
        // lastItem is true only for the final index, so with three trains only index 2 is marked.
        mTrainList.forEachIndexed { index, train ->
            SearchTrainResultModel().id(train.trainNo)
                .train(train)
                .lastItem(index == mTrainList.size - 1)
                .listener(mTrainClickListener)
                .addTo(this)
        }

        // The station headers follow the same rules as the train headers: top mode always adds its
        // header, and otherwise a results header appears only for a non-empty list.
        if (mShowingTopItems) {
            TopHeaderModel()
                .id("TopStationsHeader")
                .setHeaderTextRes(R.string.title_search_stations_header)
                .addTo(this)
        } else if (mStationList.isNotEmpty()) {
            SearchResultsHeaderModel()
                .id("StationResultsHeader")
                .setHeaderTextRes(R.string.search_all_stations)
                .setToggleTextRes(
                    if (mHasMoreStations && mShowingAllStationResults) R.string.title_view_fewer
                    else if (mHasMoreStations && !mShowingAllStationResults) R.string.title_view_more else R.string.clear
                )
                .setListener(mResultExpandListener)
                .addTo(this)
        }

        // Top mode passes the whole station list to one chip group as a new ArrayList copy.
        if (mShowingTopItems) {
            TopStationsChipGroupModel().id("TopStationChipGroupModel")
                .stations(ArrayList(mStationList))
                .listener(mSearchStationClickListener)
                .addTo(this)
        } else mStationList.forEachIndexed { index, station ->
            SearchStationResultModel().id(station.code)
                .station(station)
                .lastItem(index == mStationList.size - 1)
                .listener(mSearchStationClickListener)
                .addTo(this)
        }
    }

    interface TrainClickListener {
        fun onTrainClick(train: Train)
    }

    interface SearchStationClickListener {
        fun onStationClick(station: SearchStation)
    }

    /**
     * Both results headers share this one listener.
     */
    interface ResultExpandListener {
        fun onExpandTrains()
        fun onExpandStations()
    }
}
