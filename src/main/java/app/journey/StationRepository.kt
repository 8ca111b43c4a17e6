/*
 * Stores and reads cached Station records through stationDao, and each call switches to
 * Dispatchers.IO. Saving maps each Station to a StationEntity tagged with the given field values.
 * searchStationsByFields and deleteStationsByFields pass the same three fields to
 * StationEntity.getQueryString to build the query they run, while searchStations takes its query
 * as given.
 */
package app.journey

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.StationEntity
import com.zalsaro.fot.model.response.Station
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class StationRepository {
    companion object {
        /**
         * fromMustTill is handed to StationEntity.from for every row in the list, and an empty
         * list still reaches insertStations.
         */
        suspend fun saveStations(stations: List<Station>, fromMustTill: String) {
            withContext(Dispatchers.IO) {
                val database = FotApp.database
                val entities = stations.map { StationEntity.from(it, fromMustTill) }
                database.stationDao.insertStations(entities)
            }
        }

        suspend fun saveStationsByFields(stations: List<Station>, notAllowed: String, mustHave: String, preference: String) {
            withContext(Dispatchers.IO) {
                val database = FotApp.database
                val entities = stations.map { StationEntity.from(it, notAllowed, mustHave, preference) }
                database.stationDao.insertStations(entities)
            }
        }

        suspend fun searchStationsByFields(notAllowed: String, mustHave: String, preference: String): List<Station> = withContext(Dispatchers.IO) {
            val queryString = StationEntity.getQueryString(notAllowed, mustHave, preference)
            val entities = FotApp.database.stationDao.getStationsByQuery(queryString)
            entities.map { it.toStation() }
        }

        /**
         * Entities from the query are converted back with toStation, so callers get Station
         * objects.
         */
        suspend fun searchStations(query: String): List<Station> = withContext(Dispatchers.IO) {
            val entities = FotApp.database.stationDao.getStationsByQuery(query)
            entities.map { it.toStation() }
        }

        /**
         * Takes no fields, so nothing here narrows what deleteAllStations removes.
         */
        suspend fun clearStations() {
            withContext(Dispatchers.IO) {
                FotApp.database.stationDao.deleteAllStations()
            }
        }

        suspend fun deleteStationsByFields(notAllowed: String, mustHave: String, preference: String) {
            withContext(Dispatchers.IO) {
                val queryString = StationEntity.getQueryString(notAllowed, mustHave, preference)
                FotApp.database.stationDao.deleteStationsByQuery(queryString)
            }
        }
    }
}
