/*
 * Assigns StationViewHolder's name, info, state-icon and container fields from a source view by
 * id, asking for TextView, ImageView and RelativeLayout types.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

/**
 * Binds the four annotated views. unbind throws if called a second time.
 */
public class StationViewHolder_ViewBinding implements Unbinder {
  private StationViewHolder target;

  public StationViewHolder_ViewBinding(StationViewHolder target, View source) {
    this.target = target;

    target.tvStationName = Utils.a(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationInfo = Utils.a(source, R.id.tv_station_info, "field 'tvStationInfo'", TextView.class);
    target.ivState = Utils.a(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.container = Utils.a(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled while any later call sees null.
    StationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.tvStationInfo = null;
    target.ivState = null;
    target.container = null;
  }
}
