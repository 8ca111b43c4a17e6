package com.zalsaro.fot;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.a.a.e_2;
import com.crashlytics.android.Crashlytics;
import com.zalsaro.fot.database.FotDatabase;

import io.fabric.sdk.android.Fabric;

/**
 * Mini Application class that provides access to several shared instances.
 */
public class FotApplication extends Application {
  
  private static e_2 sharedInstance;
  private static FotDatabase database;
  
  /**
   * Lazily creates and returns one shared instance
   * @return singleton instance of {@link e_2}
   */
  public static e_2 getSharedInstance() {
    if(sharedInstance == null) {
      sharedInstance = new e_2();
    }
    return sharedInstance;
  }
  
  /**
   * Holds null until onCreate has built the database, so callers must not run before the
   * application is created.
   */
  public static FotDatabase getDatabase() {
    return database;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
  
    Fabric.with(this, new Crashlytics());
    
    // The three migrations let Room upgrade an existing "food_on_track" database across schema
    // versions instead of throwing on a version change.
    database = Room.databaseBuilder(this, FotDatabase.class, "food_on_track")
        .addMigrations(FotDatabase.FIRST_MIGRATION, FotDatabase.SECOND_MIGRATION,
            FotDatabase.THIRD_MIGRATION).build();
    
  }
}
