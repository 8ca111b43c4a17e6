/*
 * Fills a vendor card with the logo, promotion styling, outlet count, name, aggregator tag,
 * cuisines, minimum order, rating and a nested outlet list. bind sets the content first and then
 * applies the small or large layout. The layout helpers animate changes inside layoutBottom and
 * switch between the outlet-count group and the restaurants group. A card tap reports the holder's
 * adapter position, and the same listener is handed to the nested outlet adapter.
 */
package app.viewholders;

import app.R;
import app.databinding.MainContentBinding;
import app.ui.adapter.VendorListAdapter;
import app.ui.adapter.VendorOutletAdapter;
import app.util.ImageLoader;
import app.util.MenuFormatter;
import app.util.RemoteConfig;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.Vendor;

import java.util.List;

import kotlin.text.StringsKt;

public final class VendorViewHolder2 extends RecyclerView.ViewHolder {

    private final MainContentBinding binding;
    private final VendorListAdapter.VendorActionListener listener;
    /**
     * Replaced with a new adapter on every bind, so outlets from a previous vendor never stay in
     * the nested list.
     */
    private VendorOutletAdapter outletAdapter;


    public VendorViewHolder2(@NonNull MainContentBinding mBinding, @NonNull VendorListAdapter.VendorActionListener listener) {
        super(mBinding.getRoot());
        this.binding = mBinding;
        this.listener = listener;
    }

    /**
     * beginDelayedTransition must run before the size and visibility changes so they animate
     * instead of jumping.
     */
    private void showLargeLogo() {
        TransitionManager.beginDelayedTransition(binding.layoutBottom);
        ViewUtils.setSize(binding.ivLogoImage, 100, 100);
        binding.ivLogoImage2.setImageResource(R.drawable.ic_outlet_large);
        ViewUtils.show(binding.gMinAmountRestaurantCount);
        ViewUtils.hide(binding.gRestaurants);
    }

    private void showSmallLogo() {
        TransitionManager.beginDelayedTransition(binding.layoutBottom);
        ViewUtils.setSize(binding.ivLogoImage, 60, 60);
        binding.ivLogoImage2.setImageResource(R.drawable.ic_outlet_small);
        ViewUtils.hide(binding.gMinAmountRestaurantCount);
        ViewUtils.show(binding.gRestaurants);
    }

    /**
     * getBindingAdapterPosition returns RecyclerView.NO_POSITION when the holder has no bound
     * position, and that value reaches the listener unchanged.
     */
    private void onRootClick(View v) {
        listener.onVendorClick(getBindingAdapterPosition());
    }

    private void bindOutlets(List outlets, final VendorListAdapter.VendorActionListener listener) {
        outletAdapter = new VendorOutletAdapter(outlets, listener);
        binding.recycler.setAdapter(outletAdapter);
    }


    public void bind(Object item, boolean isSmall) {

        final Vendor it = (Vendor) item;

        ImageLoader.helper.loadImage(it.getLogo(),
                R.drawable.cloud_placeholder2,
                binding.ivLogoImage);

        Context context = itemView.getContext();
        // Promotion vendors get the gradient background and the offer group. The offer visibility
        // is revised at the end of bind for small cards.
        if (it.getHasVendorPromotion()) {
            binding.layoutLogo.setBackground(context.getDrawable(R.drawable.background_grad));
            ViewUtils.show(binding.clOffer);
        } else {
            binding.layoutLogo.setBackgroundColor(context.getColor(R.color.colorYellow));
            ViewUtils.hide(binding.clOffer);
        }

        // Both the plural form and the number come from the outlet count.
        binding.tvRestaurant.setText(itemView.getContext().getResources().getQuantityString(R.plurals.restaurants,
                it.getOutlets().size(), it.getOutlets().size()));

        binding.tvTitle.setText(it.getName());

        // The category decides when it is present, and the vendor type is checked only when the
        // category is null. So category "RESTAURANT" with type "AGGREGATOR" gives no tag. Both
        // checks ignore case.
        boolean isAggregator;
        String type = it.getVendorCategory();
        if (type != null) {
            isAggregator = "AGGREGATOR".equalsIgnoreCase(type);
        } else {
            isAggregator = "AGGREGATOR".equalsIgnoreCase(it.getVendorType());
        }

        binding.tvAggregator.setVisibility(isAggregator ? View.VISIBLE : View.GONE);

        // A blank joined string is treated as missing and shown as an em dash.
        String cuisines = StringUtils.joinNames(it.getCuisines());
        if (StringsKt.isBlank(cuisines)) {
            cuisines = null;
        }

        binding.tvCuisine.setText(cuisines == null ? "—" : cuisines);

        // Only a positive minimum shows an amount. Zero or below shows the no-minimum text and
        // hides the amount view.
        if (it.getMinOrderValue() > 0) {
            binding.tvMinAmount2.setText(itemView.getContext().getString(R.string.minimum_amount_title));
            binding.tvMinAmount.setText(StringUtils.formatRupee(it.getMinOrderValue()));
            ViewUtils.show(binding.tvMinAmount);
        } else {
            binding.tvMinAmount2.setText(itemView.getContext().getString(R.string.no_minimum));
            ViewUtils.hide(binding.tvMinAmount);
        }

        // At or above the configured rating-count threshold, the one-decimal rating and the count
        // show. Below it, only the "new" badge shows.
        if (it.getRatingCount() >= RemoteConfig.settings.getRatingCountThreshold()) {
            binding.inner.tvRating.setText(String.format("%.1f", it.getRatingValue()));
            binding.tvRatingCount.setText(
                    itemView.getContext().getResources().getQuantityString(
                            R.plurals.ratings_value,
                            it.getRatingCount(), it.getRatingCount()));
            ViewUtils.hide(binding.inner.tvRatingNew);
            ViewUtils.show(binding.inner.tvRating);
            ViewUtils.show(binding.tvRatingCount);
        } else {
            ViewUtils.hide(binding.inner.tvRating);
            ViewUtils.hide(binding.tvRatingCount);
            ViewUtils.show(binding.inner.tvRatingNew);
        }

        itemView.setOnClickListener(VendorViewHolder2.this::onRootClick);

        bindOutlets(it.getOutlets(), listener);

        // The small layout sets the logo to 60 by 60 and shows the restaurants group. The large
        // layout sets it to 100 by 100 and shows the minimum-amount group.
        if (isSmall) {
            showSmallLogo();
        } else {
            showLargeLogo();
        }

        // The offer group shows only for a promotion vendor on a large card. Small promotion cards
        // hide it here, and cards without a promotion already hid it above.
        if (it.getHasVendorPromotion()) {
            Group clOffer = binding.clOffer;
            if (isSmall) {
                ViewUtils.hide(clOffer);
            } else {
                ViewUtils.show(clOffer);
            }
        }
    }
}
