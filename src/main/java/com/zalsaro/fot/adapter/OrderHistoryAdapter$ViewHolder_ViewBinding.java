/*
 * Connects an OrderHistoryAdapter.ViewHolder to the seven views of one order history row by
 * looking each one up by id in the given row, and releases them again in unbind. A missing id or a
 * view of another type makes the lookup fail, so the row layout and the holder's field types have
 * to match.
 */
package com.zalsaro.fot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.ViewHolder target;

  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivRestaurant = Utils.findRequiredViewAsType(source, R.id.iv_restaurant, "field 'ivRestaurant'", ImageView.class);
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOtp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tvOtp'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    // Only the first unbind does the clearing; target is set to null, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.ivRestaurant = null;
    target.tvVendorName = null;
    target.tvOrderItems = null;
    target.tvOrderStatus = null;
    target.tvTotal = null;
    target.tvOtp = null;
  }
}
