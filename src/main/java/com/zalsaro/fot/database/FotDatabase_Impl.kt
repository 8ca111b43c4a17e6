/*
 * Implements the Room database over two tables, Journey and StationEntity, at schema version 7.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and onOpen hands the live connection to the invalidation tracker that
 * createInvalidationTracker builds for the same two tables. The CREATE statements in
 * createAllTables and the expected TableInfo in onValidateSchema describe one schema and must
 * change together. DAOs are built lazily against this instance, and clearAllTables empties both
 * tables in one transaction.
 */
package com.zalsaro.fot.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.JourneyDao
import dao.StationDao

class FotDatabase_Impl : FotDatabase() {

    /**
     * Built on the first getJourneyDao call and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val journeyDao: Lazy<JourneyDao> = lazy {
        JourneyDao_Impl(this)
    }

    /**
     * Same lazy single-instance rule as journeyDao.
     */
    private val stationDao: Lazy<StationDao> = lazy {
        StationDao_Impl(this)
    }

    override fun getJourneyDao(): JourneyDao = journeyDao.value

    override fun getStationDao(): StationDao = stationDao.value

    override fun clearAllTables() {
        // Throws when called on the main thread, before any database work starts.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so if either throws neither table is emptied; no
            // foreign keys link the tables, so delete order does not matter.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Journey`")
            _db.execSQL("DELETE FROM `StationEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after the transaction ends so the checkpoint can write the WAL contents back to
            // the main file; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction; if clearAllTables ran within an outer
            // transaction, endTransaction closed only the nested one, so the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // No FTS shadow tables or views exist, so both maps stay empty and observers are tracked
        // only on the two entity tables.
        return InvalidationTracker(
             this,
            _shadowTablesMap,
            _viewTables,
            "Journey",
            "StationEntity"
        )
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 7 is the schema version; a stored version that differs makes RoomOpenHelper run
        // migrations, or, where a destructive fallback is configured, dropAllTables followed by
        // createAllTables.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(7) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Nullability here must mirror onValidateSchema: the NOT NULL columns are the ones
                // marked true there, and pnr is the single-column primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Journey` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, `fromStationName` TEXT, `toStationName` TEXT, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`pnr`))")
                // AUTOINCREMENT on id keeps SQLite from reusing ids of deleted rows; the index on
                // query then code is what validation expects as index_StationEntity_query_code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `dayCount` INTEGER NOT NULL, `arrival` TEXT NOT NULL, `haltMinutes` INTEGER NOT NULL, `delayMinutes` INTEGER NOT NULL, `minOrderAmount` REAL NOT NULL, `outletCount` INTEGER NOT NULL, `speciality` TEXT, `specialityImg` TEXT)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_StationEntity_query_code` ON `StationEntity` (`query`, `code`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the identity hash, which equals the first hash passed to
                // RoomOpenHelper below; RoomOpenHelper compares them on open to catch a schema
                // change made without a version bump.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67d6706de2bfdbbcf19ccc3606e9edd2')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Journey`")
                db.execSQL("DROP TABLE IF EXISTS `StationEntity`")
                // Only the two entity tables are dropped and room_master_table is kept, which is
                // why createAllTables uses INSERT OR REPLACE; each registered callback is then
                // told of the destructive migration.
                mCallbacks?.let {
                    for (callback in it) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.let {
                    for (callback in it) {
                        callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored and the tracker initialised before user callbacks run,
                // so a callback that queries or observes already has a working tracker.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.let {
                    for (callback in it) {
                        callback.onOpen(db)
                    }
                }
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Drops FTS sync triggers before migrations run; onPostMigrate is empty because
                // this schema has no FTS tables whose triggers would need recreating.
                dropFtsSyncTriggers(db)
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file; the first mismatch returns false with an Expected/Found message,
            // which RoomOpenHelper treats as a failed migration.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsJourney = HashMap<String, TableInfo.Column>(13)
                // Arguments are name, SQL type, notNull, primary key position and default, so
                // pnr's TEXT, true, 1, null matches `pnr` TEXT NOT NULL with PRIMARY KEY(`pnr`).
                _columnsJourney.put("pnr", TableInfo.Column("pnr", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("fromStation", TableInfo.Column("fromStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("toStation", TableInfo.Column("toStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("journeyDate", TableInfo.Column("journeyDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("addedDate", TableInfo.Column("addedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("trainName", TableInfo.Column("trainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("trainNumber", TableInfo.Column("trainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("coach", TableInfo.Column("coach", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("seat", TableInfo.Column("seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("endDateMillis", TableInfo.Column("endDateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("fromStationName", TableInfo.Column("fromStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("toStationName", TableInfo.Column("toStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsJourney.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysJourney = HashSet<TableInfo.ForeignKey>(0)
                val _indicesJourney = HashSet<TableInfo.Index>(0)
                val _infoJourney = TableInfo("Journey", _columnsJourney, _foreignKeysJourney, _indicesJourney)
                val _existingJourney = TableInfo.read(db, "Journey")
                if (!_infoJourney.equals(_existingJourney)) {
                    return RoomOpenHelper.ValidationResult(false, "Journey(com.zalsaro.fot.model.Journey).\n" +
                            " Expected:\n" + _infoJourney + "\n" +
                            " Found:\n" + _existingJourney)
                }
                val _columnsStationEntity = HashMap<String, TableInfo.Column>(12)
                // id is the only column with primary key position 1; speciality and specialityImg
                // are the only nullable columns, matching the CREATE statement.
                _columnsStationEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("dayCount", TableInfo.Column("dayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("arrival", TableInfo.Column("arrival", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("haltMinutes", TableInfo.Column("haltMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("delayMinutes", TableInfo.Column("delayMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("minOrderAmount", TableInfo.Column("minOrderAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("outletCount", TableInfo.Column("outletCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("speciality", TableInfo.Column("speciality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationEntity.put("specialityImg", TableInfo.Column("specialityImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStationEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStationEntity = HashSet<TableInfo.Index>(1)
                // Must match the CREATE INDEX statement exactly: non-unique, columns query then
                // code, both ascending; renaming or reordering either side fails validation.
                _indicesStationEntity.add(TableInfo.Index("index_StationEntity_query_code", false, listOf("query", "code"), listOf("ASC", "ASC")))
                val _infoStationEntity = TableInfo("StationEntity", _columnsStationEntity, _foreignKeysStationEntity, _indicesStationEntity)
                val _existingStationEntity = TableInfo.read(db, "StationEntity")
                if (!_infoStationEntity.equals(_existingStationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, "StationEntity(com.zalsaro.fot.model.StationEntity).\n" +
                            " Expected:\n" + _infoStationEntity + "\n" +
                            " Found:\n" + _existingStationEntity)
                }
                // Reached only when both tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "67d6706de2bfdbbcf19ccc3606e9edd2", "6c96fb7e5a2fde8a282e3d6a0e0a340b")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory from the builder configuration picks the SQLite implementation; the callback
        // above receives its create, upgrade and open events.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): kotlin.collections.List<Migration> {
        // No auto-migrations are declared, so this list and the spec set below are both empty.
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecs(): kotlin.collections.Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    protected override fun getRequiredTypeConverters(): kotlin.collections.Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConverters = HashMap<Class<out Any?>, List<Class<out Any?>>>()
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check at build time that each required converter was supplied.
        _typeConverters.put(JourneyDao::class.java, JourneyDao_Impl.getRequiredConverters())
        _typeConverters.put(StationDao::class.java, StationDao_Impl.getRequiredConverters())
        return _typeConverters
    }
}
