/*
 * Checks that DeepLinkActivity acts only on links for its own host. It passes a ten-digit PNR and
 * the utm_source on to MainActivity and drops a malformed PNR. MainActivity, given that intent and
 * a local backend, then opens the station list for the PNR. Each link is handled by a new
 * DeepLinkActivity that must finish itself, and the intent it started is what gets inspected.
 */
package com.zalsaro.fot.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalsaro.fot.ui.screens.main.MainActivity;
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity;

import backend.FotBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /**
     * Builds DeepLinkActivity for a VIEW intent of the link and requires it to have finished after
     * setup. Returns the next activity it started, or null when it started none.
     */
    private static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linkWithAPnrOpensTheMainScreenWithThatPnr() {
        Intent main = open("https://www.food-orders.example/?pnr=4512345678&utm_source=sms");
        assertEquals("com.zalsaro.fot.ui.screens.main.MainActivity", main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_deep_link_flag", false));
        assertEquals("4512345678", DeepLinkActivity.getPnr(main));
        // The utm_source query parameter travels as an extra of the same name.
        assertEquals("sms", main.getStringExtra("utm_source"));
    }

    @Test
    public void linkOfAnotherHostOpensNothingAndABadPnrIsDropped() {
        // A link to another host starts no activity at all.
        assertNull(open("https://elsewhere.example/?pnr=4512345678"));
        // A five-digit PNR is not accepted, so getPnr yields null.
        assertNull(DeepLinkActivity.getPnr(open("https://fot.example/?pnr=45123")));
    }

    @Test
    public void aDeepLinkWithAPnrOpensTheStationListForIt() throws Exception {
        FotBackend backend = FotBackend.start(0);
        System.setProperty("remote_config.api_url", backend.baseUrl());
        try {
            Intent main = open("https://www.food-orders.example/?pnr=4512345678&utm_source=sms");
            // The intent DeepLinkActivity produced is fed to MainActivity, which then calls the
            // backend set above.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            Intent next = null;
            // Up to 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
            // posted work runs, until MainActivity starts another activity.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            assertNotNull(next);
            assertEquals(StationListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("4512345678", next.getStringExtra("pnr"));
        } finally {
            // The property and the backend are cleared even when an assertion fails, so later
            // tests do not see this address.
            System.clearProperty("remote_config.api_url");
            backend.stop();
        }
    }
}
