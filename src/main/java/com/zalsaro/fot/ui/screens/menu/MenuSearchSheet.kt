/*
 * Shows a bottom sheet that searches every item of an outlet's menu by item name or category name.
 * The factory packs the outlet name, the category list and a beacon flag into the fragment
 * arguments. onCreate unpacks them, stamps each item with its category name and flattens all
 * categories into one list. Each non-blank query from the search view runs filterMenu, which
 * builds the matching list, creates the adapter on first use and otherwise swaps its list, then
 * toggles the empty state. The host context must implement MenuItemClickListener, which is handed
 * to the adapter to receive item clicks.
 */
package com.zalsaro.fot.ui.screens.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.MenuCategory
import com.zalsaro.fot.model.response.MenuItem
import app.databinding.SearchListBinding
import app.menu.items.MenuItemsAdapter
import app.menu.items.MenuItemsAdapter.MenuItemClickListener
import app.util.ImageAdapter
import app.util.ViewUtils

class MenuSearchSheet : BottomSheetDialogFragment() {
    /**
     * Set in onAttach from the host context and passed to the adapter in filterMenu, so the sheet
     * must be attached before any search runs.
     */
    private lateinit var mClickListener: MenuItemClickListener
    /**
     * Null until the first non-blank query, when filterMenu creates it; the clear-query path and
     * updateBeacon skip it through safe calls while it is null.
     */
    private var adapter: MenuItemsAdapter? = null
    /**
     * Holds the flattened items of all categories, in category order and then item order; it stays
     * empty when the arguments carry no category list, and every search then finds nothing.
     */
    private var menuItems: List<MenuItem> = emptyList()
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the callbacks use safe
     * calls, so they do nothing once it is cleared.
     */
    private var binding: SearchListBinding? = null
    private var outletName: String? = null
    /**
     * Passed to the adapter when it is created; updateBeacon can switch it off but never back on.
     */
    private var showBeacon = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MenuItemClickListener) {
            mClickListener = context
        } else {
            throw RuntimeException("$context must implement MenuItemClickListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        val menuList = bundle.getParcelableArrayList<MenuCategory>("menu_categories")

        if (menuList != null) {
            // Stamps each item with its category name first, because filterMenu matches queries
            // against that field as well as the item name.
            for (category in menuList) {
                for (item in category.items) {
                    item.category = category.name
                }
            }

            // Concatenates the categories in order: category A with [x, y] and category B with [z]
            // give the search list [x, y, z].
            val allItems: MutableList<MenuItem> = ArrayList<MenuItem>()
            for (category in menuList) {
                allItems.addAll(category.items)
            }
            menuItems = allItems
        }
        // Leaves outletName null when the key is absent, and the title format then receives null.
        bundle.getString("outlet_name")?.also { outletName = it }
        showBeacon = bundle.getBoolean("show_menu_image_beacon")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchListBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            titleView.text = String.format(getString(R.string.search_outlet_format), outletName)
            firstImage.setOnClickListener { onCloseClicked(it) }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting reuses the same filter as typing; returning false leaves the
                    // SearchView's default submit handling in place.
                    if (query != null && !query.isBlank()) {
                        filterMenu(query)
                    }
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText != null && !newText.isBlank()) {
                        filterMenu(newText)
                    } else {
                        // Cleared query: empty the results and hide the empty state
                        adapter?.updateList(emptyList<MenuItem>())
                        adapter?.notifyDataSetChanged()
                        ViewUtils.hideView(nsvEmptyState)
                    }
                    return false
                }
            })
        }
        dialog?.also { ViewUtils.setupBottomSheet(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Falls back to a commit that allows state loss when the normal show throws
     * IllegalStateException, as it does after the host's state is saved, so the sheet is still
     * added instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    private fun filterMenu(query: String) {
        val filteredList: MutableList<MenuItem> = ArrayList<MenuItem>()

        // Match the query against the item name or its category
        for (menuItem in menuItems) {
            // Matching is a case-insensitive substring test: the query "pan" matches an item named
            // "Paneer Tikka" and every item whose category is "Pancakes".
            if (menuItem.name.contains(query, true) || menuItem.category!!.contains(query, true)) {
                filteredList.add(menuItem)
            }
        }
        // The first search creates and attaches the adapter. The footer text and empty-state
        // view are updated on every search.
        if (adapter == null) {
            // The first search also adds the scroll listener, once, built from the list of this
            // first search; later searches only swap the adapter's list.
            adapter = MenuItemsAdapter(filteredList, "LINEAR", mClickListener, showBeacon, true)

            binding?.listView?.adapter = adapter
            binding?.listView?.addOnScrollListener(
                ImageAdapter.create(filteredList, requireContext(), adapter!!.sizeProvider)
            )
        } else {
            adapter?.apply {
                updateList(filteredList)
                notifyDataSetChanged()
            }
        }
        binding?.apply {
            // The footer text is rewritten only when nothing matches, so while results are shown
            // it keeps the text from the last query that had none.
            if (filteredList.isEmpty()) {
                footerView.text = String.format(getString(R.string.no_search_results_format), query)
            }
            nsvEmptyState.visibility = if (filteredList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }


    /**
     * With the default false this only redraws the rows; with true it also clears the flag and
     * tells the adapter to hide the beacon. Until a search has created the adapter, only the flag
     * change takes effect.
     */
    fun updateBeacon(hideBeacon : Boolean = false) {
        if (hideBeacon) {
            showBeacon = false
            adapter?.hideImageBeacon()
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object Factory {
        /**
         * Build the sheet through this factory: the keys written here are the ones onCreate reads,
         * and requireArguments there throws if the arguments were never set.
         */
        fun newInstance(
            outletName: String,
            menuCategories: java.util.ArrayList<MenuCategory>,
            showBeacon: Boolean
        ): MenuSearchSheet {
            val searchSheet = MenuSearchSheet()
            val bundle = Bundle()
            bundle.putString("outlet_name", outletName)
            bundle.putParcelableArrayList("menu_categories", menuCategories)
            bundle.putBoolean("show_menu_image_beacon", showBeacon)
            searchSheet.arguments = bundle
            return searchSheet
        }
    }


}
