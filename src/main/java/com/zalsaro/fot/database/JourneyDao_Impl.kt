/*
 * Implements the JourneyDao contract on a Room database, with one write path and three read paths
 * over the Journey table. Writes go through one insertion adapter, built in init, that binds all
 * thirteen Journey properties into an INSERT OR REPLACE statement inside an explicit transaction.
 * Each read binds its single argument to a pooled RoomSQLiteQuery and runs it synchronously on the
 * calling thread. It then looks up every column index by name and maps rows back into Journey
 * objects, in the same thirteen-field order the writer uses. Every read closes its cursor and
 * releases its query in finally, and the database handle and adapter are set once at construction
 * and shared by all calls.
 */
package com.zalsaro.fot.database

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zalsaro.fot.model.Journey
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase that owns the Journey table; the constructor parameter has the same name
 * as the field, and init copies it across.
 */
public class JourneyDao_Impl(
    __db: RoomDatabase,
) : dao.JourneyDao {
    /**
     * Database handle used for transactions, queries and the insertion adapter; assigned once in
     * init and never replaced.
     */
    private val __db: RoomDatabase

    /**
     * Reusable insert helper whose SQL and binding rules are defined in init; insert is its only
     * user.
     */
    private val __insertAdapterOfJourney: EntityInsertionAdapter<Journey>
    /**
     * Writes one journey synchronously inside its own transaction. Because the adapter's SQL is
     * INSERT OR REPLACE, a journey that collides with a stored row on a key or unique constraint
     * replaces that whole row rather than failing, including its endDateMillis and lastUsed.
     */
    public override fun insert(journey: Journey) {
        // Fails fast when called from a coroutine context inherited from a suspending Room
        // transaction, where this blocking call could not take part in that transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfJourney.insert(journey)
            // Success is marked only after the adapter returns; if insert throws, this is skipped
            // and endTransaction below rolls the write back.
            __db.setTransactionSuccessful()
        } finally {
            // Always runs, committing when the transaction is marked successful and rolling back
            // otherwise, so no transaction stays open after an exception.
            __db.endTransaction()
        }
    }

    /**
     * Returns every journey whose endDateMillis is strictly greater than afterMillis, newest
     * addedDate first. With afterMillis = 1000, rows ending at 1000 and 1001 yield only the 1001
     * row. No match yields an empty list, never null.
     */
    public override fun getActiveJourneys(afterMillis: Long): List<Journey> {
        // Rows with equal addedDate come back in no guaranteed order; SQLite sorts NULL lowest, so
        // journeys with a null addedDate land at the end under DESC.
        val _sql: String = "SELECT * FROM Journey WHERE endDateMillis>? ORDER BY addedDate DESC"
        // Borrows a pooled query object sized for one argument; the finally block must release it
        // so the pool can hand it out again.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // SQL arguments are 1-based, so the single ? takes index 1.
        _statement.bindLong(_argIndex, afterMillis)
        // Same guard as in insert, checked before the query touches the database.
        __db.assertNotSuspendingTransaction()
        // Runs on the calling thread; false means the cursor is not copied into memory first, and
        // null means the query cannot be cancelled.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are found by name rather than by SELECT * position, and a Journey table
            // missing any of the thirteen columns throws here, before any row is read.
            val _cursorIndexOfPnr: Int = getColumnIndexOrThrow(_cursor, "pnr")
            val _cursorIndexOfFromStation: Int = getColumnIndexOrThrow(_cursor, "fromStation")
            val _cursorIndexOfToStation: Int = getColumnIndexOrThrow(_cursor, "toStation")
            val _cursorIndexOfJourneyDate: Int = getColumnIndexOrThrow(_cursor, "journeyDate")
            val _cursorIndexOfAddedDate: Int = getColumnIndexOrThrow(_cursor, "addedDate")
            val _cursorIndexOfTrainName: Int = getColumnIndexOrThrow(_cursor, "trainName")
            val _cursorIndexOfTrainNumber: Int = getColumnIndexOrThrow(_cursor, "trainNumber")
            val _cursorIndexOfCoach: Int = getColumnIndexOrThrow(_cursor, "coach")
            val _cursorIndexOfSeat: Int = getColumnIndexOrThrow(_cursor, "seat")
            val _cursorIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_cursor, "endDateMillis")
            val _cursorIndexOfFromStationName: Int = getColumnIndexOrThrow(_cursor, "fromStationName")
            val _cursorIndexOfToStationName: Int = getColumnIndexOrThrow(_cursor, "toStationName")
            val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
            // Sized to the cursor's row count up front, so adding rows never grows the list.
            val _result: MutableList<Journey> = ArrayList<Journey>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: Journey
                val _tmpPnr: String
                // pnr, endDateMillis and lastUsed are read without a null check because their
                // Journey properties are non-nullable; every other text column turns SQL NULL into
                // Kotlin null.
                _tmpPnr = _cursor.getString(_cursorIndexOfPnr)
                val _tmpFromStation: String?
                if (_cursor.isNull(_cursorIndexOfFromStation)) {
                    _tmpFromStation = null
                } else {
                    _tmpFromStation = _cursor.getString(_cursorIndexOfFromStation)
                }
                val _tmpToStation: String?
                if (_cursor.isNull(_cursorIndexOfToStation)) {
                    _tmpToStation = null
                } else {
                    _tmpToStation = _cursor.getString(_cursorIndexOfToStation)
                }
                val _tmpJourneyDate: String?
                if (_cursor.isNull(_cursorIndexOfJourneyDate)) {
                    _tmpJourneyDate = null
                } else {
                    _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate)
                }
                val _tmpAddedDate: String?
                if (_cursor.isNull(_cursorIndexOfAddedDate)) {
                    _tmpAddedDate = null
                } else {
                    _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate)
                }
                val _tmpTrainName: String?
                if (_cursor.isNull(_cursorIndexOfTrainName)) {
                    _tmpTrainName = null
                } else {
                    _tmpTrainName = _cursor.getString(_cursorIndexOfTrainName)
                }
                val _tmpTrainNumber: String?
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _tmpTrainNumber = null
                } else {
                    _tmpTrainNumber = _cursor.getString(_cursorIndexOfTrainNumber)
                }
                val _tmpCoach: String?
                if (_cursor.isNull(_cursorIndexOfCoach)) {
                    _tmpCoach = null
                } else {
                    _tmpCoach = _cursor.getString(_cursorIndexOfCoach)
                }
                val _tmpSeat: String?
                if (_cursor.isNull(_cursorIndexOfSeat)) {
                    _tmpSeat = null
                } else {
                    _tmpSeat = _cursor.getString(_cursorIndexOfSeat)
                }
                val _tmpEndDateMillis: Long
                _tmpEndDateMillis = _cursor.getLong(_cursorIndexOfEndDateMillis)
                val _tmpFromStationName: String?
                if (_cursor.isNull(_cursorIndexOfFromStationName)) {
                    _tmpFromStationName = null
                } else {
                    _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName)
                }
                val _tmpToStationName: String?
                if (_cursor.isNull(_cursorIndexOfToStationName)) {
                    _tmpToStationName = null
                } else {
                    _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName)
                }
                val _tmpLastUsed: Long
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
                // Argument order must match the Journey constructor, and it mirrors the column
                // order bound at indexes 1 to 13 in the insertion adapter. A new column therefore
                // has to be added to the adapter, to this mapping and to both finders.
                _item = Journey(_tmpPnr,_tmpFromStation,_tmpToStation,_tmpJourneyDate,_tmpAddedDate,_tmpTrainName,_tmpTrainNumber,_tmpCoach,_tmpSeat,_tmpEndDateMillis,_tmpFromStationName,_tmpToStationName,_tmpLastUsed)
                _result.add(_item)
            }
            // Returned only after every row is mapped; the finally below still runs on the way
            // out.
            return _result
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both the normal
            // and the exception path.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up journeys by exact pnr and maps only the first row. Any further matches are ignored,
     * and no match returns null.
     */
    public override fun findByPnr(pnr: String): Journey? {
        val _sql: String = "SELECT * FROM Journey WHERE pnr=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // pnr is non-nullable here, so bindString always receives a value.
        _statement.bindString(_argIndex, pnr)
        // Same guard as the other blocking methods.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfPnr: Int = getColumnIndexOrThrow(_cursor, "pnr")
            val _cursorIndexOfFromStation: Int = getColumnIndexOrThrow(_cursor, "fromStation")
            val _cursorIndexOfToStation: Int = getColumnIndexOrThrow(_cursor, "toStation")
            val _cursorIndexOfJourneyDate: Int = getColumnIndexOrThrow(_cursor, "journeyDate")
            val _cursorIndexOfAddedDate: Int = getColumnIndexOrThrow(_cursor, "addedDate")
            val _cursorIndexOfTrainName: Int = getColumnIndexOrThrow(_cursor, "trainName")
            val _cursorIndexOfTrainNumber: Int = getColumnIndexOrThrow(_cursor, "trainNumber")
            val _cursorIndexOfCoach: Int = getColumnIndexOrThrow(_cursor, "coach")
            val _cursorIndexOfSeat: Int = getColumnIndexOrThrow(_cursor, "seat")
            val _cursorIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_cursor, "endDateMillis")
            val _cursorIndexOfFromStationName: Int = getColumnIndexOrThrow(_cursor, "fromStationName")
            val _cursorIndexOfToStationName: Int = getColumnIndexOrThrow(_cursor, "toStationName")
            val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
            val _result: Journey?
            if (_cursor.moveToFirst()) {
                val _tmpPnr: String
                _tmpPnr = _cursor.getString(_cursorIndexOfPnr)
                val _tmpFromStation: String?
                if (_cursor.isNull(_cursorIndexOfFromStation)) {
                    _tmpFromStation = null
                } else {
                    _tmpFromStation = _cursor.getString(_cursorIndexOfFromStation)
                }
                val _tmpToStation: String?
                if (_cursor.isNull(_cursorIndexOfToStation)) {
                    _tmpToStation = null
                } else {
                    _tmpToStation = _cursor.getString(_cursorIndexOfToStation)
                }
                val _tmpJourneyDate: String?
                if (_cursor.isNull(_cursorIndexOfJourneyDate)) {
                    _tmpJourneyDate = null
                } else {
                    _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate)
                }
                val _tmpAddedDate: String?
                if (_cursor.isNull(_cursorIndexOfAddedDate)) {
                    _tmpAddedDate = null
                } else {
                    _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate)
                }
                val _tmpTrainName: String?
                if (_cursor.isNull(_cursorIndexOfTrainName)) {
                    _tmpTrainName = null
                } else {
                    _tmpTrainName = _cursor.getString(_cursorIndexOfTrainName)
                }
                val _tmpTrainNumber: String?
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _tmpTrainNumber = null
                } else {
                    _tmpTrainNumber = _cursor.getString(_cursorIndexOfTrainNumber)
                }
                val _tmpCoach: String?
                if (_cursor.isNull(_cursorIndexOfCoach)) {
                    _tmpCoach = null
                } else {
                    _tmpCoach = _cursor.getString(_cursorIndexOfCoach)
                }
                val _tmpSeat: String?
                if (_cursor.isNull(_cursorIndexOfSeat)) {
                    _tmpSeat = null
                } else {
                    _tmpSeat = _cursor.getString(_cursorIndexOfSeat)
                }
                val _tmpEndDateMillis: Long
                _tmpEndDateMillis = _cursor.getLong(_cursorIndexOfEndDateMillis)
                val _tmpFromStationName: String?
                if (_cursor.isNull(_cursorIndexOfFromStationName)) {
                    _tmpFromStationName = null
                } else {
                    _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName)
                }
                val _tmpToStationName: String?
                if (_cursor.isNull(_cursorIndexOfToStationName)) {
                    _tmpToStationName = null
                } else {
                    _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName)
                }
                val _tmpLastUsed: Long
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
                // Same field order as the row mapping in getActiveJourneys.
                _result = Journey(_tmpPnr,_tmpFromStation,_tmpToStation,_tmpJourneyDate,_tmpAddedDate,_tmpTrainName,_tmpTrainNumber,_tmpCoach,_tmpSeat,_tmpEndDateMillis,_tmpFromStationName,_tmpToStationName,_tmpLastUsed)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Picks the journey with the largest lastUsed among those ending strictly after afterMillis.
     * With afterMillis = 1000 and rows (endDateMillis 500, lastUsed 9), (2000, 3) and (3000, 7),
     * the first row is filtered out and the (3000, 7) row wins. Returns null when no row
     * qualifies.
     */
    public override fun findLastUsed(afterMillis: Long): Journey? {
        // There is no LIMIT clause, so the whole ordered result is produced and only its first row
        // is read; ties on lastUsed are broken in no guaranteed order.
        val _sql: String = "SELECT * FROM Journey WHERE endDateMillis>? ORDER BY lastUsed DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, afterMillis)
        // Same guard as the other blocking methods.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfPnr: Int = getColumnIndexOrThrow(_cursor, "pnr")
            val _cursorIndexOfFromStation: Int = getColumnIndexOrThrow(_cursor, "fromStation")
            val _cursorIndexOfToStation: Int = getColumnIndexOrThrow(_cursor, "toStation")
            val _cursorIndexOfJourneyDate: Int = getColumnIndexOrThrow(_cursor, "journeyDate")
            val _cursorIndexOfAddedDate: Int = getColumnIndexOrThrow(_cursor, "addedDate")
            val _cursorIndexOfTrainName: Int = getColumnIndexOrThrow(_cursor, "trainName")
            val _cursorIndexOfTrainNumber: Int = getColumnIndexOrThrow(_cursor, "trainNumber")
            val _cursorIndexOfCoach: Int = getColumnIndexOrThrow(_cursor, "coach")
            val _cursorIndexOfSeat: Int = getColumnIndexOrThrow(_cursor, "seat")
            val _cursorIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_cursor, "endDateMillis")
            val _cursorIndexOfFromStationName: Int = getColumnIndexOrThrow(_cursor, "fromStationName")
            val _cursorIndexOfToStationName: Int = getColumnIndexOrThrow(_cursor, "toStationName")
            val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
            val _result: Journey?
            if (_cursor.moveToFirst()) {
                val _tmpPnr: String
                _tmpPnr = _cursor.getString(_cursorIndexOfPnr)
                val _tmpFromStation: String?
                if (_cursor.isNull(_cursorIndexOfFromStation)) {
                    _tmpFromStation = null
                } else {
                    _tmpFromStation = _cursor.getString(_cursorIndexOfFromStation)
                }
                val _tmpToStation: String?
                if (_cursor.isNull(_cursorIndexOfToStation)) {
                    _tmpToStation = null
                } else {
                    _tmpToStation = _cursor.getString(_cursorIndexOfToStation)
                }
                val _tmpJourneyDate: String?
                if (_cursor.isNull(_cursorIndexOfJourneyDate)) {
                    _tmpJourneyDate = null
                } else {
                    _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate)
                }
                val _tmpAddedDate: String?
                if (_cursor.isNull(_cursorIndexOfAddedDate)) {
                    _tmpAddedDate = null
                } else {
                    _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate)
                }
                val _tmpTrainName: String?
                if (_cursor.isNull(_cursorIndexOfTrainName)) {
                    _tmpTrainName = null
                } else {
                    _tmpTrainName = _cursor.getString(_cursorIndexOfTrainName)
                }
                val _tmpTrainNumber: String?
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _tmpTrainNumber = null
                } else {
                    _tmpTrainNumber = _cursor.getString(_cursorIndexOfTrainNumber)
                }
                val _tmpCoach: String?
                if (_cursor.isNull(_cursorIndexOfCoach)) {
                    _tmpCoach = null
                } else {
                    _tmpCoach = _cursor.getString(_cursorIndexOfCoach)
                }
                val _tmpSeat: String?
                if (_cursor.isNull(_cursorIndexOfSeat)) {
                    _tmpSeat = null
                } else {
                    _tmpSeat = _cursor.getString(_cursorIndexOfSeat)
                }
                val _tmpEndDateMillis: Long
                _tmpEndDateMillis = _cursor.getLong(_cursorIndexOfEndDateMillis)
                val _tmpFromStationName: String?
                if (_cursor.isNull(_cursorIndexOfFromStationName)) {
                    _tmpFromStationName = null
                } else {
                    _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName)
                }
                val _tmpToStationName: String?
                if (_cursor.isNull(_cursorIndexOfToStationName)) {
                    _tmpToStationName = null
                } else {
                    _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName)
                }
                val _tmpLastUsed: Long
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
                _result = Journey(_tmpPnr,_tmpFromStation,_tmpToStation,_tmpJourneyDate,_tmpAddedDate,_tmpTrainName,_tmpTrainNumber,_tmpCoach,_tmpSeat,_tmpEndDateMillis,_tmpFromStationName,_tmpToStationName,_tmpLastUsed)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Runs at construction, before any method can be called, and sets both fields the methods
     * above depend on.
     */
    init {
        this.__db = __db
        // The adapter prepares its statement from createQuery and calls bind once for each entity
        // it inserts.
        this.__insertAdapterOfJourney = object : EntityInsertionAdapter<Journey>(__db) {
            // OR REPLACE turns a primary-key or unique-constraint conflict into a delete of the
            // old row followed by the insert. The order of the column list is the contract that
            // the bind indexes below follow.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Journey` (`pnr`,`fromStation`,`toStation`,`journeyDate`,`addedDate`,`trainName`,`trainNumber`,`coach`,`seat`,`endDateMillis`,`fromStationName`,`toStationName`,`lastUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: Journey) {
                var _argIndex: Int = 1
                // pnr is bound with no null branch, matching its non-nullable property.
                statement.bindString(_argIndex, entity.pnr)
                _argIndex = 2
                val _tmpFromStation: String? = entity.fromStation
                if (_tmpFromStation == null) {
                    // A null text field is written as SQL NULL, which the readers above turn back
                    // into null.
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpFromStation)
                }
                _argIndex = 3
                val _tmpToStation: String? = entity.toStation
                if (_tmpToStation == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpToStation)
                }
                _argIndex = 4
                val _tmpJourneyDate: String? = entity.journeyDate
                if (_tmpJourneyDate == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpJourneyDate)
                }
                _argIndex = 5
                val _tmpAddedDate: String? = entity.addedDate
                if (_tmpAddedDate == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpAddedDate)
                }
                _argIndex = 6
                val _tmpTrainName: String? = entity.trainName
                if (_tmpTrainName == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpTrainName)
                }
                _argIndex = 7
                val _tmpTrainNumber: String? = entity.trainNumber
                if (_tmpTrainNumber == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpTrainNumber)
                }
                _argIndex = 8
                val _tmpCoach: String? = entity.coach
                if (_tmpCoach == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpCoach)
                }
                _argIndex = 9
                val _tmpSeat: String? = entity.seat
                if (_tmpSeat == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpSeat)
                }
                _argIndex = 10
                // endDateMillis is a non-null Long, the value both finder filters compare against
                // afterMillis.
                statement.bindLong(_argIndex, entity.endDateMillis)
                _argIndex = 11
                val _tmpFromStationName: String? = entity.fromStationName
                if (_tmpFromStationName == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpFromStationName)
                }
                _argIndex = 12
                val _tmpToStationName: String? = entity.toStationName
                if (_tmpToStationName == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpToStationName)
                }
                _argIndex = 13
                // Index 13 is the last placeholder; lastUsed is the value findLastUsed sorts by.
                statement.bindLong(_argIndex, entity.lastUsed)
            }
        }
    }

    public companion object {
        /**
         * Empty because every Journey column here is a String or a Long that SQLite binds
         * directly, so no type converters are required.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
