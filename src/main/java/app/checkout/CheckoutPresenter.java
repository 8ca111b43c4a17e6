/*
 * Drives checkout: it reads the selected outlet and station from CartState, the journey from
 * JourneyHolder and the signed-in user from SessionManager, and turns them into a payment-options
 * request, an order summary for display, or an Order posted to the API. The Context given to the
 * constructor must also implement CheckoutView, and it receives all UI output. The network methods
 * show progress first and hide it from their callbacks, since they return before any reply
 * arrives. A 401 reply starts a silent login and, when that succeeds, reruns the same call with
 * the same argument. After detach, context and view are null, so late callbacks skip their UI work
 * through their null checks.
 */
package app.checkout;

import app.journey.ApiErrorParser;
import app.journey.CartState;
import app.journey.JourneyHolder;
import app.journey.SessionManager;

import app.login.LoginListener;

import android.content.Context;

import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.ApiResponse;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.request.Order;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.PaymentOption;
import com.zalsaro.fot.model.response.PaymentOptions;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.model.response.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.StringUtils;
import app.util.ViewUtils;

import api.client.ApiClient;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckoutPresenter {

    /**
     * The same object as context, cast once in the constructor; detach sets it to null, so each
     * use copies it into a local and checks that local before calling it.
     */
    private CheckoutView view;
    /**
     * Decides whether a Retrofit response counts as a success and turns a failed one into the
     * message shown in a toast.
     */
    private ApiErrorParser responseHandler;
    /**
     * Supplies the signed-in UserInfo and the silent re-login started on a 401 reply.
     */
    private SessionManager session;
    private Context context;

    public CheckoutPresenter(Context context) {
        this.context = context;
        // Throws ClassCastException unless the Context also implements CheckoutView.
        view = (CheckoutView) context;
        session = new SessionManager(context);
        responseHandler = new ApiErrorParser();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Fallback used when the outlet, station or user is missing: it shows the generic
     * internal-failure toast and hides progress, and skips either step on its own after detach.
     */
    private void showError() {
        Context context = this.context;
        if (context != null) {
            String string = context.getString(R.string.error_internal_failed);
            ViewUtils.Companion.showToast(context, string);
        }
        CheckoutView checkoutView = this.view;
        if (checkoutView != null) {
            checkoutView.hideProgress();
        }
    }

    /**
     * With an orderId, only that id and the platform tag are sent; without one, the request is
     * built from the cart, the station, the stored journey and the user. The result reaches the
     * view through showPaymentOptions, and on a 401 the method calls itself again with the same
     * orderId.
     */
    public final void fetchPaymentOptions(String orderId) {
        CheckoutView checkoutView = this.view;
        if (checkoutView != null) {
            checkoutView.showProgress();
        }
        Outlet outlet = CartState.getSelectedOutlet();
        Station station = CartState.getSelectedStation();
        Map<String, String> params = new HashMap<>();
        if (orderId != null) {
            params.put("orderId", orderId);
        } else {
            // The cart path needs all three of outlet, station and user; if any is missing,
            // showError runs and no request is sent, which also ends the progress shown above.
            if (outlet != null && station != null && session.getUserInfo() != null) {
                UserInfo userInfo = this.session.getUserInfo();
                long customerId = userInfo != null ? userInfo.getId() : 0L;
                params.put("amount", String.valueOf(CartState.computeTotal()));
                params.put("outletId", String.valueOf(outlet.getId()));
                params.put("vendorId", String.valueOf(outlet.getVendorId()));
                params.put("stationCode", station.getCode());
                params.put("pnr", JourneyHolder.Companion.loadJourneyFromDb().getPnr());
                // An id of 0, the value used when no UserInfo exists, leaves customerId out of the
                // map instead of sending "0".
                if (customerId != 0) {
                    params.put("customerId", String.valueOf(customerId));
                }
                params.put("eta", station.getArrival());
                String cartId = CartState.getDeliveryToken();
                // cartId, trainNo and couponCode fall back to an empty string when null, so these
                // three keys are always present with a non-null value.
                params.put("cartId", cartId == null ? "" : cartId);
                String trainNumber = JourneyHolder.Companion.loadJourneyFromDb().getTrainNumber();
                params.put("trainNo", trainNumber == null ? "" : trainNumber);
                String couponCode = CartState.getCouponCode();
                params.put("couponCode", couponCode == null ? "" : couponCode);
            } else {
                showError();
                return;
            }
        }
        // Added after both branches, so the orderId-only request carries the platform tag too.
        params.put("platform", "android_app");
        // enqueue returns at once with progress still visible; one of the callbacks below is what
        // hides it.
        ApiClient.getApiRoutes().getPaymentOptions(params).enqueue(new Callback<ApiResponse<PaymentOptions>>() {
            @Override
            public void onFailure(Call<ApiResponse<PaymentOptions>> call, Throwable t) {
                // The presenter may have been detached before the failure arrives, so context and
                // view are both checked again.
                Context context = CheckoutPresenter.this.getContext();
                if (context != null) {
                    ViewUtils.Companion.showNetworkError(context, t, call.request().url().encodedPath(), true);
                }
                CheckoutView view = CheckoutPresenter.this.view;
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<PaymentOptions>> call, Response<ApiResponse<PaymentOptions>> response) {
                // On success the body's result is read as PaymentOptions and its options are
                // copied into a new ArrayList, the type showPaymentOptions takes.
                if (CheckoutPresenter.this.responseHandler.isSuccessfulOrHasBody(response, false)) {
                    ApiResponse apiResponse = response.body();
                    PaymentOptions result = (PaymentOptions) apiResponse.getResult();
                    CheckoutView view = CheckoutPresenter.this.view;
                    if (view != null) {
                        ArrayList<PaymentOption> availableOptions = new ArrayList<>();
                        Iterable<PaymentOption> optionsAvailable = result.getOptionsAvailable();
                        // collectionSizeOrDefault returns the size when the iterable is a
                        // Collection and 10 otherwise, and is used only as the initial capacity.
                        Collection<PaymentOption> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionsAvailable, 10));
                        for (PaymentOption option : optionsAvailable) {
                            destination.add(option);
                        }
                        availableOptions.addAll(destination);
                        view.showPaymentOptions(availableOptions);
                    }
                    CheckoutView checkoutView = CheckoutPresenter.this.view;
                    if (checkoutView != null) {
                        checkoutView.hideProgress();
                    }
                } else {
                    // Only 401 starts a silent login; any other failing code hides progress and
                    // shows the parser's message as a toast.
                    if (response.code() == 401) {
                        // Progress stays visible during the silent login; each listener method
                        // hides it.
                        CheckoutPresenter.this.session.loginSilently(new LoginListener() {
                            @Override
                            public void onLoginFailure(String errorMessage) {
                                // The login error is shown only when no failure message is given;
                                // otherwise the message itself is shown.
                                CheckoutView view = CheckoutPresenter.this.view;
                                if (view != null) {
                                    view.hideProgress();
                                }
                                if (errorMessage == null) {
                                    if (view != null) {
                                        view.showLoginError();
                                    }
                                } else {
                                    Context context = CheckoutPresenter.this.getContext();
                                    if (context != null) {
                                        ViewUtils.Companion.showToast(context, errorMessage);
                                    }
                                }
                            }

                            @Override
                            public void onLoginSuccess() {
                                CheckoutView view = CheckoutPresenter.this.view;
                                if (view != null) {
                                    view.hideProgress();
                                }
                                // orderId is a parameter captured by the anonymous classes, so the
                                // rerun asks for the same order or again for the current cart.
                                CheckoutPresenter.this.fetchPaymentOptions(orderId);
                            }
                        });
                    } else {
                        CheckoutView checkoutView = CheckoutPresenter.this.view;
                        if (checkoutView != null) {
                            checkoutView.hideProgress();
                        }
                        Context context = CheckoutPresenter.this.getContext();
                        if (context != null) {
                            ViewUtils.Companion.showToast(context, CheckoutPresenter.this.responseHandler.parseErrorMessage(response));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the summary from local state alone, with no network call. The total handed to the
     * view is computeTotal minus getDiscountAmount, for example 250.0 - 30.0 = 220.0.
     * pairOrDefault must return at least two elements, because indexes 0 and 1 are read and joined
     * as "first, second", so "S4" and "32" give "S4, 32".
     */
    public final void showBookingSummary() {
        String coach = JourneyHolder.Companion.loadJourneyFromDb().getCoach();
        String[] coachSeat = StringUtils.pairOrDefault(coach, JourneyHolder.Companion.loadJourneyFromDb().getSeat());
        Outlet outlet = CartState.getSelectedOutlet();
        Station station = CartState.getSelectedStation();
        // The same three preconditions as the cart path of fetchPaymentOptions; without them the
        // generic error is shown.
        if (outlet != null && station != null && this.session.getUserInfo() != null) {
            CheckoutView checkoutView = this.view;
            if (checkoutView != null) {
                String name = outlet.getName();
                String orderByTime = outlet.getOrderByTime();
                int cutOffTime = outlet.getCutOffTime();
                int totalQuantity = CartState.getTotalQuantity();
                double computeTotal = CartState.computeTotal();
                // Despite its name, this holds the total after the discount has been subtracted,
                // and it fills the view's total parameter.
                double discountApplied = computeTotal - CartState.getDiscountAmount();
                String logo = outlet.getLogo();
                UserInfo userInfo = this.session.getUserInfo();
                String fullName = userInfo.getFullName();
                UserInfo userInfo2 = this.session.getUserInfo();
                String mobile = userInfo2.getMobile();
                String name2 = station.getName();
                // Arrays.copyOf only copies the two-element array, so this equals formatting
                // coachSeat[0] and coachSeat[1] directly.
                String format = String.format("%s, %s", Arrays.copyOf(new Object[]{coachSeat[0], coachSeat[1]}, 2));
                Station selectedStation = CartState.getSelectedStation();
                checkoutView.showOrderSummary(name, orderByTime, cutOffTime, totalQuantity, discountApplied, logo, fullName, mobile, name2, format, selectedStation.getArrival());
            }
        } else {
            showError();
        }
    }

    /**
     * Posts the cart as an Order for the given payment mode; on success the cart state is reset
     * and the view receives the created order as JSON. A 401 leads to a silent login and then a
     * retry with the same mode.
     */
    public final void placeOrder(int paymentMode) {
        CheckoutView checkoutView = this.view;
        if (checkoutView != null) {
            checkoutView.showProgress();
        }
        UserInfo userInfo = this.session.getUserInfo();
        long customerId = 0;
        if (userInfo != null) {
            customerId = userInfo.getId();
        }
        // No user, or a user whose id is 0, counts as signed out and shows the session error
        // instead of sending an order.
        if (customerId != 0) {
            Outlet outlet = CartState.getSelectedOutlet();
            Station station = CartState.getSelectedStation();
            if (outlet != null && station != null && this.session.getUserInfo() != null) {
                Journey journey = JourneyHolder.Companion.loadJourneyFromDb();
                // These componentN calls are the Journey's positional accessors; each value is
                // placed into Order only by its position in the constructor call below.
                String component1 = journey.component1();
                String component6 = journey.component6();
                String component7 = journey.component7();
                String component8 = journey.component8();
                String component9 = journey.component9();
                // payment mode 100 is cash on delivery
                String paymentType = paymentMode != 100 ? "PRE_PAID" : "CASH_ON_DELIVERY";
                long vendorId = outlet.getVendorId();
                long id = outlet.getId();
                String code = station.getCode();
                List buildFinalCart = CartState.buildFinalCart();
                String arrival = station.getArrival();
                // The argument order must match Order's constructor: component9 and component8
                // come before the station name and component7 and component6 after it, so
                // reordering strings here would swap fields without any compile error.
                Order order = new Order(component1, customerId, vendorId, id, code, buildFinalCart, arrival, paymentType, CartState.getDeliveryToken(), component9, component8, station.getName(), component7, component6, CartState.getCouponCode(), CartState.getOrderReference(), CartState.getSeatNumber());
                ApiClient.getApiRoutes().placeOrder(order).enqueue(new Callback<ApiResponse<com.zalsaro.fot.model.response.Order>>() {
                    @Override
                    public void onFailure(Call<ApiResponse<com.zalsaro.fot.model.response.Order>> call, Throwable t) {
                        Context context = CheckoutPresenter.this.getContext();
                        if (context != null) {
                            ViewUtils.Companion.showNetworkError(context, t, call.request().url().encodedPath(), true);
                        }
                        CheckoutView view = CheckoutPresenter.this.view;
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(Call<ApiResponse<com.zalsaro.fot.model.response.Order>> call, Response<ApiResponse<com.zalsaro.fot.model.response.Order>> response) {
                        if (CheckoutPresenter.this.responseHandler.isSuccessfulOrHasBody(response, false)) {
                            // The cart is cleared before the view check, so it is emptied even
                            // when the view was detached while the request was running.
                            CartState.resetState();
                            CheckoutView view = CheckoutPresenter.this.view;
                            if (view != null) {
                                // The created order is turned back into a JSON string with the
                                // app's Moshi adapter and passed on with the same paymentMode used
                                // for the request.
                                String json = FotApp.getMoshi().adapter(com.zalsaro.fot.model.response.Order.class).toJson(response.body().getResult());
                                view.onOrderPlaced(json, paymentMode);
                            }
                            CheckoutView checkoutView = CheckoutPresenter.this.view;
                            if (checkoutView != null) {
                                checkoutView.hideProgress();
                            }
                        } else if (response.code() == 401) {
                            // When the silent login succeeds, progress is hidden and the order is
                            // placed again with the same payment mode; when it fails, only the
                            // login error is shown.
                            CheckoutPresenter.this.session.loginSilently(new LoginListener() {
                                @Override
                                public void onLoginFailure(String errorMessage) {
                                    CheckoutView view = CheckoutPresenter.this.view;
                                    if (view != null) {
                                        view.showLoginError();
                                    }
                                }

                                @Override
                                public void onLoginSuccess() {
                                    CheckoutView view = CheckoutPresenter.this.view;
                                    if (view != null) {
                                        view.hideProgress();
                                    }
                                    CheckoutPresenter.this.placeOrder(paymentMode);
                                }
                            });
                        } else {
                            // Non-401 failures show the parser's message as a toast and then hide
                            // progress.
                            Context context = CheckoutPresenter.this.getContext();
                            if (context != null) {
                                ViewUtils.Companion.showToast(context, CheckoutPresenter.this.responseHandler.parseErrorMessage(response));
                            }
                            CheckoutView checkoutView = CheckoutPresenter.this.view;
                            if (checkoutView != null) {
                                checkoutView.hideProgress();
                            }
                        }
                    }
                });
            } else {
                // Reached when the user has an id but the outlet or station is missing.
                showError();
            }
        } else {
            CheckoutView checkoutView2 = this.view;
            if (checkoutView2 != null) {
                checkoutView2.showSessionError();
            }
        }
    }

    /**
     * After this, pending callbacks find context and view null and skip all UI calls, but a
     * successful placeOrder still runs CartState.resetState.
     */
    public final void detach() {
        this.context = null;
        this.view = null;
    }
}
