/*
 * Declares the Room database behind the Journey and StationEntity tables, exposes their two DAOs,
 * and defines the migrations FotApp registers when building it. Each Journey migration rebuilds
 * the table in four steps: create JourneyNew, copy rows with INSERT ... SELECT, drop the old
 * table, then rename the copy. This is needed because columns and NOT NULL constraints change in
 * ways one ALTER TABLE cannot express. Alongside the one-step migrations, the shortcuts 1→3, 1→4,
 * 2→4 and 5→7 fold the intermediate steps together, so Room can upgrade an old file in one pass.
 */
package com.zalsaro.fot.database;

import dao.JourneyDao;
import dao.StationDao;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;

public abstract class FotDatabase extends RoomDatabase {

    /**
     * Adds endDateMillis, a NOT NULL epoch-millisecond value derived from journeyDate, and carries
     * the station name columns over unchanged.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `fromStationName` TEXT, `toStation` TEXT, `toStationName` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, PRIMARY KEY(`pnr`))");
            // journeyDate is read by position as day (chars 1-2), month (4-5) and year (7-10), so
            // any separator works. For example, "25-12-2019" becomes "2019-12-25", and four days
            // later is 2019-12-29 00:00 UTC; strftime('%s') gives 1577577600, and times 1000 that
            // is 1577577600000. A null or unparseable date yields NULL, which the NOT NULL column
            // rejects, so the migration throws.
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `fromStationName`, `toStation`, `toStationName`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`) SELECT `pnr`, `fromStation`, `fromStationName`, `toStation`, `toStationName`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, strftime('%s', substr(`journeyDate`, 7, 4) || '-' || substr(`journeyDate`, 4, 2) || '-' || substr(`journeyDate`, 1, 2), '+4 day') * 1000 FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Removes fromStationName and toStationName by copying every other column,
            // endDateMillis included, into a table that lacks them.
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, PRIMARY KEY(`pnr`))");
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`) SELECT `pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis` FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");

        }

    };

    /**
     * Reaches the same schema as migration2To3, but computes endDateMillis from journeyDate as
     * migration1To2 does, because version 1 rows have no such column.
     */
    public static final Migration migration1To3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, PRIMARY KEY(`pnr`))");
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`) SELECT `pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, strftime('%s', substr(`journeyDate`, 7, 4) || '-' || substr(`journeyDate`, 4, 2) || '-' || substr(`journeyDate`, 1, 2), '+4 day') * 1000 FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, `fromStationName` TEXT, `toStationName` TEXT, `lastUsed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pnr`))");
            // The re-added name columns are filled with the station codes and lastUsed with 0,
            // since version 3 keeps no names. For example, fromStation "ABC" gives fromStationName
            // "ABC".
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`," +
                    "`fromStationName`,`toStationName`, `lastUsed`) SELECT `pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`," +
                    "`endDateMillis`,`fromStation` as `fromStationName`,`toStation` as `toStationName`,0 as `lastUsed`" +
                    "FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");
        }
    };

    public static final Migration migration1To4 = new Migration(1, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, `fromStationName` TEXT, `toStationName` TEXT, `lastUsed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pnr`))");
            // Combines the date computation of migration1To2 with the name seeding of
            // migration3To4. The name values a version 1 table holds are not read, so names
            // restart as codes.
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`," +
                    "`fromStationName`,`toStationName`, `lastUsed`) SELECT `pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, strftime('%s', substr(`journeyDate`, 7, 4) || '-' || substr(`journeyDate`, 4, 2) || '-' || substr(`journeyDate`, 1, 2), '+4 day') * 1000 ," +
                    "`fromStation` as `fromStationName`,`toStation` as `toStationName`,0 as `lastUsed`" +
                    "FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");
        }
    };

    public static final Migration migration2To4 = new Migration(2, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Uses the same SQL as migration3To4: version 2 already has endDateMillis and no name
            // columns, so endDateMillis is copied as is and names are seeded from the codes.
            db.execSQL("CREATE TABLE `JourneyNew` (`pnr` TEXT NOT NULL, `fromStation` TEXT, `toStation` TEXT, `journeyDate` TEXT, `addedDate` TEXT, `trainName` TEXT, `trainNumber` TEXT, `coach` TEXT, `seat` TEXT, `endDateMillis` INTEGER NOT NULL, `fromStationName` TEXT, `toStationName` TEXT, `lastUsed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pnr`))");
            db.execSQL("INSERT INTO `JourneyNew` (`pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`, `endDateMillis`," +
                    "`fromStationName`,`toStationName`, `lastUsed`) SELECT `pnr`, `fromStation`, `toStation`, `journeyDate`, `addedDate`, `trainName`, `trainNumber`, `coach`, `seat`," +
                    "`endDateMillis`,`fromStation` as `fromStationName`,`toStation` as `toStationName`,0 as `lastUsed`" +
                    "FROM `Journey`");
            db.execSQL("DROP TABLE `Journey`");
            db.execSQL("ALTER TABLE `JourneyNew` RENAME TO `Journey`");
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Adds the StationEntity table. Its columns, nullability and primary key must match
            // what Room expects from the entity, or Room's post-migration schema check throws.
            db.execSQL("CREATE TABLE `StationEntity` (" +
                    "`id` INTEGER NOT NULL," +
                    "`query` TEXT NOT NULL," +
                    "`code` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`dayCount` INTEGER NOT NULL," +
                    "`arrival` TEXT NOT NULL," +
                    "`haltMinutes` INTEGER NOT NULL," +
                    "`delayMinutes` INTEGER NOT NULL," +
                    "`minOrderAmount` REAL NOT NULL," +
                    "`outletCount` INTEGER NOT NULL," +
                    "`speciality` TEXT," +
                    "`specialityImg` TEXT," +
                    "PRIMARY KEY(`id`)" +
                    ")");
            // The name follows Room's index_<table>_<columns> pattern, which the schema check
            // compares against. As a composite index, it serves lookups on query alone or on query
            // and code.
            db.execSQL("CREATE INDEX `index_StationEntity_query_code`" +
                    "ON `StationEntity` (`query`, `code`)");
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // IF EXISTS lets this succeed whether or not the table was ever created on this
            // device.
            db.execSQL("DROP TABLE IF EXISTS `APIDataEntity`");
        }
    };

    /**
     * Lets a version 5 file reach version 7 in one step without changes. None of the migrations
     * here creates APIDataEntity, so there is nothing to drop.
     */
    public static final Migration migration5To7 = new Migration(5, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            //Do nothing
        }
    };

    /**
     * Room generates both DAO implementations; reach them through FotApp.database after onCreate
     * has built it.
     */
    public abstract JourneyDao getJourneyDao();

    public abstract StationDao getStationDao();

}
