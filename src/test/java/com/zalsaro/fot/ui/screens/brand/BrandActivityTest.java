/*
 * Drives the brand page for brand 1 against a local backend. The toolbar shows the brand name, and
 * tapping the outlet card at the end of the list starts the menu with a SearchStation. The PNR
 * form refuses a short number with a toast and passes a 10-digit one to the brand's station list.
 * setUp starts the libraries before the backend, and tearDown stops the backend after every test.
 */
package com.zalsaro.fot.ui.screens.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.SearchStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.FotBackend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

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

    /** The brand page as the home screen's brand logo opens it. */
    private static BrandActivity open(long brandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("brand_id", brandId);
        // setup() takes the activity through create, start and resume. The list fills
        // asynchronously, so open waits until the PNR field is bound inside the list before any
        // test touches it.
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_content);
        Screens.waitUntil(() -> list.findViewById(R.id.etPnr) != null);
        return activity;
    }

    @Test
    public void theBrandIsShownAndAnOutletOpensItsMenu() {
        BrandActivity activity = open(1);
        // The brand name is read from the toolbar's email_text view, which is looked up through
        // the app module's R.
        TextView name = activity.findViewById(R.id.toolbar_include).findViewById(app.R.id.email_text);
        assertEquals("Rail Bites", name.getText().toString());

        RecyclerView list = activity.findViewById(R.id.list_content);
        // Scrolling to the last adapter position makes the list bind the station card placed last,
        // so it can be found and clicked.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitUntil(() -> list.findViewById(R.id.cardBrandStation) != null);
        list.findViewById(R.id.cardBrandStation).performClick();
        // getNextStartedActivity takes the next recorded launch off the shadow's queue, so each
        // check sees the launch caused by the click just before it.
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalsaro.fot.ui.screens.menu.MenuActivity", menu.getComponent().getClassName());
        assertEquals("source_brand_details", menu.getStringExtra("intent_source"));
        assertTrue(menu.getParcelableExtra("search_station") instanceof SearchStation);
    }

    @Test
    public void aPnrIsCheckedBeforeTheBrandsOutletsOnTheJourneyOpen() {
        BrandActivity activity = open(1);
        View list = activity.findViewById(R.id.list_content);
        EditText pnr = list.findViewById(R.id.etPnr);

        // Five digits fail the 10-digit check: the toast appears and no screen is started.
        pnr.setText("24098");
        list.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter a valid 10-digit PNR", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A full 10-digit PNR starts the station list with the PNR as a string and the brand id as
        // the long 1L.
        pnr.setText("2409876543");
        list.findViewById(R.id.btnSubmit).performClick();
        Intent stations = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalsaro.fot.ui.screens.brand.brandstations.BrandStationListActivity", stations.getComponent().getClassName());
        assertEquals("2409876543", stations.getStringExtra("pnr"));
        assertEquals(1L, stations.getLongExtra("brand_id", 0));
    }
}
