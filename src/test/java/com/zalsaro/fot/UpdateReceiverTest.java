/*
 * Checks the app's reaction when its own package is replaced. The update time is stamped in the
 * irctc_fot preferences. The last launched version code becomes 93 when none is stored, while a
 * stored code is kept.
 */
package com.zalsaro.fot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {

    @Test
    public void packageReplacedStampsTheUpdateAndMarksAFirstLaunchBeforeIt() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("irctc_fot", Context.MODE_PRIVATE);
        long before = System.currentTimeMillis();
        // The broadcast reaches the receiver only once the main looper is idled on the next line.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        // before is taken ahead of the send, so the stamp must be no older than the broadcast.
        assertTrue(prefs.getLong("last_updated_at", 0) >= before);
        assertEquals(93, prefs.getInt("last_launched_version_code", 0));

        // commit writes at once, so the next broadcast already sees 110.
        prefs.edit().putInt("last_launched_version_code", 110).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        // A stored code of 110 is kept and not overwritten with 93.
        assertEquals(110, prefs.getInt("last_launched_version_code", 0));
    }
}
