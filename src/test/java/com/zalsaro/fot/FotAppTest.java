/*
 * Checks that the Robolectric application is FotApp and that its database stores a journey and
 * finds it again by PNR, returning null for a PNR never stored.
 */
package com.zalsaro.fot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalsaro.fot.model.Journey;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FotAppTest {

    @Test
    public void applicationBuildsTheDatabaseThatStoresJourneysByPnr() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FotApp);
        Journey journey = new Journey();
        journey.setPnr("4512345678");
        journey.setTrainNumber("12951");
        // The end date is one day (86,400,000 ms) ahead of now.
        journey.setEndDateMillis(System.currentTimeMillis() + 86_400_000L);
        // Room refuses queries on the main thread, as the app does.
        Executors.newSingleThreadExecutor().submit(() -> {
            FotApp.getDatabase().getJourneyDao().insert(journey);
            // The journey read back is compared with the one inserted, so Journey's equals decides
            // this check.
            assertEquals(journey, FotApp.getDatabase().getJourneyDao().findByPnr("4512345678"));
            assertNull(FotApp.getDatabase().getJourneyDao().findByPnr("0000000000"));
            // Returning null makes the lambda a Callable, so get() rethrows an assertion failure
            // raised on the worker thread instead of losing it.
            return null;
        }).get();
    }
}
