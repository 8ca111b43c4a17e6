/*
 * Binds a customisation row where the user picks a variant and, for types other than ONE_LEVEL, an
 * option of that variant. bind fills the texts, picks the starting variant from selectedOptions or
 * from the default variant, and gives a VariantAdapter a VariantSelectionFunction that points back
 * at this holder. A variant pick returns through processVariantSelection. For ONE_LEVEL it is
 * reported straight to the listener; otherwise the index is stored in selectedVariantIndex and
 * renderOptions rebuilds the radio options. Option picks are reported with that stored index, so
 * selectedVariantIndex is the state these paths share.
 */
package app.menu.adapter;

import kotlin.Unit;

import app.databinding.RadioListBinding;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemOption;
import com.zalsaro.fot.model.response.ItemVariant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.menu.CustomisationAdapter;
import app.menu.VariantAdapter;
import app.ui.widget.RadioOptionView;

import kotlin.text.StringsKt;
import app.util.AnalyticsEvents;
import app.util.StringUtils;
import app.util.ViewUtils;

public final class CustomisationViewHolder extends RecyclerView.ViewHolder {
    private final RadioListBinding binding;
    private final CustomisationAdapter.OptionSelectionListener optionClickListener;
    /**
     * Index into the item's variant list; it is -1 until bind sets it, and renderOptions needs it
     * to be a valid index.
     */
    private int selectedVariantIndex;

    public CustomisationViewHolder(RadioListBinding mBinding, CustomisationAdapter.OptionSelectionListener mOptionClickListener) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mOptionClickListener, "mOptionClickListener");
        this.binding = mBinding;
        this.optionClickListener = mOptionClickListener;
        this.selectedVariantIndex = -1;
    }

    // Lets the variant selection callback reach the private handler.
    public static final void callProcessVariantSelection(CustomisationViewHolder holder, ItemCustomisation customisation, int variantIndex, HashMap selectedOptions) {
        holder.processVariantSelection(customisation, variantIndex, selectedOptions);
    }

    /**
     * Rebuilds the radio group for the variant at selectedVariantIndex: one RadioOptionView per
     * option, showing its name and formatted extra base price, then the checked option.
     */
    private void renderOptions(ItemCustomisation customisation, HashMap selectedOptions) {
        // Clearing first keeps the options of a previously shown variant from staying in the
        // group.
        this.binding.radioGroup.removeAllViews();
        List options = customisation.getVariants().get(selectedVariantIndex).getOptions();
        if (options != null) {
            Iterator optionIterator = options.iterator();

            while(optionIterator.hasNext()) {
                ItemOption option = (ItemOption)optionIterator.next();

                Context context = this.binding.valueText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RadioOptionView radioOptionView = new RadioOptionView(context);

                radioOptionView.setRadioButtonId(option.getId());
                radioOptionView.setText(option.getName());
                radioOptionView.setEndText(StringUtils.formatRupee(option.getExtraBasePrice()));
                this.binding.radioGroup.addView( radioOptionView);
            }
        }

        String defaultRadioButton = customisation.getVariants().get(this.selectedVariantIndex).getDefaultOption();
        if (defaultRadioButton == null) {
            // With no default option, the first option of the chosen variant is the default.
            List variantOptions = customisation.getVariants().get(this.selectedVariantIndex).getOptions();
            defaultRadioButton = variantOptions != null && !variantOptions.isEmpty() ? ((ItemOption) variantOptions.get(0)).getId() : null;
        }

        // selectedOptions maps a variant index to an option index. For example, {1=2} with
        // selectedVariantIndex 1 checks the third option of variant 1, while a missing key falls
        // back to the default option id.
        if (selectedOptions != null && selectedOptions.containsKey(this.selectedVariantIndex)) {
            List optionList = customisation.getVariants().get(this.selectedVariantIndex).getOptions();
            if (optionList != null) {
                ItemOption selectedOption = (ItemOption)optionList.get(((Number)MapsKt.getValue(selectedOptions, selectedVariantIndex)).intValue());
                if (selectedOption != null) {
                    String optionId = selectedOption.getId();
                    // With a null id, setDefaultRadioButton is not called at all, and the default
                    // option is not used either.
                    if (optionId != null) {
                        this.binding.radioGroup.setDefaultRadioButton(optionId);
                    }
                }
            }
        } else {
            this.binding.radioGroup.setDefaultRadioButton(defaultRadioButton);
        }

    }

    /**
     * ONE_LEVEL, compared ignoring case, has no second level. The variant itself is the choice and
     * is reported with option index -1; other types keep the variant and show its options.
     */
    private void processVariantSelection(ItemCustomisation customisation, int variantIndex, HashMap selectedOptions) {
        if (StringsKt.equals("ONE_LEVEL", customisation.getType(), true)) {
            this.optionClickListener.onOptionSelected(customisation, this.getBindingAdapterPosition(), variantIndex, -1, true);
        } else {
            this.selectedVariantIndex = variantIndex;
            this.renderOptions(customisation, selectedOptions);
        }

    }

    public final void bind(Object item, HashMap selectedOptions) {
        Intrinsics.checkNotNullParameter(item, "item");
        RadioListBinding views = this.binding;
        views.bottomDivider.setVisibility(getBindingAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        ViewUtils.companion.bindText(views.valueText, ((ItemCustomisation)item).getName());
        ViewUtils.companion.bindText(views.labelText, ((ItemCustomisation)item).getDescription());
        // ONE_LEVEL rows hide the option header texts and the radio group; other rows show them
        // and attach the option listener.
        if (StringsKt.equals("ONE_LEVEL", ((ItemCustomisation)item).getType(), true)){
            ViewUtils.companion.hide(views.subtitleText);
            ViewUtils.companion.hide(views.titleText);
            ViewUtils.companion.hide(views.radioGroup);
        } else {
            views.subtitleText.setText(((ItemCustomisation)item).getOptionsName());
            ViewUtils.companion.show(views.subtitleText);
            ViewUtils.companion.bindText(views.titleText, ((ItemCustomisation)item).getOptionsDescription());
            // The lambda reads selectedVariantIndex when an option is picked, so it reports the
            // variant last chosen through processVariantSelection, not the one set at bind time.
            views.radioGroup.setOnOptionChangeListener((optionId, optionIndex) -> {
                AnalyticsEvents.logger.logItemOptionSelected();
                optionClickListener.onOptionSelected((ItemCustomisation)item, getBindingAdapterPosition(), selectedVariantIndex, ((Number) optionIndex).intValue(), true);
                return Unit.INSTANCE;
            });
        }

        // When selectedOptions has entries, selectedVariantIndex is taken from its variant key.
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            // Start on the default variant, or on the first one when no variant matches it.
            Iterator variantIterator = ((ItemCustomisation)item).getVariants().iterator();

            // Counts the position of the variant whose id equals getDefaultVariant(). For variants
            // [A, B, C] with default B, the loop stops at 1; with no match it ends at -1, which
            // becomes 0 below.
            int defaultIndex = 0;

            while (true) {
                if (!variantIterator.hasNext()) {
                    defaultIndex = -1;
                    break;
                }

                ItemVariant variant = (ItemVariant)variantIterator.next();
                if (Intrinsics.areEqual(variant.getId(), ((ItemCustomisation)item).getDefaultVariant())) {
                    break;
                }

                ++defaultIndex;
            }

            Integer foundIndex = defaultIndex;
            if (!(foundIndex > -1)) {
                foundIndex = null;
            }

            this.selectedVariantIndex = foundIndex != null ? foundIndex : 0;
        } else {
            // With saved selections, the variant is the first key the HashMap's iterator returns.
            this.selectedVariantIndex = ((Number) selectedOptions.keySet().iterator().next()).intValue();
        }

        // VariantAdapter gets the ONE_LEVEL flag and the starting index; its variant picks reach
        // processVariantSelection through the VariantSelectionFunction bound to this holder.
        views.resultList.setAdapter(new VariantAdapter((ItemCustomisation)item, selectedVariantIndex, StringsKt.equals("ONE_LEVEL", ((ItemCustomisation)item).getType(), true), new VariantSelectionFunction(this), selectedOptions));
    }
}
