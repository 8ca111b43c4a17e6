/*
 * Two bottom sheets for customising a menu item in the cart. CustomisationFragment shows a
 * MenuItemAdapter list built from the item's id and passes itself as the CustomisationSheet, so
 * openCustomisation can start CustomisationFragment2 for a chosen item and reload the list when
 * that editor confirms. CustomisationFragment2 copies the item's customisations, either from
 * CartState or from the menu item depending on the source, into selectedCustomisations. It records
 * the choices in selectedOptions, keyed by index into that list, and CustomisationAdapter
 * callbacks change that map. Every change reprices the unit total, and confirming validates the
 * choices, builds a customised copy with a cart key and writes the quantity change into CartState.
 * Both sheets need onCreate to read their arguments before onViewCreated touches the menu item,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package app.customisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentCustomisationBinding
import app.journey.CartState
import app.menu.MenuItemAdapter
import app.util.AnalyticsEvents
import app.util.RemoteConfig
import app.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalsaro.fot.model.response.MenuItem
import app.R
import app.databinding.DialogCustomisationBinding
import app.menu.CustomisationAdapter
import app.util.StringUtils
import com.zalsaro.fot.model.response.ItemCustomisation
import kotlin.math.abs
import kotlin.math.max

/**
 * Sheet for an item that already has customised entries; the host activity is told through
 * ItemRemovedListener when the user picks a different customisation.
 */
class CustomisationFragment : BottomSheetDialogFragment(), CustomisationSheet {
    /**
     * Arguments go into the fragment's Bundle rather than fields, so a fragment recreated by the
     * system can read them again in onCreate.
     */
    companion object factory {
        fun newInstance(menuItem: MenuItem, isAdd: Boolean): CustomisationFragment {
            val fragment = CustomisationFragment()
            val args = Bundle()
            args.putParcelable("menuItem", menuItem)
            args.putBoolean("isAdd", isAdd)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the views are not held after the view
     * is gone; view code reaches it through binding?.let.
     */
    private var binding: FragmentCustomisationBinding? = null
    /**
     * Set in onCreate only when the menuItem argument is present; without it the first read in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var menuItem: MenuItem
    private lateinit var adapter: MenuItemAdapter
    private var isAdd: Boolean = false
    /**
     * Assigned in onAttach from the host context, before onCreate and onViewCreated run, so the
     * click handlers can use it without a null check.
     */
    private lateinit var callback: MenuItemAdapter.ItemRemovedListener

    private fun onCloseClick(view: View) {
        AnalyticsEvents.logger.logExistingCustomItemDismissed()
        dismissSheet()
    }

    /**
     * Wired only when isAdd is true; it logs, hands the item back to the host as removed, then
     * closes the sheet.
     */
    private fun onSubmitClick(view: View) {
        AnalyticsEvents.logger.logCustomItemDifferent()
        callback.onItemRemoved(menuItem)
        dismissSheet()
    }

    /**
     * Implements CustomisationSheet, so code that holds the sheet through that interface can close
     * it.
     */
    override fun dismissSheet() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.btnClose.setOnClickListener(::onCloseClick)
            // Passing this as the CustomisationSheet is what makes openCustomisation and
            // dismissSheet reachable from the adapter.
            adapter = MenuItemAdapter(menuItem.id, RemoteConfig.settings.isEditCustomisationEnabled, this)
            binding.recyclerView.adapter = adapter
            // With isAdd false the add button is hidden and gets no listener, so onSubmitClick
            // cannot run.
            if (isAdd){
                binding.btnAdd.setOnClickListener(::onSubmitClick)
            } else {
                ViewUtils.hide(binding.btnAdd)
            }
        }
        // Runs even when binding is null, since it needs only the dialog.
        ViewUtils.applyInsets(dialog)
    }
    
    /**
     * super.show can throw IllegalStateException once the host has saved its state. The fallback
     * adds the sheet with commitAllowingStateLoss, so that transaction may be dropped if the state
     * is restored later.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Fall back to a plain transaction when the state was already saved
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Stores this sheet's item as the cart's customisation list, then opens the editor with the
     * chosen item's current cart quantity. The source string matches SOURCE_MENU_QUANTITY in
     * CustomisationFragment2, so the editor loads customisations from CartState. The lambda
     * reloads this list after a confirm in the editor.
     */
    override fun openCustomisation(menuItem: MenuItem) {
        CartState.setItemCustomisations(listOf(this.menuItem))
        CustomisationFragment2.factory.newInstance(menuItem, CartState.getQuantity(menuItem.customisationId), "source_menu_quantity") {
            adapter.reloadItems()
        }.show(parentFragmentManager, "CustomisationFragment")
    }

    /**
     * The host must implement ItemRemovedListener; any other host makes attaching fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MenuItemAdapter.ItemRemovedListener) {
            callback = context
        } else {
            throw RuntimeException(context.toString() + " must implement NewCustomisationClickListener")
        }
    }

    /**
     * Swiping away or tapping outside logs the same dismissal event as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AnalyticsEvents.logger.logExistingCustomItemDismissed()
    }

    /**
     * If arguments is null, isAdd stays false and menuItem stays unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelable<MenuItem>("menuItem")?.let { menuItem ->
                this.menuItem = menuItem
            }
            isAdd = it.getBoolean("isAdd")
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater, not the inflater parameter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomisationBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/**
 * Editor for one item's customisations. onDismiss is a constructor argument, not a Bundle entry,
 * and it runs only after a successful confirm.
 */
class CustomisationFragment2(private val onDismiss: (() -> Unit)? = null) :
    BottomSheetDialogFragment(), CustomisationAdapter.OptionSelectionListener {

    private var binding: DialogCustomisationBinding? = null
    private lateinit var mMenuItem: MenuItem
    /**
     * Positions in this list are the customisation indices used as keys in selectedOptions, in the
     * adapter callbacks and in validation.
     */
    private val selectedCustomisations = ArrayList<ItemCustomisation>()

    // customisation index -> (variant index -> option index, -1 when the variant has no option)
    private val selectedOptions = HashMap<Int, HashMap<Int, Int>>()

    /**
     * Never below 1: onCreate clamps it and the decrement stops at 1.
     */
    private var quantity = 1
    private var source = ""

    /**
     * For the cart and menu-quantity sources the customisations come from CartState by item id;
     * for any other source, including the empty default, they come from the menu item itself. A
     * null result leaves the list empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            source = bundle.getString(KEY_SOURCE, "")
            bundle.getParcelable<MenuItem>(KEY_MENU_ITEM)?.also { item ->
                mMenuItem = item
                val customisations =
                    if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
                        CartState.getCustomisations(mMenuItem.id)
                    } else {
                        mMenuItem.customisations
                    }
                customisations?.also {
                    selectedCustomisations.clear()
                    selectedCustomisations.addAll(it)
                }
            }
            // A missing quantity argument reads as 0 and becomes 1, as does any negative value.
            quantity = max(1, bundle.getInt(KEY_MENU_ITEM_QUANTITY))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomisationBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.tvName.text = mMenuItem.name
            // Starts as the base price; preselectFromSource or preselectDefaults replaces it when
            // there are customisations.
            binding.tvPrice.text = StringUtils.formatRupee(mMenuItem.basePrice)

            if (!mMenuItem.description.isNullOrBlank()) {
                binding.tvDescription.text = mMenuItem.description
            } else {
                ViewUtils.hide(binding.tvDescription)
            }

            // The close button runs onCartClick, which writes the quantity change to the cart even
            // without a confirm.
            binding.btnClose.setOnClickListener { view: View -> onCartClick(view) }
            binding.layoutQuantity.tvQuantity.text = quantity.toString()
            binding.layoutQuantity.btnIncrement.setOnClickListener { view: View ->
                onIncrementClick(
                    binding,
                    view
                )
            }
            binding.layoutQuantity.btnDecrement.setOnClickListener { view: View ->
                onDecrementClick(
                    binding,
                    view
                )
            }
            binding.btnConfirm.setOnClickListener { view: View -> onConfirmClick(view) }

            // With no customisations nothing is preselected and no adapter is set, so the price
            // stays at the base price.
            if (selectedCustomisations.isNotEmpty()) {
                if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
                    preselectFromSource()
                } else {
                    preselectDefaults()
                }
                // The same selectedOptions object is passed to the adapter that onOptionSelected
                // later changes.
                binding.rvCustomisations.adapter = CustomisationAdapter(
                    selectedCustomisations,
                    this,
                    selectedOptions
                )
            }

            // The cart and menu-quantity sources show the update label; any other source shows the
            // add label.
            binding.btnConfirm.text = getString(
                if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
                    R.string.update_cart
                } else {
                    R.string.add_to_cart
                }
            )
        }

        ViewUtils.setupBottomSheet(requireDialog())
    }

    // Restores the selections of an item already in the cart by matching it against the menu item.
    private fun preselectFromSource() {
        // For each cart customisation, the matching menu definition is found by id, and each of
        // its variants is located by id in the cart copy. The chosen option is the cart variant's
        // option whose id equals the menu variant's first option id, or -1 when the variant has no
        // options.
        for ((customisationIndex, customisation) in selectedCustomisations.withIndex()) {
            val baseCustomisation = mMenuItem.customisations?.find { it.id == customisation.id }

            baseCustomisation?.variants?.forEach { baseVariant ->
                val variantIndex = customisation.variants.indexOfFirst { it.id == baseVariant.id }

                // Both branches store variantIndex to option index; one adds to the existing map,
                // the other starts a new map for this customisation.
                if (selectedOptions.containsKey(customisationIndex)) {
                    val existingMap = selectedOptions[customisationIndex] ?: HashMap()
                    existingMap[variantIndex] = customisation.variants[variantIndex].options
                        ?.indexOfFirst { it.id == baseVariant.options?.get(0)?.id } ?: -1
                    selectedOptions[customisationIndex] = existingMap
                } else {
                    val map = HashMap<Int, Int>()
                    map[variantIndex] = customisation.variants[variantIndex].options
                        ?.indexOfFirst { it.id == baseVariant.options?.get(0)?.id } ?: -1
                    selectedOptions[customisationIndex] = map
                }
            }

            // Runs once per customisation, so after the loop the label shows the total for every
            // restored choice.
            binding?.tvPrice?.text = if (quantity > 1) {
                String.format(
                    getString(R.string.addon_item_price_label_with_quantity),
                    StringUtils.formatRupee(calculateTotalPrice()),
                    quantity
                )
            } else {
                StringUtils.formatRupee(calculateTotalPrice())
            }
        }
    }

    /**
     * For a required customisation with no default variant, variant 0 is chosen with its default
     * option's index, or -1 if there are no options. Otherwise the variant whose id equals
     * defaultVariant is chosen; if no id matches, the customisation gets no entry and starts
     * unselected.
     */
    private fun preselectDefaults() {
        for ((customisationIndex, customisation) in selectedCustomisations.withIndex()) {
            val defaultVariant = customisation.defaultVariant
            if (defaultVariant == null && customisation.min > 0) {
                selectedOptions[customisationIndex] = hashMapOf(
                    0 to (customisation.variants[0].options?.indexOfFirst {
                        it.id == customisation.variants[0].defaultOption
                    } ?: -1)
                )
            } else {
                for ((variantIndex, variant) in customisation.variants.withIndex()) {
                    val defaultOptionIndex = variant.options?.indexOfFirst { it.id == variant.defaultOption } ?: -1
                    if (defaultVariant == variant.id) {
                        selectedOptions[customisationIndex] = hashMapOf(
                            variantIndex to defaultOptionIndex
                        )
                    }
                }
            }
        }

        // calculateTotalPrice is a unit price; with quantity above 1 the string resource receives
        // the unit price and the quantity separately.
        binding?.tvPrice?.text = if (quantity > 1) {
            String.format(
                getString(R.string.addon_item_price_label_with_quantity),
                StringUtils.formatRupee(calculateTotalPrice()),
                quantity
            )
        } else {
            StringUtils.formatRupee(calculateTotalPrice())
        }
    }

    /**
     * With max 1 a new choice replaces the whole map, so only one variant stays selected. On
     * removal an empty or missing map drops the key entirely, and so does an optional
     * customisation's emptied map; a required one keeps it, so validation asks for a choice.
     */
    override fun onOptionSelected(
        customisation: ItemCustomisation,
        customisationIndex: Int,
        variantIndex: Int,
        optionIndex: Int,
        isAdd: Boolean
    ) {
        // Example with max 2 and map {0=1}: adding variant 2 with option -1 gives {0=1, 2=-1}.
        // With max 1 the same add replaces the map with {2=-1}.
        val existingMap = selectedOptions[customisationIndex]

        if (isAdd) {
            if (existingMap.isNullOrEmpty() || customisation.max == 1) {
                selectedOptions[customisationIndex] = hashMapOf(variantIndex to optionIndex)
            } else {
                existingMap[variantIndex] = optionIndex
                selectedOptions[customisationIndex] = existingMap
            }
        } else {
            if (!existingMap.isNullOrEmpty()) {
                existingMap.remove(variantIndex)
                // With min 1, removing the last variant leaves an empty map under the key, which
                // validation then counts as zero choices.
                if (existingMap.isEmpty() && customisation.min == 0) selectedOptions.remove(customisationIndex)
            } else {
                selectedOptions.remove(customisationIndex)
            }
        }

        // Reprices after every add or remove.
        binding?.tvPrice?.text = if (quantity > 1) {
            String.format(
                getString(R.string.addon_item_price_label_with_quantity),
                StringUtils.formatRupee(calculateTotalPrice()),
                quantity
            )
        } else {
            StringUtils.formatRupee(calculateTotalPrice())
        }
    }

    /**
     * Closes first, then syncs the cart quantity. Example for a cart source: cart holds 3, sheet
     * holds 1, so the call passes -1 and 2. Equal counts skip the call. Other sources pass 0 and
     * the sheet quantity.
     */
    private fun onCartClick(view: View) {
        AnalyticsEvents.logger.logCustomItemDismissed()
        dismiss()
        if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
            CartState.getQuantity(mMenuItem.customisationId).let { currentQuantity ->
                if (currentQuantity != quantity) {
                    CartState.updateQuantity(
                        context,
                        mMenuItem,
                        if (currentQuantity > quantity) -1 else 1,
                        abs(currentQuantity - quantity)
                    )
                }
            }
        } else {
            CartState.updateQuantity(
                context,
                mMenuItem,
                0,
                quantity
            )
        }
    }

    /**
     * The quantity rises only when validateSelections passes; otherwise that method shows the
     * error message and nothing changes.
     */
    private fun onIncrementClick(
        binding: DialogCustomisationBinding,
        view: View
    ) {
        if (validateSelections()) {
            AnalyticsEvents.logger.logCustomItemQuantityClicked()
            (++quantity).let { newQuantity ->
                this.binding?.tvPrice?.text = if (newQuantity > 1) {
                    String.format(
                        getString(R.string.addon_item_price_label_with_quantity),
                        StringUtils.formatRupee(calculateTotalPrice()),
                        quantity
                    )
                } else {
                    StringUtils.formatRupee(calculateTotalPrice())
                }
            }
            binding.layoutQuantity.tvQuantity.text = "$quantity"
        }
    }

    /**
     * Stops at 1. Example: quantity 2 drops to 1 and the label falls back to the plain unit price.
     */
    private fun onDecrementClick(
        binding: DialogCustomisationBinding,
        view: View
    ) {
        if (quantity > 1) {
            AnalyticsEvents.logger.logCustomItemQuantityClicked()
            (--quantity).let { newQuantity ->
                this.binding?.tvPrice?.text = if (newQuantity > 1) {
                    String.format(
                        getString(R.string.addon_item_price_label_with_quantity),
                        StringUtils.formatRupee(calculateTotalPrice()),
                        quantity
                    )
                } else {
                    StringUtils.formatRupee(calculateTotalPrice())
                }
            }
            binding.layoutQuantity.tvQuantity.text = "$quantity"
        }
    }

    /**
     * Only customisations with min above zero that already have an entry are checked, so a missing
     * entry passes. Indices come from selectedCustomisations, and the count is the number of
     * variants chosen.
     */
    private fun validateSelections(): Boolean {
        // Returns on the first failing customisation, so only one message is shown. Example: min 2
        // with map {0=1} gives a count of 1, which is below 2, so the minimum error appears and
        // the result is false.
        selectedCustomisations.forEachIndexed { customisationIndex, customisation ->
            if (customisation.min > 0 && selectedOptions.containsKey(customisationIndex)) {
                val selectedCount = selectedOptions[customisationIndex]?.values?.size
                if (selectedCount != null) {
                    if (selectedCount < customisation.min) {
                        ViewUtils.showMessage(
                            requireContext(),
                            requireContext().getString(
                                R.string.customisation_minimum_options_error,
                                requireContext().resources.getQuantityString(
                                    R.plurals.options_count_label,
                                    customisation.min,
                                    customisation.min
                                ),
                                customisation.name
                            )
                        )
                        return false
                    }

                    // The count is the number of variant entries, so with max 1 this cannot fail
                    // after onOptionSelected, which keeps at most one entry.
                    if (selectedCount > customisation.max) {
                        ViewUtils.showMessage(
                            requireContext(),
                            getString(
                                R.string.customisation_maximum_options_error,
                                resources.getQuantityString(
                                    R.plurals.options_count_label,
                                    customisation.max,
                                    customisation.max
                                ),
                                customisation.name
                            )
                        )
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Nothing happens unless validation passes. For cart sources the quantity passed is the
     * difference from the cart: cart 2 and sheet 5 pass 3, while cart 4 and sheet 1 pass -3. Other
     * sources pass the whole quantity.
     */
    private fun onConfirmClick(view: View) {
        if (validateSelections()) {
            if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
                AnalyticsEvents.logger.logCustomItemUpdateClicked()
            } else {
                AnalyticsEvents.logger.logCustomItemCreated()
            }

            CartState.updateQuantity(
                context,
                buildCustomisedItem(),
                1,
                if (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) {
                    quantity - CartState.getQuantity(mMenuItem.customisationId)
                } else {
                    quantity
                }
            )

            // need to replace the item in cart with same item, but with different customisations
            if (buildCustomisedItem().customisationId != mMenuItem.customisationId
                && (source == SOURCE_CART || source == SOURCE_MENU_QUANTITY) ) {
                // When the chosen customisations produce a new cart key, the old cart entry is
                // replaced with the rebuilt item. buildCustomisedItem is called separately each
                // time and relies on the selections not changing between the calls.
                CartState.replaceItem(mMenuItem, buildCustomisedItem())
            }

            // Only a confirm invokes onDismiss; closing or cancelling the sheet does not.
            onDismiss?.invoke()
            dismiss()
        }
    }

    /**
     * Unit price: the base price plus one extra per chosen variant, where an option index of -1
     * takes the variant's own extra and any other index takes that option's extra. Example: base
     * 100, a variant with index -1 and extra 20, and an option with extra 15 give 135. Quantity is
     * not applied.
     */
    private fun calculateTotalPrice(): Double {
        var totalPrice = mMenuItem.basePrice

        for ((customisationIndex, customisation) in selectedCustomisations.withIndex()) {
            if (selectedOptions.containsKey(customisationIndex)) {
                val selectedVariantOptions = selectedOptions[customisationIndex]
                if (!selectedVariantOptions.isNullOrEmpty()) {
                    for ((variantIndex, optionIndex) in selectedVariantOptions) {
                        val variant = customisation.variants[variantIndex]
                        totalPrice += if (optionIndex != -1) {
                            val option = variant.options?.get(optionIndex)
                            option?.extraBasePrice ?: 0.0
                        } else variant.extraBasePrice
                    }
                }
            }
        }

        return totalPrice
    }

    /**
     * Starts from a copy of the menu item with its customisations cleared, then adds back only the
     * customisations that have an entry. Each one keeps only its chosen variants, and each variant
     * keeps only its chosen option, or no option when the index is -1.
     */
    private fun buildCustomisedItem(): MenuItem {
        val customisedItem = mMenuItem.deepCopy().apply {
            (customisations as MutableList?)?.clear()
        }
        // Cart key: item id followed by the ids of the chosen customisations, variants and options
        var customisationId = customisedItem.id

        for ((customisationIndex, customisation) in selectedCustomisations.withIndex()) {
            if (selectedOptions.containsKey(customisationIndex)) {
                // Variant ids are appended in the iteration order of the HashMap, not in variant
                // order.
                val selectedCustomisation = customisation.deepCopy().also {
                    customisationId += "<#c#>${it.id}"
                    (it.variants as MutableList).clear()
                }
                val selectedVariantOptions = selectedOptions[customisationIndex]
                selectedVariantOptions?.iterator()?.forEach { (variantIndex, optionIndex) ->
                    val selectedVariant = customisation.variants[variantIndex].deepCopy().also { variant ->
                        val option = variant.options?.getOrNull(optionIndex)?.deepCopy()
                        // For a TWO_LEVEL customisation the option id is appended as well.
                        // Example: item p1, customisation c1, variant v2 and option o3 give
                        // p1<#c#>c1<#v#>v2<#o#>o3.
                        customisationId += "<#v#>${variant.id}${if ("TWO_LEVEL".equals(customisation.type, ignoreCase = true)) {
                            "<#o#>${option?.id}"
                        } else null}"

                        (variant.options as MutableList?)?.run {
                            clear()
                            option?.also { add(option) }
                        }
                    }
                    (selectedCustomisation.variants as MutableList).add(selectedVariant)
                }

                (customisedItem.customisations as MutableList?)?.add(selectedCustomisation)
            }
        }

        customisedItem.apply {
            this.customisationId = customisationId
            // The price comes from mMenuItem's base price plus extras, so the cart item stores the
            // customised unit price as its base price.
            this.basePrice = calculateTotalPrice()
            this.areAllCustomisationsMandatory = false
        }

        return customisedItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AnalyticsEvents.logger.logCustomItemDismissed()
    }

    /**
     * With the single-argument newInstance, quantity is 1, source is empty and onDismiss is null.
     * The sheet then loads the menu item's own customisations, preselects defaults and shows the
     * add label.
     */
    companion object factory {
        private const val KEY_MENU_ITEM = "menuItem"
        private const val KEY_MENU_ITEM_QUANTITY = "menuItemQuantity"
        private const val KEY_SOURCE = "source"
        private const val SOURCE_CART = "source_cart"
        private const val SOURCE_MENU_QUANTITY = "source_menu_quantity"

        fun newInstance(menuItem: MenuItem) =
            CustomisationFragment2().apply {
                Bundle().also {
                    it.putParcelable(KEY_MENU_ITEM, menuItem)
                    arguments = it
                }
            }

        fun newInstance(menuItem: MenuItem, quantity: Int, source: String, onDismiss: (() -> Unit)?) =
            CustomisationFragment2(onDismiss).apply {
                Bundle().also {
                    it.putParcelable(KEY_MENU_ITEM, menuItem)
                    it.putInt(KEY_MENU_ITEM_QUANTITY, quantity)
                    it.putString(KEY_SOURCE, source)
                    arguments = it
                }
            }
    }
}
