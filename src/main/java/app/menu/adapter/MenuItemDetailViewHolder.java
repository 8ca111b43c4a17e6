/*
 * Binds one menu item row in its extended form: name, description, default price in rupees, an
 * optional image with an animation overlay, a row of type and tag badges, a cart control and, when
 * showCategory is true, the item's category. The cart control shows the stats view while the cart
 * holds neither the item nor its base, and otherwise the footer stepper with the stored quantity.
 * Clicks go to the MenuItemClickListener given at construction, together with whether the cart
 * total was below 1 at click time. The stepper and quantity only change when bind runs again after
 * a cart change.
 */
package app.menu.adapter;

import app.databinding.ConstraintExtendedDetailBinding;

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

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.util.AnalyticsEvents;
import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.ImageLoader;

public final class MenuItemDetailViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintExtendedDetailBinding binding;
    private final MenuItemClickListener clickListener;
    /**
     * Nullable. Only Boolean.TRUE turns on the category label and the search add-to-cart event;
     * null behaves like false.
     */
    private final Boolean showCategory;

    public MenuItemDetailViewHolder(ConstraintExtendedDetailBinding mBinding, MenuItemClickListener mClickListener, Boolean showCategory) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
        this.binding = mBinding;
        this.clickListener = mClickListener;
        this.showCategory = showCategory;
    }

    /**
     * Wired to the stats view, which shows only while the cart lacks this item and its base. The
     * third argument is evaluated before the listener runs, so it is true when this add goes into
     * an empty cart. The search event is logged after the listener call, and only when
     * showCategory is true.
     */
    private void onItemClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, true, CartState.getTotalQuantity() < 1);
        if (showCategory != null && showCategory) {
            AnalyticsEvents.logger.logSearchAddToCart();
        }
    }

    /**
     * Makes the same listener call as onItemClick, without the analytics event, and is wired to
     * the footer's right icon.
     */
    private void onAddClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, true, CartState.getTotalQuantity() < 1);
    }

    /**
     * Passes false as the second argument to request a decrease; it is wired to the footer's left
     * icon.
     */
    private void onRemoveClick(MenuItem menuItem, View view) {
        clickListener.onQuantityChange(menuItem, false, CartState.getTotalQuantity() < 1);
    }

    /**
     * Forwards the bound item and the show flag captured when bind ran.
     */
    private void onBeaconClick(MenuItem menuItem, boolean show, View view) {
        clickListener.onBeaconClick(menuItem, show);
    }

    /**
     * Sets every view from the item, because a recycled holder still carries the previous item's
     * state. The item must be a MenuItem or the cast throws. The show flag controls the animation
     * overlay and is passed back on image taps.
     */
    public final void bind(Object item, boolean show) {
        Intrinsics.checkNotNullParameter(item, "item");
        MenuItem menuItem = (MenuItem) item;
        final ConstraintExtendedDetailBinding binding = this.binding;

        binding.subtitleView.setText(menuItem.getName());
        binding.titleView.setText(menuItem.getDescription());
        binding.captionView.setText(StringUtils.formatRupee(MenuActivity.Companion.getDefaultPrice(menuItem)));
        String image = menuItem.getImage();
        // Example: an image of "  " becomes null below, so the later check hides both the image
        // and the animation view. With a real URL, the image is loaded and the animation follows
        // show.
        if (image != null) {
            // A blank image URL is treated as no image
            if (StringsKt.isBlank(image)) {
                image = null;
            }
            if (image != null) {

                ViewUtils.companion.show(binding.imageView);

                ImageLoader.helper.loadImage(image, R.color.menu_item_placeholder, binding.imageView);
                binding.animationView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
        if (image == null) {
            ViewUtils.companion.hide(binding.animationView);

            ViewUtils.companion.hide(binding.imageView);
        }

        // Remove the tag views added by a previous bind
        for (int i : binding.tagFlow.getReferencedIds()) {
            // Each referenced id is looked up under itemView and removed from both the layout and
            // the Flow. Without this, the previous item's badges would pile up on this one.
            View view = this.itemView.findViewById(i);
            binding.detailLayout.removeView(view);
            binding.tagFlow.removeView(view);
        }

        // Item type badge
        // Matching ignores case. Any value other than VEG or EGG, null included, gets the last
        // icon.
        View view2 = MenuFormatter.formatter.createImageView(binding.detailLayout, StringsKt.equals(menuItem.getItemType(), "VEG", true) ? R.drawable.ic_veg : StringsKt.equals(menuItem.getItemType(), "EGG", true) ? R.drawable.ic_egg : R.drawable.ic_non_veg);
        // The type badge is added before any tag, so it comes first in the Flow's order.
        binding.detailLayout.addView(view2);
        binding.tagFlow.addView(view2);

        // Known tags get an icon, any other tag a text label
        List<String> tags = menuItem.getTags();
        // A null tag list leaves only the type badge.
        if (tags != null) {
            for (String str : tags) {
                // Each case confirms the match with equals after the hash matches, so only an
                // exact, case-sensitive match gets an icon. Unlike the item type, "jain" gets a
                // text label.
                switch (str.hashCode()) {
                    case -1937746333:
                        if (!str.equals("BESTSELLER")) {
                            view2 = MenuFormatter.formatter.createTextView(binding.detailLayout, str);
                            break;
                        } else {
                            view2 = MenuFormatter.formatter.createImageView(binding.detailLayout, R.drawable.ic_tag_bestseller);
                            break;
                        }
                    case 2269340:
                        if (!str.equals("JAIN")) {
                            view2 = MenuFormatter.formatter.createTextView(binding.detailLayout, str);
                            break;
                        } else {
                            view2 = MenuFormatter.formatter.createImageView(binding.detailLayout, R.drawable.ic_tag_jain);
                            break;
                        }
                    case 1637519973:
                        if (!str.equals("MUST_TRY")) {
                            view2 = MenuFormatter.formatter.createTextView(binding.detailLayout, str);
                            break;
                        } else {
                            view2 = MenuFormatter.formatter.createImageView(binding.detailLayout, R.drawable.ic_tag_must_try);
                            break;
                        }
                    default:
                        view2 = MenuFormatter.formatter.createTextView(binding.detailLayout, str);
                        break;

                }
                // The layout must hold the view because a Flow only arranges views in its parent.
                // The Flow places each tag after those added before it.
                binding.detailLayout.addView(view2);
                binding.tagFlow.addView(view2);
            }
        }
        // Both branches set both roots explicitly, because a recycled holder may still show the
        // other control.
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

            // The label shows the value of getQuantityForBase for the item's id, converted with
            // String.valueOf.
            binding.footerInclude.label.setText(String.valueOf(CartState.getQuantityForBase(menuItem.getId())));
        }

        Collection<ItemCustomisation> customisations = menuItem.getCustomisations();
        // A null or empty customisation collection hides the secondary view; one or more entries
        // show it.
        boolean hasCustomisations = customisations != null && !customisations.isEmpty();
        binding.secondaryView.setVisibility(hasCustomisations ? View.VISIBLE : View.GONE);
        if (showCategory != null && showCategory) {
            ViewUtils.companion.show(binding.actionView);

            String string = this.itemView.getContext().getString(R.string.category_format);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The category_format resource string is filled with the item's category as its single
            // argument.
            String format = String.format(string, Arrays.copyOf(new Object[]{menuItem.getCategory()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            binding.actionView.setText(format);
        } else {
            ViewUtils.companion.hide(binding.actionView);
        }
        // Listeners are replaced on every bind, so each lambda acts on the item bound now and not
        // on an item from before recycling.
        binding.statsInclude.getRoot().setOnClickListener(v -> {
            onItemClick(menuItem,v);
        });

        binding.footerInclude.rightIcon.setOnClickListener(v -> {
            onAddClick(menuItem,v);
        });

        binding.footerInclude.leftIcon.setOnClickListener(v -> {
            onRemoveClick(menuItem, v);
        });

        // Image taps pass the item and this bind's show value to onBeaconClick.
        binding.imageView.setOnClickListener(v -> {
            onBeaconClick(menuItem,show,v);
        });
    }
}
