/*
 * Displays a mixed menu list in a RecyclerView: string headers, menu categories shown as linear,
 * grid or expandable sections, and footer info. The item's runtime class, and for categories a
 * view-type string compared ignoring case, chooses the layout. onCreateViewHolder maps that layout
 * to a holder, and onBindViewHolder casts the item back to the matching type. Two flags control
 * expansion: a per-position state used only by expandable category rows, and an adapter-wide flag
 * given to category, linear and grid rows. setCategories replaces the whole list and redraws every
 * row.
 */
package app.menu;

import app.databinding.LinearTextBinding2;
import app.databinding.ListSectionBinding;
import app.databinding.ProfileBinding;
import app.databinding.RecyclerGridBinding;
import app.databinding.RecyclerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.menu.adapter.GridItemsViewHolder;
import app.menu.adapter.LinearItemsViewHolder;
import app.menu.adapter.MenuCategoryViewHolder;
import app.menu.adapter.FooterViewHolder;
import app.menu.adapter.HeaderViewHolder;
import app.menu.items.MenuItemsAdapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.MenuFooterInfo;
import com.zalsaro.fot.model.response.MenuCategory;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class MenuCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-wide flag given to category, linear and grid rows on each bind; after construction
     * only collapseAll changes it, and only to false.
     */
    private boolean expanded;
    private final MenuItemsAdapter.MenuItemClickListener clickListener;
    private final ExpandClickListener expandListener;
    /**
     * Untyped items: String, MenuCategory or MenuFooterInfo; any other class makes getItemViewType
     * throw.
     */
    private final ArrayList categories;
    /**
     * Expanded state per adapter position; positions never stored read as false. Keys are
     * positions, not items, so setCategories leaves the stored states in place when it replaces
     * the list.
     */
    private final SparseBooleanArray expandedStates;

    public MenuCategoryAdapter(boolean expanded, MenuItemsAdapter.MenuItemClickListener menuItemClickListener, ExpandClickListener expandClickListener) {
        Intrinsics.checkNotNullParameter(menuItemClickListener, "mClickListener");
        Intrinsics.checkNotNullParameter(expandClickListener, "mExpandClickListener");
        this.expanded = expanded;
        this.clickListener = menuItemClickListener;
        this.expandListener = expandClickListener;
        this.categories = new ArrayList();
        // categories is still empty here, so the initial capacity is zero and the array grows as
        // positions are stored.
        this.expandedStates = new SparseBooleanArray(this.categories.size());
    }

    /**
     * Marks one row expanded without touching the adapter-wide flag and redraws only that row;
     * calling it again keeps the row expanded.
     */
    public final void expandPosition(int position) {
        this.expandedStates.put(position, true);
        this.notifyItemChanged(position);
    }

    public final void collapseAll() {
        // Clears only the adapter-wide flag; per-position states stay as they are, and the full
        // refresh rebinds every row with the new flag.
        this.expanded = false;
        this.notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen.
     */
    public final void setCategories(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.categories.clear();
        this.categories.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void toggleExpanded(int position) {
        SparseBooleanArray sparseBooleanArray = this.expandedStates;
        // An unset position reads false, so the first toggle expands it; toggling position 3 twice
        // stores true, then false.
        boolean toggled = !sparseBooleanArray.get(position);
        sparseBooleanArray.put(position, toggled);
        this.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.categories.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        int viewType;
        // Checks run in order: strings become headers, then categories by their view-type string,
        // then footers.
        if (item instanceof String) {
            viewType = 2131558525;
        } else {
            boolean isCategory = item instanceof MenuCategory;
            // "LINEAR", "GRID" and "EXPANDABLE" match ignoring case, so "grid" and "Grid" both
            // match. A category with any other view type falls through to the footer check and
            // throws because it is not a footer.
            if (isCategory && StringsKt.equals("LINEAR", ((MenuCategory) item).getViewType(), true)) {
                viewType = 2131558526;
            } else if (isCategory && StringsKt.equals("GRID", ((MenuCategory) item).getViewType(), true)) {
                viewType = 2131558524;
            } else if (isCategory && StringsKt.equals("EXPANDABLE", ((MenuCategory) item).getViewType(), true)) {
                viewType = R.layout.list_section;
            } else {
                if (!(item instanceof MenuFooterInfo)) {
                    throw new IllegalArgumentException("Invalid viewType at position " + position);
                }
                viewType = R.layout.profile;
            }
        }
        return viewType;
    }

    /**
     * Each cast relies on the pairing of item type and layout made in the view-type method. The
     * item is chosen by holder.getBindingAdapterPosition(), not by the position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.categories.get(holder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((String) item);
        } else if (holder instanceof MenuCategoryViewHolder) {
            MenuCategoryViewHolder categoryHolder = (MenuCategoryViewHolder) holder;
            // Expandable rows receive both their own stored state and the adapter-wide flag.
            categoryHolder.bind((MenuCategory) item, this.expandedStates.get(categoryHolder.getBindingAdapterPosition()), this.expanded);
        } else if (holder instanceof LinearItemsViewHolder) {
            ((LinearItemsViewHolder) holder).bind(((MenuCategory) item).getItems(), this.expanded);
        } else if (holder instanceof GridItemsViewHolder) {
            ((GridItemsViewHolder) holder).bind(((MenuCategory) item).getItems(), this.expanded);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind((MenuFooterInfo) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Each case must pair with a value from getItemViewType; an unmatched value reaches the
        // default and throws.
        switch (viewType) {
            case R.layout.list_section: {
                ListSectionBinding binding = ListSectionBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                MenuItemsAdapter.MenuItemClickListener menuItemClickListener = this.clickListener;
                ExpandClickListener expandClickListener = this.expandListener;
                // Expandable sections get both listeners: one for item clicks and one for expand
                // clicks.
                holder = new MenuCategoryViewHolder(binding, menuItemClickListener, expandClickListener);
                break;
            }
            case R.layout.profile: {
                ProfileBinding binding = ProfileBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new FooterViewHolder(binding);
                break;
            }
            // The value returned for GRID categories builds the grid holder.
            case 2131558524: {
                RecyclerItemBinding binding = RecyclerItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                MenuItemsAdapter.MenuItemClickListener menuItemClickListener = this.clickListener;
                holder = new GridItemsViewHolder(binding, menuItemClickListener);
                break;
            }
            // The value returned for String items builds a header holder, which receives no
            // listener.
            case 2131558525: {
                LinearTextBinding2 binding = LinearTextBinding2.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new HeaderViewHolder(binding);
                break;
            }
            // The value returned for LINEAR categories builds the linear holder over the
            // RecyclerGridBinding.
            case 2131558526: {
                RecyclerGridBinding binding = RecyclerGridBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                MenuItemsAdapter.MenuItemClickListener menuItemClickListener = this.clickListener;
                holder = new LinearItemsViewHolder(binding, menuItemClickListener);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    /**
     * Handed only to expandable category rows, which report the clicked row position.
     */
    public static interface ExpandClickListener {
        public void onExpandClick(int position);
    }

}
