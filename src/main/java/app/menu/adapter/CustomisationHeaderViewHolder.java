/*
 * Binds one customisation group row: its name, a description text, and a nested list of its
 * options. The divider, the texts and a fresh CustomisationAdapter2 are set on each bind, so a
 * recycled holder carries nothing over from its previous item except the option callback given at
 * construction.
 */
package app.menu.adapter;

import app.databinding.SectionListItemBinding;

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

public final class CustomisationHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SectionListItemBinding binding;
    /**
     * Callback with five arguments, handed unchanged to every nested CustomisationAdapter2 this
     * holder creates.
     */
    private final Function5 onOptionSelected;

    public CustomisationHeaderViewHolder(SectionListItemBinding mBinding, Function5 onOptionSelected) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");
        this.binding = mBinding;
        this.onOptionSelected = onOptionSelected;
    }

    /**
     * The item must be an ItemCustomisation, as every use casts it; selectedOptions is passed
     * through to the nested adapter without being read here.
     */
    public final void bind(Object item, HashMap selectedOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        SectionListItemBinding views = this.binding;
        // This hides the separator on the first row and shows it again on any other row.
        if (getBindingAdapterPosition()  == 0) {
            ViewUtils.companion.hide(views.divider);
        } else {
            views.divider.setVisibility(View.VISIBLE);
        }

        ViewUtils.companion.bindText(views.subtitleText, ((ItemCustomisation)item).getName());
        Context context =  itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The title text is built from the customisation and the row's context by
        // MenuActivity.Companion.describeCustomisation.
        ViewUtils.companion.bindText(views.titleText, MenuActivity.Companion.describeCustomisation((ItemCustomisation)item, context));
        // The position from getBindingAdapterPosition() is fixed at bind time and passed to the
        // nested adapter.
        views.recyclerView.setAdapter(new CustomisationAdapter2((ItemCustomisation)item, getBindingAdapterPosition(), selectedOptions, this.onOptionSelected));
    }
}
