package app.menu;

import app.databinding.LinearTextBinding2;
import app.databinding.ListSectionBinding;
import app.databinding.ProfileBinding;
import app.databinding.RecyclerGridBinding;
import app.databinding.RecyclerItemBinding;

import O5.Intrinsics;

import P4.GridItemsViewHolder;
import P4.LinearItemsViewHolder;
import P4.MenuCategoryViewHolder;
import P4.MenuFooterViewHolder;
import P4.SectionTitleViewHolder;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.MenuFooterInfo;
import com.zalsaro.fot.model.response.MenuCategory;

import f7.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows a mixed list: String titles, MenuCategory entries whose view type is LINEAR, GRID or
 * EXPANDABLE, and MenuFooterInfo entries. Any other item throws when its view type is asked.
 */
public final class MenuCategoryAdapter extends RecyclerView.Adapter {
    /**
     * One adapter-wide flag passed to every category and item row, separate from the per-position
     * flags.
     */
    private boolean expanded;
    private final CartClearDialog.MenuItemClickListener clickListener;
    private final ExpandClickListener expandListener;
    private final ArrayList categories;
    /**
     * Per-position expand flags keyed by adapter position. Neither setCategories nor collapseAll
     * changes them.
     */
    private final SparseBooleanArray expandedStates;

    public MenuCategoryAdapter(boolean expanded, CartClearDialog.MenuItemClickListener menuItemClickListener, ExpandClickListener expandClickListener) {
        Intrinsics.g(menuItemClickListener, "mClickListener");
        Intrinsics.g(expandClickListener, "mExpandClickListener");
        this.expanded = expanded;
        this.clickListener = menuItemClickListener;
        this.expandListener = expandClickListener;
        this.categories = new ArrayList();
        // Capacity starts at 0 because the list is still empty; the array grows on put.
        this.expandedStates = new SparseBooleanArray(this.categories.size());
    }

    /**
     * Only ever sets a position to expanded.
     */
    public final void expandPosition(int position) {
        this.expandedStates.put(position, true);
        this.p(position);
    }

    /**
     * Clears only the adapter-wide flag; per-position flags stay as they are.
     */
    public final void collapseAll() {
        this.expanded = false;
        this.o();
    }

    /**
     * Copies the elements into this adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    public final void setCategories(List list) {
        Intrinsics.g(list, "items");
        this.categories.clear();
        this.categories.addAll((Collection) list);
        this.o();
    }

    /**
     * A position never set reads as false, so its first toggle expands it.
     */
    public final void toggleExpanded(int position) {
        SparseBooleanArray sparseBooleanArray = this.expandedStates;
        boolean toggled = !sparseBooleanArray.get(position);
        sparseBooleanArray.put(position, toggled);
        this.p(position);
    }

    @Override
    public int i() {
        return this.categories.size();
    }

    /**
     * Categories are matched by their view type string in the order LINEAR, GRID, EXPANDABLE. A
     * category with any other value falls through to the footer check and throws.
     */
    @Override
    public int k(int position) {
        Object item = this.categories.get(position);
        Intrinsics.f(item, "get(...)");
        int viewType;
        if (item instanceof String) {
            viewType = 2131558525;
        } else {
            boolean isCategory = item instanceof MenuCategory;
            if (isCategory && StringsKt.s("LINEAR", ((MenuCategory) item).getViewType(), true)) {
                viewType = 2131558526;
            } else if (isCategory && StringsKt.s("GRID", ((MenuCategory) item).getViewType(), true)) {
                viewType = 2131558524;
            } else if (isCategory && StringsKt.s("EXPANDABLE", ((MenuCategory) item).getViewType(), true)) {
                viewType = 2131558522;
            } else {
                if (!(item instanceof MenuFooterInfo)) {
                    throw new IllegalArgumentException("Invalid viewType at position " + position);
                }
                viewType = 2131558523;
            }
        }
        return viewType;
    }

    /**
     * Each cast relies on the pairing of item type and layout made in the view-type method. The
     * item is chosen by holder.k(), not by the position argument.
     */
    @Override
    public void x(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        Object item = this.categories.get(holder.k());
        Intrinsics.f(item, "get(...)");
        if (holder instanceof SectionTitleViewHolder) {
            ((SectionTitleViewHolder) holder).bind((String) item);
        } else if (holder instanceof MenuCategoryViewHolder) {
            MenuCategoryViewHolder categoryHolder = (MenuCategoryViewHolder) holder;
            categoryHolder.bind((MenuCategory) item, this.expandedStates.get(categoryHolder.k()), this.expanded);
        } else if (holder instanceof LinearItemsViewHolder) {
            ((LinearItemsViewHolder) holder).bind(((MenuCategory) item).getItems(), this.expanded);
        } else if (holder instanceof GridItemsViewHolder) {
            ((GridItemsViewHolder) holder).bind(((MenuCategory) item).getItems(), this.expanded);
        } else if (holder instanceof MenuFooterViewHolder) {
            ((MenuFooterViewHolder) holder).bind((MenuFooterInfo) item);
        }
    }

    /**
     * Only expandable categories receive the expand listener; the footer and title rows get no
     * listener. An unknown view type throws.
     */
    @Override
    public RecyclerView.ViewHolder z(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2131558522: {
                ListSectionBinding binding = ListSectionBinding.inflate(layoutInflater, parent, false);
                Intrinsics.f(binding, "inflate(...)");
                CartClearDialog.MenuItemClickListener menuItemClickListener = this.clickListener;
                ExpandClickListener expandClickListener = this.expandListener;
                holder = new MenuCategoryViewHolder(binding, menuItemClickListener, expandClickListener);
                break;
            }
            case 2131558523: {
                ProfileBinding binding = ProfileBinding.inflate(layoutInflater, parent, false);
                Intrinsics.f(binding, "inflate(...)");
                holder = new MenuFooterViewHolder(binding);
                break;
            }
            case 2131558524: {
                RecyclerItemBinding binding = RecyclerItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.f(binding, "inflate(...)");
                CartClearDialog.MenuItemClickListener menuItemClickListener = this.clickListener;
                holder = new GridItemsViewHolder(binding, menuItemClickListener);
                break;
            }
            case 2131558525: {
                LinearTextBinding2 binding = LinearTextBinding2.inflate(layoutInflater, parent, false);
                Intrinsics.f(binding, "inflate(...)");
                holder = new SectionTitleViewHolder(binding);
                break;
            }
            case 2131558526: {
                RecyclerGridBinding binding = RecyclerGridBinding.inflate(layoutInflater, parent, false);
                Intrinsics.f(binding, "inflate(...)");
                CartClearDialog.MenuItemClickListener menuItemClickListener = this.clickListener;
                holder = new LinearItemsViewHolder(binding, menuItemClickListener);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    public static interface ExpandClickListener {
        public void onExpandClick(int position);
    }

}
