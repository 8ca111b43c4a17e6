package app.epoxy.models;

import O5.D_2;
import O5.v_2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.s_2;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

import app.util.MenuFormatter;
import app.util.RemoteConfig;
import util.ViewUtils;
import Q5.c_2;
import U5.k_2;

public abstract class BrandStationEpoxyModel extends com.airbnb.epoxy.v_2 {

    public BrandStationOutlet brandDetails;

    public FoodCategoryCallbacks listener;

    @Override
    public void D(Object o) {
        bind((BrandStationHolder) o);
    }

    @Override
    public void b0(s_2 holder) {
        bind((BrandStationHolder) holder);
    }

    /**
     * brandDetails, its outlet and its station must all be non-null by bind time, since all are
     * read without checks.
     */
    public void bind(BrandStationHolder holder) {
        // Call super.b0, not b0: this class's b0 calls bind, so the unqualified call would recurse
        // without end.
        super.b0(holder);
        // The two-decimal text is set first and replaced below once the count reaches the
        // threshold; in the other branch this view is hidden.
        holder.getRating().setText(String.format("%.2f", getBrandDetails().getOutlet().getRatingValue()));
        holder.getRatingCount().setText(MenuFormatter.formatter.getQuantityText(holder.getRatingCount().getContext(), 2131952175, getBrandDetails().getOutlet().getRatingCount()));
        // A count equal to getMinRatingCount() already shows the rating. Example: 3.14159 shows as
        // "3.1". String.format uses the default locale, so the separator can be a comma.
        if(getBrandDetails().getOutlet().getRatingCount() >= RemoteConfig.settings.getMinRatingCount()) {
            holder.getRating().setText(String.format("%.1f", getBrandDetails().getOutlet().getRatingValue()));
            holder.getRatingCount().setText(MenuFormatter.formatter.getQuantityText(holder.getRatingCount().getContext(), 2131952175, getBrandDetails().getOutlet().getRatingCount()));
            ViewUtils.helper.hide(holder.getRatingNew());
            ViewUtils.helper.show(holder.getRating());
            ViewUtils.helper.show(holder.getRatingCount());
        } else {
            ViewUtils.helper.hide(holder.getRating());
            ViewUtils.helper.hide(holder.getRatingCount());
            ViewUtils.helper.show(holder.getRatingNew());
        }
        // getText keeps any styling in the template; "%s" becomes the station name and "%%s" its
        // code before formatText runs.
        holder.getStation().setText(ViewUtils.helper.formatText(holder.getStation().getContext(), TextUtils.replace(holder.getStation().getContext().getText(2131952221), new String[]{"%s", "%%s"}, new CharSequence[]{getBrandDetails().getStation().getName(), getBrandDetails().getStation().getCode()})));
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
        private final c_2 root = bindViewById(R.id.cardBrandStation);
        private final c_2 station = bindViewById(R.id.tvBrandStation);
        private final c_2 rating = bindViewById(R.id.tvRating);
        private final c_2 ratingCount = bindViewById(R.id.tvRatingCount);
        private final c_2 ratingNew = bindViewById(R.id.tvRatingNew);

        public final CardView getRoot() {
            return (CardView) root.a(this, delegates[0]);
        }

        public final TextView getStation() {
            return (TextView) station.a(this, delegates[1]);
        }

        public final TextView getRating() {
            return (TextView) rating.a(this, delegates[2]);
        }

        public final TextView getRatingCount() {
            return (TextView) ratingCount.a(this, delegates[3]);
        }

        public final TextView getRatingNew() {
            return (TextView) ratingNew.a(this, delegates[4]);
        }

        static final k_2[] delegates = {
                D_2.g(new v_2(BrandStationHolder.class, "root", "getRoot()Landroidx/cardview/widget/CardView;", 0)),
                D_2.g(new v_2(BrandStationHolder.class, "station", "getStation()Landroid/widget/TextView;", 0)),
                D_2.g(new v_2(BrandStationHolder.class, "rating", "getRating()Landroid/widget/TextView;", 0)),
                D_2.g(new v_2(BrandStationHolder.class, "ratingCount", "getRatingCount()Landroid/widget/TextView;", 0)),
                D_2.g(new v_2(BrandStationHolder.class, "ratingNew", "getRatingNew()Landroid/widget/TextView;", 0))
        };
    }
}
