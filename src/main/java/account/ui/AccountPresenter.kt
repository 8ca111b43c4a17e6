package account.ui

import android.content.Context
import app.journey.SessionManager

/**
 * Shows the signed-in user or the guest state, and logs the user out (refresh).
 */
class AccountPresenter(context: Context?, view: AccountView) {
    private var view: AccountView? = view
    private val session: SessionManager? = context?.let { SessionManager(it) }

    fun loadData() {
        val user = if (session?.isLoggedIn == true) session.userInfo else null
        if (user != null) {
            view?.showUserDetails(user.fullName, user.mobile, user.email)
        } else {
            view?.showLoggedOutState(false)
        }
    }

    /** The logout button: the session is cleared, then the guest state shows. */
    fun refresh() {
        view?.showProgress()
        session?.unregisterAndLogout {
            view?.hideProgress()
            view?.showLoggedOutState(true)
        }
    }

    fun release() {
        view = null
    }
}
