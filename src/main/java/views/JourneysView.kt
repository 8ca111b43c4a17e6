package views

/**
 * JourneysActivity as JourneysPresenter drives it.
 */
interface JourneysView {
    fun showJourneys(journeys: ArrayList<*>)

    fun openStationList(pnr: String)
}
