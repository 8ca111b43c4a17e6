/*
 * Binds one outlet at a station into a card. bind(BrandStationHolder) fills the rating, rating
 * count and station title from brandDetails, then makes the whole card clickable. The outlet's
 * rating count is compared with a threshold from RemoteConfig.settings to decide what shows:
 * either the numeric rating with its count, or the ratingNew view alone. The holder resolves five
 * views through delegates indexed in a fixed order. The listener receives the outlet when the card
 * is tapped.
 */
package app.epoxy.models;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyHolder;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

import app.util.MenuFormatter;
import app.util.RemoteConfig;
import app.util.ViewUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;

public abstract class BrandStationEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public BrandStationOutlet brandDetails;

    public FoodCategoryCallbacks listener;

    @Override
    public void bind(Object o) {
        bind((BrandStationHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((BrandStationHolder) holder);
    }

    /**
     * brandDetails, its outlet and its station must all be non-null before bind, since each is
     * dereferenced without a check.
     */
    public void bind(BrandStationHolder holder) {
        // Call super.bind, not bind(EpoxyHolder): this class's bind(EpoxyHolder) calls bind(BrandStationHolder), so the unqualified call would recurse
        // without end.
        super.bind(holder);
        // This two-decimal text survives only in the branch below that hides it; at or above the
        // threshold it is rewritten with one decimal. Example: rating 4.256, count 12, threshold
        // 10 shows 4.3; with count 5 the rating and count are hidden and ratingNew is shown.
        // String.format uses the default locale, so the separator may be a comma.
        holder.getRating().setText(String.format("%.2f", getBrandDetails().getOutlet().getRatingValue()));
        holder.getRatingCount().setText(MenuFormatter.formatter.getQuantityText(holder.getRatingCount().getContext(), R.string.rating_count_format, getBrandDetails().getOutlet().getRatingCount()));
        // The test is >=, so a count equal to the threshold is enough to show the numeric rating.
        if(getBrandDetails().getOutlet().getRatingCount() >= RemoteConfig.settings.getRatingCountThreshold()) {
            holder.getRating().setText(String.format("%.1f", getBrandDetails().getOutlet().getRatingValue()));
            holder.getRatingCount().setText(MenuFormatter.formatter.getQuantityText(holder.getRatingCount().getContext(), R.string.rating_count_format, getBrandDetails().getOutlet().getRatingCount()));
            ViewUtils.helper.hide(holder.getRatingNew());
            ViewUtils.helper.show(holder.getRating());
            ViewUtils.helper.show(holder.getRatingCount());
        } else {
            ViewUtils.helper.hide(holder.getRating());
            ViewUtils.helper.hide(holder.getRatingCount());
            ViewUtils.helper.show(holder.getRatingNew());
        }
        // getText keeps any styling in the template; "%s" becomes the station name and "%%s" its
        // code before styleText runs.
        holder.getStation().setText(ViewUtils.helper.styleText(holder.getStation().getContext(), TextUtils.replace(holder.getStation().getContext().getText(R.string.station_title_template), new String[]{"%s", "%%s"}, new CharSequence[]{getBrandDetails().getStation().getName(), getBrandDetails().getStation().getCode()})));
        // The listener is read only at tap time and must be non-null then, or onStationClicked
        // throws NullPointerException.
        holder.getRoot().setOnClickListener(this::onStationClicked);
    }

    public final BrandStationOutlet getBrandDetails() {
        return brandDetails;
    }

    public final FoodCategoryCallbacks getListener() {
        return listener;
    }

    private void onStationClicked(View v) {
        getListener().onOutletClicked(getBrandDetails());
    }

    public static final class BrandStationHolder extends ViewBindingHolder {
        /**
         * Each field is a delegate created with the holder. The getters below cast its value and
         * throw ClassCastException if the layout's view under that id has another type.
         */
        private final ReadOnlyProperty root = bindViewById(R.id.cardBrandStation);
        private final ReadOnlyProperty station = bindViewById(R.id.tvBrandStation);
        private final ReadOnlyProperty rating = bindViewById(R.id.tvRating);
        private final ReadOnlyProperty ratingCount = bindViewById(R.id.tvRatingCount);
        private final ReadOnlyProperty ratingNew = bindViewById(R.id.tvRatingNew);

        public final CardView getRoot() {
            return (CardView) root.getValue(this, delegates[0]);
        }

        public final TextView getStation() {
            return (TextView) station.getValue(this, delegates[1]);
        }

        public final TextView getRating() {
            return (TextView) rating.getValue(this, delegates[2]);
        }

        public final TextView getRatingCount() {
            return (TextView) ratingCount.getValue(this, delegates[3]);
        }

        public final TextView getRatingNew() {
            return (TextView) ratingNew.getValue(this, delegates[4]);
        }

        /**
         * Array order fixes the indexes the getters pass: root 0, station 1, rating 2, ratingCount
         * 3, ratingNew 4. A new view needs a field, a getter and an entry at the index that getter
         * uses.
         */
        static final KProperty1[] delegates = {
                Reflection.property1(new PropertyReference1Impl(BrandStationHolder.class, "root", "getRoot()Landroidx/cardview/widget/CardView;", 0)),
                Reflection.property1(new PropertyReference1Impl(BrandStationHolder.class, "station", "getStation()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(BrandStationHolder.class, "rating", "getRating()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(BrandStationHolder.class, "ratingCount", "getRatingCount()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(BrandStationHolder.class, "ratingNew", "getRatingNew()Landroid/widget/TextView;", 0))
        };
    }
}
