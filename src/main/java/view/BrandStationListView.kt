package view

import com.zalsaro.fot.model.response.BrandPnrInfo

/**
 * What BrandStationPresenter asks of the brand's outlets along a PNR journey
 * (BrandStationListActivity).
 */
interface BrandStationListView {
    fun showLoading()

    fun hideLoading()

    fun showErrorAndFinish()

    fun showApiError(apiError: String)

    fun showStations(stationsInfo: BrandPnrInfo)
}
