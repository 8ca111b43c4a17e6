/*
 * Fetches the vendors serving a station from the API and hands the view a flattened list of
 * vendors and outlets. loadVendorsAtStation and loadBySearch each enqueue the same vendors
 * request; a success goes through showOutlets, a 401 triggers a silent login and a retry with the
 * same arguments, and other errors call showError. showOutlets filters and flattens on a
 * background coroutine, then shows the list and hides loading on the main thread. The view and
 * context are shared nullable state, so detachView makes any later callbacks do nothing on screen.
 */
package app.outletlist

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.journey.SessionManager
import app.journey.StationRepository
import app.login.LoginListener
import app.util.AnalyticsEvents
import app.util.DateUtils
import app.util.DateUtils.DateHelper.formatInIst
import app.util.PackageUtils.Companion.launchStatus
import app.util.PackageUtils
import app.util.RemoteConfig
import app.util.ViewUtils
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.Vendor
import com.zalsaro.fot.model.response.VendorResponse
import app.outletlist.OutletListPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutletListPresenterImpl(private var context: Context?) : OutletListPresenter {
    /**
     * The constructor needs a non-null context that also implements OutletListView; the cast and
     * the !! on the next line both throw otherwise.
     */
    private var view: OutletListView? = context as OutletListView
    private val responseValidator = ApiErrorParser()
    private val loginManager = SessionManager(context!!)

    /**
     * showLoading runs only when withLoading is false; the flag is passed unchanged into any
     * retry.
     */
    override fun loadVendorsAtStation(station: Station, withLoading: Boolean) {
        if (!withLoading) {
            view?.showLoading()
        }

        // Arrival is formatted twice, as an "HH:mm" time and as a "yyyy-MM-dd" date, to go with
        // the station code.
        ApiClient.getApiRoutes().getVendorsAtStation(
            station.code,
            station.arrival.formatInIst("HH:mm"),
            station.arrival.formatInIst("yyyy-MM-dd")
        ).enqueue(object : Callback<ApiResponse<VendorResponse>> {
            override fun onResponse(call: Call<ApiResponse<VendorResponse>>, response: Response<ApiResponse<VendorResponse>>) {
                if (responseValidator.isSuccessfulOrHasBody(response)) {
                    // The !! assumes that a response passing the validator carries a body; result
                    // is then cast to VendorResponse.
                    response.body()!!.let { body ->
                        (body.result as VendorResponse).run {
                            showOutlets(vendors, totalOutlets, station)
                        }
                    }
                } else if (response.code() == 401) {
                    // After a silent login succeeds, loading is hidden and the whole request is
                    // sent again. A further 401 repeats this cycle.
                    loginManager.loginSilently(object : LoginListener {
                        override fun onLoginSuccess() {
                            view?.hideLoading()
                            loadVendorsAtStation(station, withLoading)
                        }

                        override fun onLoginFailure(errorCode: String) {
                            view?.showError()
                        }
                    })
                } else
                    view?.showError()
            }

            override fun onFailure(call: Call<ApiResponse<VendorResponse>>, t: Throwable) {
                // Errors are shown through ViewUtils only while a context is attached, but
                // showError is still called on the view.
                context?.let {
                    ViewUtils.showApiError(it, t, call.request().url().encodedPath(), false)
                }
                view?.showError()
            }
        })
    }

    fun loadByPnr(pnr: String) {
        // searchStations is called inside the Main context, so its result reaches the view on the
        // main thread; after detachView the result is dropped.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                view?.showSearchResults(StationRepository.searchStations(pnr))
            }
        }
    }

    fun loadByTrain(trainNo: String, boardingDate: String, boardingStationCode: String) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                view?.showSearchResults(StationRepository.searchStationsByFields(trainNo, boardingDate, boardingStationCode))
            }
        }
    }

    fun loadBySearch(searchStation: SearchStation, withLoading: Boolean) {
        if (!withLoading) {
            view?.showLoading()
        }

        // Sends only the search station's code, with no arrival time or date, and later passes a
        // null station to the view.
        ApiClient.getApiRoutes().getVendorsAtStation(searchStation.code, "", "").enqueue(object : Callback<ApiResponse<VendorResponse>> {
            override fun onResponse(call: Call<ApiResponse<VendorResponse>>, response: Response<ApiResponse<VendorResponse>>) {
                if (responseValidator.isSuccessfulOrHasBody(response)) {
                    response.body()!!.let { body ->
                        (body.result as VendorResponse).run {
                            showOutlets(vendors, totalOutlets, null)
                        }
                    }
                } else if (response.code() == 401) {
                    loginManager.loginSilently(object : LoginListener {
                        override fun onLoginSuccess() {
                            view?.hideLoading()
                            loadBySearch(searchStation, withLoading)
                        }

                        override fun onLoginFailure(errorCode: String) {
                            view?.showError()
                        }
                    })
                } else
                    view?.showError()
            }

            override fun onFailure(call: Call<ApiResponse<VendorResponse>>, t: Throwable) {
                context?.let {
                    ViewUtils.showApiError(it, t, call.request().url().encodedPath(), false)
                }
                view?.showError()
            }
        })
    }

    private fun showOutlets(vendors: List<Vendor>, totalOutlets: Int, station: Station?) {
        // This list is filled only inside the coroutine below and mixes Vendor objects with
        // individual outlets.
        val list = ArrayList<Any>()

        // GlobalScope.launch without a dispatcher runs the loop on Dispatchers.Default. Only the
        // view calls are switched to Main.
        GlobalScope.launch {
            vendors.forEach {
                if ("REDIRECTION".equals(it.integrationType, ignoreCase = true)) {
                    if (RemoteConfig.settings.isRedirectionAppDetectionEnabled) {
                        // If the context is null, appStatus stays null and matches no branch, so
                        // the vendor is dropped without an analytics event.
                        var appStatus: Int? = null
                        context?.let {app->
                            appStatus = app.launchStatus(it.redirection?.packageName ?: "", it.redirection?.versionCode)
                        }
                        // 1: app ready, 0: app outdated, -1: app not installed
                        when (appStatus) {
                            1 -> {
                                list.add(it)
                                AnalyticsEvents.logger.logRedirectionVendorListed(it.id.toString(), it.name)
                            }
                            0 -> {
                                AnalyticsEvents.logger.logRedirectionVendorNotListed(it.id.toString(), it.name, "App Not Updated")
                            }
                            -1 -> {
                                AnalyticsEvents.logger.logRedirectionVendorNotListed(it.id.toString(), it.name, "App Unavailable")
                            }
                        }
                    } else {
                        list.add(it)
                        AnalyticsEvents.logger.logRedirectionVendorListed(it.id.toString(), it.name)
                    }
                } else if (it.showAsGroup)
                    list.add(it)
                else
                    list.addAll(it.outlets)
            }
            withContext(Dispatchers.Main) {
                // totalOutlets is passed through from the response and is not recounted from the
                // filtered list.
                view?.showOutletList(list, totalOutlets, station)
                view?.hideLoading()
            }
        }
    }


    /**
     * Clearing both references lets pending callbacks and coroutines finish without touching the
     * screen. The session manager keeps the context it was built with.
     */
    fun detachView() {
        context = null
        view = null
    }
}
