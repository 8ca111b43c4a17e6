package presenter

/**
 * What BulkPresenter asks of the group-booking form (BulkActivity).
 */
interface BulkView {
    fun showProgress()

    fun hideProgress()

    /** Fills the form with the logged-in user's details. */
    fun prefillPassenger(fullName: String, mobile: String, email: String)

    /** The request was taken: the form gives way to its confirmation. */
    fun animateLayoutChange()
}
