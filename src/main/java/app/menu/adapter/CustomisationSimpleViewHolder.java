/*
 * Binds a customisation summary row: the customisation name, a description text from
 * MenuActivity.Companion.describeCustomisation, and a nested option list driven by a new
 * CustomisationAdapter2 on each bind. It does the same work as the header row holder, but it
 * inflates a SummaryItemBinding and writes the subtitle with plain setText.
 */
package app.menu.adapter;

import app.databinding.SummaryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function5;

import app.menu.CustomisationAdapter2;

import app.util.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.ui.screens.menu.MenuActivity;

import java.util.HashMap;

public final class CustomisationSimpleViewHolder extends RecyclerView.ViewHolder {
    private final SummaryItemBinding binding;
    /**
     * Option callback, stored once and given to each nested adapter built in bind.
     */
    private final Function5 onOptionSelected;

    public CustomisationSimpleViewHolder(SummaryItemBinding mBinding, Function5 onOptionSelected) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");
        this.binding = mBinding;
        this.onOptionSelected = onOptionSelected;
    }

    /**
     * Casts item to ItemCustomisation, so any other type fails with a ClassCastException;
     * selectedOptions goes to the nested adapter unread.
     */
    public final void bind(Object item, HashMap selectedOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        SummaryItemBinding views = this.binding;
        // Hides the separator on the first row and shows it on every other row of a recycled holder.
        if (getBindingAdapterPosition()  == 0) {
            ViewUtils.companion.hide(views.divider);
        } else {
            views.divider.setVisibility(View.VISIBLE);
        }

        views.subtitleText.setText(((ItemCustomisation)item).getName());
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ViewUtils.companion.bindText(views.titleText, MenuActivity.Companion.describeCustomisation((ItemCustomisation)item, context));

        // Gets getBindingAdapterPosition() at bind time, together with selectedOptions and the
        // selection listener.
        CustomisationAdapter2 adapter = new CustomisationAdapter2((ItemCustomisation)item, getBindingAdapterPosition(), selectedOptions, this.onOptionSelected);
        // Replacing the adapter on each bind drops the previous item's adapter from the nested
        // list.
        views.recyclerView.setAdapter(adapter);
    }
}
