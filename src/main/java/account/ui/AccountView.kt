package account.ui

/**
 * The account tab as AccountPresenter drives it.
 */
interface AccountView {
    fun showUserDetails(userName: String, userMobile: String, userEmail: String)
    /** isJustLoggedOut is true right after the user logged out here. */
    fun showLoggedOutState(isJustLoggedOut: Boolean?)
    fun showProgress()
    fun hideProgress()
}
