/*
 * Looks up AggregatorViewHolder's five views by id in a source view and assigns them to its
 * fields; unbind nulls the same five fields.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class AggregatorViewHolder_ViewBinding implements Unbinder {
  private AggregatorViewHolder target;

  public AggregatorViewHolder_ViewBinding(AggregatorViewHolder target, View source) {
    this.target = target;

    target.tvVendorName = Utils.a(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvVendorDescription = Utils.a(source, R.id.tv_vendor_description, "field 'tvVendorDescription'", TextView.class);
    target.ivVendor = Utils.a(source, R.id.iv_restaurant, "field 'ivVendor'", ImageView.class);
    target.ivArrow = Utils.a(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llVendors = Utils.a(source, R.id.ll_vendors, "field 'llVendors'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AggregatorViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVendorName = null;
    target.tvVendorDescription = null;
    target.ivVendor = null;
    target.ivArrow = null;
    target.llVendors = null;
  }
}
