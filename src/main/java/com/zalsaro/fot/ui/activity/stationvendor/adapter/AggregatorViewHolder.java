/*
 * Row holder for a vendor that groups several outlets: it shows the vendor's logo, its name and
 * how many outlets it has. Below that it builds a nested list with one VendorViewHolderV2-bound
 * row per outlet, with dividers between them. Tapping the row shows or hides that nested list and
 * flips the arrow icon to match.
 */
package com.zalsaro.fot.ui.activity.stationvendor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.util.ImageLoader;
import com.zalsaro.fot.model.Outlet;
import com.zalsaro.fot.model.Station;
import com.zalsaro.fot.model.Vendor;

import java.util.List;

public class AggregatorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_vendor_description)
    TextView tvVendorDescription;
    @BindView(R.id.iv_restaurant)
    ImageView ivVendor;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_vendors)
    LinearLayout llVendors;

    /**
     * Holds the row root cast to LinearLayout, so the row layout's root must be a LinearLayout or
     * the constructor throws.
     */
    LinearLayout itemView;

    public AggregatorViewHolder(View itemView) {
        super(itemView);
        this.itemView = (LinearLayout) itemView;
        ButterKnife.bind(this, itemView);
    }

    void bind(Context context, Vendor vendor, Station station, StationVendorAdapterV2.StationActionListener listener) {

        ImageLoader.loadImage(context, vendor.getLogoImageUrl(), R.drawable.ic_hotelplaceholder, this.ivVendor);
        this.tvVendorName.setText(vendor.getName());
        // The count comes from the outlet list, e.g. a vendor with 3 outlets reads "3 similar
        // restaurants".
        this.tvVendorDescription.setText(String.format("%d similar restaurants", vendor.getOutlets().size()));

        List<Outlet> outlets = vendor.getOutlets();
        // Clearing first stops a recycled holder from stacking new outlet rows on top of the ones
        // from an earlier bind.
        llVendors.removeAllViews();
        for (Outlet outlet : outlets) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vendor, llVendors, false);
            // Nested outlet rows are bound with showImage false, so their image views stay
            // invisible.
            new VendorViewHolderV2(view).bind(context, station, outlet, listener, false);
            llVendors.addView(view);
            // A divider follows each row except the one at the last index, e.g. 3 outlets give
            // row, divider, row, divider, row.
            if (outlets.indexOf(outlet) != outlets.size() - 1) {
                View divider = new View(context);
                divider.setBackgroundResource(R.drawable.divider);
                llVendors.addView(divider);
            }
        }

        // The toggle reads llVendors' current visibility instead of stored state, so after a
        // rebind the nested list keeps whatever visibility the recycled view last had.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llVendors.getVisibility() == View.GONE) {
                    llVendors.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up);
                } else {
                    llVendors.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_down);
                }
            }
        });
    }
}
