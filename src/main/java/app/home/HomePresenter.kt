package app.home

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.util.RemoteConfig
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.HomeData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the home sections (GET home) for the home view. A failed connection is reported through
 * onLoadRequested and an error answer through onErrorMessage; the view decides what to show.
 */
class HomePresenter(context: Context?, view: HomeView) {
    private var view: HomeView? = view
    private var call: Call<ApiResponse<HomeData>>? = null
    private val errorMapper = ApiErrorParser()

    fun loadHome() {
        view?.onRefreshRequested()
        // With caching on, a home answer is reused for the configured number of minutes.
        val minutes = if (RemoteConfig.isHomeResponseCachingEnabled) RemoteConfig.homeResponseCacheExpirationMinutes.toInt() else 0
        val homeCall = ApiClient.getApiRoutes().getHomeData(minutes, minutes)
        call = homeCall
        homeCall.enqueue(object : Callback<ApiResponse<HomeData>> {
            override fun onResponse(call: Call<ApiResponse<HomeData>>, response: Response<ApiResponse<HomeData>>) {
                val data = response.body()?.result
                if (errorMapper.isSuccessfulOrHasBody(response) && data != null) {
                    view?.setTopTrainsAndStations(data.topTrains, data.topStations)
                    view?.applyContent(data.content)
                } else {
                    view?.onErrorMessage(errorMapper.parseErrorMessage(response))
                }
            }

            override fun onFailure(call: Call<ApiResponse<HomeData>>, t: Throwable) {
                if (!call.isCanceled) view?.onLoadRequested()
            }
        })
    }

    fun detach() {
        call?.cancel()
        view = null
    }
}
