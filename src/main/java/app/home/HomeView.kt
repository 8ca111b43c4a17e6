package app.home

import com.zalsaro.fot.model.response.Content

/**
 * The home view that HomePresenter drives; HomeFragment implements it.
 */
interface HomeView {
    fun setTopTrainsAndStations(topTrains: List<Any>, topStations: List<Any>)
    fun applyContent(content: Content)
    /** The home data could not be fetched (no connection). */
    fun onLoadRequested()
    fun onErrorMessage(errorMsg: String)
    fun onDataReady()
    /** A load has started. */
    fun onRefreshRequested()
}
