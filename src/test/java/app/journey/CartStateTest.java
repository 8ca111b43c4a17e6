/*
 * Exercises CartState, the process-wide cart, through quantity updates, replacing an entry by its
 * customised form, and the subtotal, tax and total it computes. Because the state is static, it is
 * reset before and after each test so no cart leaks between them. Items and outlets are parsed
 * from JSON with the app's Moshi instance, so only the fields these tests touch need values.
 */
package app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.model.response.Outlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartStateTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Analytics logs each cart change; this test's own app options let it start offline.
        if (FirebaseApp.getApps(context).isEmpty()) {
            // Skipped when an app already exists, since a second initializeApp under the default
            // name throws.
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build());
        }
        CartState.resetState();
    }

    @After
    public void tearDown() {
        CartState.resetState();
    }

    private static MenuItem item(String id, double basePrice, double taxRate, String taxPercentage, String customisations) throws Exception {
        // taxPercentage and customisations are spliced in raw, so callers pass JSON text such as
        // "null", "0.05" or an array; sellingPrice always equals basePrice.
        return FotApp.getMoshi().adapter(MenuItem.class).fromJson("{\"id\":\"" + id + "\",\"itemName\":\"Thali\",\"basePrice\":" + basePrice
                + ",\"sellingPrice\":" + basePrice + ",\"taxRate\":" + taxRate + ",\"taxPercentage\":" + taxPercentage
                + ",\"itemType\":\"VEG\",\"customisations\":" + customisations + "}");
    }

    private static Outlet outlet(boolean validateCart) throws Exception {
        // Only validateCart varies; true switches CartState to the validated tax rule checked
        // below.
        return FotApp.getMoshi().adapter(Outlet.class).fromJson("{\"id\":5,\"vendorId\":7,\"cuisines\":[],\"minOrderValue\":0,\"name\":\"Outlet\","
                + "\"prepaid\":false,\"ratingValue\":4,\"ratingCount\":3,\"validateCart\":" + validateCart + ",\"cutOffTime\":30}");
    }

    @Test
    public void quantityActionsAddSubtractAndZeroUnderItemOrCustomisationKeys() throws Exception {
        MenuItem plain = item("12", 100, 5, "null", "null");
        // The third argument picks the action: 1 adds the count, -1 subtracts it, anything else
        // zeroes. Adding two, then one, gives 3 under the key "12".
        CartState.updateQuantity(context, plain, 1, 2);
        CartState.updateQuantity(context, plain, 1, 1);
        assertEquals(3, CartState.getQuantity("12"));
        assertEquals(1, CartState.getCartSnapshot().getItems().size());

        MenuItem customised = CartState.buildCustomisedItem(item("12", 100, 5, "null",
                "[{\"id\":3,\"name\":\"Size\",\"type\":\"ONE_LEVEL\",\"min\":1,\"max\":1,\"variants\":[{\"id\":7,\"name\":\"Large\",\"extraBasePrice\":20}]}]"));
        // The customised key joins item id, customisation id and variant id, and the price adds
        // the variant's extra 20 to the base 100.
        assertEquals("12<#c#>3<#v#>7", customised.getCustomisationId());
        assertEquals(120.0, customised.getBasePrice(), 0.0);
        CartState.updateQuantity(context, customised, 1, 2);
        assertEquals(2, CartState.getQuantity("12<#c#>3<#v#>7"));
        // Counts for a base id add across its plain and customised keys: 3 plain plus 2 customised
        // gives 5.
        assertEquals(5, CartState.getQuantityForBase("12"));

        CartState.updateQuantity(context, customised, -1, 1);
        assertEquals(1, CartState.getQuantity("12<#c#>3<#v#>7"));
        // Subtracting all 3 removes the plain key, yet the base still counts as present through
        // its customised entry.
        CartState.updateQuantity(context, plain, -1, 3);
        assertFalse(CartState.hasItemKey("12"));
        assertTrue(CartState.hasItemOrBase("12"));

        // Any other action sets the count to zero and drops the entry.
        CartState.updateQuantity(context, customised, 0, 1);
        assertEquals(0, CartState.getTotalQuantity());
        assertTrue(CartState.getCartSnapshot().getItems().isEmpty());
    }

    @Test
    public void anEntryReplacedByItsCustomisedFormKeepsItsPlaceAndQuantity() throws Exception {
        MenuItem plain = item("12", 100, 5, "null", "null");
        CartState.updateQuantity(context, plain, 1, 2);
        MenuItem customised = CartState.buildCustomisedItem(item("12", 100, 5, "null",
                "[{\"id\":3,\"name\":\"Size\",\"type\":\"ONE_LEVEL\",\"min\":1,\"max\":1,\"variants\":[{\"id\":7,\"name\":\"Large\",\"extraBasePrice\":20}]}]"));

        // Swaps the entry in place rather than appending. The single entry now carries the
        // customised key with the old quantity of 2, so the subtotal is 120 x 2.
        CartState.replaceItem(plain, customised);
        assertEquals(1, CartState.getCartSnapshot().getItems().size());
        assertEquals("12<#c#>3<#v#>7", CartState.getCartSnapshot().getItems().get(0).getCustomisationId());
        assertEquals(2, CartState.getQuantity("12<#c#>3<#v#>7"));
        assertEquals(240.0, CartState.computeSubtotal(), 0.001);
    }

    @Test
    public void taxUsesPercentageOfBasePriceOnlyWithoutCartValidation() throws Exception {
        CartState.setServiceCharge(15);
        // Item 1 carries a 0.05 percentage and a taxRate of 7, while item 2 has only a taxRate, so
        // the two tax rules give different results for the same cart.
        CartState.updateQuantity(context, item("1", 100, 7, "0.05", "null"), 1, 2);
        CartState.updateQuantity(context, item("2", 50, 3, "null", "null"), 1, 1);
        MenuItem gone = item("3", 80, 4, "null", "null");
        gone.setUnavailable(true);
        // The unavailable item is still added, but it is left out of both sums: the subtotal is
        // 100 x 2 + 50 x 1 = 250, and its taxRate of 4 never appears.
        CartState.updateQuantity(context, gone, 1, 1);

        assertEquals(250.0, CartState.computeSubtotal(), 0.001);
        // 0.05 x 100 x 2 + 3 x 1
        assertEquals(13.0, CartState.computeTax(), 0.001);
        // Subtotal 250, plus tax 13, plus the service charge of 15 set above.
        assertEquals(278.0, CartState.computeTotal(), 0.001);

        // Selecting an outlet whose validateCart is true is enough to switch the tax rule; the
        // subtotal and service charge stay the same.
        CartState.setSelectedOutlet(outlet(true));
        assertTrue(CartState.isCartValidationEnabled());
        // The validated tax rate: 7 x 2 + 3 x 1
        assertEquals(17.0, CartState.computeTax(), 0.001);
        // 250 + 17 + 15.
        assertEquals(282.0, CartState.computeTotal(), 0.001);
    }
}
