/*
 * Station header holder whose y override marks the container selected and shows the collapse icon,
 * and whose z override clears the selection and shows the open icon, each around the superclass's
 * own call.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.c.b_2;
import com.zalsaro.fot.R;

public class StationViewHolder extends b_2 {

    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_station_info)
    TextView tvStationInfo;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    public void y() {
        container.setSelected(true);
        super.y();
        ivState.setImageResource(R.drawable.ic_collapse);
    }

    @Override
    public void z() {
        container.setSelected(false);
        super.z();
        ivState.setImageResource(R.drawable.ic_open);
    }

    protected StationViewHolder() {
        super(null);
    }
}
