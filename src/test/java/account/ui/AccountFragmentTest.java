/*
 * Robolectric tests of the launcher's account tab with a signed-in customer. setUp starts the
 * app's libraries and a local FotBackend, points the remote_config.api_url property at it and
 * signs a customer in; tearDown stops the backend. accountTab builds MainActivity, selects the
 * account tab and waits for the customer's name before any test acts. started clicks an entry and
 * reads which activity it launched.
 */
package account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.screens.help.HelpActivity;
import com.zalsaro.fot.ui.screens.main.MainActivity;
import com.zalsaro.fot.ui.screens.orderlist.OrderListActivity;
import com.zalsaro.fot.ui.screens.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.journey.SessionManager;
import backend.FotBackend;
import testsupport.Screens;

/** The account tab of a signed-in customer, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AccountFragmentTest {

    private FotBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.startLibraries(app);
        backend = FotBackend.start(0);
        // This runs before any screen is built, so the property already names the test backend
        // when MainActivity starts.
        System.setProperty("remote_config.api_url", backend.baseUrl());
        Screens.signIn(app, backend, "9876543210");
    }

    @After
    public void tearDown() {
        Screens.stopBackend(backend);
    }

    private static String started(MainActivity activity, int entry) {
        activity.findViewById(entry).performClick();
        // getNextStartedActivity consumes the intent; if the click started nothing, the result is
        // null and getComponent throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /** The launcher on its account tab, once the customer's name shows. */
    private static MainActivity accountTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationBarView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_account);
        // The wait covers the time until the name view exists and shows the signed-in customer's
        // name.
        Screens.waitUntil(() -> activity.findViewById(R.id.tv_user_name) != null
                && "Asha Rao".equals(((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString()));
        return activity;
    }

    @Test
    public void theEntriesOpenTheirScreensAndLogoutClearsTheSessionAndItsNotifications() {
        MainActivity activity = accountTab();
        // Clears the intents the launcher started while being set up, so started reads only the
        // one each click causes.
        shadowOf(activity).clearNextStartedActivities();

        assertEquals(OrderListActivity.class.getName(), started(activity, R.id.group_login));
        assertEquals(SettingsActivity.class.getName(), started(activity, R.id.group_support));
        assertEquals(HelpActivity.class.getName(), started(activity, R.id.tv_privacy_policy));

        // A notification is posted first so the test can see that logout cancels it.
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        notifications.notify(1, new Notification.Builder(activity, "102_channel_general")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        activity.findViewById(R.id.btn_logout).performClick();
        // Logout is checked once the name row falls back to the guest label; by then the session
        // must be logged out and no notification left.
        Screens.waitUntil(() -> activity.getString(R.string.guest_user)
                .equals(((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString()));
        assertFalse(new SessionManager(app).isLoggedIn());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aSignedInCustomerIsNotOfferedLogIn() {
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(accountTab().findViewById(R.id.btn_login).isShown());
    }
}
