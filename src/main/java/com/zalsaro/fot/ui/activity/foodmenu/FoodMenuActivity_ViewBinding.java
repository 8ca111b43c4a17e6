/*
 * Connects FoodMenuActivity's annotated fields to views in the source hierarchy and connects the
 * back and place-order views to their click methods. The two clickable views are also kept here so
 * unbind can detach their listeners after clearing the activity's fields. A binding is used once:
 * unbind may be called only once.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.internal.DebouncingOnClickListener;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class FoodMenuActivity_ViewBinding implements Unbinder {
  private FoodMenuActivity target;

  private View ivBackView;

  private View tvPlaceOrderView;

  /**
   * Fields are assigned in the activity's declaration order. Every lookup uses source, so the IDs
   * must exist in activity_food_menu.
   */
  public FoodMenuActivity_ViewBinding(final FoodMenuActivity target, View source) {
    this.target = target;

    View view;
    target.rvMenu = b_2.a(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.ivRestaurant = b_2.a(source, R.id.iv_restaurant, "field 'ivRestaurant'", ImageView.class);
    target.tvVendorName = b_2.a(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvVendorDescription = b_2.a(source, R.id.tv_vendor_description, "field 'tvVendorDescription'", TextView.class);
    target.tvVendorCost = b_2.a(source, R.id.tv_vendor_cost, "field 'tvVendorCost'", TextView.class);
    target.tvVendorRating = b_2.a(source, R.id.tv_vendor_rating, "field 'tvVendorRating'", TextView.class);
    target.tvToolbarTitle = b_2.a(source, R.id.tv_toolbar, "field 'tvToolbarTitle'", TextView.class);
    view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = view;
    ivBackView = view;
    // Back clicks go through a DebouncingOnClickListener, then call the activity's onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.tvCartInfo = b_2.a(source, R.id.tv_cart_info, "field 'tvCartInfo'", TextView.class);
    target.tvCartMessage = b_2.a(source, R.id.tv_cart_messsage, "field 'tvCartMessage'", TextView.class);
    target.clCart = b_2.a(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    // The place-order view is fetched once. It is kept as a plain View for the listener and also
    // stored as the activity's TextView field.
    view = b_2.a(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onPlaceOrder'");
    target.tvPlaceOrder = b_2.b(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceOrder();
      }
    });
    target.llOrderBy = b_2.a(source, R.id.ll_order_by, "field 'llOrderBy'", LinearLayout.class);
    target.tvOrderByTime = b_2.a(source, R.id.tv_order_by_time, "field 'tvOrderByTime'", FontedTextView.class);
  }

  @Override
  public void unbind() {
    FoodMenuActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.ivRestaurant = null;
    target.tvVendorName = null;
    target.tvVendorDescription = null;
    target.tvVendorCost = null;
    target.tvVendorRating = null;
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvCartInfo = null;
    target.tvCartMessage = null;
    target.clCart = null;
    target.tvPlaceOrder = null;
    target.llOrderBy = null;
    target.tvOrderByTime = null;

    // Listeners are removed through the saved references, because the activity's fields were
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
  }
}
