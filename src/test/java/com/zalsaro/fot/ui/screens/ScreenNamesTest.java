/*
 * Opens three screens against the backend from Screens and asserts that each name appears in some
 * visible TextView under the window's decor view, wherever the toolbar places it. The qualifiers
 * fix a 360×740 dp screen so that views get real bounds for the visibility check.
 */
package com.zalsaro.fot.ui.screens;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.FotBackend;

import com.zalsaro.fot.ui.screens.bulk.BulkActivity;
import com.zalsaro.fot.ui.screens.orderlist.OrderListActivity;
import com.zalsaro.fot.ui.screens.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Screens;

/** Screens whose code sets no title show their own name (the manifest's label) in the toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenNamesTest {

    @Test
    public void settingsGroupBookingAndOrdersShowTheirNames() {
        // The backend is stopped in finally, so a failed assertion does not leave it running.
        FotBackend backend = Screens.startBackend();
        try {
            assertShows(SettingsActivity.class, "Settings");
            assertShows(BulkActivity.class, "Group booking");
            assertShows(OrderListActivity.class, "Your orders");
        } finally {
            Screens.stopBackend(backend);
        }
    }

    private static void assertShows(Class<? extends Activity> screen, String name) {
        View window = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
        assertTrue(screen.getSimpleName() + " shows " + name, shows(window, name));
    }

    private static boolean shows(View view, String text) {
        // A view counts only when it is shown and has a non-empty on-screen rectangle; a hidden or
        // zero-size parent ends the recursion, so its whole subtree is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return false;
        // contentEquals compares characters, so styled text with the same characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
