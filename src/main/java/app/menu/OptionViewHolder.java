/*
 * Holds the inflated checkbox form for one customisation row and exposes it through getBinding, so
 * CustomisationAdapter2 can reach the checkbox, texts, hint and radio group while binding.
 */
package app.menu;

import app.databinding.CheckboxFormBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    private final CheckboxFormBinding binding;

    public OptionViewHolder(CheckboxFormBinding checkboxFormBinding) {
        super(checkboxFormBinding.getRoot());
        Intrinsics.checkNotNullParameter(checkboxFormBinding, "mBinding");
        this.binding = checkboxFormBinding;
    }

    public final CheckboxFormBinding getBinding() {
        return this.binding;
    }
}
