/*
 * Routes a link that Custom Tabs could not open into the app's WebViewActivity, passing the URI as
 * a string extra.
 */
package com.zalsaro.fot.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsaro.fot.ui.screens.WebViewActivity;

/**
 * A fallback implementation that opens the URI in {@link WebViewActivity}.
 */
public final class FallbackLauncher implements CustomTabsHelper.FallbackCallback {

    @Override
    public void onFallback(Context context, Uri uri) {
        // A null context makes this a no-op. A null uri is sent as the text "null", since
        // String.valueOf turns it into that string.
        if (context != null) {
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra(WebViewActivity.INTENT_PARAM_PAGE_URL, String.valueOf(uri)));
        }
    }

}
