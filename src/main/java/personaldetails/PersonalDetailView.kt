package personaldetails

/**
 * What PersonalDetailPresenter tells the passenger-details form (PersonalDetailActivity).
 */
interface PersonalDetailView {
    fun showProgress()

    fun hideProgress()

    /** The profile form of the account flows: no delivery details. */
    fun showEditForm()

    fun showLoginError()

    /** The details are saved: the caller gets the customer's coupon, if any. */
    fun returnCoupon(couponCode: String?, couponMinAmount: Double)

    fun populateForm(
        passengerName: String?, passengerMobile: String?, passengerEmail: String?,
        coach: String?, seat: String?, deliveryStation: String?, arrival: String?
    )
}
