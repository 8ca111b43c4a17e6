/*
 * Lists the cart entries that CartState holds for one customised item id and lets the user change
 * each entry's quantity or reopen its customisation. Each row shows the name, the base price in
 * rupees, a customisation description, the current quantity, a food-type icon and tag views. The
 * quantity buttons update CartState and then refresh the row, drop it, or dismiss the hosting
 * sheet, depending on what CartState still holds. reloadItems fetches the entries again and
 * redraws the whole list.
 */
package app.menu;

import app.databinding.ConstraintExtendedDetailBinding;

import kotlin.collections.CollectionsKt;

import app.journey.CartState;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.MenuItem;

import app.customisation.CustomisationSheet;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;

public final class MenuItemAdapter extends RecyclerView.Adapter {
    /**
     * Item id whose customised entries fill the list, both at construction and on reload.
     */
    private final String customItemId;
    /**
     * When false, the edit control is hidden on every row.
     */
    private final boolean editable;
    /**
     * Hosting sheet: it is told to dismiss when the item leaves the cart and is asked to open
     * customisation for editing.
     */
    private final CustomisationSheet removalListener;
    /**
     * List from CartState at construction; getItemCount requires it to be non-null, and
     * reloadItems refills this same object in place.
     */
    private final List items;

    public MenuItemAdapter(String mCustomItemId, boolean mEditable, CustomisationSheet mItemRemovedListener) {
        Intrinsics.checkNotNullParameter(mCustomItemId, "mCustomItemId");
        Intrinsics.checkNotNullParameter(mItemRemovedListener, "mItemRemovedListener");
        this.customItemId = mCustomItemId;
        this.editable = mEditable;
        this.removalListener = mItemRemovedListener;
        this.items = CartState.getCustomisedItemsFor(this.customItemId);
    }

    /**
     * The right icon adds one unit to this entry (delta 1) and redraws only its row; the number of
     * rows stays the same.
     */
    private static final void onRemoveClicked$lambda$0(ConstraintExtendedDetailBinding constraintExtendedDetailBinding, MenuItem menuItem, MenuItemAdapter menuItemAdapter, MenuItemViewHolder menuItemViewHolder, View view) {
        Intrinsics.checkNotNullParameter(constraintExtendedDetailBinding, "$this_with");
        Intrinsics.checkNotNullParameter(menuItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(menuItemViewHolder, "$holder");
        CartState.updateQuantity(constraintExtendedDetailBinding.getRoot().getContext(), menuItem, 1, 1);
        menuItemAdapter.notifyItemChanged(menuItemViewHolder.getBindingAdapterPosition());
    }

    /**
     * The left icon removes one unit (delta -1) and then checks what CartState still holds. If the
     * item id is gone, the sheet is dismissed. If the item remains but this entry's customisation
     * key does not, the row is removed from the local list and from the view. Otherwise only the
     * quantity is redrawn. For example, an entry with quantity 1, whose item still has other
     * customisations in the cart, disappears from the list.
     */
    private static final void onDeleteClicked$lambda$1(ConstraintExtendedDetailBinding constraintExtendedDetailBinding, MenuItem menuItem, MenuItemAdapter menuItemAdapter, MenuItemViewHolder menuItemViewHolder, View view) {
        Intrinsics.checkNotNullParameter(constraintExtendedDetailBinding, "$this_with");
        Intrinsics.checkNotNullParameter(menuItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(menuItemViewHolder, "$holder");
        CartState.updateQuantity(constraintExtendedDetailBinding.getRoot().getContext(), menuItem, -1, 1);
        if (CartState.hasItemOrBase(menuItem.getId())) {
            if (CartState.hasItemKey(menuItem.getCustomisationId())) {
                menuItemAdapter.notifyItemChanged(menuItemViewHolder.getBindingAdapterPosition());
            } else {
                menuItemAdapter.items.remove(menuItemViewHolder.getBindingAdapterPosition());
                menuItemAdapter.notifyItemRemoved(menuItemViewHolder.getBindingAdapterPosition());
            }
        } else {
            menuItemAdapter.removalListener.dismissSheet();
        }
    }

    /**
     * Hands this entry to the sheet's openCustomisation.
     */
    private static final void onEditClicked$lambda$2(MenuItemAdapter menuItemAdapter, MenuItem menuItem, View view) {
        Intrinsics.checkNotNullParameter(menuItemAdapter, "this$0");
        Intrinsics.checkNotNull(menuItem);
        menuItemAdapter.removalListener.openCustomisation(menuItem);
    }

    /**
     * The item is chosen by holder.getBindingAdapterPosition(), not by the position argument.
     * Listeners are set again on every bind and capture this row's item and holder, so recycled
     * rows never keep an old item.
     */
    public void bindItem(MenuItemViewHolder menuItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(menuItemViewHolder, "holder");
        List items = this.items;
        Intrinsics.checkNotNull(items);
        MenuItem menuItem = (MenuItem) items.get(menuItemViewHolder.getBindingAdapterPosition());
        final ConstraintExtendedDetailBinding constraintExtendedDetailBinding = menuItemViewHolder.getBinding();
        constraintExtendedDetailBinding.subtitleView.setText(menuItem.getName());
        // Shows only the base price; nothing here adds the customisation prices.
        constraintExtendedDetailBinding.captionView.setText(StringUtils.formatRupee(Double.valueOf(menuItem.getBasePrice())));
        Intrinsics.checkNotNull(menuItem);
        constraintExtendedDetailBinding.titleView.setText(MenuFormatter.formatter.describeCustomisations(menuItem));
        LinearLayout statsRoot = constraintExtendedDetailBinding.statsInclude.getRoot();
        Intrinsics.checkNotNullExpressionValue(statsRoot, "getRoot(...)");
        ViewUtils.companion.hideView(statsRoot);
        LinearLayout footerRoot = constraintExtendedDetailBinding.footerInclude.getRoot();
        Intrinsics.checkNotNullExpressionValue(footerRoot, "getRoot(...)");
        ViewUtils.companion.showView(footerRoot);
        // The quantity is read from CartState by customisation id at bind time, so each
        // notifyItemChanged after a button press shows the new count.
        constraintExtendedDetailBinding.footerInclude.label.setText(String.valueOf(CartState.getQuantity(menuItem.getCustomisationId())));
        constraintExtendedDetailBinding.footerInclude.rightIcon.setOnClickListener(view -> {
            MenuItemAdapter.onRemoveClicked$lambda$0(constraintExtendedDetailBinding, menuItem, this, menuItemViewHolder, view);
        });
        constraintExtendedDetailBinding.footerInclude.leftIcon.setOnClickListener(view -> {
            MenuItemAdapter.onDeleteClicked$lambda$1(constraintExtendedDetailBinding, menuItem, this, menuItemViewHolder, view);
        });
        // Rebuild the tag views: drop the previous ones, then add the food-type icon and one view per tag.
        int[] referencedIds = constraintExtendedDetailBinding.tagFlow.getReferencedIds();
        Intrinsics.checkNotNullExpressionValue(referencedIds, "getReferencedIds(...)");
        // Views the flow referenced from the previous bind are detached from both the layout and
        // the flow, so a recycled row does not pile up tag views.
        for (int referencedId : referencedIds) {
            View oldView = constraintExtendedDetailBinding.getRoot().findViewById(referencedId);
            constraintExtendedDetailBinding.detailLayout.removeView(oldView);
            constraintExtendedDetailBinding.tagFlow.removeView(oldView);
        }
        String itemType = menuItem.getItemType();
        // "VEG" and "EGG" match ignoring case; any other value, null included, gets the non-veg
        // icon.
        View typeView = MenuFormatter.formatter.createImageView(constraintExtendedDetailBinding.detailLayout,
                StringsKt.equals(itemType, "VEG", true) ? R.drawable.ic_veg
                : StringsKt.equals(menuItem.getItemType(), "EGG", true) ? R.drawable.ic_egg : R.drawable.ic_non_veg);
        // Each new view is added to the layout first and then referenced by the flow.
        constraintExtendedDetailBinding.detailLayout.addView(typeView);
        constraintExtendedDetailBinding.tagFlow.addView(typeView);
        List<String> tags = menuItem.getTags();
        if (tags != null) {
            for (String tag : tags) {
                ConstraintLayout tagParent = constraintExtendedDetailBinding.detailLayout;
                Intrinsics.checkNotNullExpressionValue(tagParent, "clFlowTags");
                View tagView;
                // Tags match case-sensitively. The three known tags get icons, and any other tag
                // is shown as text with its own string.
                switch (tag) {
                    case "MUST_TRY":
                        tagView = MenuFormatter.formatter.createImageView(tagParent, R.drawable.ic_tag_must_try);
                        break;
                    case "JAIN":
                        tagView = MenuFormatter.formatter.createImageView(tagParent, R.drawable.ic_tag_jain);
                        break;
                    case "BESTSELLER":
                        tagView = MenuFormatter.formatter.createImageView(tagParent, R.drawable.ic_tag_bestseller);
                        break;
                    default:
                        tagView = MenuFormatter.formatter.createTextView(tagParent, tag);
                        break;
                }
                constraintExtendedDetailBinding.detailLayout.addView(tagView);
                constraintExtendedDetailBinding.tagFlow.addView(tagView);
            }
        }
        // The edit control shows only when the adapter is editable and not all of the item's
        // customisations are mandatory; editable with all customisations mandatory hides it.
        constraintExtendedDetailBinding.tertiaryView.setVisibility(!this.editable || menuItem.getAreAllCustomisationsMandatory() ? View.GONE : View.VISIBLE);
        constraintExtendedDetailBinding.tertiaryView.setOnClickListener(view -> MenuItemAdapter.onEditClicked$lambda$2(this, menuItem, view));
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ConstraintExtendedDetailBinding binding = ConstraintExtendedDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MenuItemViewHolder(binding);
    }

    /**
     * Empties the current list in place and refills it from a fresh CartState lookup, so the
     * adapter keeps reading the same list object. A null lookup leaves the list empty. If the
     * field itself is null, nothing is cleared or filled, but the view is still refreshed.
     */
    public final void reloadItems() {
        List items = this.items;
        if (items != null) {
            items.clear();
        }
        List target = this.items;
        if (target != null) {
            List savedItems = CartState.getCustomisedItemsFor(this.customItemId);
            List mutableItems;
            Collection collection;
            // The lookup result is copied into a mutable list before being added.
            if (savedItems != null && (mutableItems = CollectionsKt.toMutableList(savedItems)) != null) {
                collection = mutableItems;
            } else {
                collection = new ArrayList();
            }
            target.addAll(collection);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        Intrinsics.checkNotNull(items);
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the one layout built in onCreateViewHolder, so this cast always matches.
        this.bindItem((MenuItemViewHolder) holder, position);
    }

    public static interface ItemRemovedListener {
        public void onItemRemoved(MenuItem menuItem);
    }

}
