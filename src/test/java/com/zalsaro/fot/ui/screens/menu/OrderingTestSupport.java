package com.zalsaro.fot.ui.screens.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.response.PnrOutletSearch;
import com.zalsaro.fot.model.response.Station;

import java.util.function.BooleanSupplier;

import api.client.ApiClient;
import app.journey.CartState;
import app.journey.JourneyHolder;
import app.journey.StationRepository;
import app.util.RemoteConfig;
import backend.FotBackend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;


/**
 * What the outlet list and menu tests share: the backend stand-in on 127.0.0.1 with the app's API
 * base URL pointed at it through remote config's api_url, a journey looked up by PNR as the
 * station list saves it, and waiting for the app's callbacks on the main looper.
 */
public final class OrderingTestSupport {
    public static final String PNR = "2401234567";
    private static FotBackend backend;

    private OrderingTestSupport() { }

    /** Starts the backend once; loads remote config and sets the base URL as the program's start-up does. */
    public static void useBackend() {
        if (backend == null) {
            backend = FotBackend.start(0);
        }
        System.setProperty("remote_config.api_url", backend.baseUrl());
        boolean[] loaded = {false};
        RemoteConfig.settings.fetchConfig(new RemoteConfig.ConfigCallback() {
            @Override public void onSuccess() { loaded[0] = true; }
            @Override public void onFailure() { loaded[0] = true; }
        }, false);
        waitFor(() -> loaded[0]);
        ApiClient.setBaseUrl(RemoteConfig.settings.getApiUrl());
        CartState.resetState();
        JourneyHolder.Companion.setCurrentJourney(new Journey());
    }

    /** The PNR's journey and stations, saved as the station list saves them. */
    public static PnrOutletSearch journeyByPnr() throws Exception {
        PnrOutletSearch found = ApiClient.getApiRoutes().searchPnr(PNR).execute().body().getResult();
        new JourneyHolder().updateFromPnr(PNR, found);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> StationRepository.Companion.saveStations(found.getStations(), PNR, cont));
        return found;
    }

    public static Station station(PnrOutletSearch journey, String code) {
        for (Station s : journey.getStations()) {
            if (s.getCode().equals(code)) return s;
        }
        throw new AssertionError("no station " + code);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out at a phone-like size so its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }
}
