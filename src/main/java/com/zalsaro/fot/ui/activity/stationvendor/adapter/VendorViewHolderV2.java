/*
 * Binds one outlet row: name, trimmed cuisine list, rating, minimum-order text, an optional image
 * and an order-by time. The order-by time is worked out once per bind from the station, the
 * journey date, the current time, the outlet's cutoff and the buffer time from ConfigHelper. That
 * same value is shown in the row and passed to the listener when the row is tapped.
 * AggregatorViewHolder builds one of these for each nested outlet row.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.util.FormatUtils;
import com.zalsaro.fot.util.ImageLoader;
import com.zalsaro.fot.helper.CartManager;
import com.zalsaro.fot.helper.ConfigHelper;
import com.zalsaro.fot.helper.JourneySession;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.model.Station;
import com.zalsaro.fot.ui.custom.FontedTextView;

class VendorViewHolderV2 extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_vendor_description)
    TextView tvVendorDescription;
    @BindView(R.id.tv_vendor_rating)
    TextView tvVendorRating;
    @BindView(R.id.ll_order_by)
    LinearLayout llOrderBy;
    @BindView(R.id.tv_order_by_time)
    FontedTextView tvOrderByTime;
    @BindView(R.id.tv_vendor_cost)
    TextView tvVendorCost;
    @BindView(R.id.iv_restaurant)
    ImageView ivVendor;

    private RelativeLayout root;

    VendorViewHolderV2(View itemView) {
        super(itemView);
        // The row root is cast to RelativeLayout, so the row layout's root must be a
        // RelativeLayout.
        root = (RelativeLayout) itemView;
        ButterKnife.bind(this, itemView);
    }

    void bind(Context context, Station station, Outlet outlet, StationVendorAdapterV2.StationActionListener listener, boolean showImage) {
        String orderByTime = FormatUtils.getOrderByTime(station, JourneySession.getInstance().getJourneyDate(),
                CartManager.getCurrentTime(), outlet.getCutoffTime(), new ConfigHelper(context).getBufferTime());
        if (showImage) {
            this.ivVendor.setVisibility(View.VISIBLE);
            ImageLoader.loadOutletImage(context, outlet, ivVendor);
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            this.ivVendor.setVisibility(View.INVISIBLE);
        }
        tvVendorName.setText(outlet.getName());
        String cuisines = FormatUtils.formatCuisines(outlet.getCuisines());
        // Null, blank or whitespace-only cuisine text hides the description instead of showing an
        // empty line.
        if (cuisines == null || cuisines.trim().isEmpty()) {
            tvVendorDescription.setVisibility(View.GONE);
        } else {
            tvVendorDescription.setText(cuisines.trim());
            tvVendorDescription.setVisibility(View.VISIBLE);
        }
        // A null order-by time hides the whole order-by block, not just the text.
        if (orderByTime != null) {
            tvOrderByTime.setText(orderByTime);
            llOrderBy.setVisibility(View.VISIBLE);
        } else {
            llOrderBy.setVisibility(View.GONE);
        }
        tvVendorCost.setText(String.format(context.getResources().getString(R.string.min_order_message),
                FormatUtils.formatAmount(outlet.getMinOrderValue())));
        // getRating must return a non-null value here, since doubleValue is called on it.
        tvVendorRating.setText(FormatUtils.formatRating(outlet.getRating().doubleValue()));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the orderByTime computed during this bind, the same string shown in
                // the row.
                listener.onVendorSelected(station, outlet, orderByTime);
            }
        });
        tvVendorCost.setVisibility(View.VISIBLE);
    }
}
