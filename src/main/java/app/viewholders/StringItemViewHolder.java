/*
 * Wraps a button binding for a list of strings; each bind sets a root click listener that passes
 * the bound string to the outlet listener's station callback, and no text is set on the view here.
 */
package app.viewholders;

import app.databinding.ButtonBinding;
import app.ui.adapter.StationOutletAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class StringItemViewHolder extends RecyclerView.ViewHolder {

    private final app.databinding.ButtonBinding binding;
    private final StationOutletAdapter.OutletClickListener clickListener;

    public StringItemViewHolder(app.databinding.ButtonBinding mBinding, StationOutletAdapter.OutletClickListener mClickListener) {
        super(mBinding.getRoot());
        binding = mBinding;
        clickListener = mClickListener;
    }

    public void bind(String item) {
        binding.getRoot().setOnClickListener(v -> clickListener.onStationClick(item));
    }
}
