package findfood

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.util.DateFormats
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.SearchStation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the stations where a train can be boarded on a date (GET train/boarding/stations).
 * The context must implement FindFoodView.
 */
class FindFoodPresenter(context: Context) {

    private var view: FindFoodView? = context as FindFoodView
    private val errorMapper: ApiErrorParser = ApiErrorParser()

    /**
     * The date is the one the picker writes (dd-MM-yyyy); it is sent as yyyy-MM-dd, as for
     * train/stations.
     */
    fun searchStations(trainNo: String, date: String) {
        view?.showLoading()
        ApiClient.getApiRoutes().getBoardingStations(trainNo, DateFormats.convertDate(date)).enqueue(object : Callback<ApiResponse<List<SearchStation>>> {
            override fun onResponse(call: Call<ApiResponse<List<SearchStation>>>, response: Response<ApiResponse<List<SearchStation>>>) {
                val body = response.body()
                if (errorMapper.isSuccessfulOrHasBody(response) && body != null) {
                    view?.onStationsLoaded(body.result)
                    view?.onFetchFinished(true)
                } else {
                    view?.showError(errorMapper.parseErrorMessage(response))
                    view?.onFetchFinished(false)
                }
            }

            override fun onFailure(call: Call<ApiResponse<List<SearchStation>>>, t: Throwable) {
                view?.showError("Something went wrong. Please check your connection & try again.")
                view?.onFetchFinished(false)
            }
        })
    }

    fun detach() {
        view = null
    }
}
