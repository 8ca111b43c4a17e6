/*
 * Holds process-wide singletons in static fields that other code reads through static getters.
 * onCreate stores the Application, initializes Firebase, installs a logger adapter and builds the
 * Room database with its migration set. Until it runs, getApplication, getDatabase,
 * getCacheDirPath and getHelper return null. The Moshi instance is built during class
 * initialization and needs no Application. WorkManager takes its configuration from
 * getWorkManagerConfiguration.
 */
package com.zalsaro.fot;

import android.app.Application;

import com.zalsaro.fot.database.FotDatabase;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import androidx.room.Room;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

import util.AppHelper;

public class FotApp extends Application implements Configuration.Provider {

    private static Application application;
    private static AppHelper helper;
    public static FotDatabase database;
    private static String cacheDir;
    /**
     * The static initializer calls getMoshi while this field is still null, so the builder runs
     * exactly once. KotlinJsonAdapterFactory lets Moshi adapt Kotlin classes by reflection.
     */
    public static Moshi moshi = getMoshi();

    /**
     * Resolves the path on the first call after onCreate and keeps it. Before onCreate it returns
     * null without caching, so a later call tries again.
     */
    public static String getCacheDirPath() {
        if (cacheDir == null) {
            if (application != null) {
                cacheDir = application.getCacheDir().getAbsolutePath();
            }
        }
        return cacheDir;
    }

    /**
     * Same lazy pattern as getCacheDirPath: one AppHelper per process, created on the first call
     * once the Application is known.
     */
    public static AppHelper getHelper() {
        if (helper == null) {
            if (application != null) {
                helper = new AppHelper(application);
            }
        }
        return helper;
    }

    public static FotDatabase getDatabase() {
        return database;
    }

    /** Null until onCreate has set it. */
    public static Application getApplication() {
        return application;
    }

    public static Moshi getMoshi() {
        if (moshi == null) {
            moshi = new Moshi.Builder()
                    .add(new KotlinJsonAdapterFactory())
                    .build();
        }
        return moshi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // As FirebaseInitProvider does first on a device (idempotent there); a host that runs no
        // manifest providers, such as Robolectric, gets Firebase here.
        FirebaseApp.initializeApp(this);
        // The adapter suppresses all log output.
        Logger.addLogAdapter(new AndroidLogAdapter(
                PrettyFormatStrategy.newBuilder()
                        .showThreadInfo(false)
                        .methodCount(0)
                        .tag("FoT")
                        .build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        // The database name identifies the file on disk, so changing it starts a new, empty
        // database. When no chain of the listed migrations leads from the stored version to the
        // current one, fallbackToDestructiveMigration makes Room drop and recreate all tables,
        // losing the stored rows.
        database = Room
                .databaseBuilder(this, FotDatabase.class, "food_on_track")
                .addMigrations(FotDatabase.migration1To2
                        , FotDatabase.migration2To3
                        , FotDatabase.migration1To3
                        , FotDatabase.migration3To4
                        , FotDatabase.migration1To4
                        , FotDatabase.migration2To4
                        , FotDatabase.migration4To5
                        , FotDatabase.migration5To7
                        , FotDatabase.migration6To7)
                .fallbackToDestructiveMigration().build();

    }

    /** WorkManager starts on its first use with this configuration (on-demand initialization). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
