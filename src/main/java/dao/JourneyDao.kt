package dao

import com.zalsaro.fot.model.Journey

/** Room DAO of the Journey table; com.zalsaro.fot.database.JourneyDao_Impl implements it. */
interface JourneyDao {
    fun insert(journey: Journey)

    fun getActiveJourneys(afterMillis: Long): List<Journey>

    fun findByPnr(pnr: String): Journey?

    fun findLastUsed(afterMillis: Long): Journey?
}
