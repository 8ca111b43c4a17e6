/*
 * Binds the compact menu item row: name, description, image, item-type badge and tags, default
 * price, a cart control, a customisation indicator and an animation overlay. It follows the same
 * cart and tag logic as the extended row, but it passes the image to the loader unchecked, shows
 * no category and logs no analytics. Cart clicks reach the MenuItemClickListener as quantity
 * changes, together with whether the cart total was below 1. A tap anywhere on the row goes to
 * onBeaconClick.
 */
package app.menu.adapter;

import app.databinding.ConstraintDetailBinding;

import app.journey.CartState;

import app.menu.items.MenuItemsAdapter.MenuItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.ui.screens.menu.MenuActivity;

import java.util.Collection;
import java.util.List;

import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.ImageLoader;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintDetailBinding binding;
    private final MenuItemClickListener clickListener;

    public MenuItemViewHolder(ConstraintDetailBinding mBinding, MenuItemClickListener mClickListener) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
        this.binding = mBinding;
        this.clickListener = mClickListener;
    }

    /**
     * Wired to the stats view, shown only while the cart lacks the item and its base. The third
     * argument is computed before the listener runs, so true means the cart was empty.
     */
    private void onItemClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, true, CartState.getTotalQuantity() < 1);
    }

    /**
     * Makes the same listener call as onItemClick, from the footer's right icon.
     */
    private void onAddClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, true, CartState.getTotalQuantity() < 1);
    }

    /**
     * Passes false as the second argument to mark a decrease, from the footer's left icon.
     */
    private void onRemoveClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, false, CartState.getTotalQuantity() < 1);
    }

    /**
     * Receives the raw bind item and casts it. Bind has already cast the same object, so only a
     * MenuItem reaches this point.
     */
    private void onBeaconClick(Object item, boolean show, View view) {
        clickListener.onBeaconClick((MenuItem) item, show);
    }

    /**
     * Every view is set on each bind, since the holder is reused for other items.
     */
    public final void bind(Object item, boolean show) {
        Intrinsics.checkNotNullParameter(item, "item");
        MenuItem menuItem = (MenuItem) item;

        final ConstraintDetailBinding binding = this.binding;

        binding.subtitleView.setText(menuItem.getName());
        binding.titleView.setText(menuItem.getDescription());

        String image = menuItem.getImage();
        // The image string goes to loadImage as it is, null or blank included, and the image view
        // is never hidden. What then appears depends on ImageLoader.
        ImageLoader.helper.loadImage(image, R.color.menu_item_placeholder, binding.imageView);

        // Remove the tag views added by a previous bind
        for (int i : binding.tagFlow.getReferencedIds()) {
            // Clears the previous bind's badges from both the layout and the Flow before new ones
            // are added. Without this, badges would accumulate across recycled rows.
            View view = this.itemView.findViewById(i);
            binding.contentLayout.removeView(view);
            binding.tagFlow.removeView(view);
        }

        // Item type badge
        String itemType = menuItem.getItemType();
        // StringsKt.equals with ignoreCase true accepts a null type and returns false. So a null
        // type or an unknown one such as "Vegan" gets ic_non_veg.
        View createImageView = MenuFormatter.formatter.createImageView(binding.contentLayout, StringsKt.equals(itemType, "VEG", true) ? R.drawable.ic_veg : StringsKt.equals(menuItem.getItemType(), "EGG", true) ? R.drawable.ic_egg : R.drawable.ic_non_veg);
        binding.contentLayout.addView(createImageView);
        binding.tagFlow.addView(createImageView);

        // Known tags get an icon, any other tag a text label
        List<String> tags = menuItem.getTags();
        if (tags != null) {
            for (String str : tags) {
                // Each case confirms with equals after the hash matches, so only an exact,
                // case-sensitive match gets an icon; for example, "Bestseller" is shown as text.
                switch (str.hashCode()) {
                    case -1937746333:
                        if (!str.equals("BESTSELLER")) {
                            createImageView = MenuFormatter.formatter.createTextView(binding.contentLayout, str);
                            break;
                        } else {
                            createImageView = MenuFormatter.formatter.createImageView(binding.contentLayout, R.drawable.ic_tag_bestseller);
                            break;
                        }
                    case 2269340:
                        if (!str.equals("JAIN")) {
                            createImageView = MenuFormatter.formatter.createTextView(binding.contentLayout, str);
                            break;
                        } else {
                            createImageView = MenuFormatter.formatter.createImageView(binding.contentLayout, R.drawable.ic_tag_jain);
                            break;
                        }
                    case 1637519973:
                        if (!str.equals("MUST_TRY")) {
                            createImageView = MenuFormatter.formatter.createTextView(binding.contentLayout, str);
                            break;
                        } else {
                            createImageView = MenuFormatter.formatter.createImageView(binding.contentLayout, R.drawable.ic_tag_must_try);
                            break;
                        }
                    default:
                        createImageView = MenuFormatter.formatter.createTextView(binding.contentLayout, str);
                        break;

                }
                // The layout holds the view, and the Flow arranges it after the type badge in the
                // order the views were added.
                binding.contentLayout.addView(createImageView);
                binding.tagFlow.addView(createImageView);
            }
        }
        binding.captionView.setText(StringUtils.formatRupee(MenuActivity.Companion.getDefaultPrice(menuItem)));

        // Both branches set both roots, since a recycled holder may be showing the other control.
        // Example: with the item in the cart, the stats view hides, the stepper shows and its
        // label reads the value from getQuantityForBase.
        if (!CartState.hasItemOrBase(menuItem.getId())) {
            LinearLayout root = binding.footerInclude.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.companion.hide(root);

            LinearLayout root2 = binding.statsInclude.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            ViewUtils.companion.show(root2);

        } else {
            LinearLayout root3 = binding.statsInclude.getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
            ViewUtils.companion.hide(root3);

            LinearLayout root4 = binding.footerInclude.getRoot();
            Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
            ViewUtils.companion.show(root4);

            binding.footerInclude.label.setText(String.valueOf(CartState.getQuantityForBase(menuItem.getId())));
        }


        Collection<ItemCustomisation> customisations = menuItem.getCustomisations();
        boolean hasCustomisations = customisations != null && !customisations.isEmpty();
        // Here actionView is the customisation indicator; a null or empty collection hides it.
        binding.actionView.setVisibility(hasCustomisations ? View.VISIBLE : View.GONE);

        // The overlay follows show whether or not the item has an image.
        binding.animationView.setVisibility(show ? View.VISIBLE : View.GONE);

        // Listeners are reset on each bind, so they act on the item bound now.
        binding.statsInclude.getRoot().setOnClickListener(v -> {
            onItemClick(menuItem,v);
        });
        binding.footerInclude.rightIcon.setOnClickListener(v -> {
            onAddClick(menuItem,v);

        });
        binding.footerInclude.leftIcon.setOnClickListener(v -> {
            onRemoveClick(menuItem, v);
        });

        // The whole row, not just the image, triggers onBeaconClick with this bind's show value.
        binding.constraintLayout.setOnClickListener(v -> {
            onBeaconClick(item, show, v);
        });


    }
}
