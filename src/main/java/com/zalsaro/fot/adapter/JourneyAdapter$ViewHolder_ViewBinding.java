/*
 * Fills a JourneyAdapter.ViewHolder's three fields with views found by id in one journey row, and
 * nulls them again on unbind. The route text view is found under the from-to id.
 */
package com.zalsaro.fot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class JourneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JourneyAdapter.ViewHolder target;

  public JourneyAdapter$ViewHolder_ViewBinding(JourneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from_to, "field 'tvFrom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivFindFood = Utils.findRequiredViewAsType(source, R.id.iv_find_food, "field 'ivFindFood'", ImageView.class);
  }

  @Override
  public void unbind() {
    JourneyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrom = null;
    target.tvDate = null;
    target.ivFindFood = null;
  }
}
