/*
 * Connects the station picker's view fields to the views of an inflated layout and wires the back
 * icon to the activity's onBackPressed; unbind undoes all of it. The constructor needs the layout
 * already in place so every id can be found, and unbind can succeed only once per binding.
 */
package com.zalsaro.fot.ui.activity.stationvendor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class JourneyStationPickerActivity_ViewBinding implements Unbinder {
    private com.zalsaro.fot.ui.activity.stationvendor.view.JourneyStationPickerActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View backView;

    public JourneyStationPickerActivity_ViewBinding(final com.zalsaro.fot.ui.activity.stationvendor.view.JourneyStationPickerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the description names the field and method to report if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
        target.ivBack = view;
        backView = view;
        // The debouncing listener drops clicks that arrive too close together, so a quick double
        // tap does not trigger back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackPressed();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbarTitle'", TextView.class);
        target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
        target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tv_pnr, "field 'tvPnr'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvBoarding = Utils.findRequiredViewAsType(source, R.id.tv_boarding, "field 'tvBoarding'", TextView.class);
        target.rvStations = Utils.findRequiredViewAsType(source, R.id.rv_stations, "field 'rvStations'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        com.zalsaro.fot.ui.activity.stationvendor.view.JourneyStationPickerActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvToolbarTitle = null;
        target.tvTrain = null;
        target.tvPnr = null;
        target.tvDate = null;
        target.tvBoarding = null;
        target.rvStations = null;

        // The listener is removed as well, so the back view no longer refers to the activity
        // through the click handler.
        backView.setOnClickListener(null);
        backView = null;

    }
}
