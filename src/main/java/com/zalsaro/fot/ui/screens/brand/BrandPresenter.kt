/*
 * Loads a brand's details for a BrandView through an enqueued Retrofit call and routes the outcome
 * back to the view. Success goes to showBrand, a 401 triggers a silent login followed by a fresh
 * fetch, and other failures show an API error. The view and context are nullable fields, so once
 * they are cleared, late callbacks do nothing.
 */
package com.zalsaro.fot.ui.screens.brand

import android.content.Context
import api.client.ApiClient
import app.login.LoginListener
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.BrandData
import app.journey.ApiErrorParser
import app.journey.SessionManager
import app.journey.StationRepository
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.ViewUtils
import views.BrandView

class BrandPresenter(context: Context) : BrandContract {

    /**
     * The constructor casts the context to BrandView, so the context must be an activity
     * implementing that interface or construction throws.
     */
    private var view: BrandView? = context as BrandView
    private var context: Context? = context

    private val responseHandler = ApiErrorParser()
    private val authManager = SessionManager(context)

    override fun showLoading() {
        // Dropping both references turns every later view?. and context?. call into a no-op.
        context = null
        view = null
    }

    override fun hideLoading() {
        // runBlocking holds the calling thread until the repository clear completes.
        runBlocking {
            StationRepository.clearStations()
        }
    }

    override fun fetchBrandById(brandId: Long, isRefreshCall: Boolean) {
        if (brandId == 0L) {
            view?.showBrandLoadFailure()
            return
        }

        if (!isRefreshCall) {
            view?.showLoading()
        }

        ApiClient.getApiRoutes().getBrandDetails(brandId).enqueue(object : Callback<ApiResponse<BrandData?>> {
            override fun onFailure(call: Call<ApiResponse<BrandData?>>, t: Throwable) {
                // The network error handler runs only while a context is still attached.
                context?.let { ViewUtils.handleNetworkError(it, t, call.request().url().encodedPath(), false) }
                view?.hideLoading()
                view?.showApiError("Something went wrong. Please check your connection & try again.")
            }

            override fun onResponse(call: Call<ApiResponse<BrandData?>>, response: Response<ApiResponse<BrandData?>>) {
                if (responseHandler.isSuccessfulOrHasBody(response)) {
                    view?.showBrand(response.body()!!.result!!)
                    view?.hideLoading()
                } else if (response.code() == 401) {
                    authManager.loginSilently(object : LoginListener {
                        override fun onLoginSuccess() {
                            view?.hideLoading()
                            // Retries with the same id after hiding the current overlay.
                            fetchBrandById(brandId)
                        }

                        override fun onLoginFailure(message: String?) {
                            view?.hideLoading()
                            view?.showErrorAndFinish()
                        }
                    })
                } else {
                    view?.hideLoading()
                    view?.showApiError("Something went wrong. Please try again.")
                }
            }
        })
    }
}
