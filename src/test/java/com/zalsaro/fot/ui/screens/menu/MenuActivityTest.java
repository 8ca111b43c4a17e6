/*
 * Exercises the outlet menu screen end to end under Robolectric. openMenu launches the outlet list
 * from a bare host activity, with either a station from a PNR journey or a searched station, then
 * taps an outlet row and builds MenuActivity from the intent that tap started. Helpers find a
 * shown TextView by its exact text after laying out, climb from it to its list row, and click or
 * tap a child by id, each time draining the main looper so that posted work runs. Cart checks read
 * CartState, which holds quantities outside any one activity, so a second menu sees what the first
 * put in. Layout tests lay the window out at the display size and compare on-screen rectangles.
 */
package com.zalsaro.fot.ui.screens.menu;

import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.journeyByPnr;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.layout;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.station;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.useBackend;
import static com.zalsaro.fot.ui.screens.menu.OrderingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchListBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity;
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.databinding.CoordinatorScreenBinding;
import app.journey.CartState;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the outlet list is opened from (the app opens it from its activities). */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        // useBackend runs before each test, and every test then opens its menu through openMenu.
        useBackend();
    }

    /** The menu of an outlet at Bhopal, opened from the outlet list as the user does. */
    private MenuActivity openMenu(boolean byPnr, String outletName) throws Exception {
        if (byPnr) {
            // By PNR, the station comes from the journey that OrderingTestSupport provides. The
            // search branch opens without a PNR and shows the PNR form, as the PNR validation test
            // checks.
            OutletListActivity.Launcher.startWithStationName(host, "New Delhi", station(journeyByPnr(), "BPL"), "source_station_list_pnr");
        } else {
            OutletListActivity.startFromSearch(host, "Bhopal Junction", new SearchStation("BPL", "Bhopal Junction", 2), "source_main");
        }
        // The outlet list is built from the intent the launcher started on the host, as the system
        // would build it.
        OutletListActivity outlets = Robolectric.buildActivity(OutletListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = outlets.findViewById(R.id.button_recycler_view);
        // Outlets load in the background, so waitFor polls until the adapter holds more than one
        // entry before the outlet's row is searched.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        clickText(list, outletName);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(outlets).getNextStartedActivity()).setup().get();
        // The menu also loads asynchronously, so its entries are awaited before the menu is
        // returned.
        waitFor(() -> screen(menu).recyclerView.getAdapter().getItemCount() > 0);
        return menu;
    }

    private static CoordinatorScreenBinding screen(MenuActivity menu) {
        // Binds to the first child of the content view, which is the menu's own root. Every call
        // binds again, so views read afterwards reflect the current tree.
        return CoordinatorScreenBinding.bind(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The view showing exactly this text, after laying the tree out. */
    private static View find(View root, String text) {
        // Draining the looper and laying out first make sure new rows exist and isShown is current
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        layout(root);
        View found = search(root, text);
        if (found == null) throw new AssertionError("no view shows " + text);
        return found;
    }

    private static View search(View view, String text) {
        // Matches only the whole text, not a substring, and only a view that is shown; the first
        // match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of its RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        // Climbs until the parent is a RecyclerView. Dish lists are RecyclerViews nested in the
        // menu's list, so the row returned is an item of the innermost list, such as one dish.
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void clickText(View root, String text) {
        // Clicking the row rather than the text view reaches the row's own click listener; the
        // looper then runs what the click posted.
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View row, int id) {
        // The id is looked up inside the given row only, so the same id in other rows is not hit.
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int menuEntries(MenuActivity menu) {
        // Counts adapter entries whether shown or not, so the filter checks compare counts rather
        // than visible rows.
        return screen(menu).recyclerView.getAdapter().getItemCount();
    }

    private static Fragment fragment(MenuActivity menu, String tag) {
        // Draining first lets a pending fragment transaction commit, so a sheet that was just
        // opened is found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static int inCart(String itemId) {
        // Quantity of the base item id across the whole cart, read from CartState rather than from
        // any activity.
        return CartState.getQuantityForBase(itemId);
    }

    /** Whatever size the outlet's banner and logo come in, they keep a header's size: dishes and the cart bar stay on screen. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void theDishesAndTheCartBarStayInThePhonesWindow() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        // Adding one dish makes the cart bar appear.
        tap(row(screen(menu).recyclerView, "Samosa (2 pcs)"), R.id.stats_include);
        // As Glide scales a picture to a view that sets no size: the length of the display.
        Bitmap picture = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        for (ImageView image : new ImageView[] {menu.findViewById(R.id.icon2), screen(menu).toolbar.avatar}) {
            // Clearing Glide's request first stops a pending load from replacing the test bitmap
            // later.
            Glide.with(menu).clear(image);
            image.setImageBitmap(picture);
        }

        // Lays the window out at full display size so that the positions read next are final.
        int height = fitWindow(menu);
        View cartBar = screen(menu).listState.getRoot();
        int[] at = new int[2];
        cartBar.getLocationInWindow(at);
        assertEquals(View.VISIBLE, cartBar.getVisibility());
        // The cart bar's bottom, its window top plus its height, must not pass the window. A bar
        // at 2280 px that is 120 px tall ends at 2400, which passes only if the window is at least
        // that tall.
        assertTrue("cart bar ends at " + (at[1] + cartBar.getHeight()), at[1] + cartBar.getHeight() <= height);
        // A positive list height means the dishes still get space.
        assertTrue(screen(menu).recyclerView.getHeight() > 0);
    }

    /** Lays the window out at the display's size; returns its height. */
    private static int fitWindow(MenuActivity menu) {
        View window = menu.getWindow().getDecorView();
        int width = menu.getResources().getDisplayMetrics().widthPixels;
        int height = menu.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor view to the full display size, so later positions are read
        // from a full-window layout.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        return height;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Builds the rectangle from the view's screen position and its current size.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The header scrolls away with the dishes: with two in the cart, at least three whole dishes show above the cart bar, which nothing covers. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeaderScrollsAwaySoWholeDishesShowAboveTheCartBar() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        RecyclerView list = screen(menu).recyclerView;
        tap(row(list, "Samosa (2 pcs)"), R.id.stats_include);
        tap(row(list, "Masala Chai"), R.id.stats_include);
        // Layout runs before scrolling so the list has its size, and runs again after so that
        // positions reflect the scroll.
        fitWindow(menu);
        // nestedScrollBy scrolls through nested scrolling, so the collapsing header takes its
        // share of the 600 px along with the list.
        list.nestedScrollBy(0, 600);
        fitWindow(menu);

        Rect cartBar = onScreen(screen(menu).listState.getRoot());
        Rect shown = new Rect();
        // The list's visible part, in window coordinates, bounds where a dish counts as whole.
        list.getGlobalVisibleRect(shown);
        int whole = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only nested RecyclerViews hold dish rows, so other children such as category headers
            // are skipped.
            if (!(list.getChildAt(i) instanceof RecyclerView)) continue;
            RecyclerView dishes = (RecyclerView) list.getChildAt(i);
            for (int j = 0; j < dishes.getChildCount(); j++) {
                Rect dish = onScreen(dishes.getChildAt(j));
                // A dish counts only if it lies fully inside the list's visible area and ends at
                // or above the cart bar's top.
                if (dish.top >= shown.top && dish.bottom <= Math.min(shown.bottom, cartBar.top)) whole++;
            }
        }
        assertTrue("whole dishes: " + whole, whole >= 3);
        // The jump-list button must not overlap the cart bar, and the bar's action button must not
        // overlap its detail text.
        assertFalse(Rect.intersects(onScreen(screen(menu).fabMenuJumpList), cartBar));
        assertFalse(Rect.intersects(onScreen(screen(menu).listState.actionButton), onScreen(screen(menu).listState.detailText)));
        assertFalse(menu.findViewById(R.id.item_c31).isShown()); // the collapsed toolbar names the outlet alone
    }

    @Test
    public void theFilterChipsKeepTheMenuToTheirFoodTypes() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        ChipGroup chips = menu.findViewById(R.id.tag_group);
        // This outlet's menu yields three filter chips.
        assertEquals(3, chips.getChildCount());
        int all = menuEntries(menu);

        Chip egg = chips.findViewWithTag("EGG");
        egg.performClick();
        // Checking EGG removes four entries from the full count: the samosa row goes and the egg
        // roll stays.
        assertEquals(all - 4, menuEntries(menu));
        find(screen(menu).recyclerView, "Egg Roll");
        assertNull(search(screen(menu).recyclerView, "Samosa (2 pcs)"));

        // A second tap unchecks EGG. Checking NON_VEG then leaves EGG checked as well, and the
        // list shows the chicken and egg dishes but not the veg thali.
        egg.performClick();
        ((Chip) chips.findViewWithTag("NON_VEG")).performClick();
        assertTrue(egg.isChecked());
        find(screen(menu).recyclerView, "Chicken Thali");
        find(screen(menu).recyclerView, "Egg Roll");
        assertNull(search(screen(menu).recyclerView, "Veg Thali"));
    }

    @Test
    public void theJumpListScrollsToACategory() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        screen(menu).fabMenuJumpList.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = menu.getSupportFragmentManager().getFragments();
        // The jump list is the fragment added most recently, so it is the last one in the list.
        DialogFragment jumpList = (DialogFragment) shown.get(shown.size() - 1);

        clickText(jumpList.requireView(), "Beverages");
        // The toolbar caption follows the scroll to the chosen category, and choosing a category
        // dismisses the jump list.
        assertEquals("Beverages", screen(menu).toolbar.caption.getText().toString());
        assertFalse(jumpList.isAdded());
    }

    @Test
    public void theSearchSheetFindsItemsByNameOrCategory() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        // Selecting a RoboMenuItem with the search id opens the search sheet as the toolbar action
        // would.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Fragment sheet = fragment(menu, "SearchBottomSheetFragment");
        SearchView search = sheet.requireView().findViewById(R.id.search_view);
        RecyclerView results = sheet.requireView().findViewById(R.id.list_view);

        // setQuery with submit false filters as typing does. "chai" matches one item by name,
        // "snacks" matches two by category and "pizza" matches none.
        search.setQuery("chai", false);
        find(sheet.requireView(), "Masala Chai");
        assertEquals(1, results.getAdapter().getItemCount());

        search.setQuery("snacks", false);
        assertEquals(2, results.getAdapter().getItemCount());

        search.setQuery("pizza", false);
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aFirstSearchWithoutAMatchSaysSo() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        SearchListBinding sheet = SearchListBinding.bind(fragment(menu, "SearchBottomSheetFragment").requireView());

        sheet.searchView.setQuery("pizza", false);
        // When the first search has no match, the scroll view holding the footer stays visible and
        // the footer quotes the query.
        assertEquals(View.VISIBLE, sheet.scrollView.getVisibility());
        assertTrue(sheet.footerView.getText().toString().contains("pizza"));
    }

    @Test
    public void theItemSheetAndTheRowStepperChangeTheCart() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        RecyclerView list = screen(menu).recyclerView;

        // Tapping a dish row opens its details sheet instead of adding the dish.
        clickText(list, "Samosa (2 pcs)");
        Fragment sheet = fragment(menu, "MenuItemDetailsFragment");
        assertNotNull(sheet);
        // included_row adds the first unit. The footer's rightIcon then adds another, and the
        // footer label shows the new quantity.
        tap(sheet.requireView(), R.id.included_row);
        assertEquals(1, inCart("1103"));
        tap(sheet.requireView().findViewById(R.id.included_footer), R.id.rightIcon);
        assertEquals(2, inCart("1103"));
        assertEquals("2", ((TextView) sheet.requireView().findViewById(R.id.included_footer).findViewById(R.id.label)).getText().toString());

        View chai = row(list, "Masala Chai");
        // The row's own add control puts the dish in directly, without opening the sheet.
        tap(chai, R.id.stats_include);
        assertEquals(1, inCart("1105"));
        // leftIcon in the samosa row's footer removes one, so 2 becomes 1.
        tap(row(list, "Samosa (2 pcs)").findViewById(R.id.footer_include), R.id.leftIcon);
        assertEquals(1, inCart("1103"));
        // The cart bar counts units across items: one samosa plus one chai gives 2.
        assertEquals("View cart (2)", screen(menu).listState.titleText.getText().toString());
    }

    @Test
    public void anItemWithOptionalChoicesIsCustomisedBeforeItGoesIntoTheCart() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        // A dish with choices opens the customisation sheet instead of going into the cart, so its
        // quantity stays 0.
        tap(row(screen(menu).recyclerView, "Veg Thali"), R.id.stats_include);
        Fragment sheet = fragment(menu, "CustomisationFragment");
        assertEquals(0, inCart("1101"));

        // Bread is one of two (radio, Roti by default); add-ons are up to two (checkboxes).
        View roti = row(sheet.requireView(), "Roti");
        assertTrue(((android.widget.CompoundButton) roti.findViewById(R.id.radio_button)).isChecked());
        // Choosing Raita raises the shown price to ₹210, the amount that the confirmed cart entry
        // then carries as its base price.
        clickText(sheet.requireView(), "Raita");
        find(sheet.requireView(), "₹210");
        sheet.requireView().findViewById(R.id.customisation_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, inCart("1101"));
        // Customised entries are kept per base id, so the thali's chosen price is read from its
        // first entry.
        List<MenuItem> thalis = CartState.getCustomisedItemsFor("1101");
        assertEquals(210.0, thalis.get(0).getBasePrice(), 0.0);
    }

    @Test
    public void addingFromAnotherOutletAsksToClearTheCart() throws Exception {
        // Cart state outlives each menu, so the second menu opened below still sees this outlet's
        // dish.
        MenuActivity spiceRoute = openMenu(true, "Spice Route Bhopal");
        // The first item of an empty cart goes in without asking.
        tap(row(screen(spiceRoute).recyclerView, "Dal Khichdi"), R.id.stats_include);
        assertNull(fragment(spiceRoute, "DialogInfoFragment"));
        assertEquals(1, inCart("3104"));

        MenuActivity railBites = openMenu(true, "Rail Bites Bhopal");
        // A dish from a different outlet brings up the dialog instead of being added.
        tap(row(screen(railBites).recyclerView, "Masala Chai"), R.id.stats_include);
        DialogFragment ask = (DialogFragment) fragment(railBites, "DialogInfoFragment");
        // The negative button keeps the existing cart and drops the new dish.
        ask.getDialog().findViewById(R.id.btn_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, inCart("3104"));
        assertEquals(0, inCart("1105"));

        tap(row(screen(railBites).recyclerView, "Masala Chai"), R.id.stats_include);
        ask = (DialogFragment) fragment(railBites, "DialogInfoFragment");
        // The positive button empties the cart of the other outlet's dish and adds the new one.
        ask.getDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, inCart("3104"));
        assertEquals(1, inCart("1105"));
    }

    @Test
    public void aSearchedStationValidatesThePnrBeforeTheItemGoesIn() throws Exception {
        MenuActivity menu = openMenu(false, "Rail Bites Bhopal");
        CoordinatorScreenBinding screen = screen(menu);
        // Opened from a station search, the menu shows the PNR form in its empty state.
        assertEquals(View.VISIBLE, screen.emptyState.getRoot().getVisibility());
        // Tapping add before a PNR is given puts nothing in the cart.
        tap(row(screen.recyclerView, "Masala Chai"), R.id.stats_include);
        assertEquals(0, inCart("1105"));

        // A PNR other than OrderingTestSupport.PNR is refused after an asynchronous check, so the
        // err_msg_stn text is awaited.
        screen.emptyState.etPnr.setText("2409876543");
        screen.emptyState.btnSubmit.performClick();
        waitFor(() -> screen.emptyState.errorText.length() > 0);
        assertEquals(menu.getString(R.string.err_msg_stn), screen.emptyState.errorText.getText().toString());

        // Once OrderingTestSupport.PNR is accepted, the chai tapped earlier goes in without
        // another tap and the form hides.
        screen.emptyState.etPnr.setText(OrderingTestSupport.PNR);
        screen.emptyState.btnSubmit.performClick();
        waitFor(() -> inCart("1105") == 1);
        assertEquals(View.GONE, screen.emptyState.getRoot().getVisibility());
    }

    @Test
    public void theCustomisationSheetNamesEachGroupAboveItsOptions() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        tap(row(screen(menu).recyclerView, "Veg Thali"), R.id.stats_include);
        View sheet = fragment(menu, "CustomisationFragment").requireView();
        // Each group's title sits above its options on screen, where a smaller top means higher.
        assertTrue(onScreen(find(sheet, "Choose your bread")).top < onScreen(find(sheet, "Roti")).top);
        assertTrue(onScreen(find(sheet, "Add-ons")).top < onScreen(find(sheet, "Raita")).top);
        find(sheet, "Select up to 2 options"); // the group's rule, with no "null" description before it
    }

    @Test
    public void theCartBarAsksForPersonalDetailsBeforeCheckout() throws Exception {
        MenuActivity menu = openMenu(true, "Rail Bites Bhopal");
        View samosa = row(screen(menu).recyclerView, "Samosa (2 pcs)");
        tap(samosa, R.id.stats_include);
        // With one samosa in the cart, the cart bar's action starts nothing.
        screen(menu).listState.actionButton.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Two more taps make three samosas, and now the action starts PersonalDetailActivity for a
        // result with request code 102.
        tap(row(screen(menu).recyclerView, "Samosa (2 pcs)").findViewById(R.id.footer_include), R.id.rightIcon);
        tap(row(screen(menu).recyclerView, "Samosa (2 pcs)").findViewById(R.id.footer_include), R.id.rightIcon);
        screen(menu).listState.actionButton.performClick();
        ShadowActivity.IntentForResult next = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PersonalDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(102, next.requestCode);
    }
}
