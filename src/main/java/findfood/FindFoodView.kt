/*
 * One station search: showLoading, then the stations or an error, then onFetchFinished.
 */
package findfood

import com.zalsaro.fot.model.response.SearchStation

/**
 * FindFoodActivity as FindFoodPresenter drives it.
 */
interface FindFoodView {
    fun onStationsLoaded(stations: List<SearchStation>)

    fun showLoading()

    fun onFetchFinished(isSuccess: Boolean)

    fun showError(msg: String)
}
