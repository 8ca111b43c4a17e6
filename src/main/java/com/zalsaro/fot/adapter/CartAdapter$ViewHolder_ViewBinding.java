/*
 * Connects a CartAdapter.ViewHolder to the views of one inflated cart row. The constructor looks
 * up eight views by resource id inside the given row and stores each one in the matching holder
 * field, and unbind later clears those fields. The lookup fails if an id is missing or its view
 * has another type, so the row layout and the holder's fields must change together.
 */
package com.zalsaro.fot.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivVeg = Utils.findRequiredViewAsType(source, R.id.iv_veg, "field 'ivVeg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clQuantity = Utils.findRequiredViewAsType(source, R.id.cl_quantity, "field 'clQuantity'", ConstraintLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // The minus and plus controls are bound as ImageView, so the holder fields must keep that type
    // even though their names start with tv.
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", ImageView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", FontedTextView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // Only the first unbind does any clearing: target is set to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVeg = null;
    target.tvTitle = null;
    target.clQuantity = null;
    target.tvQuantity = null;
    target.tvMinus = null;
    target.tvPlus = null;
    target.tvPrice = null;
    target.tvItemPrice = null;
  }
}
