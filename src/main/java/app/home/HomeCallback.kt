package app.home

import com.zalsaro.fot.model.response.Brand

/**
 * What the home tab asks of its host activity (MainActivity).
 */
interface HomeCallback {
    fun showNewUpdateFragment()
    fun openBrand(item: Brand)
    fun openHomeWebPage()
    fun applyDeepLinkPnr(pnr: String?)
    fun openBulkBooking()
    fun showMainContent()
    fun showLoadingContent()
    fun showTrainOrStationSearch(trains: List<Any>, stations: List<Any>)
    fun openTerms()
    fun onSessionPending()
}
