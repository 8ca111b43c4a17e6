/*
 * Sets the category header's title and state-icon fields from its row view; unbind nulls them.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zalsaro.fot.R;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder {
  private MenuCategoryViewHolder target;

  public MenuCategoryViewHolder_ViewBinding(MenuCategoryViewHolder target, View source) {
    this.target = target;

    target.tvTitle = b_2.a(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = b_2.a(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuCategoryViewHolder target = this.target;
    // Nulling target first means a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivState = null;
  }
}
