/*
 * Runs a search for the search sheet and maps the reply onto the view. It first marks the sheet as
 * searching, then shows an error for a rejected reply, a no-results notice when the result is
 * absent or both lists are empty, and the trains and stations otherwise. Every outcome, network
 * failure included, ends with updateClearButton.
 */
package search

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Searches trains and stations by name or number (GET train/search) for the search sheet.
 */
class TrainSearchService(context: Context?, view: SearchContractView) {

    private var view: SearchContractView? = view
    private val errorMapper: ApiErrorParser = ApiErrorParser()

    fun search(query: String) {
        view?.showSearching()
        ApiClient.getApiRoutes().getSearchTrainOrStation(query).enqueue(object : Callback<ApiResponse<SearchResponse?>> {
            override fun onResponse(call: Call<ApiResponse<SearchResponse?>>, response: Response<ApiResponse<SearchResponse?>>) {
                val result = response.body()?.result
                if (!errorMapper.isSuccessfulOrHasBody(response)) {
                    view?.showError(errorMapper.parseErrorMessage(response))
                } else if (result == null || (result.trains.isEmpty() && result.stations.isEmpty())) {
                    view?.showNoResultsFor(query)
                } else {
                    view?.showResults(result.trains, result.stations)
                }
                view?.updateClearButton()
            }

            override fun onFailure(call: Call<ApiResponse<SearchResponse?>>, t: Throwable) {
                view?.showError("Something went wrong. Please check your connection & try again.")
                view?.updateClearButton()
            }
        })
    }

    /**
     * Answers arriving after this reach no view.
     */
    fun detach() {
        view = null
    }
}
