/*
 * Fills one reusable list card for a station-and-outlet pair. It shows the station line, departure
 * and halt text, arrival time, minimum order, order-by deadline, rating, prepaid tag, coupon and
 * speciality. The adapter builds the holder with its selected station code and may change that
 * code through setCurrentStationCode before it calls bind. The halt label depends on that code. A
 * tap on the card calls the adapter's listener with the bound item.
 */
package app.viewholders;

import app.R;
import app.databinding.ItemFlowCardBinding;
import app.ui.adapter.StationOutletAdapter;
import app.util.DateFormats;
import app.util.ImageLoader;
import app.util.MenuFormatter;
import app.util.RemoteConfig;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.BrandPnrStationOutlet;
import com.zalsaro.fot.model.response.Promotions;

import java.util.Objects;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BrandPnrViewHolder extends RecyclerView.ViewHolder {

    private final ItemFlowCardBinding binding;
    private final StationOutletAdapter.OutletClickListener clickListener;

    /**
     * Compared with each item's station code to pick the halt label. It may be null, and a null
     * code matches only a null station code.
     */
    private String currentStationCode;

    public BrandPnrViewHolder(@NonNull ItemFlowCardBinding mBinding, String targetStationCode,
                              @NonNull StationOutletAdapter.OutletClickListener mClickListener) {
        super(mBinding.getRoot());
        this.binding = mBinding;
        this.currentStationCode = targetStationCode;
        this.clickListener = mClickListener;
    }

    /**
     * The adapter's selected station changes while holders are reused, so it is handed over on
     * every bind.
     */
    public void setCurrentStationCode(String currentStationCode) {
        this.currentStationCode = currentStationCode;
    }

    public void bind(final BrandPnrStationOutlet item) {

        Context context = Objects.requireNonNull(itemView.getContext());

        // TextUtils.replace keeps any styling spans in the resource text, which String.format
        // would drop. The station name replaces the "%s" marker and the code replaces the "%%s"
        // marker, and the result then goes through ViewUtils.styleText.
        binding.tvStation.setText(ViewUtils.styleText(
                context,
                TextUtils.replace(
                        context.getText(R.string.station_pnr_details),
                        new String[]{"%s", "%%s"},
                        new String[]{item.getStation().getName(), item.getStation().getCode()}
                )
        ));


        // A positive delay picks the delay template and anything else picks the plain departure
        // template. Both templates get the delay minutes as their argument.
        binding.tvDeparture.setText(String.format(context.getString(item.getStation().getDelayMinutes() > 0 ? R.string.departure_delay_time : R.string.departure_time_title),
                item.getStation().getDelayMinutes()));
        // The arrival wording is used when this station differs from the adapter's current
        // station. Objects.equals treats two nulls as equal, so a null current code with a null
        // station code gets the plain halt title.
        binding.tvHalt.setText(String.format(context.getString(!Objects.equals(item.getStation().getCode(), currentStationCode) ? R.string.halt_time_title_arrival : R.string.halt_time_title),
                item.getStation().getHaltMinutes()));


        binding.tvMinAmount.setText(String.format(context.getString(R.string.min_amount_title_2),
                StringUtils.formatRupee(item.getOutlet().getMinOrderValue())));

        // Only a positive minimum shows the rupee amount. Zero or a negative value switches the
        // label to the no-minimum text and hides the amount view, which overwrites or hides the
        // text set just above.
        if (item.getOutlet().getMinOrderValue() > 0) {
            binding.tvMinAmount2.setText(itemView.getContext().getString(R.string.minimum_amount_title));
            binding.tvMinAmount.setText(StringUtils.formatRupee(item.getOutlet().getMinOrderValue()));
            ViewUtils.show(binding.tvMinAmount);
        } else {
            binding.tvMinAmount2.setText(itemView.getContext().getString(R.string.no_minimum));
            ViewUtils.hide(binding.tvMinAmount);
        }

        String orderByTime = item.getOutlet().getOrderByTime();

        // unit works only as a flag. It becomes non-null once the order-by row is filled and
        // shown, and if it is still null after the checks, the group is hidden.
        Unit unit = null;
        if (orderByTime != null) {
            long delayMillis = DateFormats.dateDiffMillis(orderByTime, null);
            // 86,400,000 ms is 24 hours, so the row shows while the difference is above minus one
            // day. For example, -3,600,000 (one hour) passes and -90,000,000 (25 hours) hides it.
            if (delayMillis > -86400000L) {
                binding.tvOrderBy.setText(MenuFormatter.formatter.formatTimeAndDate(orderByTime));
                ViewUtils.show(binding.gOrderBy);
                unit = Unit.INSTANCE;
            }
        }

        if (unit == null) {
            ViewUtils.hide(binding.gOrderBy);
        }

        binding.tvTimeText.setText(MenuFormatter.formatter.formatDateLong(item.getStation().getArrival()));
        binding.tvTime.setText(MenuFormatter.formatter.formatTime(item.getStation().getArrival()));
        TextViewCompat.setTextAppearance(binding.tvTime, item.getStation().getDelayMinutes() > 0 ? R.style.AppText_Time_Delay : R.style.AppText_Time);


        // Ratings show only when the count reaches the remotely configured threshold, inclusive.
        // Below it, the "new" badge replaces both the value and the count. The value keeps one
        // decimal, so 4.26 prints as "4.3".
        if (item.getOutlet().getRatingCount() >= RemoteConfig.settings.getRatingCountThreshold()) {
            binding.inner.tvRating.setText(String.format("%.1f", item.getOutlet().getRatingValue()));
            binding.tvRatingCount.setText(itemView.getContext().getResources().getQuantityString(R.plurals.ratings_value, item.getOutlet().getRatingCount(), item.getOutlet().getRatingCount()));
            ViewUtils.hide(binding.inner.tvRatingNew);
            ViewUtils.show(binding.inner.tvRating);
            ViewUtils.show(binding.tvRatingCount);
        } else {
            ViewUtils.hide(binding.inner.tvRating);
            ViewUtils.hide(binding.tvRatingCount);
            ViewUtils.show(binding.inner.tvRatingNew);
        }

        binding.tvPrepaid.setVisibility(item.getOutlet().getPrepaid() ? View.VISIBLE : View.GONE);

        // The separator appears when there is a non-blank speciality or any suggested coupon. A
        // null or whitespace-only speciality with no coupon removes it.
        binding.vSeparator.setVisibility(
                (item.getOutlet().getSpeciality() != null && !StringsKt.isBlank(item.getOutlet().getSpeciality())) ||
                        (item.getOutlet().getSuggestedCoupon() != null) ? View.VISIBLE : View.GONE
        );


        binding.ivDiscount.setVisibility(item.getOutlet().getSuggestedCoupon() != null ? View.VISIBLE : View.GONE);
        binding.tvTopDiscount.setVisibility(item.getOutlet().getSuggestedCoupon() != null ? View.VISIBLE : View.GONE);

        // Text is set only when a coupon exists. With no coupon, the discount views were already
        // set to GONE above, so stale text stays hidden.
        Promotions coupon = item.getOutlet().getSuggestedCoupon();
        if (coupon != null) {
            binding.tvTopDiscount.setText(MenuFormatter.formatter.formatDiscount(context, coupon.getDiscount()));
        }

        binding.ivSpeciality.setVisibility(item.getOutlet().getSpeciality() != null ? View.VISIBLE : View.GONE);
        binding.tvSpeciality.setVisibility(item.getOutlet().getSpeciality() != null ? View.VISIBLE : View.GONE);
        binding.tvSpeciality.setText(item.getOutlet().getSpeciality());

        String specialityImg = item.getOutlet().getSpecialityImg();

        // Without an image URL the placeholder is set directly. This also replaces any picture
        // left from the previous item bound to this reused card.
        if (specialityImg != null) {
            ImageLoader.helper
                    .loadImage(specialityImg, R.drawable.ic_placeholder_veg, binding.ivSpeciality);
        } else {
            binding.ivSpeciality.setImageResource(R.drawable.ic_placeholder_veg);
        }
        // The listener is set again on every bind so the lambda captures the item now shown, not
        // one from an earlier bind.
        binding.cardAlt.setOnClickListener(v -> BrandPnrViewHolder.this.onItemClick(item, v));
    }

    private void onItemClick(final BrandPnrStationOutlet item, View view) {
        clickListener.onOutletClick(item);
    }

}
