/*
 * Fetches a brand's station outlets for a PNR and hands them back to the screen that created it.
 * The constructor's context must also implement BrandStationListView, because it is cast to that
 * type. fetchBrandDetails enqueues a Retrofit call. On success it stores the X-AUTH token, updates
 * the journey from the PNR, replaces the saved stations on the IO dispatcher, and then shows the
 * result on the main thread. A 401 leads to a silent login and a retry, other errors report a
 * message, and after detachView every callback becomes a no-op.
 */
package com.zalsaro.fot.ui.screens.brand.brandstations

import android.content.Context
import api.client.ApiClient
import app.login.LoginListener
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.BrandPnrInfo
import com.zalsaro.fot.model.response.PnrOutletSearch
import app.journey.ApiErrorParser
import app.journey.JourneyHolder
import app.journey.SessionManager
import app.journey.StationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AnalyticsEvents
import app.util.ViewUtils
import view.BrandStationListView

class BrandStationPresenter(context: Context) : BrandStationsContract {

    private var context: Context? = context
    /**
     * The cast throws at construction if the context does not implement BrandStationListView.
     */
    private var view: BrandStationListView? = context as BrandStationListView
    private val responseHandler = ApiErrorParser()
    private val authManager = SessionManager(context)

    override fun fetchBrandDetails(brandId: Long, pnr: String, isRefresh: Boolean) {
        // On a refresh the loading layout is skipped; the error and success paths still call
        // hideLoading, which is harmless then.
        if (!isRefresh) view?.showLoading()

        val api = ApiClient.getApiRoutes().getBrandDetailsAtStation(brandId, pnr)
        api.enqueue(object : Callback<ApiResponse<BrandPnrInfo?>> {
            override fun onFailure(call: Call<ApiResponse<BrandPnrInfo?>>, t: Throwable) {
                // handleApiFailure receives the request's encoded path; the view's showApiError
                // then closes the screen.
                context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), false) }
                view?.hideLoading()
                view?.showApiError("Something went wrong. Please check your connection & try again.")
            }

            override fun onResponse(call: Call<ApiResponse<BrandPnrInfo?>>, response: Response<ApiResponse<BrandPnrInfo?>>) {
                if (responseHandler.isSuccessfulOrHasBody(response)) {
                    ApiClient.setSavedToken(response.headers()["X-AUTH"])
                    // This relies on a successful response always carrying a non-null result of
                    // type BrandPnrInfo.
                    val details = response.body()!!.result as BrandPnrInfo
                    // There is one station per outlet, so a station with several outlets appears
                    // more than once.
                    val stationList = details.stationOutlets.map { it.station }
                    JourneyHolder().updateFromPnr(pnr, PnrOutletSearch(stationList, details.trainInfo, details.seatInfo))

                    // Waits, off the main thread, until storage holds only this PNR's stations.
                    // Clearing first drops any earlier journey's stations.
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.IO) {
                            StationRepository.clearStations()
                            StationRepository.saveStations(stationList, pnr)
                        }

                        AnalyticsEvents.logSearch(context)

                        // The stations are shown before the loading layout is removed, so the list
                        // is already filled when the overlay goes away.
                        view?.showStations(details)
                        view?.hideLoading()
                    }
                } else if (response.code() == 401) {
                    // Session expired: log in again and retry the request.
                    authManager.loginSilently(object : LoginListener {
                        override fun onLoginFailure(errorMessage: String?) {
                            view?.hideLoading()
                            view?.showErrorAndFinish()
                        }

                        override fun onLoginSuccess() {
                            view?.hideLoading()
                            // The retry leaves out isRefresh, just like the first load from
                            // onCreate, so it adds the loading layout again even if a swipe
                            // started it.
                            fetchBrandDetails(brandId, pnr)
                        }
                    })
                } else {
                    view?.hideLoading()
                    view?.showApiError("Something went wrong. Please try again.")
                }
            }
        })
    }

    /**
     * Must be called when the screen is destroyed; pending Retrofit or coroutine callbacks then
     * see null and skip their view calls.
     */
    fun detachView() {
        this.context = null
        this.view = null
    }
}
