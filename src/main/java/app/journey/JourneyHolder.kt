/*
 * Keeps one shared Journey in memory and syncs it with journeyDao. loadJourneyFromDb fills it from
 * the last-used row. updateFromPnr overwrites it from a PNR search result, then saves it in the
 * background and keeps the dates already stored for that PNR.
 */
package app.journey

import app.util.DateFormats
import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.Journey
import com.zalsaro.fot.model.response.PnrOutletSearch
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class JourneyHolder {
    companion object {
        var currentJourney: Journey = Journey()

        /**
         * Blocks the calling thread until the IO lookup completes, then returns the shared
         * journey.
         */
        @JvmStatic
        fun loadJourneyFromDb(): Journey = runBlocking { fetchJourney() }

        // Only queries the database when no journey date is set yet
        private suspend fun fetchJourney(): Journey = withContext(Dispatchers.IO) {
            if (currentJourney.journeyDate == null) {
                val journey = FotApp.database.journeyDao.findLastUsed(Calendar.getInstance().timeInMillis)
                if (journey != null) {
                    currentJourney = journey
                }
            }
            currentJourney
        }
    }

    /**
     * Fields are set synchronously before the launch, so the background lookup below uses the new
     * PNR.
     */
    fun updateFromPnr(pnr: String, pnrDetails: PnrOutletSearch) {
        currentJourney.apply {
            this.pnr = pnr
            fromStation = pnrDetails.trainInfo.boarding
            toStation = pnrDetails.trainInfo.destination
            journeyDate = pnrDetails.trainInfo.dt
            trainName = pnrDetails.trainInfo.name
            trainNumber = pnrDetails.trainInfo.trainNo
            coach = pnrDetails.seatInfo.coach
            seat = pnrDetails.seatInfo.berth
            fromStationName = pnrDetails.trainInfo.fromStationName
            toStationName = pnrDetails.trainInfo.toStationName
            lastUsed = Calendar.getInstance().timeInMillis
        }

        // Runs outside any caller scope, so this method returns before the row is written.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val dbJourney = FotApp.database.journeyDao.findByPnr(currentJourney.pnr)
                // A journey already stored for this PNR keeps its original addedDate and
                // endDateMillis instead of having them reset.
                if (dbJourney != null) {
                    currentJourney.apply {
                        addedDate = dbJourney.addedDate
                        endDateMillis = dbJourney.endDateMillis
                    }
                } else {
                    currentJourney.apply {
                        addedDate = Calendar.getInstance().timeInMillis.toString()
                        // journeyDate is read with dayMonthYearFormat, and 4 is passed as the day
                        // count to derive the end time.
                        endDateMillis = DateFormats.addDaysToTime(journeyDate, DateFormats.dayMonthYearFormat, 4)
                    }
                }
                FotApp.database.journeyDao.insert(currentJourney)
            }
        }
    }
}
