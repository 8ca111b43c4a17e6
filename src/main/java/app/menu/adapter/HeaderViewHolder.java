/*
 * Binds a section header row by setting its title text and showing the divider on every row except
 * the one at adapter position 0.
 */
package app.menu.adapter;

import app.databinding.LinearTextBinding2;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final LinearTextBinding2 binding;

    public HeaderViewHolder(LinearTextBinding2 mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    /**
     * Expects item to be a String, so any other type fails the cast. Both branches run on each
     * bind because a recycled holder keeps its old divider state.
     */
    public final void bind(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        LinearTextBinding2 binding = this.binding;
        // No separator above the first header
        if (getBindingAdapterPosition() == 0) {
            ViewUtils.companion.hide(binding.divider);
        } else {
            ViewUtils.companion.show(binding.divider);
        }
        binding.titleText.setText((String) item);
    }
}
