/*
 * Assigns VendorViewHolderV2's seven view fields from a source view by id, including a
 * FontedTextView for the order-by time. unbind nulls all seven after releasing the target.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class VendorViewHolderV2_ViewBinding implements Unbinder {
  private VendorViewHolderV2 target;

  public VendorViewHolderV2_ViewBinding(VendorViewHolderV2 target, View source) {
    this.target = target;

    target.tvVendorName = Utils.a(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvVendorDescription = Utils.a(source, R.id.tv_vendor_description, "field 'tvVendorDescription'", TextView.class);
    target.tvVendorRating = Utils.a(source, R.id.tv_vendor_rating, "field 'tvVendorRating'", TextView.class);
    target.llOrderBy = Utils.a(source, R.id.ll_order_by, "field 'llOrderBy'", LinearLayout.class);
    target.tvOrderByTime = Utils.a(source, R.id.tv_order_by_time, "field 'tvOrderByTime'", FontedTextView.class);
    target.tvVendorCost = Utils.a(source, R.id.tv_vendor_cost, "field 'tvVendorCost'", TextView.class);
    // The iv_restaurant id fills the ivVendor field, matching the holder's own annotation.
    target.ivVendor = Utils.a(source, R.id.iv_restaurant, "field 'ivVendor'", ImageView.class);
  }

  @Override
  public void unbind() {
    VendorViewHolderV2 target = this.target;
    // Throws on a repeated unbind because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVendorName = null;
    target.tvVendorDescription = null;
    target.tvVendorRating = null;
    target.llOrderBy = null;
    target.tvOrderByTime = null;
    target.tvVendorCost = null;
    target.ivVendor = null;
  }
}
