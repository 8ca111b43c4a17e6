/*
 * Binds a collapsible menu category row: the category name, a short summary of its item names, and
 * a nested linear list of its items with an image-related scroll listener. The isExpanded flag
 * passed to bind decides whether the summary or the list shows. The holder does not toggle that
 * flag itself; a tap only reports the row position to the expand listener and logs an analytics
 * event. scrollListener is kept between binds so that each bind can swap the old listener for a
 * new one.
 */
package app.menu.adapter;

import app.databinding.ListSectionBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.menu.items.MenuItemsAdapter;
import app.menu.MenuCategoryAdapter;

import app.util.AnalyticsEvents;
import app.util.ImageAdapter;
import app.util.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.MenuCategory;
import com.zalsaro.fot.model.response.MenuItem;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class MenuCategoryViewHolder extends RecyclerView.ViewHolder {
    private final ListSectionBinding binding;
    private final MenuItemsAdapter.MenuItemClickListener clickListener;
    private final MenuCategoryAdapter.ExpandClickListener expandClickListener;
    /**
     * Listener added on the previous bind; it is replaced on each bind, including for empty
     * categories.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public MenuCategoryViewHolder(ListSectionBinding mBinding, MenuItemsAdapter.MenuItemClickListener mClickListener, MenuCategoryAdapter.ExpandClickListener mMenuExpandClickListener) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
        Intrinsics.checkNotNullParameter(mMenuExpandClickListener, "mMenuExpandClickListener");
        this.binding = mBinding;
        this.clickListener = mClickListener;
        this.expandClickListener = mMenuExpandClickListener;
    }

    /**
     * The collapsed state shows the summary text and a drop-down icon and hides the item list;
     * expandItems does the reverse.
     */
    private void collapseItems() {
        ListSectionBinding views = this.binding;
        ViewUtils.companion.show(views.titleText);
        views.icon.setImageResource(R.drawable.ic_drop_down_24);
        ViewUtils.companion.hide(views.recyclerView);
    }

    private void expandItems() {
        ListSectionBinding views = this.binding;
        ViewUtils.companion.hide(views.titleText);
        views.icon.setImageResource(R.drawable.ic_drop_up_24);
        ViewUtils.companion.show(views.recyclerView);
    }

    /**
     * Returns null for no items and the first item's name for one. Two items fill menu_summary_2
     * with both names; more items fill menu_summary_3 with two names and the remaining count.
     */
    private String buildItemSummary(List items) {
        String summary = null;
        int count = items.size();
        if (count != 0) {
            if (count == 1) {
                return ((MenuItem)items.get(0)).getName();
            }

            if (count == 2) {
                String string =  itemView.getContext().getString(R.string.menu_summary_2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                summary = String.format(string, Arrays.copyOf(new Object[]{((MenuItem)items.get(0)).getName(), ((MenuItem)items.get(1)).getName()}, 2));
                Intrinsics.checkNotNullExpressionValue(summary, "format(...)");
            } else {
                String string = itemView.getContext().getString(R.string.menu_summary_3);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The third argument counts the items beyond the first two, so five items give 3.
                summary = String.format(string, Arrays.copyOf(new Object[]{((MenuItem)items.get(0)).getName(), ((MenuItem)items.get(1)).getName(), items.size() - 2}, 3));
                Intrinsics.checkNotNullExpressionValue(summary, "format(...)");
            }
        }
        return summary;
    }

    public final void bind(Object item, boolean isExpanded, boolean showImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        ListSectionBinding views = this.binding;

        // The first row has no divider above it.
        views.divider.setVisibility((getBindingAdapterPosition() == 0) ? View.GONE : View.VISIBLE);

        MenuCategory category = (MenuCategory) item;
        views.countText.setText(category.getName());
        // Only a non-empty category gets a summary and an item adapter; an empty one clears the
        // adapter and gets a scroll listener built on an empty list.
        if (!category.getItems().isEmpty()){
            String description = buildItemSummary(category.getItems());
            views.titleText.setText(description);

            ViewUtils.companion.show(views.titleText);
            Collection categoryItems = category.getItems();
            // A collection that is not a List gets no new adapter, so the list keeps whatever the
            // recycled holder showed before.
            if (categoryItems instanceof List) {
                List items = (List)categoryItems;
                MenuItemsAdapter adapter = new MenuItemsAdapter(items, "LINEAR", clickListener, showImage, false);
                views.recyclerView.setAdapter(adapter);
                RecyclerView recyclerView = views.recyclerView;
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                recyclerView.removeOnScrollListener(scrollListener);
                scrollListener = ImageAdapter.factory.create(items, context, adapter.getSizeProvider());
                recyclerView.addOnScrollListener(scrollListener);
            }
        } else {
            ViewUtils.companion.hide(views.titleText);
            views.recyclerView.setAdapter(null);
            RecyclerView recyclerView = views.recyclerView;
            List emptyList = CollectionsKt.emptyList();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            recyclerView.removeOnScrollListener(scrollListener);
            // This create call takes no size provider, since there is no adapter to supply one.
            scrollListener = ImageAdapter.factory.create(emptyList, context);
            recyclerView.addOnScrollListener(scrollListener);
        }

        // This runs after the content branch, so its show or hide of the summary and the list
        // decides what the row finally shows.
        if (isExpanded) {
            expandItems();
        } else {
            collapseItems();
        }

        // The listener is set again on every bind, replacing the old one, so the analytics event
        // logs the name of the category bound last.
        itemView.setOnClickListener(v -> {
            // getBindingAdapterPosition() is read when the click happens, not when the row is bound.
            expandClickListener.onExpandClick(getBindingAdapterPosition());
            AnalyticsEvents.logger.logViewMenuCategoryItemList(binding.getRoot().getContext(), ((MenuCategory) item).getName());
        });
    }
}
