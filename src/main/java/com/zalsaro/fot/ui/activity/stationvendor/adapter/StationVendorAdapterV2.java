/*
 * Lists a journey's stations, and each row can expand to show that station's outlets. Expansion is
 * tracked per key in expandedStates. A tap on a row whose outlets are null or empty asks the
 * listener to load them, flips that key's flag and redraws every row. bindStation then shows a
 * progress bar while the outlet list is null, a message when it is empty, or a nested
 * OutletAdapter list otherwise, and the same listener is handed to that nested adapter.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.util.ArrivalCalculator;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.helper.CartManager;
import com.zalsaro.fot.helper.JourneySession;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.model.Station;
import com.zalsaro.fot.ui.DividerDecoration;

import java.util.List;
import java.util.Locale;

public class StationVendorAdapterV2 extends RecyclerView.Adapter {
    private long selectedId = -1;
    private Context context;
    private List<Station> stations;
    private StationActionListener listener;
    /**
     * Maps position keys to expanded flags; keys never set read as collapsed.
     */
    private SparseBooleanArray expandedStates;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStation((StationViewHolder) holder, position);
    }

    public interface StationActionListener {
        void onStationRequested(Station station);
        void onVendorSelected(Station station, Outlet outlet, String orderByTime);
    }

    public StationVendorAdapterV2(Context context, List<Station> stations, StationActionListener listener) {
        this.context = context;
        this.stations = stations;
        this.listener = listener;
        // The station count is only the starting capacity; the array still grows if more keys are
        // stored.
        this.expandedStates = new SparseBooleanArray(stations.size());
    }

    /**
     * viewType is ignored, so every row uses the item_journey_station layout.
     */
    public StationViewHolder createStationViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journey_station, parent, false);
        return new StationViewHolder(view);
    }

    class StationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_station_name)
        TextView tvStationName;
        @BindView(R.id.tv_station_info)
        TextView tvStationInfo;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_arrival_delay)
        TextView tvArrivalDelay;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.rl_vendors)
        RecyclerView rlVendors;
        @BindView(R.id.pb_vendor)
        ProgressBar pbVendor;

        View itemView;
        /**
         * Keeps a recycled holder from getting a second DividerDecoration on its nested list when
         * it is bound again.
         */
        boolean dividerAdded;

        StationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindStation(final StationViewHolder holder, final int position) {
        final Station station = stations.get(position);
        holder.tvStationName.setText(String.format(Locale.ENGLISH, "%s (%s)", station.getStationName(), station.getStationCode()));
        // When arrival is "--" the departure time is shown instead, formatted together with the
        // status from getArrivalStatus.
        holder.tvStationInfo.setText(String.format(Locale.ENGLISH, "Arrival - %s\nHalt - %s minutes",
                FormatUtils.formatTime(station.getArrival().equals("--") ? station.getDeparture() : station.getArrival(), getArrivalStatus(station)), station.getHalt()));
        holder.tvArrivalDelay.setText(FormatUtils.formatDelay(station.getDelayArrival()));
        // An expanded row first hides all three outlet views, then shows one of them depending on
        // whether the outlet list is null, empty or filled.
        if (expandedStates.get(position, false)) {
            holder.rlVendors.setVisibility(View.GONE);
            holder.pbVendor.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.GONE);
            if (station.getVendorList() == null) {
                // Vendors not loaded yet
                holder.pbVendor.setVisibility(View.VISIBLE);
            } else if (station.getVendorList().size() == 0) {
                holder.tvMessage.setVisibility(View.VISIBLE);
                holder.tvMessage.setText("No outlets available.");
            } else {
                holder.rlVendors.setVisibility(View.VISIBLE);
                // A new layout manager and a new OutletAdapter are set every time an expanded row
                // with outlets is bound.
                holder.rlVendors.setLayoutManager(new LinearLayoutManager(context));
                if (!holder.dividerAdded) {
                    holder.rlVendors.a(new DividerDecoration(context));
                    holder.dividerAdded = true;
                }
                holder.rlVendors.setAdapter(new OutletAdapter(context, station.getVendorList(), station, listener));
            }
            // markExpanded only changes the selection and the icon, so the visibilities chosen
            // above are kept.
            markExpanded(holder);
        } else {
            markCollapsed(holder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no outlets yet, the tap shows the progress bar and requests them; otherwise
                // it hides the row's outlet views, and in both cases the flag flip and full rebind
                // below decide what the row finally shows.
                if (station.getVendorList() == null || station.getVendorList().size() == 0) {
                    holder.pbVendor.setVisibility(View.VISIBLE);
                    listener.onStationRequested(station);
                } else {
                    markCollapsed(holder);
                }
                // Toggles the flag stored under holder.e(); a key that was never set reads false,
                // so the first tap stores true.
                StationVendorAdapterV2.this.expandedStates.put(holder.e(), !expandedStates.get(holder.e(), false));
                // Rebinding every row is what applies the new flag, because bindStation reads
                // expandedStates on each bind.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    void markExpanded(StationViewHolder holder) {
        holder.itemView.setSelected(true);
        holder.ivState.setImageResource(R.drawable.ic_collapse);
    }

    /**
     * Also hides all three outlet views, so a collapsed row never keeps a progress bar, message or
     * list from an earlier bind.
     */
    void markCollapsed(StationViewHolder holder) {
        holder.itemView.setSelected(false);
        holder.ivState.setImageResource(R.drawable.ic_open);

        holder.pbVendor.setVisibility(View.GONE);
        holder.rlVendors.setVisibility(View.GONE);
        holder.tvMessage.setVisibility(View.GONE);
    }

    private String getArrivalStatus(Station station) {
        // Passes the journey date from JourneySession and the current time from CartManager into
        // ArrivalCalculator.
        return ArrivalCalculator.computeArrival(station, JourneySession.getInstance().getJourneyDate(), CartManager.getCurrentTime());
    }
}
