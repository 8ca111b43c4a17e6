/*
 * Opens a uri in the Custom Tabs browser package that CustomTabsPackageFinder returns, or hands
 * the uri to the caller's fallback when it returns null; callers use it only through the static
 * openCustomTab.
 */
package com.zalsaro.fot.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import helper.CustomTabsPackageFinder

abstract class CustomTabsHelper {
    fun interface FallbackCallback {
        fun onFallback(context: Context, uri: Uri)
    }

    companion object {
        @JvmStatic
        fun openCustomTab(
            context: Context,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            fallback: FallbackCallback?,
        ) {
            val packageName = CustomTabsPackageFinder.findPackageName(context)
            // No Custom Tabs package found: hand the uri to the fallback instead
            if (packageName == null) {
                // With a null fallback nothing happens and the uri is dropped.
                fallback?.onFallback(context, uri)
            } else {
                customTabsIntent.intent.putExtra(
                    Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://${context.packageName}")
                )
                // Pinning the package makes launchUrl open the found browser rather than any app
                // that handles the uri.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(context, uri)
            }
        }
    }
}
