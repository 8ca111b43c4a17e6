package deeplink

import android.app.Activity
import android.content.Intent

/**
 * The delegate the deep-link library generates: opens the activity that the router registers for
 * the link in the activity's intent, with each query parameter of the link as a string extra
 * (e.g. "pnr", "utm_source") and "is_deep_link_flag" set.
 */
class DeepLinkDelegate(private val router: DeepLinkRouter) {

    /** Returns false, starting nothing, when the intent has no link or the link is not the app's. */
    fun dispatchFrom(activity: Activity): Boolean {
        val uri = activity.intent?.data ?: return false
        val className = router.activityFor(uri) ?: return false
        val intent = Intent().setClassName(activity, className)
        for (name in uri.queryParameterNames) {
            intent.putExtra(name, uri.getQueryParameter(name))
        }
        intent.putExtra("is_deep_link_flag", true)
        activity.startActivity(intent)
        return true
    }
}
