/*
 * Opens the brand's station list with a PNR and brand id 1, then waits until the backend's answer
 * gives three rows. It checks the outlet row's coupon text and that the row starts the menu for
 * its station. It also checks that the closing note row starts the full station list for the PNR
 * while this screen stays open.
 */
package com.zalsaro.fot.ui.screens.brand.brandstations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFlowCardBinding;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.FotBackend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class BrandStationListActivityTest {

    private FotBackend backend;

    @Before
    public void setUp() throws Exception {
        Screens.startLibraries(RuntimeEnvironment.getApplication());
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.stopBackend(backend);
    }

    @Test
    public void theBrandsOutletsOnThePnrsJourneyOpenTheirMenuOrAllTheStations() {
        // As the brand page opens it for a submitted PNR.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandStationListActivity.class)
                .putExtra("pnr", "2409876543").putExtra("brand_id", 1L);
        // The extras match what the brand page sends: the PNR as a string and the brand id as a
        // long.
        BrandStationListActivity activity = Robolectric.buildActivity(BrandStationListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // The count, Rail Bites at Kota (the one station of the journey it serves), then the note.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);

        // The outlet's suggested coupon, Rail Bites' flat 30 off.
        assertEquals("₹30 off up to ₹30", ItemFlowCardBinding.bind(list.findViewHolderForAdapterPosition(1).itemView).tvTopDiscount.getText().toString());
        // Clicking the outlet row at position 1 must start MenuActivity with a parcelled Station
        // whose code is KOTA and with the brand-journey source.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalsaro.fot.ui.screens.menu.MenuActivity", menu.getComponent().getClassName());
        assertEquals("source_brand_journey_station", menu.getStringExtra("intent_source"));
        assertEquals("KOTA", ((Station) menu.getParcelableExtra("station")).getCode());

        // Position 2 may not be bound yet, so the list is scrolled there and the test waits for
        // its view holder before clicking.
        list.scrollToPosition(2);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent stations = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalsaro.fot.ui.screens.stationlist.StationListActivity", stations.getComponent().getClassName());
        assertEquals("2409876543", stations.getStringExtra("pnr"));
        assertEquals("source_brand_journey_station", stations.getStringExtra("intent_source"));
        // After starting the station list, this screen is not finishing.
        assertFalse(activity.isFinishing());
    }
}
