/*
 * Checks FotApp's Moshi instance. It must return the generated adapter for Station, and the
 * adapters for Station and PnrValidation must throw JsonDataException with a path in the message
 * when a required field is absent or null.
 */
package com.zalsaro.fot.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.model.response.PnrValidation;
import com.zalsaro.fot.model.response.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moshi finds the hand-kept adapters by name; they report a required field, never default it. */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    /**
     * Passes only when parsing throws JsonDataException with exactly the given message. A parse
     * that succeeds fails and shows the JSON.
     */
    private static void assertRefused(JsonAdapter<?> adapter, String json, String message) throws Exception {
        try {
            adapter.fromJson(json);
            fail("parsed " + json);
        } catch (JsonDataException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void requiredFieldMissingOrNullIsReported() throws Exception {
        JsonAdapter<Station> station = FotApp.getMoshi().adapter(Station.class);
        // The adapter's toString names the generated adapter, so an adapter of any other kind
        // fails here.
        assertTrue(station.toString().startsWith("GeneratedJsonAdapter(Station)"));
        // Every field but code is present, so the message names code at the root path $.
        assertRefused(station, "{\"name\":\"Agra Cantt\",\"dayCount\":1,\"arrival\":\"x\",\"haltMinutes\":5,"
                + "\"delayMinutes\":0,\"minOrderAmount\":99,\"outletCount\":2}", "Required value 'code' missing at $");
        // statusMsg is present but null, and the error reports it at the field's own path.
        assertRefused(FotApp.getMoshi().adapter(PnrValidation.class), "{\"status\":true,\"statusMsg\":null}",
                "Non-null value 'statusMsg' was null at $.statusMsg");
    }
}
