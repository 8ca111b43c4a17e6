/*
 * Checks the outlet list screen against the backend that OrderingTestSupport starts. Each test
 * launches OutletListActivity from a plain host activity through one of the screen's own launch
 * helpers, takes the intent they started from shadowOf(host), and builds the screen from it. Rows
 * are read by adapter position only after a layout pass, because RecyclerView creates view holders
 * only for rows that have been laid out; the outlet rows checked start at position 1. The cases
 * are a searched station, stepping and switching stations along a PNR journey, a station without
 * outlets, vendor groups, row layout, and a partner-app vendor whose click depends on the
 * installed package's version.
 */
package com.zalsaro.fot.ui.screens.outletlist;

import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.journeyByPnr;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.layout;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.station;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.useBackend;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.PnrOutletSearch;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.ui.screens.menu.MenuActivity;

import app.databinding.ItemDetailBinding;
import app.databinding.MainContentBinding;
import app.util.RemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OutletListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the outlet list is opened from (the app opens it from its activities). */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the backend URL set, an empty cart and
        // an empty journey; only the tests that need a journey's stations go on to call
        // journeyByPnr.
        useBackend();
    }

    /**
     * Waits until the adapter holds more than one row before laying the list out, so callers find
     * outlet rows at positions 1 and up.
     */
    private OutletListActivity open(Intent intent) {
        OutletListActivity activity = Robolectric.buildActivity(OutletListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.button_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        return activity;
    }

    /**
     * The list is looked up and laid out again on every call, because a reload or a click can
     * change which rows exist.
     */
    private static RecyclerView list(OutletListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.button_recycler_view);
        layout(list);
        return list;
    }

    /** The rows' texts, in list order, as the user reads them. */
    private static String rowText(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.outlet_name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void searchedStationListsItsOutletsAndAnOutletOpensItsMenu() {
        // startFromSearch starts the screen on host, so the next intent started on host is the one
        // the screen is built from.
        OutletListActivity.startFromSearch(host, "Bhopal Junction", new SearchStation("BPL", "Bhopal Junction", 2), "source_main");
        OutletListActivity activity = open(shadowOf(host).getNextStartedActivity());
        RecyclerView list = list(activity);

        // Three rows: the two Bhopal outlets at positions 1 and 2, and one more row at position 0.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Rail Bites Bhopal", rowText(list, 1));
        assertEquals("Spice Route Bhopal", rowText(list, 2));

        // Clicking the second outlet starts MenuActivity with that outlet (id 301) and the
        // searched station as parcelable extras.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(301L, ((Outlet) menu.getParcelableExtra("outlet")).getId());
        assertEquals("BPL", ((SearchStation) menu.getParcelableExtra("search_station")).getCode());
    }

    @Test
    public void nextStationAndTheStationSwitcherReloadTheOutlets() throws Exception {
        // The PNR's journey is saved first, so the screen has a train's stations to step and
        // switch between.
        PnrOutletSearch journey = journeyByPnr();
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journey, "BPL"), "source_station_list_pnr");
        OutletListActivity activity = open(shadowOf(host).getNextStartedActivity());
        assertEquals("Rail Bites Bhopal", rowText(list(activity), 1));

        // BPL is followed by ET on this train: the button steps to it.
        activity.findViewById(R.id.submit_button).performClick();
        // The wait rereads the list on every pass because the reload replaces the rows; it ends
        // once Itarsi's first outlet is at position 1.
        waitFor(() -> list(activity).getAdapter().getItemCount() > 1 && "Tiffin Junction Itarsi".equals(rowText(list(activity), 1)));

        // A station picked in the switcher loads its outlets: at Agra's 08:40 only one is open.
        List<Station> stations = journey.getStations();
        Station agra = station(journey, "AGC");
        // Calls the switcher's callback directly with Agra and its index in the journey's station
        // list, as a pick in the switcher would.
        activity.onStationSelected(agra, stations.indexOf(agra), false);
        waitFor(() -> "Rail Bites Agra".equals(rowText(list(activity), 1)));
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aStationWithoutOutletsSaysSoBelowTheStationSwitcher() throws Exception {
        PnrOutletSearch journey = journeyByPnr();
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journey, "VGLJ"), "source_station_list_pnr");
        // The screen is built without open, since open waits for more than one row and a station
        // without outlets never gets them.
        OutletListActivity activity = Robolectric.buildActivity(OutletListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView empty = activity.findViewById(R.id.title_text);
        RecyclerView switcher = activity.findViewById(R.id.collapsing_list_list_view);
        // Both the empty message and the switcher's adapter must be in place before the checks
        // below.
        waitFor(() -> empty.getVisibility() == View.VISIBLE && switcher.getAdapter() != null);
        assertEquals(activity.getString(R.string.no_outlets_at_station), empty.getText().toString());
        assertEquals(View.GONE, list(activity).getVisibility());
        // The switcher lists every station of the journey, not only the stations that have
        // outlets.
        assertEquals(journey.getStations().size(), switcher.getAdapter().getItemCount());

        // The "Delivering at" row names the station and a tap on it folds the switcher into the arrival time.
        View row = activity.findViewById(R.id.second_row);
        assertTrue(((TextView) row.findViewById(R.id.collapsing_list_title_text)).getText().toString().contains("(VGLJ)"));
        row.performClick();
        assertEquals(View.GONE, switcher.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.third_row).getVisibility());
    }

    @Test
    public void aVendorGroupExpandsIntoItsOutlets() throws Exception {
        // Tiffin Junction has two outlets at Gwalior.
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journeyByPnr(), "GWL"), "source_station_list_pnr");
        OutletListActivity activity = open(shadowOf(host).getNextStartedActivity());
        RecyclerView list = list(activity);
        // The nested list is taken from the group card before the tap; the test expects the same
        // view to hold the group's outlets once it expands.
        RecyclerView groupOutlets = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idles the main looper so the expansion is applied, then lays the outer list out again so
        // the nested list gets a size.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(list);
        assertEquals(2, groupOutlets.getAdapter().getItemCount());

        // The nested list needs its own layout pass before its rows have view holders; its second
        // outlet should carry id 206.
        layout(groupOutlets);
        groupOutlets.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(206L, ((Outlet) menu.getParcelableExtra("outlet")).getId());
    }

    @Test
    public void aVendorsNameComesBeforeItsOutletsAndItsMinimumUnderItsLabel() throws Exception {
        PnrOutletSearch journey = journeyByPnr();
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journey, "GWL"), "source_station_list_pnr");
        // At Gwalior, row 1 is bound as a vendor group card, and its title must sit above the
        // nested list of outlets.
        MainContentBinding card = MainContentBinding.bind(list(open(shadowOf(host).getNextStartedActivity())).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Tiffin Junction", card.tvTitle.getText().toString());
        assertTrue(card.tvTitle.getBottom() <= card.recycler.getTop());

        // At Itarsi, row 2 is a single partner row: the vendor name, then the minimum label, then
        // the amount starting exactly where the label ends.
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journey, "ET"), "source_station_list_pnr");
        ItemDetailBinding partner = ItemDetailBinding.bind(list(open(shadowOf(host).getNextStartedActivity())).findViewHolderForAdapterPosition(2).itemView);
        assertTrue(partner.tvVendorName.getBottom() <= partner.tvMinAmountLabel.getTop());
        assertEquals(partner.tvMinAmountLabel.getBottom(), partner.tvMinAmount.getTop());
    }

    /**
     * Registers com.partner.food with the given version code and a launcher activity in the shadow
     * package manager, so the screen can find the package and resolve a launch intent for it.
     */
    private void install(long versionCode) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.partner.food";
        info.setLongVersionCode(versionCode);
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.partner.food", "com.partner.food.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Idles the looper first so a snackbar shown by the click is attached, then reads its text
     * from the window's decor view.
     */
    private static String snackbarText(OutletListActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void aPartnerAppVendorOpensItsAppOnlyWhenInstalledAndNewEnough() throws Exception {
        // Partner Foods, at Itarsi after Tiffin Junction, takes orders in its own app.
        OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journeyByPnr(), "ET"), "source_station_list_pnr");
        OutletListActivity activity = open(shadowOf(host).getNextStartedActivity());
        assertEquals("Partner Foods", ItemDetailBinding.bind(list(activity).findViewHolderForAdapterPosition(2).itemView).tvVendorName.getText().toString());

        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        // When the app is not installed nothing is started, and the snackbar fills the remote
        // config message with the vendor's name in both places.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(String.format(RemoteConfig.settings.getRedirectAppNotInstalledMsg(), "Partner Foods", "Partner Foods"), snackbarText(activity));

        // Version 10 is refused as not updated while 20 is accepted, so the required version is
        // above 10 and at most 20.
        install(10L);
        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(String.format(RemoteConfig.settings.getRedirectAppNotUpdatedMsg(), "Partner Foods", "Partner Foods"), snackbarText(activity));

        install(20L);
        // A browser that handles https VIEW intents is added, because the link that is opened is
        // an https address built from the PNR and the station code.
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://partner.example/journey?pnr=2401234567&station=ET", opened.getDataString());
    }
}
