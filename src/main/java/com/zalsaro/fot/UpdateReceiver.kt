package com.zalsaro.fot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import app.util.Prefs

class UpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        AppLogger.log(TAG, "App updated.")
        val prefs = Prefs[context]
        Prefs.putLong(prefs, "last_updated_at", System.currentTimeMillis(), true)
        val lastLaunchedVersionCode = Prefs.getInt(prefs, "last_launched_version_code")
        // Only a stored zero is replaced, so an existing last-launched version code is never
        // overwritten here.
        if (lastLaunchedVersionCode == 0) {
            Prefs.putInt(prefs, "last_launched_version_code", 93, true)
        }
    }

    companion object {
        private const val TAG = "UpdateReceiver"
    }
}
