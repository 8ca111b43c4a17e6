/*
 * Builds the settings screen under Robolectric and checks two preferences: tapping notifications
 * starts the system's per-app notification settings for this package, and the custom_base_url
 * entry is not visible.
 */
package com.zalsaro.fot.ui.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.preference.PreferenceFragmentCompat;

import com.zalsaro.fot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void notificationsOpenTheSystemSettingsAndTheServerAddressIsHiddenOutsideDev() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The preference screen is the fragment in the R.id.content container; any other fragment
        // there would fail this cast.
        PreferenceFragmentCompat settings =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content);

        settings.findPreference("notifications").performClick();
        // getNextStartedActivity removes the recorded intent, so a second call would return the
        // one after it, or null.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(activity.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        assertFalse(settings.findPreference("custom_base_url").isVisible());
    }
}
