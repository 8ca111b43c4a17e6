package com.zalsaro.fot.ui.screens.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalsaro.fot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Before
    public void setUp() {
        System.setProperty("remote_config.support_email", "help@food-orders.example");
    }

    @After
    public void tearDown() {
        System.clearProperty("remote_config.support_email");
    }

    @Test
    public void supportIsReachedByMailAndByPhone() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.messageText);
        assertTrue(message.getText().toString().contains("help@food-orders.example"));

        message.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@food-orders.example", mail.getDataString());

        activity.findViewById(R.id.confirmButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800123456", dial.getDataString());
    }
}
