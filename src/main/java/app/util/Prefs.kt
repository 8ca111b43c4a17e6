/*
 * Gives access to three SharedPreferences stores: a device store, a plain app store and an
 * encrypted store. It also adds typed read helpers whose defaults for a missing key are null,
 * empty, false or 0. The write helpers let the caller choose a synchronous commit or an
 * asynchronous apply. The encrypted store is opened under a lock on the companion. If opening
 * fails, the store file is deleted, a storage error is reported and null is returned, so every
 * caller must handle null.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.logging.AppLogger
import java.io.File

abstract class Prefs {

    companion object PrefsAccess {
        @JvmField val impl = this

        @JvmStatic
        fun Context.getDevicePrefs(): SharedPreferences =
            getSharedPreferences("irctc_fot_device", Context.MODE_PRIVATE)

        /** Encrypted prefs return `null` if the master key or store cannot be opened. */
        @JvmStatic
        fun Context.getEncryptedPrefs(): SharedPreferences? =
            synchronized(PrefsAccess) {
                // Opening is serialized across all Contexts in the process, so no two callers
                // ever build the key and store at the same time.
                try {
                    // The master key is built from the application context so that it never
                    // depends on an Activity's lifetime.
                    val masterKey = MasterKey.Builder(applicationContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    // Key names use deterministic SIV encryption, so the same key always encrypts
                    // to the same stored name and can be looked up again. Values use GCM.
                    EncryptedSharedPreferences.create(
                        applicationContext,
                        "irctc_fot_enc",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (ex: Exception) {
                    // Logs the full stack trace at debug level before recovering.
                    AppLogger.d(ex.stackTraceToString())
                    // Deleting the backing XML under the app's shared_prefs directory drops every
                    // encrypted value, so a later call does not reopen the same file.
                    File(
                        File(applicationInfo.dataDir, "shared_prefs"),
                        "irctc_fot_enc.xml",
                    ).delete()
                    // Reports the failure with the calling Context before returning null.
                    ViewUtils.onStorageError(this)
                    null
                }
            }

        @JvmStatic
        fun Context.getAppPrefs(): SharedPreferences =
            getSharedPreferences("irctc_fot", Context.MODE_PRIVATE)

        /**
         * Returns "" for a missing key.
         */
        @JvmStatic
        fun SharedPreferences.getStringOrEmpty(key: String): String =
            getNullableString(key).orEmpty()

        @JvmStatic
        fun SharedPreferences.getNullableString(key: String): String? =
            getString(key, null)

        @JvmStatic
        fun SharedPreferences.getBoolean(key: String): Boolean =
            getBoolean(key, false)

        fun SharedPreferences.getInt(key: String): Int =
            getInt(key, 0)

        fun SharedPreferences.getLong(key: String): Long =
            getLong(key, 0L)

        @JvmStatic
        fun SharedPreferences.putString(key: String, value: String, commit: Boolean) {
            // Each write helper opens its own editor, so every call is written separately.
            val editor = edit().putString(key, value)
            // commit writes to disk on the calling thread, and its result is ignored here. apply
            // updates memory at once and writes to disk in the background.
            if (commit) editor.commit() else editor.apply()
        }

        @JvmStatic
        fun SharedPreferences.putBoolean(key: String, value: Boolean, commit: Boolean) {
            val editor = edit().putBoolean(key, value)
            if (commit) editor.commit() else editor.apply()
        }

        fun SharedPreferences.putInt(key: String, value: Int, commit: Boolean) {
            val editor = edit().putInt(key, value)
            if (commit) editor.commit() else editor.apply()
        }

        fun SharedPreferences.putLong(key: String, value: Long, commit: Boolean) {
            val editor = edit().putLong(key, value)
            if (commit) editor.commit() else editor.apply()
        }

        @JvmStatic
        fun SharedPreferences.removeKey(key: String, commit: Boolean) {
            val editor = edit().remove(key)
            if (commit) editor.commit() else editor.apply()
        }
    }
}
