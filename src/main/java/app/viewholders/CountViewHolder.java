/*
 * Fills a summary row with a fixed daily-count title and a pluralised description of how many
 * stations offer food.
 */
package app.viewholders;

import app.R;
import app.databinding.SummaryRowBinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuFormatter;

public final class CountViewHolder extends RecyclerView.ViewHolder {

    private final SummaryRowBinding binding;

    public CountViewHolder(@NonNull SummaryRowBinding mBinding) {
        super(mBinding.getRoot());
        this.binding = mBinding;
    }

    public void bindCount(int count) {

        Context context = itemView.getContext();

        SummaryRowBinding binding = this.binding;

        View root = binding.getRoot();

        // Left and right padding become 4 pixels, since setPadding takes raw pixels. Top and
        // bottom keep their current values.
        root.setPadding(4, root.getPaddingTop(), 4,
                root.getPaddingBottom());

        binding.tvTitle.setText(String.format(context.getString(R.string.count_title_format),
                context.getString(R.string.daily_count)));

        // count picks the plural form, so 1 and 5 can get different wordings, and it is also the
        // number formatted into that form.
        binding.tvDescription.setText(String.format(context.getString(R.string.total_d), context.getResources().getQuantityString(R.plurals.stations_offering_food, count, count)));
    }
}
