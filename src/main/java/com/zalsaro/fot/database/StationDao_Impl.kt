/*
 * Implements the StationDao contract on a Room database, as suspend functions over the
 * StationEntity table, whose rows are grouped by a query string. Writes run through CoroutinesRoom
 * in transaction mode: a batch insertion adapter adds rows, and two shared DELETE statements clear
 * either one query's rows or the whole table. The single read binds its query string first, then
 * maps the cursor inside a cancellable Callable and returns rows in id order. All adapters and
 * statements are created in init from one database handle and are shared by every call.
 */
package com.zalsaro.fot.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zalsaro.fot.model.StationEntity
import java.util.concurrent.Callable
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase that owns the StationEntity table; init copies the parameter into the
 * field of the same name.
 */
public class StationDao_Impl(
    __db: RoomDatabase,
) : dao.StationDao {
    private val __db: RoomDatabase

    /**
     * Batch insert helper; its SQL and binding rules are defined in init.
     */
    private val __insertAdapterOfStationEntity: EntityInsertionAdapter<StationEntity>

    /**
     * Compiled DELETE for one query value, reused across calls through acquire and release.
     */
    private val __preparedStmtOfDeleteStationsByQuery: SharedSQLiteStatement

    /**
     * Compiled DELETE of every row, reused the same way.
     */
    private val __preparedStmtOfDeleteAllStations: SharedSQLiteStatement
    /**
     * Inserts the whole list in one transaction, so either every row is written or, if any bind or
     * insert throws, none are. An empty list commits an empty transaction. The true argument runs
     * the block in Room's transaction context.
     */
    public override suspend fun insertStations(stations: List<StationEntity>) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertAdapterOfStationEntity.insert(stations)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Removes every row whose query column equals the argument exactly; rows for other queries
     * stay, and a value that matches nothing deletes nothing.
     */
    public override suspend fun deleteStationsByQuery(query: String) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteStationsByQuery.acquire()
            var _argIndex: Int = 1
            // The value is bound before the transaction begins, and the outer finally releases the
            // statement whether or not the delete succeeds.
            _stmt.bindString(_argIndex, query)
            try {
                __db.beginTransaction()
                try {
                    // The count of removed rows that executeUpdateDelete returns is discarded.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Release lets the next caller reuse the compiled statement instead of preparing a
                // new one.
                __preparedStmtOfDeleteStationsByQuery.release(_stmt)
            }
        })
    }

    /**
     * Empties the whole table with a single statement, using the same transaction and release
     * pattern as deleteStationsByQuery.
     */
    public override suspend fun deleteAllStations() {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllStations.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllStations.release(_stmt)
            }
        })
    }

    /**
     * Returns the stored rows for one query string, or an empty list when there are none.
     */
    public override suspend fun getStationsByQuery(query: String): List<StationEntity> {
        // Rows come back sorted by ascending id: ids stored as 3, 1, 2 for a query are returned as
        // 1, 2, 3.
        val _sql: String = "SELECT * FROM StationEntity WHERE `query`=? ORDER BY `id`"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, query)
        // false keeps the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<StationEntity>> {
            override fun call(): List<StationEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are found by name, and a table missing any of the twelve columns
                    // throws here.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfQuery: Int = getColumnIndexOrThrow(_cursor, "query")
                    val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDayCount: Int = getColumnIndexOrThrow(_cursor, "dayCount")
                    val _cursorIndexOfArrival: Int = getColumnIndexOrThrow(_cursor, "arrival")
                    val _cursorIndexOfHaltMinutes: Int = getColumnIndexOrThrow(_cursor, "haltMinutes")
                    val _cursorIndexOfDelayMinutes: Int = getColumnIndexOrThrow(_cursor, "delayMinutes")
                    val _cursorIndexOfMinOrderAmount: Int = getColumnIndexOrThrow(_cursor, "minOrderAmount")
                    val _cursorIndexOfOutletCount: Int = getColumnIndexOrThrow(_cursor, "outletCount")
                    val _cursorIndexOfSpeciality: Int = getColumnIndexOrThrow(_cursor, "speciality")
                    val _cursorIndexOfSpecialityImg: Int = getColumnIndexOrThrow(_cursor, "specialityImg")
                    val _result: MutableList<StationEntity> = ArrayList<StationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: StationEntity
                        val _tmpId: Int
                        // Non-nullable fields are read directly; only speciality and specialityImg
                        // are checked for SQL NULL.
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpQuery: String
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
                        val _tmpCode: String
                        _tmpCode = _cursor.getString(_cursorIndexOfCode)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpDayCount: Int
                        _tmpDayCount = _cursor.getInt(_cursorIndexOfDayCount)
                        val _tmpArrival: String
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival)
                        val _tmpHaltMinutes: Int
                        _tmpHaltMinutes = _cursor.getInt(_cursorIndexOfHaltMinutes)
                        val _tmpDelayMinutes: Int
                        _tmpDelayMinutes = _cursor.getInt(_cursorIndexOfDelayMinutes)
                        val _tmpMinOrderAmount: Double
                        // minOrderAmount is the one floating-point field, read with getDouble to
                        // match the bindDouble call in the adapter.
                        _tmpMinOrderAmount = _cursor.getDouble(_cursorIndexOfMinOrderAmount)
                        val _tmpOutletCount: Int
                        _tmpOutletCount = _cursor.getInt(_cursorIndexOfOutletCount)
                        val _tmpSpeciality: String?
                        if (_cursor.isNull(_cursorIndexOfSpeciality)) {
                            _tmpSpeciality = null
                        } else {
                            _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality)
                        }
                        val _tmpSpecialityImg: String?
                        if (_cursor.isNull(_cursorIndexOfSpecialityImg)) {
                            _tmpSpecialityImg = null
                        } else {
                            _tmpSpecialityImg = _cursor.getString(_cursorIndexOfSpecialityImg)
                        }
                        // Argument order must match the StationEntity constructor and the bind
                        // indexes 1 to 12 below.
                        _item = StationEntity(_tmpId,_tmpQuery,_tmpCode,_tmpName,_tmpDayCount,_tmpArrival,_tmpHaltMinutes,_tmpDelayMinutes,_tmpMinOrderAmount,_tmpOutletCount,_tmpSpeciality,_tmpSpecialityImg)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement was acquired outside the Callable but is released here, after
                    // the cursor closes.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Runs at construction and sets all four fields before any suspend method can use them.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfStationEntity = object : EntityInsertionAdapter<StationEntity>(__db) {
            // nullif(?, 0) lets SQLite assign a new id when the entity's id is 0.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StationEntity` (`id`,`query`,`code`,`name`,`dayCount`,`arrival`,`haltMinutes`,`delayMinutes`,`minOrderAmount`,`outletCount`,`speciality`,`specialityImg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: StationEntity) {
                var _argIndex: Int = 1
                // With the nullif in the SQL, an id of 0 reaches SQLite as NULL, while a nonzero
                // id such as 7 is stored as 7 and, under OR REPLACE, overwrites a row that already
                // holds a conflicting key.
                statement.bindLong(_argIndex, entity.id.toLong())
                _argIndex = 2
                statement.bindString(_argIndex, entity.query)
                _argIndex = 3
                statement.bindString(_argIndex, entity.code)
                _argIndex = 4
                statement.bindString(_argIndex, entity.name)
                _argIndex = 5
                statement.bindLong(_argIndex, entity.dayCount.toLong())
                _argIndex = 6
                statement.bindString(_argIndex, entity.arrival)
                _argIndex = 7
                statement.bindLong(_argIndex, entity.haltMinutes.toLong())
                _argIndex = 8
                statement.bindLong(_argIndex, entity.delayMinutes.toLong())
                _argIndex = 9
                // Bound as a double so the value keeps its fractional part.
                statement.bindDouble(_argIndex, entity.minOrderAmount)
                _argIndex = 10
                statement.bindLong(_argIndex, entity.outletCount.toLong())
                _argIndex = 11
                val _tmpSpeciality: String? = entity.speciality
                if (_tmpSpeciality == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpSpeciality)
                }
                _argIndex = 12
                val _tmpSpecialityImg: String? = entity.specialityImg
                if (_tmpSpecialityImg == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindString(_argIndex, _tmpSpecialityImg)
                }
            }
        }
        this.__preparedStmtOfDeleteStationsByQuery = object : SharedSQLiteStatement(__db) {
            // The single ? is bound by deleteStationsByQuery on each acquire.
            public override fun createQuery(): String = "DELETE FROM StationEntity WHERE `query`=?"
        }
        this.__preparedStmtOfDeleteAllStations = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM StationEntity"
        }
    }

    public companion object {
        /**
         * Empty because every StationEntity field is an Int, Double or String that SQLite binds
         * directly, so no type converters are required.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
