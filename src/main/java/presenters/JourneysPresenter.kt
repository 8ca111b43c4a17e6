package presenters

import android.content.Context
import com.zalsaro.fot.FotApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import views.JourneysView

/**
 * Lists the saved journeys (Room) and opens one by its PNR.
 */
class JourneysPresenter(context: Context, view: JourneysView) {

    private val view: JourneysView = view

    /**
     * The journeys that have not ended yet, as the home tab shows them. Room refuses the main
     * thread, so the query runs on the IO dispatcher and the list is shown on the main thread.
     */
    fun loadJourneys() {
        MainScope().launch {
            val journeys = withContext(Dispatchers.IO) {
                FotApp.getDatabase().journeyDao.getActiveJourneys(System.currentTimeMillis())
            }
            view.showJourneys(ArrayList(journeys))
        }
    }

    fun selectJourney(pnr: String?) {
        if (pnr != null) view.openStationList(pnr)
    }
}
