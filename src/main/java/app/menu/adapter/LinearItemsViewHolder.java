/*
 * Binds a row holding a linear list of menu items. A new MenuItemsAdapter in LINEAR mode goes on
 * the nested list, with a scroll listener from ImageAdapter.factory built from the same items, the
 * context and the adapter's size provider.
 */
package app.menu.adapter;

import app.databinding.RecyclerGridBinding;

import kotlin.jvm.internal.Intrinsics;

import app.menu.items.MenuItemsAdapter;

import app.util.ImageAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LinearItemsViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerGridBinding binding;
    private final MenuItemsAdapter.MenuItemClickListener clickListener;
    /**
     * The listener added on the last bind, kept so the next bind can remove it before adding a new
     * one; without that, a recycled holder would stack listeners for old item lists.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public LinearItemsViewHolder(RecyclerGridBinding mBinding, MenuItemsAdapter.MenuItemClickListener mClickListener) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
        this.binding = mBinding;
        this.clickListener = mClickListener;
    }

    public final void bind(Object items, boolean showImage) {
        Intrinsics.checkNotNullParameter(items, "item");
        RecyclerGridBinding views = this.binding;
        // Anything that is not a List binds nothing and leaves the previous adapter and listener
        // in place.
        if (items instanceof List) {
            MenuItemsAdapter adapter = new MenuItemsAdapter((List)items, "LINEAR", clickListener, showImage, false);
            views.recyclerView.setAdapter(adapter);
            RecyclerView recyclerView = views.recyclerView;
            Context context =  itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = ImageAdapter.factory.create((List)items, context, adapter.getSizeProvider());
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
