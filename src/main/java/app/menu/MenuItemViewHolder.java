/*
 * Holds a row's inflated binding so the adapter can reach its views on every bind; the binding's
 * root is the view that the RecyclerView recycles.
 */
package app.menu;

import app.databinding.ConstraintExtendedDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintExtendedDetailBinding binding;

    public MenuItemViewHolder(ConstraintExtendedDetailBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    public final ConstraintExtendedDetailBinding getBinding() {
        return this.binding;
    }
}
