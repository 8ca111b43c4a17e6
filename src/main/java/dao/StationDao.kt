package dao

import com.zalsaro.fot.model.StationEntity

/** Room DAO of the StationEntity table; com.zalsaro.fot.database.StationDao_Impl implements it. */
interface StationDao {
    suspend fun insertStations(stations: List<StationEntity>)

    suspend fun deleteStationsByQuery(query: String)

    suspend fun deleteAllStations()

    suspend fun getStationsByQuery(query: String): List<StationEntity>
}
