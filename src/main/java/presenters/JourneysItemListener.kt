package presenters

/**
 * A journey card tapped: its PNR is handed on.
 */
interface JourneysItemListener {
    fun onJourneySelected(pnr: String?)
}
