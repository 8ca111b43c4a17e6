/*
 * Assigns the seven view fields of StationVendorAdapterV2's nested StationViewHolder from a source
 * view by id. unbind nulls every one of them after releasing the target.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class StationVendorAdapterV2$StationViewHolder_ViewBinding implements Unbinder {
  private StationVendorAdapterV2.StationViewHolder target;

  public StationVendorAdapterV2$StationViewHolder_ViewBinding(StationVendorAdapterV2.StationViewHolder target, View source) {
    this.target = target;

    // Each requested class must match the view with that id in the row layout, e.g. rl_vendors
    // must be a RecyclerView and pb_vendor a ProgressBar.
    target.tvStationName = Utils.a(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationInfo = Utils.a(source, R.id.tv_station_info, "field 'tvStationInfo'", TextView.class);
    target.ivState = Utils.a(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.rlVendors = Utils.a(source, R.id.rl_vendors, "field 'rlVendors'", RecyclerView.class);
    target.pbVendor = Utils.a(source, R.id.pb_vendor, "field 'pbVendor'", ProgressBar.class);
    target.tvMessage = Utils.a(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvArrivalDelay = Utils.a(source, R.id.tv_arrival_delay, "field 'tvArrivalDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    StationVendorAdapterV2.StationViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws instead of touching a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.tvStationInfo = null;
    target.ivState = null;
    target.rlVendors = null;
    target.pbVendor = null;
    target.tvMessage = null;
    target.tvArrivalDelay = null;
  }
}
