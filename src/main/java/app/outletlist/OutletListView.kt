package app.outletlist

import com.zalsaro.fot.model.response.Station

/**
 * The outlet list screen as OutletListPresenterImpl drives it (OutletListActivity).
 */
interface OutletListView {
    fun showLoading()

    fun hideLoading()

    fun showError()

    /** The journey's stations, for the station switcher. */
    fun showSearchResults(stations: List<Station>)

    /** Vendors and outlets at [station] (null for a searched station), in list order. */
    fun showOutletList(vendorsAndOutlets: List<Any>, totalOutletCount: Int, station: Station?)
}
