package com.zalsaro.fot.ui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import api.client.ApiClient;
import app.journey.CartState;
import app.journey.JourneyHolder;
import app.journey.SessionManager;
import app.login.LoginListener;
import app.util.RemoteConfig;
import backend.FotBackend;
import device.FakeAndroidKeyStore;

import com.zalsaro.fot.model.response.MenuCategory;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.PnrOutletSearch;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.model.response.Vendor;
import com.zalsaro.fot.network.APIRoutes;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The state a passenger reaches before the cart, as the app builds it: the backend stand-in on
 * 127.0.0.1 with the app pointed at it through remote config's api_url (as MainPresenter does),
 * the journey of a PNR, the station Agra Cantt and its outlet Rail Bites Agra (minimum order 150)
 * chosen, and that outlet's menu to add from.
 */
public final class CheckoutFixture {
    public static final String PNR = "2401234567";
    public static final String MOBILE = "9876543210";
    public static final String EMAIL = "asha@example.com";
    /** The train reaches Agra Cantt at 08:40 IST on the journey's day, tomorrow: as the screens write it. */
    public static final String ARRIVAL = LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1)
            .format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)) + ", 8:40 AM";

    public final FotBackend backend = FotBackend.start(0);
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<String, MenuItem> menu = new HashMap<>();
    public final Station station;
    public final Outlet outlet;

    public CheckoutFixture() throws Exception {
        // As MainPresenter.configureApi: remote config (its in-app defaults), then its api_url.
        System.setProperty("remote_config.api_url", backend.baseUrl());
        boolean[] configured = new boolean[1];
        RemoteConfig.Settings.fetchConfig(new RemoteConfig.ConfigCallback() {
            @Override public void onSuccess() { configured[0] = true; }
            @Override public void onFailure() { configured[0] = true; }
        }, true);
        await(() -> configured[0]);
        ApiClient.setBaseUrl(RemoteConfig.Settings.getApiUrl());
        ApiClient.setToken(null);
        FakeAndroidKeyStore.install();
        APIRoutes routes = ApiClient.getApiRoutes();
        PnrOutletSearch pnr = routes.searchPnr(PNR).execute().body().getResult();
        JourneyHolder.Companion.setCurrentJourney(new com.zalsaro.fot.model.Journey());
        new JourneyHolder().updateFromPnr(PNR, pnr);
        station = pnr.getStations().get(1);
        Outlet found = null;
        for (Vendor vendor : routes.getVendorsAtStation(station.getCode(), "", "").execute().body().getResult().getVendors()) {
            for (Outlet o : vendor.getOutlets()) {
                if (o.getId() == 101) found = o;
            }
        }
        outlet = found;
        CartState.resetState();
        CartState.setSelectedStation(station);
        CartState.setSelectedOutlet(outlet);
        for (MenuCategory category : routes.getActiveMenu(1, 101, "", "", station.getCode()).execute().body().getResult().getCategories()) {
            for (MenuItem item : category.getItems()) menu.put(item.getId(), item);
        }
    }

    /** Adds as the menu's + does. */
    public void add(String itemId, int quantity) {
        CartState.updateQuantity(app, menu.get(itemId), 1, quantity);
    }

    /** Logs in through the session, as LoginActivity does. */
    public void login() {
        boolean[] done = new boolean[1];
        new SessionManager(app).customerLogin(MOBILE, EMAIL, new LoginListener() {
            @Override public void onLoginSuccess() { done[0] = true; }
            @Override public void onLoginFailure(String message) { throw new AssertionError(message); }
        });
        await(() -> done[0]);
    }

    public void stop() {
        backend.stop();
        CartState.resetState();
        System.clearProperty("remote_config.api_url");
    }

    /** The root view of the activity's content (the binding's root). */
    public static android.view.View root(android.app.Activity activity) {
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until the condition holds (answers come back on it). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
