/*
 * Checks OrderGuard.ensureCanOrder, which gates ordering on the current journey's date and the
 * cart's chosen outlet and station, and reports a refusal with a toast. The rule depends on the
 * context: on the outlet list screen the journey date alone is enough, while elsewhere all three
 * are needed.
 */
package app.journey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderGuardTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test starts with an empty journey, which reset
     * installs as current.
     */
    private final Journey journey = new Journey();

    @Before
    public void reset() {
        // CartState is static, so one test's selection would otherwise carry into the next.
        CartState.resetState();
        JourneyHolder.Companion.setCurrentJourney(journey);
    }

    private static void selectOutletAndStation() {
        CartState.setSelectedStation(new Station("NDLS", "New Delhi", 1, "10:00", 10, 0, 100.0, 3, null, null));
        CartState.setSelectedOutlet(new Outlet(7L, 3L, Collections.emptyList(), null, 100.0, "Outlet", null, true,
                4.0, 10, 0.0, null, null, null, null, null, 30));
    }

    private void assertRefused(Context context) {
        // Cleared first so only a toast raised by this call can pass the check.
        ShadowToast.reset();
        assertFalse(new OrderGuard(context).ensureCanOrder());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_order_not_allowed)));
    }

    @Test
    public void awayFromTheOrderScreensADateAnOutletAndAStationAreAllNeeded() {
        selectOutletAndStation();
        assertRefused(app);

        journey.setJourneyDate("2026-12-20");
        ShadowToast.reset();
        assertTrue(new OrderGuard(app).ensureCanOrder());
        // An allowed order shows no toast at all.
        assertNull(ShadowToast.getLatestToast());

        CartState.setSelectedStation(null);
        assertRefused(app);
        // A plain Activity gets the same rule as the application context.
        assertRefused(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void onTheOutletListTheDateAloneIsEnoughButStillRequired() {
        // Built but not set up, so none of its lifecycle runs before the guard reads it.
        Activity outletList = Robolectric.buildActivity(OutletListActivity.class).get();
        journey.setJourneyDate("2026-12-20");
        assertTrue(new OrderGuard(outletList).ensureCanOrder());

        journey.setJourneyDate(null);
        selectOutletAndStation();
        assertRefused(app);
        // Without a date the outlet list refuses even with an outlet and a station selected.
        assertFalse(new OrderGuard(outletList).ensureCanOrder());
    }
}
