package app.views;

import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.Station;

import app.events.FoodCart;

/**
 * What CartPresenter tells the cart screen (CartFragment).
 */
public interface CartView {
    void showCartItems(FoodCart foodCart);

    void showOutlet(Outlet outlet);

    void showBill(double subTotal, int quantity, double tax, double total, double deliveryCharge, double discountAmount);

    /** saved is false, with every other value null, when there is no logged-in user. */
    void showDeliveryDetails(String name, String mobile, String stationName, String arrival, String coachSeat, boolean saved);

    void showLoading();

    void hideLoading();

    void openCheckout(Station station, Outlet outlet);

    void showError(String message);

    void onCartValidated();

    void onCartInvalid();

    void showCouponError(String reason);

    void onCouponNotApplied();

    /** A coupon was applied; section names the part of the screen it came from. */
    void scrollToSection(String section);

    void onUserMissing();

    void onLoginFailed();

    void showLoginPrompt();
}
