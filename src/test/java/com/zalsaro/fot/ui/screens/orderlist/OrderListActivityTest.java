/*
 * Drives the order history screen under Robolectric against a backend started in setUp and stopped
 * in tearDown for every test. Each test first signs in, stores a session or does neither through
 * Screens, then builds OrderListActivity and waits on Screens.waitUntil for what the screen does
 * with the replies. Libraries are started before the backend. Three cases are covered: paging
 * through placed orders and opening one, a session that cannot be renewed, and no session at all.
 */
package com.zalsaro.fot.ui.screens.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.journey.SessionManager;
import com.zalsaro.fot.R;
import app.util.Prefs;
import backend.FotBackend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    private FotBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.startLibraries(app);
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.stopBackend(backend);
    }

    @Test
    public void ordersLoadPageByPageAndATappedOneOpensItsDetails() throws Exception {
        String auth = Screens.signIn(app, backend, "9876543210");
        // Twelve orders are more than one page holds, so the list can only reach 12 rows by
        // fetching a second page.
        for (int i = 0; i < 12; i++) {
            Screens.placeOrder(backend, auth);
        }
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 10 a page: the second page (2 orders) loads as the first one's rows are shown.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        // Position 0 is expected to be the twelfth order placed, #1012, so the list runs newest
        // first.
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderId);
        assertEquals("#1012", newest.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the details screen; its extras carry the id without the leading # and the
        // name of the screen it came from.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity", details.getComponent().getClassName());
        assertEquals("1012", details.getStringExtra("order_id"));
        assertEquals("order_list", details.getStringExtra("intent_source"));
    }

    @Test
    public void anExpiredSessionThatCannotBeRenewedLogsOutAndAsksToLogInOnce() throws Exception {
        // The stored user's mobile is refused by the server, so the silent login after the 401 fails.
        Screens.keepSession(app, "12345", "expired");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Polls until the activity has asked for some screen for a result; peek leaves that
        // request queued so the next line can take it.
        Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zalsaro.fot.ui.screens.login.LoginActivity", login.intent.getComponent().getClassName());
        // 203 is the request code the list is expected to use when it asks for the login screen.
        assertEquals(203, login.requestCode);
        Screens.waitUntil(() -> true);
        // The first request was already taken above, so a null here means login was asked for only
        // once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void aLoggedOutUserLeavesTheList() {
        // No session is stored in this test, and the screen is expected to be finishing as soon as
        // setup returns.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
