/*
 * Shows one checkbox row per variant of an ItemCustomisation and, for the TWO_LEVEL type, a radio
 * group of that variant's options under a checked row. onBindViewHolder restores each row's
 * checked state from selectedOptions and preselectedOptions, then attaches listeners. Checkbox
 * changes go through onOptionChecked, which enforces the customisation's max and reports changes
 * to onOptionSelected with the item id, row position, an option index and the checked flag.
 * selectedOptions, selectedOptionIndex and singleSelectMode belong to the adapter rather than to a
 * row, so a change in one row can alter how other rows rebind. A tap anywhere on a row toggles its
 * checkbox.
 */
package app.menu;

import kotlin.Unit;

import app.databinding.CheckboxFormBinding;

import app.ui.widget.RadioOptionView;

import app.util.AnalyticsEvents;
import app.util.StringUtils;
import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemOption;
import com.zalsaro.fot.model.response.ItemVariant;

import java.util.HashMap;

public final class CustomisationAdapter2 extends RecyclerView.Adapter<OptionViewHolder> {
    private final ItemCustomisation customisation;
    /**
     * Keyed by adapter position: true for a checked row, false for a row the user unchecked, and
     * no entry for a row never touched; the false entry is what stops bind from checking a
     * preselected row again.
     */
    private final HashMap<Integer, Boolean> selectedOptions;
    /**
     * Maps a row position to the option index to select in that row's radio group; may be null,
     * and a key present here makes bind check the row.
     */
    private final HashMap<Integer, Integer> preselectedOptions;
    /**
     * Receives the customisation, item id, row position, an option index (or -1) and whether the
     * row is now checked.
     */
    private final Function5<? super ItemCustomisation, ? super Integer, ? super Integer, ? super Integer, ? super Boolean, Unit> onOptionSelected;
    private final int itemId;

    /**
     * Last option index picked in any row's radio group; one value for the whole adapter, starting
     * at -1.
     */
    private int selectedOptionIndex = -1;
    /**
     * Set only when a min 0 / max 1 customisation swaps its selection and never reset here; from
     * then on bind checks rows from selectedOptions alone and ignores preselectedOptions.
     */
    private boolean singleSelectMode = false; // Track if in single select mode

    public CustomisationAdapter2(ItemCustomisation itemCustomisation, int itemId, HashMap<Integer, Integer> preselectedOptions, Function5<? super ItemCustomisation, ? super Integer, ? super Integer, ? super Integer, ? super Boolean, Unit> onOptionSelected) {
        Intrinsics.checkNotNullParameter(itemCustomisation, "mItemCustomisation");
        Intrinsics.checkNotNullParameter(onOptionSelected, "mOnOptionSelected");
        this.customisation = itemCustomisation;
        this.itemId = itemId;
        this.preselectedOptions = preselectedOptions;
        this.onOptionSelected = onOptionSelected;

        this.selectedOptions = new HashMap<>();
    }

    /**
     * optionIndex is an index into the variant's options, or -1 to use the variant's default
     * option. The group is cleared first, so a rebound row does not collect duplicate buttons.
     */
    private final void bindOptions(ItemVariant itemVariant, CheckboxFormBinding checkboxFormBinding, int optionIndex) {
        // The subtitle gets the options name and the title gets the options description.
        ViewUtils.Companion.bindText(checkboxFormBinding.subtitleText, customisation.getOptionsName());
        ViewUtils.Companion.bindText(checkboxFormBinding.titleText, customisation.getOptionsDescription());
        checkboxFormBinding.radioGroup.removeAllViews();
        // The group is shown even when the variant has no options, in which case it stays empty.
        ViewUtils.Companion.show(checkboxFormBinding.radioGroup);


        if (itemVariant.getOptions() != null && !itemVariant.getOptions().isEmpty()) {
            for (ItemOption itemOption : itemVariant.getOptions()) {
                // Each option gets a new RadioOptionView whose button id is the option's id, so
                // setDefaultRadioButton below can select it by that id.
                Context context = checkboxFormBinding.hintText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RadioOptionView radioOptionView = new RadioOptionView(context);
                radioOptionView.setRadioButtonId(itemOption.getId());
                radioOptionView.setText(itemOption.getName());
                radioOptionView.setEndText(StringUtils.formatRupee(itemOption.getExtraBasePrice()));
                checkboxFormBinding.radioGroup.addView(radioOptionView);
            }
            String defaultOption = null;
            if (optionIndex != -1) {
                // optionIndex must be a valid index into the options list, or get throws
                // IndexOutOfBoundsException.
                defaultOption = itemVariant.getOptions().get(optionIndex).getId();
            } else {
                // Example: with optionIndex -1 and a null variant default, the first option's id
                // is used; the emptiness check above ensures index 0 exists.
                defaultOption = itemVariant.getDefaultOption();
                if (defaultOption == null) {
                    defaultOption = itemVariant.getOptions().get(0).getId();
                }
            }
            checkboxFormBinding.radioGroup.setDefaultRadioButton(defaultOption);
        }
    }

    /**
     * isTwoLevel is true for the TWO_LEVEL type; isChecked is the new checked state.
     */
    private static final void onOptionChecked(CustomisationAdapter2 this$0, OptionViewHolder this_with, boolean isTwoLevel, ItemVariant itemVariant, CheckboxFormBinding checkboxFormBinding, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(itemVariant, "$variant");
        Intrinsics.checkNotNullParameter(checkboxFormBinding, "$this_with$1");

        // Checked branch: accept the check while under the max, replace the selection for an
        // optional single choice, otherwise refuse it.
        if (isChecked) {
            AnalyticsEvents.Companion.logItemVariantSelected();

            // Counts rows currently marked true; false entries left by unchecks do not count.
            // Example: max 2 with rows 0 and 3 marked true gives 2, so a third check is refused
            // unless the customisation is min 0 / max 1.
            int checkedCount = 0;
            if (!this$0.selectedOptions.isEmpty()) {
                checkedCount = 0;
                for (Boolean bool : this$0.selectedOptions.values()) {
                    if (bool.booleanValue()) {
                        checkedCount++;
                    }
                }
            }
            // Option index preselected for this row, or -1 when there is none; bindOptions treats
            // -1 as "use the variant's default option".
            HashMap<Integer, Integer> hashMap = this$0.preselectedOptions;
            Integer num = -1;
            if (hashMap != null) {
                if (hashMap.get(this_with.getBindingAdapterPosition()) != null) {
                    num = hashMap.get(this_with.getBindingAdapterPosition());
                }
            }
            int intValue = num.intValue();
            // Under the limit: record the row, show its radio options for TWO_LEVEL, and report
            // the check.
            if (checkedCount < this$0.customisation.getMax()) {
                this$0.selectedOptions.put(this_with.getBindingAdapterPosition(), true);
                if (isTwoLevel) {
                    this$0.bindOptions(itemVariant, this_with.getBinding(), intValue);
                }
                // The option index is sent only for TWO_LEVEL; other types report -1.
                this$0.onOptionSelected.invoke(this$0.customisation, this$0.itemId, this_with.getBindingAdapterPosition(), isTwoLevel ? this$0.selectedOptionIndex : -1, true);
                return;
            }

            // At the limit the row is removed from the map before deciding whether to replace the
            // selection or refuse the check.
            this$0.selectedOptions.remove(Integer.valueOf(this_with.getBindingAdapterPosition()));

            // For an optional single choice the new row replaces the old one: the map is reduced
            // to this row alone, single select mode begins, and the full rebind unchecks every
            // other row.
            if (this$0.customisation.getMin() == 0 && this$0.customisation.getMax() == 1) {
                this$0.selectedOptions.clear();
                this$0.selectedOptions.put(this_with.getBindingAdapterPosition(), true);
                this$0.singleSelectMode = true;
                if (isTwoLevel) {
                    this$0.bindOptions(itemVariant, this_with.getBinding(), intValue);
                }
                this$0.onOptionSelected.invoke(this$0.customisation, this$0.itemId, this_with.getBindingAdapterPosition(), isTwoLevel ? this$0.selectedOptionIndex : -1, true);
                this$0.notifyDataSetChanged();
                return;
            }
            // Any other limit: the check is undone, and a toast names the maximum and the
            // customisation name; the map entry was already removed above.
            checkboxFormBinding.checkBox.setChecked(false);
            Context context = this_with.itemView.getContext();
            Intrinsics.checkNotNull(context);
            // Example: max 3 takes the time_singular_plural form for quantity 3 with 3 filled in,
            // then places it and the customisation name into maximum_x_options_for_s.
            String string = context.getString(R.string.maximum_x_options_for_s, context.getResources().getQuantityString(R.plurals.time_singular_plural, this$0.customisation.getMax(), new Object[]{Integer.valueOf(this$0.customisation.getMax())}), this$0.customisation.getName());
            ViewUtils.Companion.showToast(context, string);
            return;
        }
        // Unchecked: hide the row's texts, and its radio group for TWO_LEVEL, and record false so
        // a preselected row is not checked again on rebind.
        AnalyticsEvents.Companion.logItemVariantDeselected();
        ViewUtils.Companion.hide(checkboxFormBinding.subtitleText);
        ViewUtils.Companion.hide(checkboxFormBinding.titleText);
        if (isTwoLevel) {
            ViewUtils.Companion.hide(checkboxFormBinding.radioGroup);
        }
        this$0.selectedOptions.put(this_with.getBindingAdapterPosition(), false);
        // Unlike the checked path, the shared selectedOptionIndex is sent here for every type.
        this$0.onOptionSelected.invoke(this$0.customisation, this$0.itemId, this_with.getBindingAdapterPosition(), this$0.selectedOptionIndex, false);
    }

    /**
     * Row taps invert the checkbox, and that change reaches the checkbox's change listener.
     */
    private static final void onRowClicked$lambda$0(CheckboxFormBinding checkboxFormBinding, View view) {
        Intrinsics.checkNotNullParameter(checkboxFormBinding, "$this_with");
        MaterialCheckBox materialCheckBox = checkboxFormBinding.checkBox;
        materialCheckBox.setChecked(!materialCheckBox.isChecked());
    }

    @Override
    public int getItemCount() {
        // One row per variant; an empty variant list shows no rows.
        return this.customisation.getVariants().size();
    }

    public void onBindViewHolder(OptionViewHolder optionViewHolder, int i) {
        Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        // The type comparison ignores case.
        boolean equalsIgnoreCase = StringsKt.equals("TWO_LEVEL", this.customisation.getType(), true);
        // The variant is looked up by the holder's binding position rather than by the position
        // argument.
        final ItemVariant itemVariant = this.customisation.getVariants().get(optionViewHolder.getBindingAdapterPosition());
        CheckboxFormBinding binding = optionViewHolder.getBinding();

        // These setChecked calls run before this bind attaches its listener. On a recycled holder,
        // only the unchecking call below still reaches the listener from its previous bind; the
        // other calls detach it first.
        if (singleSelectMode) {
            // Rows outside the current single selection are unchecked and their texts hidden;
            // their radio groups are not hidden here.
            if (!Boolean.TRUE.equals(selectedOptions.get(optionViewHolder.getBindingAdapterPosition()))) {
                binding.checkBox.setChecked(false);

                ViewUtils.Companion.hide(binding.subtitleText);
                ViewUtils.Companion.hide(binding.titleText);
            } else {
                binding.checkBox.setOnCheckedChangeListener(null);
                binding.checkBox.setChecked(true);
            }
        } else {
            // Clearing the listener keeps the state restored below from being handled as a user
            // change.
            binding.checkBox.setOnCheckedChangeListener(null);

            // Preselected rows are checked and recorded as selected on every bind unless the user
            // has unchecked them. Their radio options are bound only for TWO_LEVEL.
            if (preselectedOptions != null && !preselectedOptions.isEmpty() && preselectedOptions.containsKey(optionViewHolder.getBindingAdapterPosition()) && !Boolean.FALSE.equals(selectedOptions.get(optionViewHolder.getBindingAdapterPosition()))) {
                binding.checkBox.setChecked(true);
                selectedOptions.put(optionViewHolder.getBindingAdapterPosition(), true);
                Integer num = preselectedOptions.get(optionViewHolder.getBindingAdapterPosition());
                if (num != null) {
                    // Non-TWO_LEVEL rows skip bindOptions, so for them only the checkbox state is
                    // restored.
                    Integer num2 = equalsIgnoreCase ? num : null;
                    if (num2 != null) {
                        int intValue = num2.intValue();
                        bindOptions(itemVariant, binding, intValue);
                    }
                }
            } else {
                // Rows never touched or unchecked by the user end up unchecked, with their texts
                // (and radio group for TWO_LEVEL) hidden.
                boolean checked = Boolean.TRUE.equals(selectedOptions.get(optionViewHolder.getBindingAdapterPosition()));
                binding.checkBox.setChecked(checked);
                if (!checked) {
                    ViewUtils.Companion.hide(binding.subtitleText);
                    ViewUtils.Companion.hide(binding.titleText);
                    if (equalsIgnoreCase) {
                        ViewUtils.Companion.hide(binding.radioGroup);
                    }
                }
            }
        }

        binding.checkBox.setText(itemVariant.getName());
        // A radio choice overwrites the shared selectedOptionIndex and reports it for this row as
        // checked.
        binding.radioGroup.setOnOptionChangeListener((String optionId, Integer optionIndex) -> {
            Intrinsics.checkNotNullParameter(optionId, "<anonymous parameter 0>");
            AnalyticsEvents.Companion.logItemOptionSelected();
            selectedOptionIndex = optionIndex;
            onOptionSelected.invoke(CustomisationAdapter2.this.customisation, CustomisationAdapter2.this.itemId, optionViewHolder.getBindingAdapterPosition(), CustomisationAdapter2.this.selectedOptionIndex, true);


            return Unit.INSTANCE;
        });
        // Non-TWO_LEVEL rows show the variant's own extra price beside the checkbox; TWO_LEVEL
        // rows show a price on each radio option instead.
        if (!equalsIgnoreCase) {
            binding.hintText.setText(StringUtils.formatRupee(Double.valueOf(itemVariant.getExtraBasePrice())));
            ViewUtils.Companion.show(binding.hintText);
        } else {
            ViewUtils.Companion.hide(binding.hintText);
        }
        // Attached after the state is restored, so the setChecked calls above don't reach this
        // bind's listener.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            onOptionChecked(this, optionViewHolder, equalsIgnoreCase, itemVariant, binding, compoundButton, z);
        });
        binding.getRoot().setOnClickListener((View view) -> onRowClicked$lambda$0(binding, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, since RecyclerView adds the row view to the parent itself.
        CheckboxFormBinding inflate = CheckboxFormBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new OptionViewHolder(inflate);
    }
}
