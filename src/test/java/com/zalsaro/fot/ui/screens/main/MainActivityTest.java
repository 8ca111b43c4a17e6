/*
 * Launches MainActivity under Robolectric against a local FotBackend and steers its start-up
 * through remote_config system properties: the API URL, the minimum OS, the forced and optional
 * update versions and two feature flags. startBackend starts the backend and points the API URL at
 * it before each test. stopBackend clears every key in KEYS before stopping it, so a setting never
 * carries into the next test. Sections and dialogs come from background work, so settle keeps
 * draining the main looper between short sleeps until a condition holds. texts gathers the strings
 * of shown views, so the checks see what the user would see.
 */
package com.zalsaro.fot.ui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.screens.WebViewActivity;
import com.zalsaro.fot.ui.screens.cart.CartFragment;
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity;

import account.ui.AccountFragment;
import app.home.HomeFragment;
import app.ui.dialog.AlertDialogFragment;
import backend.FotBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start as the host launches it: remote config decides the start-up checks, the
 * backend replacement serves the home sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainActivityTest {
    /**
     * Lists every remote_config key that any test sets; stopBackend clears each one, so a test
     * that sets a new key needs it listed here too.
     */
    private static final String[] KEYS = {"api_url", "android_support", "forced_update_version", "show_update_version",
        "feature_flag_local_home_data", "feature_flag_update_intro"};
    private FotBackend backend;

    @Before
    public void startBackend() {
        backend = FotBackend.start(0);
        // Set before any activity is built, so the app's requests during start-up reach this
        // backend.
        System.setProperty("remote_config.api_url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // Every listed key is cleared, even one the test never set; clearing an absent property
        // does nothing.
        for (String key : KEYS) {
            System.clearProperty("remote_config." + key);
        }
        backend.stop();
    }

    @Test
    public void startReachesTheHomeTabWithItsSectionsAndTheOtherTabsOpen() {
        MainActivity activity = start();
        // Home sections arrive from the backend off the main thread, so the test waits for one of
        // their titles before asserting.
        settle(() -> texts(activity).contains("Popular brands"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains("Food delivered to your train seat"));
        assertTrue(shown.contains("Travelling in a group?"));
        // The shimmer placeholder gave way to the content.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());

        NavigationBarView tabs = activity.findViewById(R.id.bottom_navigation);
        // Selecting a tab adds its fragment through a fragment transaction, which is why settle
        // waits for the "cart" tag to appear.
        tabs.setSelectedItemId(R.id.navigation_cart);
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("cart") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("cart") instanceof CartFragment);
        // An empty cart shows its message in place of the cart's sections.
        assertTrue(texts(activity).contains(activity.getString(R.string.cart_empty_title)));
        // The cart fragment's own view is searched, so the scroll content found is the cart's and
        // not another tab's.
        View cart = activity.getSupportFragmentManager().findFragmentByTag("cart").requireView();
        assertEquals(View.GONE, cart.findViewById(R.id.scroll_content).getVisibility());

        tabs.setSelectedItemId(R.id.navigation_account);
        // Waiting for "Guest user" makes sure the account tab has drawn its content before its
        // fragment is checked.
        settle(() -> texts(activity).contains("Guest user"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("account") instanceof AccountFragment);

        // Back returns to the home tab before it leaves.
        activity.onBackPressed();
        // From the account tab, one back press selects the home tab and leaves the activity
        // running.
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAnAnswerFromTheBackendTheLocalHomeFlagShowsTheShippedSections() {
        // Nothing listens on port 1 of this machine.
        System.setProperty("remote_config.api_url", "http://127.0.0.1:1/");
        // With the backend unreachable, this flag makes the home tab use the sections shipped with
        // the app, so the same titles appear and the shimmer still goes away.
        System.setProperty("remote_config.feature_flag_local_home_data", "true");
        MainActivity activity = start();
        settle(() -> texts(activity).contains("Popular brands"));
        assertTrue(texts(activity).contains("Travelling in a group?"));
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());
    }

    @Test
    public void aMinimumOsAboveTheDevicesShowsTheUnsupportedOsDialogAndStopsStartUp() {
        // A minimum API level of 99 is above the device's, so the OS check fails and the dialog
        // uses the message and the button texts given in this JSON.
        System.setProperty("remote_config.android_support", "{\"min_supported_api_level\":99,"
                + "\"unsupported_msg\":\"This phone is too old\",\"positive_button_text\":\"Open\",\"negative_button_text\":\"Close\"}");
        MainActivity activity = start();
        AlertDialogFragment dialog = settleDialog(activity);
        // The JSON carries no title, so the title comes from the app.
        assertEquals("Unsupported OS", text(dialog, R.id.tv_title));
        assertEquals("This phone is too old", text(dialog, R.id.tv_message));
        // No home fragment exists: start-up stops at the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("home"));

        // The negative button, labelled Close by the JSON, finishes the activity.
        click(dialog, R.id.btn_negative);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForcedUpdateAbove115ShowsTheMandatoryUpdateDialog() {
        // A forced update version above the app's own turns the update check into a mandatory one.
        System.setProperty("remote_config.forced_update_version", "116");
        MainActivity activity = start();
        AlertDialogFragment dialog = settleDialog(activity);
        assertEquals(activity.getString(R.string.update_available_title_24), text(dialog, R.id.tv_title));
        // No "Later": the only button updates.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_negative).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("home"));

        click(dialog, R.id.btn_positive);
        // No store app on this device: the web listing is tried and named in a toast.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_app_to_open)
                + "\nhttps://play.google.com/store/apps/details?id=com.example.orderapp"));
        // Trying the update also finishes the activity, as closing the OS dialog does.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOptionalUpdateWaitsForLaterAndThenStartsTheHomeTabOnce() {
        // show_update_version, unlike forced_update_version, leads to a dialog that keeps its
        // Later button.
        System.setProperty("remote_config.show_update_version", "116");
        MainActivity activity = start();
        AlertDialogFragment dialog = settleDialog(activity);
        assertEquals(activity.getString(R.string.update_available_title_2_26), text(dialog, R.id.tv_title));
        // Start-up waits on the dialog, so the home tab is not added until the dialog is answered.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("home"));

        // Later dismisses the dialog and lets start-up go on to the home tab.
        click(dialog, R.id.btn_negative);
        settle(() -> texts(activity).contains("Popular brands"));
        // Counting HomeFragment instances among all fragments shows that the home tab was added
        // exactly once after Later.
        long homeTabs = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count();
        assertEquals(1, homeTabs);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAppUpdatedFromAnOldVersionIntroducesItselfInASheetThatGotItCloses() {
        System.setProperty("remote_config.feature_flag_update_intro", "true");
        // These are preferences of the name the app reads, written before the activity starts so
        // that start-up sees them.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("irctc_fot", 0);
        // commit writes synchronously, so version code 90 is stored before start() runs. With the
        // flag on, that older stored version is what brings up the intro sheet.
        prefs.edit().putInt("last_launched_version_code", 90).commit();
        MainActivity activity = start();
        // The sheet is added under its tag first and its view is created later, hence two waits.
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("NewUpdateFragment") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("NewUpdateFragment");
        settle(() -> sheet.getView() != null);
        assertEquals(activity.getString(R.string.update_intro_title), text(sheet, R.id.lottie_card_title_view));
        assertEquals(activity.getString(R.string.update_intro_ok), text(sheet, R.id.lottie_card_action_button));

        // Got it dismisses the sheet and records in preferences that the modal was shown.
        click(sheet, R.id.lottie_card_action_button);
        assertFalse(sheet.isAdded());
        assertTrue(prefs.getBoolean("290_update_modal_shown", false));
    }

    @Test
    public void anUpsellNotificationWithoutAUrlOpensItsPnrsStations() {
        MainActivity activity = start();
        settle(() -> texts(activity).contains("Popular brands"));
        // Intents started during start-up are dropped, so the next one read is the one the
        // notification caused.
        shadowOf(activity).clearNextStartedActivities();
        // onNewIntent is called directly, as when a notification reaches the running activity.
        // With no page_url, the upsell_tap type sends the user to the station list for the given
        // PNR.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("intent_source", "notification")
                .putExtra("notification_type", "upsell_tap").putExtra("pnr", "2401234567"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2401234567", next.getStringExtra("pnr"));
    }

    @Test
    public void aNotificationsWebPageFillsTheScreenBelowItsToolbar() {
        MainActivity activity = start();
        shadowOf(activity).clearNextStartedActivities();
        // A page_url in the notification opens that page in WebViewActivity instead of the station
        // list.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("intent_source", "notification")
                .putExtra("page_url", "https://www.food-orders.example/offers"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent builds the web page activity that the notification would have
        // started.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Running the looper lets pending layout passes finish before any heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of content_frame is taken as the toolbar, and the web view must fill the
        // content area below it. For example, content 2000 px tall with a 150 px toolbar leaves
        // 1850 px of measured height.
        View toolbar = ((ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals(page.findViewById(android.R.id.content).getHeight() - toolbar.getHeight(),
                page.findViewById(R.id.webView).getMeasuredHeight());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, letting background answers arrive, until the condition holds. */
    private static void settle(BooleanSupplier until) {
        // At most 100 rounds with a 50 ms sleep each, about five seconds, before the final
        // assertion fails. The condition is checked before each round, so a condition that already
        // holds costs nothing.
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            // The first idle runs work already posted. The sleep gives background requests time to
            // answer, and the second idle runs the callbacks they posted meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("start-up did not get there", until.getAsBoolean());
    }

    private static AlertDialogFragment settleDialog(MainActivity activity) {
        // The fragment is added before its view exists, so both must be present before the
        // dialog's texts can be read.
        settle(() -> dialog(activity) != null && dialog(activity).getView() != null);
        return dialog(activity);
    }

    private static AlertDialogFragment dialog(MainActivity activity) {
        // Returns the first AlertDialogFragment among the activity's fragments, or null while none
        // is added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertDialogFragment) {
                return (AlertDialogFragment) fragment;
            }
        }
        return null;
    }

    /** The dialog's buttons take one tap at a time until the main looper has run again. */
    private static void click(Fragment dialog, int button) {
        dialog.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet, which is why callers settle first.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static List<String> texts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        // Starting at the window's decor view covers the toolbar, the bottom navigation and every
        // tab's fragment views.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view ends the walk for its whole subtree, so the texts of hidden tabs or of the
        // shimmer are not collected.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses count too, and texts come out in depth-first
        // order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
