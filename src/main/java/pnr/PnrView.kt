/*
 * Callbacks for the station list screen: loading state, errors, the journey header, the station
 * rows, and the hand-off to a chosen station's outlet list.
 */
package pnr

import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.Train

/**
 * The screen app.pnr.PnrPresenter drives: StationListActivity.
 */
interface PnrView {
    fun showLoading()

    fun hideLoading()

    fun showError(errorMsg: String?)

    fun showJourneyInfo(trainName: String, journeyDate: String, boardingStation: String?)

    fun showStations(stations: List<Any>, origin: String)

    fun openOutletList(boardingStationName: String, station: Station, boardingDate: String, train: Train, boardingStationCode: String)
}
