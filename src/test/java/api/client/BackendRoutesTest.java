/*
 * Drives the app's Retrofit routes end to end against a backend started in-process once for the
 * whole class. The tests cover a PNR search, placing an order and reading it back by id and from
 * the history, and a cart validation with a coupon. ApiClient holds the base URL and auth token
 * statically, so each test points it at the backend before building routes. Any test that needs a
 * customer calls login first, so later calls carry its token. Station data for the order bodies
 * comes from a live PNR search rather than being written by hand.
 */
package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.FotBackend;

import com.zalsaro.fot.model.ApiResponse;
import com.zalsaro.fot.model.request.CustomerReq;
import com.zalsaro.fot.model.request.MenuItem;
import com.zalsaro.fot.model.request.Order;
import com.zalsaro.fot.model.request.OrderValidate;
import com.zalsaro.fot.model.response.OrderListDto;
import com.zalsaro.fot.model.response.PnrOutletSearch;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.model.response.UserInfo;
import com.zalsaro.fot.model.response.ValidateCartResponse;
import com.zalsaro.fot.network.APIRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's routes, built by ApiClient, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoutesTest {
    /**
     * The PNR every test searches; the station codes and train number asserted below are what the
     * backend returns for it.
     */
    private static final String PNR = "2401234567"; // train 12615 tomorrow, NDLS to NGP
    private static final List<MenuItem> CART = List.of(new MenuItem("1103", 3, null)); // 3 x 60 at Agra
    private static FotBackend backend;
    private APIRoutes routes;

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; tests read its address back through baseUrl() instead of
        // assuming a port.
        backend = FotBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointTheAppAtTheBackend() {
        // Runs before every test, and the base URL must be set before getApiRoutes so the routes
        // it returns target this backend.
        ApiClient.setBaseUrl(backend.baseUrl());
        routes = ApiClient.getApiRoutes();
    }

    /** Logs in as SessionManager does: the X-AUTH header becomes the token of later calls. */
    private long login() throws Exception {
        Response<ApiResponse<UserInfo>> response = routes.customerLogin(new CustomerReq("9876543210", null)).execute();
        // Without this token, later calls such as placeOrder and getOrderHistory go out without
        // the customer's auth; the value stays in ApiClient across tests.
        ApiClient.setToken(response.headers().get("X-AUTH"));
        return response.body().getResult().getId();
    }

    /** The PNR's stop at Agra, whose arrival the app sends as the delivery date. */
    private Station agra() throws Exception {
        // Index 1 is the second stop of the journey, AGC in the list asserted below; its code,
        // name and arrival fill the order bodies.
        return routes.searchPnr(PNR).execute().body().getResult().getStations().get(1);
    }

    @Test
    public void pnrLookUpReturnsTheStationsOfItsJourney() throws Exception {
        PnrOutletSearch result = routes.searchPnr(PNR).execute().body().getResult();
        List<String> codes = new ArrayList<>();
        for (Station station : result.getStations()) {
            codes.add(station.getCode());
        }
        assertEquals(List.of("NDLS", "AGC", "GWL", "VGLJ", "BPL", "ET"), codes);
        assertEquals("12615", result.getTrainInfo().getTrainNo());
    }

    @Test
    public void placedOrderIsFoundByIdAndInTheList() throws Exception {
        long customerId = login();
        Station agra = agra();
        Order body = new Order(PNR, customerId, 1L, 101L, agra.getCode(), CART, agra.getArrival(), "CASH_ON_DELIVERY",
                null, "34", "B2", agra.getName(), "12615", "Grand Trunk Mail", null, null, null);
        long id = routes.placeOrder(body).execute().body().getResult().getId();

        // Fully qualified because the request Order type is already imported under the same simple
        // name.
        com.zalsaro.fot.model.response.Order order = routes.getOrderById(String.valueOf(id)).execute().body().getResult();
        assertEquals(id, order.getId());
        assertEquals(180.0 + 9.0, order.getAmountPayable(), 0.001); // 3 x 60 plus 5 % tax
        boolean listed = false;
        for (OrderListDto dto : routes.getOrderHistory(10, 1).execute().body().getResult().getOrderList()) {
            // The or-assignment keeps listed true once any entry on the page matches, so the loop
            // reads every entry without stopping early.
            listed |= dto.getOrderId() == id;
        }
        assertTrue(listed);
    }

    @Test
    public void cartWithAnExpiredCouponIsRefused() throws Exception {
        long customerId = login();
        Station agra = agra();
        OrderValidate body = new OrderValidate(PNR, customerId, 1L, 101L, agra.getCode(), CART, agra.getArrival(),
                "CASH_ON_DELIVERY", null, "34", "B2", agra.getName(), "12615", "Grand Trunk Mail", "MONSOON15", null, null,
                false);
        ValidateCartResponse result = routes.validateCart(body).execute().body().getResult();
        // An expired coupon must fail without breaking validation: the coupon result stays null
        // and the cart carries no discount.
        assertEquals("FAILURE", result.getCoupon().getStatus());
        assertNull(result.getCoupon().getResult());
        assertNull(result.getCart().getDiscount());
    }
}
