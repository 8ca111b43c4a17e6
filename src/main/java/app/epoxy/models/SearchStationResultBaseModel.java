/*
 * Binds a station search result into a row. The station code and name go into two TextViews, a
 * separator is hidden on the last row, and a tap on the row reports the station to a click
 * listener. StationHolder looks up each view lazily by id through ViewBindingHolder, so the
 * lookups happen on first use during bind. The station and listener must be set before bind and
 * before any tap, because their getters throw when the field is null.
 */
package app.epoxy.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SearchStationResultBaseModel extends EpoxyModelWithHolder {

    /**
     * Public and may be null; getStation is the checked way to read it.
     */
    public SearchStation station;
    private boolean IsLastItem;
    public SearchController.SearchStationClickListener listener;

    /**
     * Both bind overloads land here. The station is read through getStation, so binding a model
     * that has no station throws.
     */
    public void populateStationHolder(StationHolder holder) {
        holder.getStationCode().setText(getStation().getCode());
        holder.getStationName().setText(getStation().getName());

        // Hides the separator on the final row. GONE also removes it from layout, so no gap
        // remains.
        holder.getVSeparator().setVisibility(!IsLastItem ? View.VISIBLE : View.GONE);

        // The listener is fetched inside the click lambda. A missing listener therefore fails only
        // when the row is tapped, not at bind.
        ViewBindingHolder.getView(holder).setOnClickListener(view -> {
            getListener().onStationClick(getStation());
        });

    }

    @Override
    public void bind(Object holder) {
        populateStationHolder((StationHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        populateStationHolder((StationHolder) holder);
    }

    public static final class StationHolder extends ViewBindingHolder {
        private final ReadOnlyProperty stationCodeDelegate = bindViewById(R.id.station_code);
        private final ReadOnlyProperty stationNameDelegate = bindViewById(R.id.station_name);
        private final ReadOnlyProperty vSeparatorDelegate = bindViewById(R.id.vSeparator);

        public final TextView getStationCode() {
            return (TextView) stationCodeDelegate.getValue(this, delegatedProperties[0]);
        }

        public final TextView getStationName() {
            return (TextView) stationNameDelegate.getValue(this, delegatedProperties[1]);
        }

        public final View getVSeparator() {
            return (View) vSeparatorDelegate.getValue(this, delegatedProperties[2]);
        }

        /**
         * These descriptors are passed to each delegate. Indexes 0, 1 and 2 line up with the
         * getters above, and the name each one carries appears in the not-found error.
         */
        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StationHolder.class, "stationCode", "getStationCode()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(StationHolder.class, "stationName", "getStationName()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(StationHolder.class, "vSeparator", "getVSeparator()Landroid/view/View;", 0))};

    }

    public final boolean isLastItem() {
        return this.IsLastItem;
    }

    public final void setLastItem(boolean value) {
        this.IsLastItem = value;
    }

    public final SearchController.SearchStationClickListener getListener() {
        SearchController.SearchStationClickListener listener = this.listener;
        if (listener != null) {
            return listener;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the null return below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final SearchStation getStation() {
        SearchStation station = this.station;
        if (station != null) {
            return station;
        }
        Intrinsics.throwUninitializedPropertyAccessException("station");
        return null;
    }
}
