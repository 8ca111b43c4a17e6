/*
 * Drives the group-booking form. attach prefills it from the stored user, and submitBooking shows
 * progress and posts a BulkRequest, hiding progress again when the call ends either way. A reply
 * that ApiErrorParser accepts switches the form to its confirmation, other replies toast the
 * parsed server message, and network failures go to ViewUtils.showError.
 */
package presenter

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.journey.SessionManager
import app.util.ViewUtils
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.request.BulkRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a group-booking callback request (POST customer/callback). The context must implement
 * BulkView, or the cast below throws. After detach, replies that arrive later touch nothing.
 */
class BulkPresenter(context: Context) {

    private var view: BulkView? = context as BulkView
    private var context: Context? = context

    private val responseHandler = ApiErrorParser()

    /** Prefills the form from the logged-in user, if there is one. */
    fun attach() {
        // Nothing is prefilled after detach or when no user is stored.
        val context = context ?: return
        SessionManager(context).userInfo?.let { user ->
            view?.prefillPassenger(user.fullName, user.mobile, user.email)
        }
    }

    fun submitBooking(
        customerType: String,
        email: String,
        name: String,
        remarks: String,
        mobile: String,
        paxCount: Int,
        pnr: String,
        language: String?
    ) {
        view?.showProgress()
        // The second field of the request is always sent as null.
        val request = BulkRequest(customerType, null, email, name, remarks, mobile, paxCount, pnr, language)
        ApiClient.getApiRoutes().submitBulkRequest(request).enqueue(object : Callback<ApiResponse<Unit?>> {
            override fun onResponse(call: Call<ApiResponse<Unit?>>, response: Response<ApiResponse<Unit?>>) {
                view?.hideProgress()
                // hideProgress has already run, so the spinner goes away whether the reply is
                // accepted or not.
                if (responseHandler.isSuccessfulOrHasBody(response)) {
                    view?.animateLayoutChange()
                } else {
                    context?.let { ViewUtils.showToast(it, responseHandler.parseErrorMessage(response)) }
                }
            }

            override fun onFailure(call: Call<ApiResponse<Unit?>>, t: Throwable) {
                view?.hideProgress()
                context?.let { ViewUtils.showError(it, t, call.request().url().encodedPath(), true) }
            }
        })
    }

    fun detach() {
        view = null
        context = null
    }
}
