/*
 * Launches Android intents for dialing, viewing URLs, custom tabs, the Play Store and sharing
 * text, and shows a "no app to open" toast when no app can handle one. openPlayStore builds on
 * openUrl, which reports success as a boolean and logs a view event through AnalyticsEvents only
 * when an activity starts.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.zalsaro.fot.R;
import com.zalsaro.fot.customtabs.CustomTabsHelper;
import com.zalsaro.fot.customtabs.FallbackLauncher;

public abstract class IntentHelper {

    /**
     * Opens the dialer with the specified phone number.
     */
    public static void dialNumber(Context context, String phoneNumber, boolean showToast) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With showToast false, the failure reaches the caller as a new
            // ActivityNotFoundException that has no message, not as the caught exception.
            if (!showToast) {
                throw new ActivityNotFoundException();
            }

            Toast.makeText(context, context.getString(R.string.no_app_to_open), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a URL in a custom tab.
     */
    public static void openCustomTab(Context context, String url, boolean modified) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.colorSecondary));
        // The app logo replaces the close button only when modified is false; if the bitmap is
        // null, the builder keeps its default icon.
        if (!modified) {
            Bitmap bitmap = ViewUtils.getBitmapFromDrawable(context, R.drawable.app_logo_square);
            if (bitmap != null) {
                builder.setCloseButtonIcon(bitmap);
            }
        }

        CustomTabsHelper.openCustomTab(context, builder.build(), Uri.parse(url), new FallbackLauncher());
    }

    public static void openPlayStore(Context context) {
        String storeUrl1 = "market://details?id=com.example.orderapp";
        // The market: link is tried first with no toast, and only when nothing resolves it is the
        // web link opened, with a toast if that also fails.
        boolean openedPlayStore = openUrl(context, storeUrl1, false);
        if (!openedPlayStore) {
            String storeUrl2 = "https://play.google.com/store/apps/details?id=com.example.orderapp";
            openUrl(context, storeUrl2, true);
        }
    }

    /**
     * Opens a URL with an ACTION_VIEW intent.
     * @return true if an activity was found and started.
     */
    public static boolean openUrl(Context context, String url, boolean logErrors) {
        if (url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking resolveActivity first lets this method return false instead of throwing when no
        // app handles the URL.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            AnalyticsEvents.logViewIntentTriggered(url);
            return true;
        }

        if (logErrors) {
            Toast.makeText(context, context.getString(R.string.no_app_to_open) + "\n" + url, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Shares text via an intent.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        // The share text is wrapped in a chooser with no title, and a missing handler shows a
        // toast instead of crashing.
        Intent chooser = Intent.createChooser(intent, null);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_app_to_open), Toast.LENGTH_SHORT).show();
        }

    }
}
