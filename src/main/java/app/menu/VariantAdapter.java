/*
 * Shows one row per variant of an ItemCustomisation and leaves drawing and click handling to
 * VariantViewHolder. Each bind passes the holder the current selected index and three callbacks
 * built on this adapter: one sets the selected index, one sets hasUserInteracted, and one rebinds
 * all rows. It also passes onVariantSelection and selectedVariants. Until hasUserInteracted is
 * set, binding a row whose position is a key of selectedVariants makes that row the selected
 * index.
 */
package app.menu;

import app.databinding.RadioItemBinding;

import app.menu.adapter.VariantViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemVariant;

import java.util.HashMap;

public final class VariantAdapter extends RecyclerView.Adapter<VariantViewHolder> {
    private final ItemCustomisation customisation;
    /**
     * Keys are preselected variant positions; may be null, and then no row is preselected.
     */
    private final HashMap<Integer, Integer> selectedVariants;
    private final boolean enabled;
    private final Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onVariantSelection;
    /**
     * Position of the selected row; written by the holder through SetSelectedVariantIndex and,
     * before any user interaction, by onBindViewHolder.
     */
    private int selectedVariantIndex;
    private boolean hasUserInteracted;

    public VariantAdapter(ItemCustomisation itemCustomisation, int selectedVariantIndex, boolean enabled, Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onVariantSelection, HashMap<Integer, Integer> selectedVariants) {
        Intrinsics.checkNotNullParameter(itemCustomisation, "mItemCustomisation");
        Intrinsics.checkNotNullParameter(onVariantSelection, "mOnVariantSelection");
        this.customisation = itemCustomisation;
        this.enabled = enabled;
        this.onVariantSelection = onVariantSelection;
        this.selectedVariants = selectedVariants;
        this.selectedVariantIndex = selectedVariantIndex;
    }

    // Accessors used by the function-reference classes handed to the view holder.
    public static final void notifyDataChanged(VariantAdapter variantAdapter) {
        variantAdapter.notifyChanged();
    }

    public static final void applyHasUserInteracted(VariantAdapter variantAdapter, boolean hasUserInteracted) {
        variantAdapter.setHasUserInteracted(hasUserInteracted);
    }

    public static final void applySelectedVariantIndex(VariantAdapter variantAdapter, int selectedVariantIndex) {
        variantAdapter.setSelectedVariantIndex(selectedVariantIndex);
    }

    private final void notifyChanged() {
        notifyDataSetChanged();
    }

    private final void setHasUserInteracted(boolean hasUserInteracted) {
        this.hasUserInteracted = hasUserInteracted;
    }

    private final void setSelectedVariantIndex(int selectedVariantIndex) {
        this.selectedVariantIndex = selectedVariantIndex;
    }

    @Override
    public int getItemCount() {
        return this.customisation.getVariants().size();
    }

    public void onBindViewHolder(VariantViewHolder variantViewHolder, int i) {
        Intrinsics.checkNotNullParameter(variantViewHolder, "holder");
        // Example: with key 2 and no interaction yet, binding row 2 sets the index to 2. With
        // several keys the last such row bound wins, so the result depends on bind order.
        if (!this.hasUserInteracted && this.selectedVariants != null && this.selectedVariants.containsKey(variantViewHolder.getBindingAdapterPosition())) {
            this.selectedVariantIndex = variantViewHolder.getBindingAdapterPosition();
        }

        ItemVariant itemVariant = this.customisation.getVariants().get(variantViewHolder.getBindingAdapterPosition());
        boolean z = this.enabled;
        // Read after the preselection step, so a preselected row already sees itself as selected
        // on the bind that selects it.
        int i2 = this.selectedVariantIndex;
        // New callback objects are made on each bind, each holding this adapter as its receiver.
        SetSelectedVariantIndex setSelectedVariantIndex = new SetSelectedVariantIndex(this);
        SetHasUserInteracted setHasUserInteracted = new SetHasUserInteracted(this);
        variantViewHolder.bind(itemVariant, this.customisation, z, i2, setSelectedVariantIndex, setHasUserInteracted, this.onVariantSelection, new DataSetChangedNotifier(this), this.selectedVariants);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public VariantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RadioItemBinding inflate = RadioItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VariantViewHolder(inflate);
    }
}
