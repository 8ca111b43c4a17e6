/*
 * Opens the help screen with the test backend already gone, then checks that the message names the
 * support mail address, that tapping it starts a mail intent and that the confirm button starts a
 * dial intent. Each click is followed by reading the next recorded started activity, so each check
 * must come right after its own click.
 */
package com.zalsaro.fot.ui.screens.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalsaro.fot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /** By the address and number of the in-app defaults, which the app's start-up sets. */
    @Test
    public void supportIsReachedByMailAndByPhone() {
        // The backend is started and stopped at once, so nothing answers while the screen opens
        // and what it shows comes from the app itself.
        Screens.stopBackend(Screens.startBackend());
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.messageText);
        assertTrue(message.getText().toString().contains("support@fot.example"));

        message.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@fot.example", mail.getDataString());

        activity.findViewById(R.id.confirmButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800123456", dial.getDataString());
    }
}
