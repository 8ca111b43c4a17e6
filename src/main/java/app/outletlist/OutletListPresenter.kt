package app.outletlist

import com.zalsaro.fot.model.response.Station

interface OutletListPresenter {
    /** withLoading true loads without the loading indicator (a swipe refresh shows its own). */
    fun loadVendorsAtStation(station: Station, withLoading: Boolean = false)
}
