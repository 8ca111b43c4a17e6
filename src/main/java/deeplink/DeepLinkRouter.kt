package deeplink

import android.net.Uri

/**
 * The registry the deep-link library generates from the link annotations: MainActivity carries
 * ShortUrlDeepLink, HostUrlDeepLink and AltHostUrlDeepLink, each standing for one address prefix
 * (scheme and host) of the app's links. The manifest's intent filter of DeepLinkActivity names
 * the same hosts.
 */
class DeepLinkRouter {

    private val entries = listOf(
        "https://fot.example" to MAIN_ACTIVITY, // ShortUrlDeepLink
        "https://www.food-orders.example" to MAIN_ACTIVITY, // HostUrlDeepLink
        "https://food-orders.example" to MAIN_ACTIVITY // AltHostUrlDeepLink
    )

    /** Class name of the activity registered for the link, or null when no prefix matches. */
    fun activityFor(uri: Uri): String? =
        entries.firstOrNull { it.first == "${uri.scheme}://${uri.host}" }?.second

    companion object {
        private const val MAIN_ACTIVITY = "com.zalsaro.fot.ui.screens.main.MainActivity"
    }
}
