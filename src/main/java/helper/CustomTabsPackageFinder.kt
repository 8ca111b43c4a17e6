package helper

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser package that opens Custom Tabs on this device: the default browser when it
 * supports them, else another one that does; null when none does.
 */
object CustomTabsPackageFinder {
    @JvmStatic
    fun findPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
