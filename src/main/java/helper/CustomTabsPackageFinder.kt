package helper

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the browser package that opens Custom Tabs on this device: the default browser when it
 * supports them, else another one that does; null when none does.
 */
object CustomTabsPackageFinder {
    @JvmStatic
    fun findPackageName(context: Context): String? = CustomTabsClient.getPackageName(
        context,
        context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
            .map { it.serviceInfo.packageName }
    )
}
