/*
 * Sits between the passenger-details form and the session. setEditMode reads the stored user and,
 * for order flows, the stored journey and the cart's station, and hands them to populateForm.
 * updateDetails shows progress, logs in first when needed, and then saveDetails posts the details.
 * Success stores the returned user and passes back its first coupon, a 401 triggers a silent login
 * and a retry, and other failures toast the server message. detach clears the context and view, so
 * later replies no longer reach the screen.
 */
package personaldetails

import android.content.Context
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.journey.CartState
import app.journey.JourneyHolder
import app.journey.SessionManager
import app.login.LoginListener
import app.util.ViewUtils
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.request.CustomerReq
import com.zalsaro.fot.model.response.UserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the passenger-details form from the session and the journey, and saves it (POST
 * customer). A passenger who is not logged in is logged in with the mobile and email first.
 * The context must also be the PersonalDetailView.
 */
class PersonalDetailPresenter(context: Context) {
    private var context: Context? = context
    /**
     * The cast throws at construction if the context is not a PersonalDetailView.
     */
    private var view: PersonalDetailView? = context as PersonalDetailView
    private val session = SessionManager(context)
    private val responseChecker = ApiErrorParser()

    /**
     * True for the order flows (request codes 102/103): the delivery details are shown. False
     * for the account flows, which get the plain profile form.
     */
    fun setEditMode(orderFlow: Boolean) {
        val user = session.userInfo
        // Account flows show only name, mobile and email; the four delivery fields go as null.
        if (!orderFlow) {
            view?.showEditForm()
            view?.populateForm(user?.fullName, user?.mobile, user?.email, null, null, null, null)
            return
        }
        // Coach and seat come from the stored journey, while station name and arrival come from
        // the station chosen for the cart, which may be null.
        val journey = JourneyHolder.loadJourneyFromDb()
        val station = CartState.getSelectedStation()
        view?.populateForm(
            user?.fullName, user?.mobile, user?.email,
            journey.coach, journey.seat, station?.name, station?.arrival
        )
    }

    fun updateDetails(name: String, mobile: String, email: String) {
        view?.showProgress()
        // A logged-in session saves straight away. Otherwise customerLogin with the typed mobile
        // and email must succeed first, and its failure ends the progress and shows the login
        // error.
        if (session.isLoggedIn) {
            saveDetails(name, mobile, email)
            return
        }
        session.customerLogin(mobile, email, object : LoginListener {
            override fun onLoginSuccess() = saveDetails(name, mobile, email)

            override fun onLoginFailure(errorMessage: String?) {
                view?.hideProgress()
                // The toast appears only when a message came back and the presenter is still
                // attached.
                context?.let { ctx -> errorMessage?.let { ViewUtils.showToast(ctx, it) } }
                view?.showLoginError()
            }
        })
    }

    private fun saveDetails(name: String, mobile: String, email: String) {
        ApiClient.getApiRoutes().updateCustomerInfo(CustomerReq(mobile, email, name))
            .enqueue(object : Callback<ApiResponse<UserInfo>> {
                override fun onResponse(call: Call<ApiResponse<UserInfo>>, response: Response<ApiResponse<UserInfo>>) {
                    val user = response.body()?.result
                    // Success needs both an accepted response and a non-null user, and the user is
                    // stored in the session before the view is told.
                    if (responseChecker.isSuccessful(response) && user != null) {
                        session.saveUserInfo(user, null)
                        view?.hideProgress()
                        // Only the first coupon is handed back; when there is none, the code is
                        // null and the minimum is 0.0.
                        val coupon = user.coupons?.firstOrNull()
                        view?.returnCoupon(coupon?.couponCode, coupon?.minimumOrderAmount ?: 0.0)
                    } else if (response.code() == 401) {
                        session.loginSilently(object : LoginListener {
                            override fun onLoginSuccess() = saveDetails(name, mobile, email)

                            override fun onLoginFailure(errorMessage: String?) {
                                view?.hideProgress()
                                view?.showLoginError()
                            }
                        })
                    } else {
                        view?.hideProgress()
                        context?.let { ViewUtils.showToast(it, responseChecker.parseErrorMessage(response)) }
                    }
                }

                override fun onFailure(call: Call<ApiResponse<UserInfo>>, t: Throwable) {
                    view?.hideProgress()
                    // Network failures go to ViewUtils.handleApiFailure along with the request's
                    // path.
                    context?.let { ViewUtils.handleApiFailure(it, t, call.request().url().encodedPath(), true) }
                }
            })
    }

    fun detach() {
        context = null
        view = null
    }
}
