/*
 * Shows a list of item customisations in a RecyclerView, choosing one of three row layouts for
 * each customisation. Each row is bound with its customisation and its entry in a shared
 * selections map. A customisation whose min and max are both 1 becomes a radio list. Otherwise its
 * type, compared ignoring case, chooses the one-level summary or the two-level section layout.
 * Option choices from every row type reach the listener given to the constructor: radio rows get
 * the listener directly, while the other two row types go through handler objects that call back
 * into this adapter.
 */
package app.menu;

import app.databinding.RadioListBinding;
import app.databinding.SectionListItemBinding;
import app.databinding.SummaryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.menu.adapter.CustomisationHeaderViewHolder;
import app.menu.adapter.CustomisationSimpleViewHolder;
import app.menu.adapter.CustomisationViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.ItemCustomisation;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class CustomisationAdapter extends RecyclerView.Adapter {
    /**
     * Customisations in display order; list entry n is row n.
     */
    private final List customisations;
    private final OptionSelectionListener clickListener;
    /**
     * Selection state per row, looked up with the row position as an Integer key; each value is
     * handed to its view holder as a HashMap.
     */
    private final HashMap selections;

    public CustomisationAdapter(List mItemCustomisations, OptionSelectionListener mClickListener, HashMap mSelections) {
        Intrinsics.checkNotNullParameter(mItemCustomisations, "mItemCustomisations");
        Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
        Intrinsics.checkNotNullParameter(mSelections, "mSelections");
        this.customisations = mItemCustomisations;
        this.clickListener = mClickListener;
        this.selections = mSelections;
    }

    /**
     * Static entry point the option handlers use to reach the private instance method on a given
     * adapter.
     */
    public static final void onOptionSelectedStatic(CustomisationAdapter customisationAdapter, ItemCustomisation itemCustomisation, int customisationPosition, int optionPosition, int subOptionPosition, boolean checked) {
        customisationAdapter.onOptionSelected(itemCustomisation, customisationPosition, optionPosition, subOptionPosition, checked);
    }

    private final void onOptionSelected(ItemCustomisation itemCustomisation, int customisationPosition, int optionPosition, int subOptionPosition, boolean checked) {
        this.clickListener.onOptionSelected(itemCustomisation, customisationPosition, optionPosition, subOptionPosition, checked);
    }

    @Override
    public int getItemCount() {
        return this.customisations.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemCustomisation customisation = (ItemCustomisation) this.customisations.get(position);
        int viewType;
        // The exactly-one check runs first, so min 1 and max 1 wins over the type; e.g. type
        // "TWO_LEVEL" with min = max = 1 still renders as a radio list.
        if (customisation.getMax() == 1 && customisation.getMin() == 1) {
            viewType = R.layout.radio_list;
        } else if (StringsKt.equals("ONE_LEVEL", customisation.getType(), true)) {
            viewType = R.layout.summary_item;
        } else {
            if (!StringsKt.equals("TWO_LEVEL", customisation.getType(), true)) {
                // Any other type with other bounds has no layout and fails here instead of falling
                // back to a default.
                throw new IllegalArgumentException("Invalid position " + position);
            }
            viewType = R.layout.section_list_item;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the holder's adapter position rather than the position argument; the same position
        // keys the selections lookup below.
        ItemCustomisation customisation = (ItemCustomisation) this.customisations.get(holder.getBindingAdapterPosition());
        if (holder instanceof CustomisationViewHolder) {
            CustomisationViewHolder viewHolder = (CustomisationViewHolder) holder;
            // A position missing from selections passes null to bind.
            viewHolder.bind(customisation, (HashMap) this.selections.get(viewHolder.getBindingAdapterPosition()));
        } else if (holder instanceof CustomisationSimpleViewHolder) {
            CustomisationSimpleViewHolder viewHolder = (CustomisationSimpleViewHolder) holder;
            viewHolder.bind(customisation, (HashMap) this.selections.get(viewHolder.getBindingAdapterPosition()));
        } else if (holder instanceof CustomisationHeaderViewHolder) {
            CustomisationHeaderViewHolder viewHolder = (CustomisationHeaderViewHolder) holder;
            viewHolder.bind(customisation, (HashMap) this.selections.get(viewHolder.getBindingAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Layout resource ids double as view types, so each case must match a value returned by
        // getItemViewType.
        switch (viewType) {
            case R.layout.radio_list: {
                RadioListBinding binding = RadioListBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                // Radio rows get the listener itself.
                holder = new CustomisationViewHolder(binding, this.clickListener);
                break;
            }
            case R.layout.section_list_item: {
                SectionListItemBinding binding = SectionListItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                // Two-level rows get a function-reference handler that routes back through this
                // adapter to the same listener.
                TwoLevelOptionHandler twoLevelOptionHandler = new TwoLevelOptionHandler(this);
                holder = new CustomisationHeaderViewHolder(binding, twoLevelOptionHandler);
                break;
            }
            case R.layout.summary_item: {
                SummaryItemBinding binding = SummaryItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                // One-level rows use the same routing through a separate handler class.
                SingleOptionHandler singleOptionHandler = new SingleOptionHandler(this);
                holder = new CustomisationSimpleViewHolder(binding, singleOptionHandler);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    /**
     * Receives the customisation, its row position, the option and sub-option positions, and
     * whether the choice is now checked.
     */
    public static interface OptionSelectionListener {
        public void onOptionSelected(ItemCustomisation itemCustomisation, int customisationPosition, int optionPosition, int subOptionPosition, boolean checked);
    }

}
