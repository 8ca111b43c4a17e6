/*
 * Reports whether a package has a launchable activity and, optionally, whether its installed
 * version code meets a minimum. `launchStatus` first resolves the package's launch intent. Only
 * when a required version is given does it read the version code through `getVersionCode`. That
 * call relies on `queryPackageInfo`, which picks the `getPackageInfo` overload for the running API
 * level. A package that is not found becomes null there and -1 as the version code.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.logging.AppLogger

class PackageUtils {
    companion object {
        @JvmField val helper = this
        /**
         * Logs and returns null when the package is not installed instead of throwing, so callers
         * handle absence through `?.` chains.
         */
        private fun queryPackageInfo(packageManager: PackageManager, packageName: String, flags: Int = 0) = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                packageManager.getPackageInfo(packageName, flags)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.d(e.stackTraceToString())
            null
        }

        private fun getVersionCode(packageManager: PackageManager, packageName: String, flags: Int = 0): Long {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later read the full 64-bit `longVersionCode`; older levels widen the
                // legacy int `versionCode`, and -1 marks "no package info".
                queryPackageInfo(packageManager, packageName)?.longVersionCode ?: -1L
            } else {
                queryPackageInfo(packageManager, packageName)?.versionCode?.toLong() ?: -1L
            }
        }

        fun Context.launchStatus(packageName: String, requiredVersion: Long?): Int {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

            return if (launchIntent?.resolveActivity(packageManager) != null) {
                // 1 = launchable and installed
                // -1 = no launchable activity found for the package
                if (requiredVersion != null) {
                    val versionCode = getVersionCode(packageManager, packageName)
                    // A missing package (-1) never meets a requirement. Example: an installed
                    // version 41 with `requiredVersion` 42 gives 0, while 42 or higher gives 1.
                    if (versionCode == -1L || versionCode < requiredVersion) 0 // 0 = version unknown or older than required
                    else 1
                } else {
                    1
                }
            } else -1
        }
    }
}
