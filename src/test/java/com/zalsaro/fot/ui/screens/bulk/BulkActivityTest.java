/*
 * Exercises the group-booking form. For a signed-in user, the name, mobile and email are
 * prefilled, and a valid request is sent; the bottom navigation then shows and the form's pager
 * hides. Each invalid field then puts its message on that field and keeps the form showing. form
 * builds a new activity for each case, fills all five fields and presses the positive button.
 * field_address holds the passenger count and field_city the PNR.
 */
package com.zalsaro.fot.ui.screens.bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.FotBackend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class BulkActivityTest {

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

    /**
     * A typed findViewById, so callers can set and read text without casting.
     */
    private static EditText field(View root, int id) {
        return root.findViewById(id);
    }

    private static View form(String name, String mobile, String email, String pax, String pnr) {
        // Each call builds a fresh activity, so one case's text and errors do not carry into the
        // next.
        View root = Robolectric.buildActivity(BulkActivity.class).setup().get().getWindow().getDecorView();
        field(root, R.id.field_name).setText(name);
        field(root, R.id.field_phone).setText(mobile);
        field(root, R.id.field_email).setText(email);
        field(root, R.id.field_address).setText(pax);
        field(root, R.id.field_city).setText(pnr);
        root.findViewById(R.id.btn_positive).performClick();
        return root;
    }

    @Test
    public void aSignedInUsersGroupBookingIsSentAndTheFormGivesWayToItsConfirmation() throws Exception {
        // Signs in before the activity is built, so the prefill reads the signed-in profile.
        Screens.signIn(app, backend, "9876543210");
        // Remote config reads this system property, so the second language chip starts checked; it
        // is cleared in finally so later tests get the in-app default again.
        System.setProperty("remote_config.bulk_request_languages_default_index", "1");
        try {
            View root = Robolectric.buildActivity(BulkActivity.class).setup().get().getWindow().getDecorView();
            assertEquals("Asha Rao", field(root, R.id.field_name).getText().toString());
            assertEquals("9876543210", field(root, R.id.field_phone).getText().toString());
            assertEquals("user@example.com", field(root, R.id.field_email).getText().toString());
            ChipGroup languages = root.findViewById(R.id.tag_category);
            assertEquals(2, languages.getChildCount()); // the in-app defaults: English and Hindi
            assertTrue(((Chip) languages.getChildAt(1)).isChecked());

            // 2000 is the highest count accepted, so this request passes validation and is sent.
            field(root, R.id.field_address).setText("2000");
            field(root, R.id.field_city).setText("2409876543");
            root.findViewById(R.id.btn_positive).performClick();
            // The bottom navigation turning visible marks the confirmation replacing the form.
            Screens.waitUntil(() -> root.findViewById(R.id.include_bottom_nav).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, root.findViewById(R.id.pager_container).getVisibility());
        } finally {
            System.clearProperty("remote_config.bulk_request_languages_default_index");
        }
    }

    @Test
    public void aFieldOutOfItsRangeIsRefusedWithItsMessage() {
        String[][] cases = {
                {"", "9876543210", "asha@example.com", "25", "2409876543", "Please enter your name"},
                {"Asha", "12345", "asha@example.com", "25", "2409876543", "Please enter a valid mobile number"},
                {"Asha", "9876543210", "asha@", "25", "2409876543", "Please enter a valid email"},
                {"Asha", "9876543210", "asha@example.com", "9", "2409876543", "At least 10 passengers are needed for a group order"},
                {"Asha", "9876543210", "asha@example.com", "2001", "2409876543", "At most 2000 passengers can be in a group order"},
                {"Asha", "9876543210", "asha@example.com", "12345678901", "2409876543", "At least 10 passengers are needed for a group order"},
                {"Asha", "9876543210", "asha@example.com", "10", "240987", "Please enter a valid 10-digit PNR"},
        };
        // fields[i] is the field whose error case i checks, and all three passenger-count cases
        // read field_address. The 11-digit count gets the at-least-10 message, not the
        // at-most-2000 one.
        int[] fields = {R.id.field_name, R.id.field_phone, R.id.field_email, R.id.field_address, R.id.field_address, R.id.field_address, R.id.field_city};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            View root = form(c[0], c[1], c[2], c[3], c[4]);
            // getError returns a CharSequence; String.valueOf makes it a String so equals compares
            // characters, and a missing error reads as "null".
            assertEquals(c[5], String.valueOf(field(root, fields[i]).getError()));
            Screens.waitUntil(() -> true);
            // The pager stays visible, so a refused form is not replaced by the confirmation.
            assertEquals(View.VISIBLE, root.findViewById(R.id.pager_container).getVisibility());
        }
    }
}
