/*
 * Looks up a journey either by PNR or by train number, date and boarding station, then shows the
 * result on a PnrView. Each lookup is an asynchronous Retrofit call. On success, the cached
 * stations in StationRepository are replaced on the IO dispatcher before the view is updated on
 * the main thread. The four boarding fields are shared state: loadTrainStations sets them at once,
 * loadPnrStatus sets them only after a successful response, and onStationSelected reads them.
 * Calling detach drops the view and context, so callbacks that arrive later leave the UI
 * untouched.
 */
package app.pnr

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.journey.JourneyHolder
import app.journey.SessionManager
import app.journey.StationRepository
import app.login.LoginListener
import app.util.AnalyticsEvents
import app.util.DateFormats
import app.util.MenuFormatter
import app.util.ViewUtils
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.PnrOutletSearch
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.Train
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pnr.PnrView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Drives a PnrView through PNR and train-station lookups, caches the results in
 * StationRepository and remembers the boarding selection for onStationSelected.
 */
class PnrPresenter(context: Context) {

    /**
     * Nullable so that detach can release it; every use goes through context?.let, so analytics
     * and error toasts are skipped after detach.
     */
    private var context: Context? = context
    /**
     * The context must implement PnrView, or construction throws ClassCastException.
     */
    private var view: PnrView? = context as PnrView
    /**
     * Used only to log in again silently when the train-station request returns 401.
     */
    private val repository: SessionManager = SessionManager(context)
    private val errorMapper: ApiErrorParser = ApiErrorParser()
    /**
     * All four must be set before onStationSelected runs, or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boardingDate: String
    private lateinit var train: Train
    private lateinit var boardingStationCode: String
    private lateinit var boardingStationName: String

    /**
     * The silent flag only suppresses showLoading; hideLoading is still called on every exit path.
     */
    fun loadPnrStatus(pnr: String, silent: Boolean) {
        if (!silent) view?.showLoading()
        ApiClient.getApiRoutes().searchPnr(pnr).enqueue(object : Callback<ApiResponse<PnrOutletSearch>> {
            override fun onResponse(call: Call<ApiResponse<PnrOutletSearch>>, response: Response<ApiResponse<PnrOutletSearch>>) {
                // A failed response reports the parsed error and returns before the token is saved
                // or any field changes.
                if (!errorMapper.isSuccessfulOrHasBody(response)) {
                    view?.showError(errorMapper.parseErrorMessage(response))
                    view?.hideLoading()
                    return
                }
                ApiClient.setSavedToken(response.headers().get("X-AUTH"))
                val result = (response.body()!! as ApiResponse<*>).result as PnrOutletSearch
                val journeyHolder = JourneyHolder()
                journeyHolder.updateFromPnr(pnr, result)
                // Waits, off the main thread, until the old stations are cleared and then the new
                // set is saved, so only this PNR's stations remain.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        // Clear old stations
                        StationRepository.clearStations()
                        // Save this new set of stations
                        StationRepository.saveStations(result.stations, pnr)
                    }
                    val trainInfo = result.trainInfo
                    // These are assigned only after the stations are stored, and they overwrite
                    // any selection made earlier through loadTrainStations.
                    boardingStationName = trainInfo.fromStationName
                    boardingDate = trainInfo.dt
                    train = Train(trainInfo.name, trainInfo.trainNo)
                    boardingStationCode = trainInfo.boarding
                    view?.showJourneyInfo(trainInfo.name, MenuFormatter.formatter.formatDayMonth(trainInfo.dt), trainInfo.fromStationName)
                    // The train's origin is passed here, whereas loadTrainStations passes the
                    // boarding station code.
                    view?.showStations(result.stations, trainInfo.origin)
                    context?.let { AnalyticsEvents.logger.logPnrValidated(it) }
                    view?.hideLoading()
                }
            }

            override fun onFailure(call: Call<ApiResponse<PnrOutletSearch>>, t: Throwable) {
                // A transport failure is shown only through ViewUtils; unlike loadTrainStations,
                // showError is not called here.
                context?.let { ViewUtils.showApiError(it, t, call.request().url().encodedPath(), true) }
                view?.hideLoading()
            }
        })
    }

    /**
     * The selection is stored before the request, so onStationSelected works even if the request
     * fails or is never sent.
     */
    fun loadTrainStations(train: Train, boardingStation: String, date: String, boardingStationName: String, silent: Boolean) {
        boardingStationCode = boardingStation
        this.boardingStationName = boardingStationName
        this.train = train
        boardingDate = date
        if (!silent) view?.showLoading()
        val sourceDateCompatible = DateFormats.convertDate(date)!!
        // If the converted date is blank, the method hides the spinner and returns without a
        // request, while the fields set above stay in place.
        if (sourceDateCompatible.isBlank()) { view?.hideLoading(); return }

        ApiClient.getApiRoutes().getTrainStations(train.trainNo, sourceDateCompatible, boardingStation).enqueue(object : Callback<ApiResponse<List<Station>>> {
            override fun onResponse(call: Call<ApiResponse<List<Station>>>, response: Response<ApiResponse<List<Station>>>) {
                if (errorMapper.isSuccessfulOrHasBody(response)) {
                    val stations = (response.body()!! as ApiResponse<*>).result as List<Station>
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.IO) {
                            // The cache key uses the raw date, not the converted one, so only
                            // entries for this exact train, date and boarding station are
                            // replaced.
                            StationRepository.deleteStationsByFields(train.trainNo, date, boardingStation)
                            StationRepository.saveStationsByFields(stations, train.trainNo, date, boardingStation)
                        }
                        view?.showStations(stations, boardingStationCode)
                        view?.hideLoading()
                        AnalyticsEvents.logger.logTrainSearch()
                    }
                    return
                }
                // Only status 401 triggers a re-login; every other failure shows the parsed error
                // message.
                if (response.code() == 401) {
                    // Expired token: refresh it and then make the same request again
                    repository.loginSilently(object : LoginListener {
                        override fun onLoginSuccess() {
                            // The spinner is hidden before the retry, since the retried call shows
                            // it again unless silent is true.
                            view?.hideLoading()
                            // The retry repeats the call with the same arguments, so the stored
                            // fields are set again to the same values.
                            loadTrainStations(train, boardingStation, date, boardingStationName, silent)
                        }

                        override fun onLoginFailure(errorMessage: String?) {
                            // This fallback text is used when the login failure comes with no
                            // message.
                            view?.showError(errorMessage ?: "Something went wrong. Please check your connection & try again.")
                            view?.hideLoading()
                        }
                    })
                } else {
                    view?.showError(errorMapper.parseErrorMessage(response))
                    view?.hideLoading()
                }
            }

            override fun onFailure(call: Call<ApiResponse<List<Station>>>, t: Throwable) {
                // Unlike loadPnrStatus, no trailing true argument is passed here, and showError is
                // called as well.
                context?.let { ViewUtils.showApiError(it, t, call.request().url().encodedPath()) }
                view?.showError("Something went wrong. Please check your connection & try again.")
                view?.hideLoading()
            }
        })
    }

    fun onStationSelected(station: Station) {
        // This reads the selection from the most recent successful PNR lookup or train-station
        // lookup, whichever ran last.
        view?.openOutletList(boardingStationName, station, boardingDate, train, boardingStationCode)
    }

    fun detach() {
        // The pending callbacks and coroutines still write to StationRepository; only their view
        // and context calls become no-ops.
        context = null
        view = null
    }
}
