/*
 * Drives the app from its launcher under Robolectric, against a FotBackend started for each test,
 * along the paths that lead to a train's stations or a station's outlets. It checks the intents
 * each tap starts and the rows each screen shows. Tests build MainActivity with start() and tap
 * views. next() then takes the started intent, and launch() builds the target activity from it.
 * Replies come from the backend on other threads, so settle() alternates running the main looper
 * and sleeping until a condition holds; rows() and openSearch() wait through it. Saved journeys
 * are read and written through FotApp's database on a separate thread.
 */
package com.zalsaro.fot.ui.screens.stationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.model.response.Train;
import com.zalsaro.fot.ui.screens.journeys.JourneysActivity;
import com.zalsaro.fot.ui.screens.main.MainActivity;
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity;
import com.zalsaro.fot.ui.screens.traindetails.FindFoodActivity;

import backend.FotBackend;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding a train or a station from the program's start, against the backend replacement (PNR
 * 2401234567 is train 12615 tomorrow from New Delhi; its stops are NDLS AGC GWL VGLJ BPL ET NGP).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FindingTrainOrStationTest {
    /**
     * Ten digits; the last test's nine-digit value is refused instead.
     */
    private static final String PNR = "2401234567";
    private FotBackend backend;

    @Before
    public void startBackend() {
        // The app reaches this server through baseUrl(), so the port number passed here never has
        // to match anything in the test.
        backend = FotBackend.start(0);
        // This sets a JVM-wide system property, which is why stopBackend clears it before stopping
        // the server.
        System.setProperty("remote_config.api_url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("remote_config.api_url");
        backend.stop();
    }

    @Test
    public void aPnrOnTheHomeCardListsItsJourneysStationsAndAStationOpensItsOutlets() throws Exception {
        MainActivity home = start();
        EditText pnr = home.findViewById(R.id.search_et_pnr);
        pnr.setText(PNR);
        home.findViewById(R.id.search_tv_pnr).performClick();
        // next() waits for the intent the tap started, removes it, and fails unless it targets
        // StationListActivity.
        Intent opened = next(home, StationListActivity.class);
        assertEquals(PNR, opened.getStringExtra("pnr"));

        StationListActivity list = launch(StationListActivity.class, opened);
        // Six names, from NDLS to ET: the destination NGP gets no row, yet the saved journey below
        // still records NGP as its to-station.
        List<String> stations = stationNames(list);
        assertEquals(List.of("New Delhi (NDLS)", "Agra Cantt (AGC)", "Gwalior (GWL)",
                "Virangana Lakshmibai Jhansi (VGLJ)", "Bhopal Junction (BPL)", "Itarsi Junction (ET)"), stations);
        assertEquals("Grand Trunk Mail", ((TextView) list.findViewById(R.id.train_name)).getText().toString());
        // The journey is saved by its PNR.
        Journey saved = Executors.newSingleThreadExecutor()
                .submit(() -> FotApp.getDatabase().getJourneyDao().findByPnr(PNR)).get();
        // saved came from a query run on a separate single thread, and get() blocked until that
        // query returned.
        assertEquals("12615", saved.getTrainNumber());
        assertEquals("NGP", saved.getToStation());

        // Index 0 is the count header, so index 2 is the second station: 0 header, 1 NDLS, 2 AGC.
        rows(list.findViewById(R.id.recyclerView)).get(2).performClick();
        Intent outlets = next(list, OutletListActivity.class);
        assertEquals("AGC", ((Station) outlets.getParcelableExtra("station")).getCode());
        // The PNR path tags the outlet screen with source_station_list_pnr, while the train path
        // below sends source_station_list_train.
        assertEquals("source_station_list_pnr", outlets.getStringExtra("intent_source"));
    }

    @Test
    public void aTrainFromTheSearchSheetLeadsThroughItsBoardingStationToItsStations() {
        MainActivity home = start();
        RecyclerView results = openSearch(home, "12615");
        // The tapped result at index 1 goes to the boarding form as a parcelable Train extra.
        rows(results).get(1).performClick();
        Intent opened = next(home, FindFoodActivity.class);
        assertEquals("12615", ((Train) opened.getParcelableExtra("train")).getTrainNo());

        FindFoodActivity form = launch(FindFoodActivity.class, opened);
        assertEquals("12615 - Grand Trunk Mail", ((TextView) form.findViewById(R.id.formPasswordInput)).getText().toString());
        // Now plus 86,400,000 ms, which is 24 hours, formatted dd-MM-yyyy in the default time
        // zone.
        String tomorrow = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86_400_000L));
        // The date picker writes the day into the date field; the boarding stations load from it.
        ((EditText) form.findViewById(R.id.emailInput)).setText(tomorrow);
        AutoCompleteTextView station = form.findViewById(R.id.searchInput);
        // Six suggestions load for the date, and typing Agr then narrows the adapter's filter to
        // one.
        settle(() -> station.getAdapter().getCount() == 6);
        station.setText("Agr");
        settle(() -> station.getAdapter().getCount() == 1);
        // The passenger taps the one suggestion left.
        ListView dropDown = new ListView(form);
        // The listener is called directly with a throwaway ListView as parent and the adapter's
        // first row view, in place of a tap on the popup row; position 0 is Agra Cantt.
        AdapterView.OnItemClickListener pick = station.getOnItemClickListener();
        pick.onItemClick(dropDown, station.getAdapter().getView(0, null, dropDown), 0, 0);
        assertEquals("Agra Cantt", station.getText().toString());
        form.findViewById(R.id.submitButton).performClick();
        Intent stationsOfTrain = next(form, StationListActivity.class);
        // The train path carries the picked station as a SearchStation, not as the PNR path's
        // string extra.
        assertEquals("AGC", ((SearchStation) stationsOfTrain.getParcelableExtra("search_station")).getCode());

        StationListActivity list = launch(StationListActivity.class, stationsOfTrain);
        // Five rows from AGC onward: stations before the boarding station are left out.
        assertEquals(List.of("Agra Cantt (AGC)", "Gwalior (GWL)", "Virangana Lakshmibai Jhansi (VGLJ)",
                "Bhopal Junction (BPL)", "Itarsi Junction (ET)"), stationNames(list));
        // With the header at 0, index 4 is BPL: 1 AGC, 2 GWL, 3 VGLJ, 4 BPL.
        rows(list.findViewById(R.id.recyclerView)).get(4).performClick();
        Intent outlets = next(list, OutletListActivity.class);
        assertEquals("BPL", ((Station) outlets.getParcelableExtra("station")).getCode());
        assertEquals("source_station_list_train", outlets.getStringExtra("intent_source"));
        // The form's date and boarding code reach the outlet screen unchanged.
        assertEquals(tomorrow, outlets.getStringExtra("boarding_date"));
        assertEquals("AGC", outlets.getStringExtra("boarding_station_code"));
    }

    @Test
    public void theBoardingStationsStayOpenOnceTheTrainAndDateArePicked() {
        MainActivity home = start();
        rows(openSearch(home, "12615")).get(1).performClick();
        FindFoodActivity form = launch(FindFoodActivity.class, next(home, FindFoodActivity.class));
        ((EditText) form.findViewById(R.id.emailInput)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + 86_400_000L)));
        AutoCompleteTextView station = form.findViewById(R.id.searchInput);
        settle(() -> station.getAdapter().getCount() == 6);
        // The popup opens without any touch on the station field once the six suggestions have
        // loaded.
        assertTrue(station.isPopupShowing());
    }

    @Test
    public void aStationFromTheSearchSheetOpensItsOutlets() {
        MainActivity home = start();
        // A lower-case station name searched in the same sheet gives Bhopal's row at index 1.
        RecyclerView results = openSearch(home, "bhopal");
        rows(results).get(1).performClick();
        Intent outlets = next(home, OutletListActivity.class);
        assertEquals("BPL", ((SearchStation) outlets.getParcelableExtra("search_station")).getCode());
        assertEquals("source_main", outlets.getStringExtra("intent_source"));
    }

    @Test
    public void theAccountTabListsSavedJourneysAndOneOpensItsStations() throws Exception {
        Journey journey = new Journey();
        journey.setPnr(PNR);
        journey.setTrainNumber("12615");
        journey.setTrainName("Grand Trunk Mail");
        journey.setFromStationName("New Delhi");
        journey.setToStationName("Nagpur");
        journey.setJourneyDate("17-12-2026");
        journey.setEndDateMillis(System.currentTimeMillis() + 86_400_000L);
        // The journey is inserted and awaited before the launcher starts, so the journeys screen
        // finds it when it loads.
        Executors.newSingleThreadExecutor().submit(() -> FotApp.getDatabase().getJourneyDao().insert(journey)).get();

        MainActivity home = start();
        ((NavigationBarView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_account);
        // The account tab's views appear only after the tab switch, so the wait comes before the
        // click.
        settle(() -> home.findViewById(R.id.group_edit_profile) != null);
        home.findViewById(R.id.group_edit_profile).performClick();
        JourneysActivity journeys = launch(JourneysActivity.class, next(home, JourneysActivity.class));

        List<View> cards = rows(journeys.findViewById(R.id.listRecyclerView));
        assertEquals(1, cards.size());
        // texts() gathers every TextView under the card, so the phrase may sit in any nested view.
        assertTrue(texts(cards.get(0)).contains("New Delhi to Nagpur"));
        cards.get(0).performClick();
        Intent opened = next(journeys, StationListActivity.class);
        assertEquals(PNR, opened.getStringExtra("pnr"));
        assertEquals("source_journeys", opened.getStringExtra("intent_source"));
    }

    @Test
    public void aPnrThatIsNotTenDigitsIsRefusedWithItsMessage() {
        MainActivity home = start();
        ((EditText) home.findViewById(R.id.search_et_pnr)).setText("240123456");
        home.findViewById(R.id.search_tv_pnr).performClick();
        // A nine-digit PNR shows the invalid_pnr toast, and the null below shows that no activity
        // was started.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.invalid_pnr)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The launcher, settled on the home tab with its search card. */
    private MainActivity start() {
        // setup() takes the activity to resumed and visible, but the home card's views come later,
        // which is why the wait follows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> activity.findViewById(R.id.search_tv_pnr) != null);
        // Intents started while the launcher came up are dropped, so next() sees only those from
        // the test's own taps.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps the home search card and types the query into the sheet; its result rows come back. */
    private RecyclerView openSearch(MainActivity home, String query) {
        home.findViewById(R.id.divider).performClick();
        settle(() -> home.getSupportFragmentManager().findFragmentByTag("SearchTrainOrStationFragment") != null);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SearchTrainOrStationFragment");
        settle(() -> sheet.getView() != null);
        RecyclerView list = sheet.requireView().findViewById(R.id.list);
        // The count before typing. The wait below ends only when the count changes, so a result
        // list exactly as long as this one would run settle out and fail.
        int topItems = list.getAdapter().getItemCount();
        ((EditText) sheet.requireView().findViewById(R.id.query)).setText(query);
        settle(() -> list.getAdapter().getItemCount() != topItems);
        return list;
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // peek leaves the intent queued while waiting, and get then removes it so the following
        // call sees the next one.
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The rows of a list once its answer has come and it has laid them out. */
    private static List<View> rows(RecyclerView list) {
        // Waits for adapter items, then forces a layout and runs the looper 100 ms so the rows are
        // attached as children.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> rows = new ArrayList<>();
        // Only laid-out children are returned, not every adapter item. The tall w360dp-h1200dp
        // screen in @Config gives room for lists such as the PNR list's seven rows (header plus
        // six stations).
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The station rows' titles, below the count header. */
    private static List<String> stationNames(StationListActivity list) {
        List<String> names = new ArrayList<>();
        List<View> rows = rows(list.findViewById(R.id.recyclerView));
        // Row 0 is the count header and has no tvStationName, hence the loop starts at 1.
        for (View row : rows.subList(1, rows.size())) {
            names.add(((TextView) row.findViewById(R.id.tvStationName)).getText().toString());
        }
        return names;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // EditText and Button are TextViews too, so their text is collected as well.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper, letting the backend's answers arrive, until the condition holds. */
    private static void settle(BooleanSupplier until) {
        // The condition is tested before any wait, so no time passes if it already holds. Each
        // round runs 50 ms of looper time plus a 50 ms real sleep, at most 100 rounds, about 5 s
        // of wall time.
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets replies made on the backend's threads reach the main looper
                // before the next idle.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final check after the last round, so a condition that becomes true on the hundredth
        // idle still passes.
        assertTrue("the screen did not get there", until.getAsBoolean());
    }
}
