/*
 * Drives the cart screen: it reads and writes the shared CartState, sends the cart to the server
 * for validation and coupon lookup, and pushes the results to an attached CartView. validateCart
 * is the hub. proceedToCheckout, fetchAvailableCoupons and a silent re-login after a 401 all call
 * it. A successful reply replaces the stored cart, promotions and coupon before applyValidatedCart
 * marks each cart item available or unavailable. The presenter registers with the default EventBus
 * on construction, so onCartUpdate redraws the bill on FoodCart events. detach unregisters it and
 * drops the view and context, after which callbacks skip UI work.
 */
package com.zalsaro.fot.ui.screens.cart;

import app.journey.ApiErrorParser;
import app.journey.CartState;
import app.journey.CartValidator;
import app.journey.JourneyHolder;
import app.journey.SessionManager;

import api.client.ApiClient;

import app.events.FoodCart;

import app.login.LoginListener;
import app.handlers.ValidateCartHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.views.CartView;

import android.content.Context;
import android.widget.Toast;

import app.util.RemoteConfig;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.ApiResponse;
import com.zalsaro.fot.model.response.Cart;
import com.zalsaro.fot.model.response.CartItem;
import com.zalsaro.fot.model.response.Coupon;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.model.response.Promotions;
import com.zalsaro.fot.model.response.UserInfo;
import com.zalsaro.fot.model.response.ValidateCartResponse;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartPresenter {
    private final CartValidator cartValidator;
    /**
     * Last cart returned by a successful validation, and null until then; applyValidatedCart needs
     * it to be non-null.
     */
    private Cart cart;
    /**
     * Promotions from the latest validation or coupon fetch; either reply overwrites the list.
     */
    private List<Promotions> promotions;
    private Coupon coupon;
    private final ApiErrorParser responseChecker;
    private final SessionManager session;
    /**
     * detach sets both view and context to null, so every asynchronous callback checks them before
     * touching the UI.
     */
    private CartView view;
    private Context context;

    CartPresenter(CartView cartView, Context context) {
        this.coupon = null;
        this.promotions = null;
        this.context = context;
        this.view = cartView;
        this.session = new SessionManager(context);
        this.responseChecker = new ApiErrorParser();
        this.cartValidator = new CartValidator();
        // Registration lets EventBus deliver FoodCart events to onCartUpdate. It stays in place
        // until detach unregisters it, so a presenter that is never detached keeps receiving
        // events.
        EventBus.getDefault().register(this);
    }

    /**
     * key must be non-null; customisationId or itemId may be null, because equals(null) is false.
     */
    private boolean matchesAny(String key, String customisationId, String itemId) {
        return key.equals(customisationId) || key.equals(itemId);
    }

    /**
     * Copies server prices onto a cart menu item. A null tax rate or base price from the server
     * leaves the old value, but the discounted price is always overwritten, so a null there clears
     * any earlier value.
     */
    private void copyPricing(MenuItem menuItem, CartItem cartItem) {
        if (cartItem.getTaxRate() != null) {
            menuItem.setTaxRate(cartItem.getTaxRate());
        }
        if (cartItem.getBasePrice() != null) {
            menuItem.setBasePrice(cartItem.getBasePrice());
        }
        menuItem.setDiscountedPrice(cartItem.getDiscountedPrice());
    }

    /**
     * Validates the cart with the server and routes the reply to the view. refreshCart controls
     * whether the returned cart is applied to CartState. proceedToPayment opens checkout after a
     * successful status, and it also keeps a typed coupon code alone from forcing the coupon
     * branch. A 401 triggers a silent login, and the retry reuses the same arguments unchanged.
     */
    void validateCart(final boolean refreshCart, final String couponCode, final boolean proceedToPayment, final String extraCode, final String extraMessage, final Boolean withPromotions) {
        long userId;
        // Missing user info gives id 0, which is treated as no user.
        if (this.session.getUserInfo() != null) {
            userId = this.session.getUserInfo().getId();
        } else {
            userId = 0;
        }
        // The early return happens only when a view is attached; with no view the request still
        // goes out with id 0.
        if (userId == 0) {
            CartView cartView = this.view;
            if (cartView != null) {
                cartView.onUserMissing();
                return;
            }
        }
        CartView cartView2 = this.view;
        if (cartView2 != null) {
            cartView2.showLoading();
        }
        this.cartValidator.validate(userId, couponCode, withPromotions, new ValidateCartHandler() {
            @Override
            public void onNetworkError() {
                if (CartPresenter.this.view != null) {
                    CartPresenter.this.view.hideLoading();
                }
                if (context != null) {
                    ViewUtils.showMessage(context, "Something went wrong. Please check your connection & try again.");
                }
            }

            @Override
            public void onResponse(Response response) {
                // A successful reply replaces cart, promotions and coupon even when refreshCart is
                // false, so the getters see the new values either way.
                if (CartPresenter.this.responseChecker.isSuccessful(response)) {
                    ValidateCartResponse validateCartResponse = (ValidateCartResponse) ((ApiResponse) response.body()).getResult();
                    CartPresenter.this.cart = validateCartResponse.getCart();
                    CartPresenter.this.promotions = validateCartResponse.getPromotions();
                    CartPresenter.this.coupon = validateCartResponse.getCoupon();
                    if (refreshCart) {
                        // A null cart is reported as an error only when no promotions came back
                        // either.
                        if (CartPresenter.this.cart != null) {
                            CartPresenter.this.applyValidatedCart();
                            // Status is compared ignoring case, so "success" also counts;
                            // onCartValidated runs before openCheckout.
                            if ("SUCCESS".equalsIgnoreCase(CartPresenter.this.cart.getStatus())) {
                                if (CartPresenter.this.view != null) {
                                    CartPresenter.this.view.onCartValidated();
                                }
                                if (proceedToPayment && CartPresenter.this.view != null) {
                                    CartPresenter.this.view.openCheckout(CartState.getSelectedStation(), CartState.getSelectedOutlet());
                                }
                            } else if (CartPresenter.this.view != null) {
                                CartPresenter.this.view.onCartInvalid();
                            }
                        } else if (CartPresenter.this.view != null && (CartPresenter.this.promotions == null || CartPresenter.this.promotions.isEmpty())) {
                            CartPresenter.this.view.showError(String.format(context.getString(R.string.cart_error_format), RemoteConfig.getSupportNumber()));
                        }
                    }
                    // The coupon branch runs when a coupon came back, or when a code was sent
                    // outside a payment step. For example, code "SAVE" with proceedToPayment false
                    // and a null coupon shows the generic error. A null code with a null coupon
                    // only calls onCouponNotApplied.
                    if ((couponCode != null && !couponCode.isEmpty() && !proceedToPayment) || CartPresenter.this.coupon != null) {
                        if (CartPresenter.this.coupon != null) {
                            if ("SUCCESS".equalsIgnoreCase(CartPresenter.this.coupon.getStatus())) {
                                double discountAmount = CartPresenter.this.coupon.getResult().getDiscountAmount();
                                // The discount is stored in CartState together with the code the
                                // server applied. onCartUpdate then redraws the bill so the new
                                // discount shows.
                                CartState.applyCoupon(CartPresenter.this.coupon.getResult().getAppliedCoupon().getCouponCode(), discountAmount);
                                CartPresenter.this.onCartUpdate(null);
                                if (CartPresenter.this.view != null) {
                                    CartPresenter.this.view.scrollToSection("coupon_card");
                                }
                            } else if (CartPresenter.this.view != null) {
                                CartPresenter.this.view.showCouponError(CartPresenter.this.coupon.getMessage());
                            }
                        } else if (CartPresenter.this.view != null) {
                            CartPresenter.this.view.showError(String.format(context.getString(R.string.cart_error_format), RemoteConfig.getSupportNumber()));
                        }
                    } else if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.onCouponNotApplied();
                    }
                    if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.hideLoading();
                    }
                } else if (response.code() == 401) {
                    session.loginSilently(new LoginListener() {
                        @Override
                        public void onLoginFailure(String message) {
                            if (CartPresenter.this.view != null) {
                                CartPresenter.this.view.hideLoading();
                                CartPresenter.this.view.onLoginFailed();
                            }
                        }

                        @Override
                        public void onLoginSuccess() {
                            if (CartPresenter.this.view != null) {
                                CartPresenter.this.view.hideLoading();
                            }
                            CartPresenter.this.validateCart(refreshCart, couponCode, proceedToPayment, extraCode, extraMessage, withPromotions);
                        }
                    });
                } else {
                    // Any other failure shows the message the parser extracts from the error
                    // response.
                    if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.hideLoading();
                        CartPresenter.this.view.showError(CartPresenter.this.responseChecker.parseErrorMessage(response));
                    }
                }
            }
        });
    }

    /**
     * Loads the coupons offered to a logged-in user and does nothing when no one is logged in. A
     * failed request falls back to validating without promotions, and a non-empty list triggers a
     * refreshing validation with promotions enabled.
     */
    void fetchAvailableCoupons() {
        if (this.session.isLoggedIn()) {
            CartView cartView = this.view;
            if (cartView != null) {
                cartView.showLoading();
            }
            ApiClient.getApiRoutes().getAvailableCoupons().enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable throwable) {
                    // On network failure the cart is still revalidated, with no coupon and
                    // promotions off. It is refreshed only if CartState has validation enabled.
                    CartPresenter.this.validateCart(CartState.isCartValidationEnabled(), null, false, null, null, Boolean.FALSE);
                    if (CartPresenter.this.context != null) {
                        Toast.makeText(CartPresenter.this.context, "Something went wrong. Please check your connection & try again.", Toast.LENGTH_SHORT).show();
                        ViewUtils.reportFailure(CartPresenter.this.context, throwable, call.request().url().encodedPath(), false);
                    }
                    if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.hideLoading();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (CartPresenter.this.responseChecker.isSuccessful(response)) {
                        // The list is stored whether or not a view is attached. The follow-up
                        // validation runs only when the list has entries and a view exists.
                        CartPresenter.this.promotions = (List) ((ApiResponse) response.body()).getResult();
                        if (!CartPresenter.this.promotions.isEmpty() && CartPresenter.this.view != null) {
                            CartPresenter.this.validateCart(true, null, false, null, null, Boolean.TRUE);
                        }
                    }
                    if (CartPresenter.this.view != null) {
                        CartPresenter.this.view.hideLoading();
                    }
                }
            });
        }
    }

    public Coupon getCoupon() {
        return this.coupon;
    }

    public List<Promotions> getPromotions() {
        return this.promotions;
    }

    /**
     * Fills the cart screen from CartState: items, delivery details, bill and selected outlet.
     * Delivery details are shown only for a logged-in user with user info; otherwise every field
     * is null and the flag is false.
     */
    void bindCartView() {
        UserInfo userInfo = this.session.getUserInfo();
        CartView cartView = this.view;
        if (cartView != null) {
            cartView.showCartItems(CartState.getCartSnapshot());
            // Coach and seat from the stored journey go through StringUtils.pairOrDefault. The
            // first two entries are then formatted as "%s, %s", so entries B2 and 34 give "B2,
            // 34".
            String[] pairOrDefault = StringUtils.pairOrDefault(JourneyHolder.loadJourneyFromDb().getCoach(), JourneyHolder.loadJourneyFromDb().getSeat());
            if (this.session.isLoggedIn() && userInfo != null) {
                CartView cartView2 = this.view;
                String fullName = userInfo.getFullName();
                String mobile = userInfo.getMobile();
                String name = CartState.getSelectedStation().getName();
                String arrival = CartState.getSelectedStation().getArrival();
                Object[] objArr = new Object[2];
                objArr[0] = pairOrDefault[0];
                objArr[1] = pairOrDefault[1];
                cartView2.showDeliveryDetails(fullName, mobile, name, arrival, String.format("%s, %s", objArr), true);
            } else {
                this.view.showDeliveryDetails(null, null, null, null, null, false);
            }
        }
        // The bill redraw is requested even with no view, because onCartUpdate does its own null
        // check.
        onCartUpdate(null);
        CartView cartView3 = this.view;
        if (cartView3 != null) {
            cartView3.showOutlet(CartState.getSelectedOutlet());
        }
    }

    /**
     * EventBus calls this for each posted FoodCart event, and this class also calls it directly
     * with null. The event itself is ignored, and every bill figure is recomputed from CartState.
     */
    @Subscribe
    public void onCartUpdate(FoodCart foodCart) {
        CartView cartView = this.view;
        if (cartView != null) {
            cartView.showBill(CartState.computeSubtotal(), CartState.getTotalQuantity(), CartState.computeTax(), CartState.computeTotal(), CartState.getServiceCharge(), CartState.getDiscountAmount());
        }
    }

    /**
     * Returns true when the selected outlet's vendor id appears in the remote list of
     * coupon-disabled vendors. For example, a list of 12 and 40 with vendor 40 returns true on the
     * second entry, and an empty list returns false.
     */
    boolean isVendorSaved() {
        List<Long> couponDisabledVendors = RemoteConfig.getCouponDisabledVendors();
        int index = 0;
        while (true) {
            if (index >= couponDisabledVendors.size()) {
                return false;
            }
            if (couponDisabledVendors.get(index).longValue() == CartState.getSelectedOutlet().getVendorId()) {
                return true;
            }
            index++;
        }
    }

    /**
     * False when there is no user info; mobile must be non-null.
     */
    boolean isSameMobile(String mobile) {
        return this.session.getUserInfo() != null && mobile.equals(this.session.getUserInfo().getMobile());
    }

    /**
     * Gate before checkout. A subtotal below the outlet's minimum order stops here with a toast,
     * for example a subtotal of 150 against a minimum of 200. A guest with a view attached gets
     * the login prompt instead. Otherwise the cart is validated with the stored coupon code if
     * CartState requires it. proceedToPayment equals the login state, so checkout opens after
     * validation only for a logged-in user. Without validation, a logged-in user goes straight to
     * checkout.
     */
    void proceedToCheckout() {
        boolean isLoggedIn = this.session.isLoggedIn();
        if (CartState.computeSubtotal() < CartState.getSelectedOutlet().getMinOrderValue()) {
            Context context = this.context;
            if (context != null) {
                Toast.makeText(context, R.string.below_min_order, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        if (!isLoggedIn) {
            CartView cartView = this.view;
            if (cartView != null) {
                cartView.showLoginPrompt();
                return;
            }
        }
        if (CartState.isCartValidationEnabled()) {
            validateCart(true, CartState.getCouponCode(), isLoggedIn, null, null, Boolean.FALSE);
        } else if (isLoggedIn) {
            CartView cartView2 = this.view;
            if (cartView2 != null) {
                cartView2.openCheckout(CartState.getSelectedStation(), CartState.getSelectedOutlet());
            }
        }
    }

    public Cart getCart() {
        return this.cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * Call when the screen goes away. Dropping the view and context makes late network callbacks
     * skip UI work, and unregistering stops onCartUpdate from firing.
     */
    void detach() {
        this.context = null;
        this.view = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Merges the validated cart into CartState, and cart must be non-null. The delivery charge
     * becomes the service charge only when present, and the cart id becomes the delivery token.
     * Each valid or invalid cart item is matched to a menu item by comparing its built key with
     * the menu item's customisation id or id.
     */
    public void applyValidatedCart() {
        if (this.cart.getDeliveryCharge() != null) {
            CartState.setServiceCharge(this.cart.getDeliveryCharge());
        }
        CartState.setDeliveryToken(this.cart.getCartId());
        for (CartItem cartItem : this.cart.getValidItems()) {
            String itemKey = ViewUtils.buildItemKey(cartItem);
            Iterator menuIterator = CartState.getCartSnapshot().getItems().iterator();
            while (true) {
                if (menuIterator.hasNext()) {
                    MenuItem menuItem = (MenuItem) menuIterator.next();
                    // Only the first menu item matching the key is updated. A valid item gets
                    // server prices, and its unavailable flag and errors are cleared.
                    if (!matchesAny(itemKey, menuItem.getCustomisationId(), menuItem.getId())) {
                        continue;
                    } else {
                        copyPricing(menuItem, cartItem);
                        menuItem.setUnavailable(false);
                        menuItem.setCartErrors(null);
                        break;
                    }
                }
                // Reached when the iterator runs out without a match, leaving that cart item
                // unapplied.
                break;
            }
        }
        for (CartItem cartItem2 : this.cart.getInvalidItems()) {
            String invalidItemKey = ViewUtils.buildItemKey(cartItem2);
            Iterator invalidMenuIterator = CartState.getCartSnapshot().getItems().iterator();
            while (true) {
                if (!invalidMenuIterator.hasNext()) {
                    break;
                }
                MenuItem menuItem2 = (MenuItem) invalidMenuIterator.next();
                // An invalid item marks its first matching menu item unavailable and attaches the
                // server's errors; prices are left as they were.
                if (matchesAny(invalidItemKey, menuItem2.getCustomisationId(), menuItem2.getId())) {
                    menuItem2.setUnavailable(true);
                    menuItem2.setCartErrors(cartItem2.getErrors());
                    break;
                }
            }
        }
        // The bill is redrawn last so it reflects the new service charge and prices.
        onCartUpdate(null);
    }
}
