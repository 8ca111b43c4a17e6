/*
 * On an app-update broadcast, logs it, stores the current time under last_updated_at and, only
 * when last_launched_version_code reads 0, writes 93 to that key.
 */
package com.zalsaro.fot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import app.util.Prefs

class UpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        AppLogger.log(TAG, "App updated.")
        val prefs = with(Prefs.impl) { context.getAppPrefs() }
        with(Prefs.impl) { prefs.putLong("last_updated_at", System.currentTimeMillis(), true) }
        val lastLaunchedVersionCode = with(Prefs.impl) { prefs.getInt("last_launched_version_code") }
        // A nonzero stored value is never overwritten here, so this seeding happens at most once
        // per value.
        if (lastLaunchedVersionCode == 0) {
            with(Prefs.impl) { prefs.putInt("last_launched_version_code", 93, true) }
        }
    }

    companion object {
        private const val TAG = "UpdateReceiver"
    }
}
