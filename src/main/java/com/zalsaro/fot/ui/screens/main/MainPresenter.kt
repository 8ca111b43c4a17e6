/*
 * Runs the main screen's startup and search for a MainView. configureApi fetches remote config,
 * and either callback runs a chain. The chain sets the API base URL, checks the OS minimum and the
 * update versions, and only if neither shows a dialog does it offer the launch popup and report
 * the view ready. Context and view are nullable so that detach can drop them.
 */
package com.zalsaro.fot.ui.screens.main

import android.content.Context
import android.os.Build
import api.client.ApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalsaro.fot.R
import com.zalsaro.fot.model.LaunchPopup
import app.journey.LaunchPopupManager
import app.journey.SessionManager
import app.journey.StationRepository
import kotlinx.coroutines.runBlocking
import app.util.RemoteConfig
import app.util.Validators
import app.util.ViewUtils

class MainPresenter(context: Context?) {
    private var context: Context? = context
    /**
     * The context must be non-null and implement MainView; this cast and the !! below throw
     * otherwise.
     */
    private var view: MainView? = context as MainView
    private val sessionStore = SessionManager(context!!)
    private val repository = LaunchPopupManager(context)

    fun loadInitialData() {
        // Blocks the calling thread until the stations are cleared.
        runBlocking { StationRepository.clearStations() }
    }

    fun configureApi() {
        // The last fetchConfig argument is true unless the current API URL equals this fixed URL.
        val isProd = "https://www.food-orders.example/api/v1/" == RemoteConfig.apiUrl
        RemoteConfig.fetchConfig(object : RemoteConfig.ConfigCallback {
            override fun onSuccess() {
                runStartupChecks()
            }

            override fun onFailure() {
                // Startup runs on failure too, and the connection message follows it.
                runStartupChecks()
                context?.let {
                    val msg = it.getString(R.string.check_internet)
                    ViewUtils.showErrorMessage(it, msg)
                }
            }
        }, !isProd)
    }

    private fun runStartupChecks() {
        // The base URL is set before any check so later API calls use the fetched value. A check
        // that shows a dialog returns true and ends the chain, so the popup and onViewReady are
        // reached only when both checks return false.
        ApiClient.setBaseUrl(RemoteConfig.apiUrl)
        if (checkMinVersion()) return
        if (checkSessionTimeout()) return
        showLaunchPopup()
        view?.onViewReady()
    }

    private fun checkMinVersion(): Boolean {
        val androidSupport = RemoteConfig.androidSupport
        if (androidSupport != null) {
            // without a configured minimum, API level 21 is required
            if (Build.VERSION.SDK_INT < (androidSupport.minSupport ?: 21)) {
                view?.showUnsupportedOsDialog(
                    androidSupport.message,
                    androidSupport.positiveText,
                    androidSupport.negativeText
                )
                return true
            }
        }
        return false
    }

    // configured versions above 115 ask for a forced or an optional update
    private fun checkSessionTimeout(): Boolean {
        // The forced check comes first, so with forcedUpdateVersion 120 and showUpdateVersion 130
        // only the forced dialog appears.
        return if (115L < RemoteConfig.forcedUpdateVersion) {
            view?.showUpdateDialog(true)
            true
        } else {
            // For example, a showUpdateVersion of 116 offers an optional update, and startup waits
            // for its answer. A value of 115 shows nothing.
            if (115L < RemoteConfig.showUpdateVersion) {
                view?.showUpdateDialog(false)
                return true
            }
            false
        }
    }

    fun loadBanners() {
        repository.incrementShownCount()
    }

    fun loadPromotions() {
        repository.dismissPermanently()
    }

    fun hasSession(): Boolean {
        return sessionStore.restoreAuthSession()
    }

    fun showLaunchPopup(): Unit? {
        val popup: LaunchPopup? = RemoteConfig.launchPopup
        // Returns null when no popup is configured; the popup is shown only if the manager's
        // shouldShow accepts it.
        return popup?.let {
            if (repository.shouldShow(popup)) {
                view?.showPopup(popup.imgUrl, popup.clickUrl, popup.tag)
            }
        }
    }

    fun searchPnr(pnr: String?) {
        // The value is recorded before validation, so invalid input also reaches crash reports;
        // null is stored as the text "null".
        FirebaseCrashlytics.getInstance().setCustomKey("pnr", pnr ?: "null")
        if (Validators.isTenDigits(pnr)) {
            view?.openStationList(pnr)
        } else {
            context?.let { ViewUtils.showToast(it, it.getString(R.string.invalid_pnr)) }
        }
    }

    fun detach() {
        // Config callbacks and searches that run after this skip every view update and message.
        context = null
        view = null
    }
}
