/*
 * Assigns each of MenuItemViewHolder's nine annotated views from the row view passed in, and
 * clears them all on unbind. No click listeners are set here, so unbinding only nulls fields. The
 * IDs must exist in the item layout, and the types must match the declared field types.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zalsaro.fot.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemViewHolder target;

  public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
    this.target = target;

    // Each lookup starts at source, the holder's row view, so the same IDs can appear in other
    // rows without clashing.
    target.ivVeg = b_2.a(source, R.id.iv_veg, "field 'ivVeg'", ImageView.class);
    target.tvTitle = b_2.a(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = b_2.a(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDescription = b_2.a(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.clQuantity = b_2.a(source, R.id.cl_quantity, "field 'clQuantity'", ConstraintLayout.class);
    target.tvAdd = b_2.a(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMinus = b_2.a(source, R.id.tv_minus, "field 'tvMinus'", ImageView.class);
    target.tvPlus = b_2.a(source, R.id.tv_plus, "field 'tvPlus'", ImageView.class);
    target.tvQuantity = b_2.a(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuItemViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVeg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDescription = null;
    target.clQuantity = null;
    target.tvAdd = null;
    target.tvMinus = null;
    target.tvPlus = null;
    target.tvQuantity = null;
  }
}
