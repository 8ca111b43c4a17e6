/*
 * Loads pages of one aggregator's outlets at a station from the API for the Paging library. Each
 * request sends the station code, arrival time and date, halt minutes and page number. Each
 * successful load keeps the server's requestId and sends it with the next request. A 401 starts a
 * login refresh, and success invalidates this source so paging restarts; other failures are
 * reported to the optional view and returned as error results.
 */
package com.zalsaro.fot.model.datasource

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiClient
import com.zalsaro.fot.model.response.AggregatorOutlet
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import helper.LoginHelper
import helper.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.LoginListener
import logging.Logger
import mvp.MvpView
import retrofit2.awaitResponse
import util.AppConfig
import util.DateUtils

class AggregatorOutletsPagingSource(
    val context: Context,
    val aggregatorId: Long,
    val station: Station?,
    val searchStation: SearchStation?,
    val mView: MvpView?
) : PagingSource<Int, AggregatorOutlet>() {

    val mNetworkHelper = NetworkHelper()
    /**
     * Null before the first successful load, then the requestId from the latest successful
     * response.
     */
    var requestId: String? = null

    override fun getRefreshKey(state: PagingState<Int, AggregatorOutlet>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3, or with no
            // prevKey, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AggregatorOutlet> {
        // A null key means the initial load, which starts at page 1.
        val nextPageNumber = params.key ?: 1
        try {
            var list: List<AggregatorOutlet> = emptyList()
            // station wins over searchStation for the code; time, date and halt are sent only when
            // station is set.
            val response = ApiClient.getApiRoutes().getAggregatorVendorsAtStation(
                aggregatorId, station?.code ?: searchStation?.code ?: "",

                station?.arrival?.let { DateUtils.formatDate(it, "HH:mm") },
                station?.arrival?.let { DateUtils.formatDate(it, "yyyy-MM-dd") }, null, null,
                station?.haltMinutes?.toString(), requestId, AppConfig.getClientId(),
                nextPageNumber
            ).awaitResponse()

            if (NetworkHelper().isSuccessful(response)) {
                // A null result throws here, and the catch block below turns it into an error
                // result.
                val apiResponse = response.body()?.result!!
                list = apiResponse.outlets
                requestId = apiResponse.requestId
            } else if (response.code() == 401) {
                // Session expired: log in again and reload this page on success
                LoginHelper(context).refreshLogin(object : LoginListener {
                    override fun onLoginFailure(message: String?) {
                        mView?.showError(message ?: "Something went wrong. Please try again.")
                    }

                    override fun onLoginSuccess() {
                        this@AggregatorOutletsPagingSource.invalidate()
                    }
                })
                // The error returns at once; the page reloads only through invalidate() after a
                // successful login.
                return LoadResult.Error(Throwable("Something went wrong. Please try again."))
            } else {
                mView?.showError(
                    mNetworkHelper.getErrorMessage(response)
                )
                return LoadResult.Error(Throwable("Something went wrong. Please try again."))
            }

            if (list.isEmpty() && nextPageNumber == 1) {
                mView?.showEmptyState()
            }

            // Page 3 gives prevKey 2 and nextKey 4; nextKey is null only when hasMore is exactly
            // false.
            return LoadResult.Page(
                data = list,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (response.body()?.result?.hasMore == false) null else nextPageNumber + 1
            )
        } catch (e: Exception) {
            mView?.showError(null)
            Logger.logError(e.message)
            return LoadResult.Error(e)
        }
    }
}
