/*
 * Checks what the journey layer persists in the app's Room database. A journey built from a PNR
 * search is saved and read back as the current journey. Station lists are cached under a PNR or
 * under a train, date and boarding key, and the two are kept apart. Room queries here run off the
 * main thread, through single-thread executors or runBlocking, since Room rejects main-thread
 * queries by default. StationRepository's suspend functions are called from Java by passing
 * runBlocking's continuation through.
 */
package app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.response.PnrOutletSearch;
import com.zalsaro.fot.model.response.Station;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JourneyCacheTest {

    /**
     * Format template for one station; the two %s slots take the code and then the name.
     */
    private static final String STATION = "{\"code\":\"%s\",\"name\":\"%s\",\"dayCount\":1,\"arrival\":\"2030-01-02 10:00 IST\",\"haltMinutes\":5,"
            + "\"delayMinutes\":0,\"minOrderAmount\":100,\"outletCount\":2}";

    @Test
    public void journeyFromPnrIsStoredAndLoadedBackWhileStillAhead() throws Exception {
        // Tomorrow's date in the train info's format, so the stored journey still lies ahead when
        // loaded.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date(System.currentTimeMillis() + 86_400_000L));
        PnrOutletSearch search = FotApp.getMoshi().adapter(PnrOutletSearch.class).fromJson("{\"stations\":[" + String.format(STATION, "NDLS", "New Delhi")
                + "],\"trainInfo\":{\"trainNo\":\"12951\",\"name\":\"Rajdhani\",\"dt\":\"" + date + "\",\"origin\":\"MMCT\",\"boarding\":\"BRC\","
                + "\"destination\":\"NDLS\",\"fromStationName\":\"Vadodara\",\"toStationName\":\"New Delhi\"},\"seatInfo\":{\"coach\":\"B2\",\"berth\":\"34\",\"noOfSeats\":1}}");
        // Saving happens in the background, so the loop below polls for the row instead of reading
        // it at once.
        new JourneyHolder().updateFromPnr("4512345678", search);

        Journey stored = null;
        // Up to 100 tries 50 ms apart, about five seconds, before the assertion fails on null.
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(50);
            stored = Executors.newSingleThreadExecutor().submit(() -> FotApp.database.getJourneyDao().findByPnr("4512345678")).get();
        }
        assertNotNull(stored);
        assertEquals("B2", stored.getCoach());

        // A fresh process has no journey in memory and reads the latest one from Room.
        JourneyHolder.Companion.setCurrentJourney(new Journey());
        Journey loaded = Executors.newSingleThreadExecutor().submit(JourneyHolder::loadJourneyFromDb).get();
        assertEquals("4512345678", loaded.getPnr());
        assertEquals("12951", loaded.getTrainNumber());
        // The end date comes from tomorrow's train date, so it must lie after now.
        assertTrue(loaded.getEndDateMillis() > System.currentTimeMillis());
    }

    @Test
    public void stationsAreCachedUnderTheirPnrOrTrainQuery() throws Exception {
        List<Station> stations = List.of(
                FotApp.getMoshi().adapter(Station.class).fromJson(String.format(STATION, "BRC", "Vadodara")),
                FotApp.getMoshi().adapter(Station.class).fromJson(String.format(STATION, "NDLS", "New Delhi")));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StationRepository.Companion.saveStations(stations, "4512345678", c));
        // Only the first station, Vadodara, goes under the train key, so the two caches hold
        // different lists.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StationRepository.Companion.saveStationsByFields(stations.subList(0, 1), "12951", "02-01-2030", "BRC", c));

        List<Station> byPnr = search("4512345678");
        assertEquals(2, byPnr.size());
        // Stations come back in the order they were saved.
        assertEquals("Vadodara", byPnr.get(0).getName());
        assertTrue(search("0000000000").isEmpty());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StationRepository.Companion.deleteStationsByFields("12951", "02-01-2030", "BRC", c));
        List<Station> byTrain = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StationRepository.Companion.searchStationsByFields("12951", "02-01-2030", "BRC", c));
        assertTrue(byTrain.isEmpty());
        // Deleting by the train key leaves the PNR's two stations in place.
        assertEquals(2, search("4512345678").size());
    }

    private static List<Station> search(String query) throws InterruptedException {
        // Blocks the calling thread until the suspend search returns; an unknown query yields an
        // empty list, not null.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StationRepository.Companion.searchStations(query, c));
    }
}
