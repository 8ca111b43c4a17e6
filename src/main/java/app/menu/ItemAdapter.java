/*
 * Lists jump-list categories, each row showing the category name and its item count, with the
 * selected row's name in the primary text style and the rest in the tertiary style. setItems
 * replaces the whole list, optionally moves the highlight, and redraws every row. Tapping a row
 * passes that category's stored position to onItemClick and logs an analytics event with the
 * category name.
 */
package app.menu;

import app.databinding.TitleSubtitleBinding;

import app.ui.dialog.JumpListDialog;

import app.util.AnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private final Function1<? super Integer, Unit> onItemClick;
    /**
     * Row index to highlight; starts at 0 and keeps its value when setItems gets a null index.
     */
    private int selectedIndex;

    private final ArrayList<JumpListDialog.JumpListCategory> items = new ArrayList<>();

    public ItemAdapter(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onItemClick");
        this.onItemClick = function1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until setItems runs again.
     */
    public final void setItems(List<JumpListDialog.JumpListCategory> items, Integer selectedIndex) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        if (selectedIndex != null) {
            this.selectedIndex = selectedIndex.intValue();
        }
        notifyDataSetChanged();
    }

    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        JumpListDialog.JumpListCategory jumpListCategory = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(jumpListCategory, "get(...)");
        itemViewHolder.bind(jumpListCategory);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TitleSubtitleBinding inflate = TitleSubtitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ItemViewHolder(inflate);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TitleSubtitleBinding binding;

        public ItemViewHolder(TitleSubtitleBinding titleSubtitleBinding) {
            super(titleSubtitleBinding.getRoot());
            Intrinsics.checkNotNullParameter(titleSubtitleBinding, "mBinding");
            this.binding = titleSubtitleBinding;
        }

        private static final void onItemClicked$lambda$1$lambda$0(ItemAdapter itemAdapter, JumpListDialog.JumpListCategory jumpListCategory, View view) {
            Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
            Intrinsics.checkNotNullParameter(jumpListCategory, "$item");

            // Reports the category's stored position, not this row's adapter position.
            itemAdapter.onItemClick.invoke(Integer.valueOf(jumpListCategory.getCategoryPosition()));

            AnalyticsEvents.Companion.logMenuJumpListCategorySelected(jumpListCategory.getCategoryName());
        }

        public final void bind(JumpListDialog.JumpListCategory jumpListCategory) {
            Intrinsics.checkNotNullParameter(jumpListCategory, "item");

            TitleSubtitleBinding titleSubtitleBinding = this.binding;
            ItemAdapter itemAdapter = ItemAdapter.this;
            titleSubtitleBinding.subtitleView.setText(jumpListCategory.getCategoryName());

            TextView textView = titleSubtitleBinding.titleView;
            // The plural form is chosen from the category count, and the same count is then
            // formatted into that string.
            String string = textView.getContext().getResources().getQuantityString(R.plurals.x_items, jumpListCategory.getCategoryCount());
            Intrinsics.checkNotNullExpressionValue(string, "getQuantityString(...)");
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(jumpListCategory.getCategoryCount())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);

            // The highlight is compared against the binding position, so a change to selectedIndex
            // shows only after a rebind, which setItems triggers.
            titleSubtitleBinding.subtitleView.setTextAppearance(getBindingAdapterPosition() == itemAdapter.selectedIndex ? R.style.PrimaryLabelText : R.style.TertiaryLabelText);

            titleSubtitleBinding.getRoot().setOnClickListener(view -> onItemClicked$lambda$1$lambda$0(itemAdapter, jumpListCategory, view));
        }
    }
}
