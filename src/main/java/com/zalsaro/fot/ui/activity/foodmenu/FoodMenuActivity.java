/*
 * Shows one outlet's menu and cart bar, and hands off to checkout. The presenter is built in
 * onCreate and drives the screen through the FoodMenuView callbacks: showVendor fills the header,
 * showMenuItems fills the expandable list, and setCartSummary updates the cart bar. Lifecycle
 * events go to the presenter. Placing an order opens UserDetailsActivity in checkout mode.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.analytics.CheckoutTracker;
import com.zalsaro.fot.helper.StatusBarHelper;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.ui.custom.FontedTextView;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.util.ImageLoader;

import java.util.List;

public class FoodMenuActivity extends AppCompatActivity implements FoodMenuView, MenuAdapter.MenuActionListener {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;

    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;

    @BindView(R.id.tv_vendor_description)
    TextView tvVendorDescription;

    @BindView(R.id.tv_vendor_cost)
    TextView tvVendorCost;

    @BindView(R.id.tv_vendor_rating)
    TextView tvVendorRating;

    @BindView(R.id.tv_toolbar)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_back)
    View ivBack;

    @BindView(R.id.tv_cart_info)
    TextView tvCartInfo;

    @BindView(R.id.tv_cart_messsage)
    TextView tvCartMessage;

    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;

    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;

    @BindView(R.id.ll_order_by)
    LinearLayout llOrderBy;

    @BindView(R.id.tv_order_by_time)
    FontedTextView tvOrderByTime;

    FoodMenuPresenter presenter;
    MenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views exist. Everything
        // else here is configured before presenter.start, which gets the launching intent.
        setContentView(R.layout.activity_food_menu);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.apply(true);
        presenter = new FoodMenuPresenter(this);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        tvToolbarTitle.setText(R.string.choose_food_items);
        // Selected so the message can marquee-scroll if its layout enables it.
        tvCartMessage.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);
        presenter.start(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the presenter can release what it holds once the screen is gone.
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    @OnClick
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The header uses vendorName instead of a name read from vendor, and the minimum order is put
     * into the min_order_message format string.
     */
    @Override
    public void showVendor(Outlet vendor, String vendorName, Double minOrder, String orderBy, String orderByTime, double rating) {
        ImageLoader.loadOutletImage(this, vendor, ivRestaurant);
        tvVendorName.setText(vendorName);
        tvVendorCost.setText(String.format(getString(R.string.min_order_message), FormatUtils.formatNumber(minOrder)));
        tvVendorCost.setVisibility(View.VISIBLE);
        String cuisines = FormatUtils.formatCuisines(vendor.getCuisines());
        // A null or empty cuisine string hides the description line instead of leaving a blank
        // row.
        if (cuisines == null || cuisines.isEmpty()) {
            tvVendorDescription.setVisibility(View.GONE);
        } else {
            tvVendorDescription.setText(cuisines);
        }
        tvVendorRating.setText(FormatUtils.formatNumber(rating));
        // With no order-by time, the order-by row is left as the layout defines it.
        if (orderByTime != null) {
            tvOrderByTime.setText(orderByTime);
            llOrderBy.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showMenuItems(List<MenuCategory> menuList) {
        // A null or empty list changes nothing, so an existing menu stays on screen.
        if (menuList != null && menuList.size() != 0) {
            // The adapter is created only on the first non-empty call, and the first category
            // starts expanded. Later calls reuse that adapter and only ask it to refresh.
            if (adapter == null) {
                adapter = new MenuAdapter(this, menuList, this);
                rvMenu.setAdapter(adapter);
                // open the first category
                adapter.expandGroup(0);
            } else {
                adapter.refresh();
            }
        }
    }

    @Override
    public void setCartSummary(String cartAmount, String minOrderMessage, boolean isMinOrderCompleted) {
        // A null amount means no cart, so the whole cart bar is hidden.
        if(cartAmount == null){
            clCart.setVisibility(View.GONE);
        } else {
            clCart.setVisibility(View.VISIBLE);
            tvCartInfo.setText(cartAmount);
            tvCartMessage.setText(minOrderMessage);
            // Place order is clickable only once the minimum order is met. Its colour follows the
            // same flag: primary when met, grey otherwise.
            tvPlaceOrder.setEnabled(isMinOrderCompleted);
            tvPlaceOrder.setTextColor(isMinOrderCompleted ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
        }
    }

    @OnClick
    public void onPlaceOrder() {
        CheckoutTracker.trackCheckout();
        Intent checkoutIntent = new Intent(this, UserDetailsActivity.class);
        // UserDetailsActivity reads this flag to show the name and seat fields and to require a
        // name.
        checkoutIntent.putExtra("is_checkout", true);
        startActivity(checkoutIntent);
    }
}
