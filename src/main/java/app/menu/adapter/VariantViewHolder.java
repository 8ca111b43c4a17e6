/*
 * Binds one variant row of an item customisation as a radio button with an optional rupee price.
 * Selection state lives outside the holder: the caller passes the selected index and callbacks
 * that store a new index, mark user interaction, report a selection and refresh the list. When the
 * user checks a row, its position is stored and reported and a refresh is requested; each bind
 * checks only the row whose position equals selectedIndex. The preselected row also reports itself
 * whenever it is bound.
 */
package app.menu.adapter;

import app.databinding.RadioItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemVariant;

import java.util.HashMap;

import app.util.AnalyticsEvents;
import app.util.StringUtils;
import app.util.ViewUtils;

public final class VariantViewHolder extends RecyclerView.ViewHolder {

    private final RadioItemBinding binding;

    public VariantViewHolder(RadioItemBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    /**
     * Called with everything the lambda in bind captured. setHasUserInteracted(true) runs on any
     * change, including an uncheck. Logging, storing the index, reporting and the refresh run only
     * when isChecked, and the index is stored before the refresh is requested.
     */
    private static void onCheckedChanged(Function1 setHasUserInteracted, Function1 setSelectedVariantIndex, VariantViewHolder holder, Function3 onVariantSelection, ItemCustomisation itemCustomisation, HashMap hashMap, Function0 dataSetChanged, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(setHasUserInteracted, "$setHasUserInteracted");
        Intrinsics.checkNotNullParameter(setSelectedVariantIndex, "$setSelectedVariantIndex");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(onVariantSelection, "$onVariantSelection");
        Intrinsics.checkNotNullParameter(itemCustomisation, "$itemCustomisation");
        Intrinsics.checkNotNullParameter(dataSetChanged, "$dataSetChanged");
        setHasUserInteracted.invoke(true);
        if (isChecked) {
            AnalyticsEvents.logger.logItemVariantSelected();
        }
        if (isChecked) {
            setSelectedVariantIndex.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
            onVariantSelection.invoke(itemCustomisation, Integer.valueOf(holder.getBindingAdapterPosition()), hashMap);
            dataSetChanged.invoke();
        }
    }

    /**
     * A tap anywhere on the row checks its button. If the button is already checked,
     * setChecked(true) fires no change event, so a repeat tap reports nothing.
     */
    private static void onContainerClick(RadioItemBinding radioItemBinding, View view) {
        Intrinsics.checkNotNullParameter(radioItemBinding, "$this_with");
        radioItemBinding.radioButton.setChecked(true);
    }

    /**
     * The hashMap argument is not null-checked and is handed unchanged to onVariantSelection.
     */
    public final void bind(ItemVariant item, ItemCustomisation itemCustomisation, boolean showPrice, int selectedIndex, Function1 setSelectedVariantIndex, Function1 setHasUserInteracted, Function3 onVariantSelection, Function0 dataSetChanged, HashMap hashMap) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(itemCustomisation, "itemCustomisation");
        Intrinsics.checkNotNullParameter(setSelectedVariantIndex, "setSelectedVariantIndex");
        Intrinsics.checkNotNullParameter(setHasUserInteracted, "setHasUserInteracted");
        Intrinsics.checkNotNullParameter(onVariantSelection, "onVariantSelection");
        Intrinsics.checkNotNullParameter(dataSetChanged, "dataSetChanged");
        RadioItemBinding binding = this.binding;

        // Runs on every bind where getBindingAdapterPosition() matches selectedIndex, not only on a
        // tap. So the preselected variant is reported without any user action.
        if (getBindingAdapterPosition() == selectedIndex) {
            onVariantSelection.invoke(itemCustomisation, Integer.valueOf(getBindingAdapterPosition()), hashMap);
        }
        // Example: with showPrice true and an extraBasePrice of 40.0, the label shows
        // formatRupee(40.0). With showPrice false, the label is hidden whatever the price.
        if (showPrice) {
            binding.labelText.setText(StringUtils.formatRupee(Double.valueOf(item.getExtraBasePrice())));
            ViewUtils.companion.show(binding.labelText);
        } else {
            ViewUtils.companion.hide(binding.labelText);
        }
        MaterialRadioButton materialRadioButton = binding.radioButton;
        materialRadioButton.setText(item.getName());

        // Detach the listener so setting the checked state does not count as a selection
        binding.radioButton.setOnCheckedChangeListener(null);

        // Only the row whose position equals selectedIndex is checked. For example, a
        // selectedIndex of 1 checks the second row and leaves row 0 unchecked.
        materialRadioButton.setChecked(getBindingAdapterPosition() == selectedIndex);
        // The listener is reattached after setChecked, so only later changes, from a tap or from
        // onContainerClick, reach onCheckedChanged.
        binding.radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onCheckedChanged(setHasUserInteracted, setSelectedVariantIndex, this, onVariantSelection, itemCustomisation, hashMap, dataSetChanged, compoundButton, isChecked);

        });

        binding.getRoot().setOnClickListener(v -> {
            onContainerClick(binding, v);
        });
    }
}
