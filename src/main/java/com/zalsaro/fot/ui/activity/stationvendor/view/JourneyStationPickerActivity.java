/*
 * Shows a train journey's details and a list of its stations, acting as the view side of a
 * presenter pair. onCreate binds the views and hands the launching intent to the presenter, which
 * calls back into showJourneyInfo, showStations and later updateStations. Station and vendor taps
 * from the adapter are passed straight back to the presenter. The presenter is created in onCreate
 * and detached in onDestroy.
 */
package com.zalsaro.fot.ui.activity.stationvendor.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.helper.StatusBarHelper;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.model.Station;
import com.zalsaro.fot.ui.activity.stationvendor.adapter.StationVendorAdapterV2;
import com.zalsaro.fot.ui.activity.stationvendor.presenter.StationVendorPresenter;
import com.zalsaro.fot.ui.activity.stationvendor.presenter.StationVendorPresenterImpl;

import java.util.List;

public class JourneyStationPickerActivity extends AppCompatActivity implements StationVendorAdapterV2.StationActionListener, StationVendorView {

    @BindView(R.id.iv_back) View ivBack;
    @BindView(R.id.tv_toolbar) TextView tvToolbarTitle;
    @BindView(R.id.tv_train) TextView tvTrain;
    @BindView(R.id.tv_pnr) TextView tvPnr;
    @BindView(R.id.tv_boarding) TextView tvBoarding;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.rv_stations) RecyclerView rvStations;

    private StationVendorPresenter presenter;
    private List<Station> stations;
    private StationVendorAdapterV2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_station_picker);

        ButterKnife.bind(this);
        new StatusBarHelper(this).apply(true);

        // The presenter gets this activity as its view, and it has to exist before the journey is
        // loaded below.
        presenter = new StationVendorPresenterImpl(this);
        ivBack.setVisibility(View.VISIBLE);
        rvStations.setLayoutManager(new LinearLayoutManager(this));

        // Without the station_vendor_info extra nothing is loaded, so the list stays without an
        // adapter and the header fields are never filled.
        if (getIntent().getParcelableExtra("station_vendor_info") != null) {
            presenter.loadJourney(this, getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Also serves as the click handler for the back icon, so tapping it behaves like the system
     * back button.
     */
    @Override
    @OnClick(R.id.iv_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showStations(List<Station> stations) {
        // An empty station list leaves nothing to pick, so the user gets a message and the screen
        // closes instead of showing an empty list.
        if (stations.size() != 0) {
            // initialize stations list
            this.stations = stations;
            adapter = new StationVendorAdapterV2(this, this.stations, this);
            rvStations.setAdapter(adapter);
        } else {
            Toast.makeText(this, R.string.no_stations_msg, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void showJourneyInfo(String train, String toolbarTitle, String pnr, String date, String boarding) {
        tvTrain.setText(train);
        tvPnr.setText(pnr);
        tvBoarding.setText(boarding);
        tvDate.setText(date);
        tvToolbarTitle.setText(toolbarTitle);
    }

    @Override
    public void updateStations(List<Station> stations, int position) {
        // Only the field is replaced and the existing adapter is refreshed in place, so
        // showStations must have created the adapter first.
        this.stations = stations;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVendorSelected(Station station, Outlet outlet, String orderDate) {
        presenter.onVendorSelected(station, outlet, orderDate);
    }

    @Override
    public void onStationRequested(Station station) {
        presenter.onStationRequested(station);
    }

}
