package app.menu.adapter;

import app.databinding.SectionListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function5;

import app.menu.CustomisationAdapter2;

import app.util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.ui.screens.menu.MenuActivity;

import java.util.HashMap;

/**
 * Binds a customisation header with its name, a generated description, and a nested option list.
 */
public final class CustomisationHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SectionListItemBinding binding;
    private final Function5 onOptionSelected;

    public CustomisationHeaderViewHolder(SectionListItemBinding mBinding, Function5 onOptionSelected) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");
        this.binding = mBinding;
        this.onOptionSelected = onOptionSelected;
    }

    public final void bind(Object item, HashMap selectedOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        SectionListItemBinding views = this.binding;
        // This hides the separator on the first row and shows it again on any other row.
        if (getBindingAdapterPosition()  == 0) {
            View separator = views.divider;
            Intrinsics.checkNotNullExpressionValue(separator, "vSeparator");
            ViewUtils.companion.hide(separator);
        } else {
            views.divider.setVisibility(View.VISIBLE);
        }

        ViewUtils.Companion viewUtils = ViewUtils.companion;
        TextView titleView = views.subtitleText;
        Intrinsics.checkNotNullExpressionValue(titleView, "tvVariantListTitle");
        viewUtils.bindText(titleView, ((ItemCustomisation)item).getName());
        TextView descriptionView = views.titleText;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "tvVariantListDescription");
        MenuActivity.Companion companion = MenuActivity.Companion;
        Context context =  itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The description text comes from MenuActivity.companion.describeCustomisation.
        viewUtils.bindText(descriptionView, companion.describeCustomisation((ItemCustomisation)item, context));
        // The position from getBindingAdapterPosition() is fixed at bind time and passed to the
        // nested adapter.
        views.recyclerView.setAdapter(new CustomisationAdapter2((ItemCustomisation)item, getBindingAdapterPosition(), selectedOptions, this.onOptionSelected));
    }
}
