/*
 * Shows one menu item in a bottom sheet. newInstance stores the item as a parcelable argument, and
 * onCreate reads it back. onViewCreated fills in the text, image, type and tag icons, price and
 * cart counter. The host must implement MenuItemClickListener, and the buttons only report
 * quantity changes to it. The counter changes only when updateItemCounter runs again for this
 * item's id.
 */
package com.zalsaro.fot.ui.screens.menu

import app.menu.items.MenuItemsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.MenuItem
import app.databinding.ContentScrollBinding
import app.journey.CartState
import app.util.ImageLoader
import app.util.MenuFormatter
import app.util.MenuFormatter.Formatter.createImageView
import app.util.MenuFormatter.Formatter.createTextView
import com.zalsaro.fot.ui.screens.menu.MenuActivity.Companion.getDefaultPrice
import app.util.StringUtils
import app.util.ViewUtils

class MenuItemSheet : BottomSheetDialogFragment() {
    private var binding: ContentScrollBinding? = null
    private lateinit var mMenuItem: MenuItem
    private lateinit var mClickListener: MenuItemsAdapter.MenuItemClickListener

    companion object {
        fun newInstance(menuItem: MenuItem): MenuItemSheet {
            val fragment = MenuItemSheet()
            val args = Bundle()
            args.putParcelable("menuItem", menuItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // add the sheet through a transaction of its own when show() fails
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentScrollBinding.inflate(layoutInflater, parent, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.subtitleView.text = mMenuItem.name
            b.titleView.text = mMenuItem.description
            ImageLoader.loadImage(
                mMenuItem.image,
                R.drawable.ic_item_logo,
                b.ivItemImage
            )
            // The match ignores case, so "veg" and "Veg" both give the veg icon; any value other
            // than veg or egg gets ic_non.
            val assetType =
                if (mMenuItem.itemType.equals("VEG", true)) R.drawable.ic_veg
                else if (mMenuItem.itemType.equals(
                        "EGG",
                        true
                    )
                ) R.drawable.ic_egg
                else R.drawable.ic_non
            // The type icon goes in first so it leads the row; each view must be a child of
            // clFlowTags before the flow helper can reference it for layout.
            val type = b.clFlowTags.createImageView(assetType)
            b.clFlowTags.addView(type)
            b.flow.addView(type)
            mMenuItem.tags?.let { tags ->
                for (tag in tags) {
                    val view = when (tag) {
                        "BESTSELLER" -> b.clFlowTags.createImageView(
                            R.drawable.ic_best
                        )

                        "JAIN" -> b.clFlowTags.createImageView(R.drawable.ic_jain)
                        "MUST_TRY" -> b.clFlowTags.createImageView(
                            R.drawable.ic_most_like
                        )

                        else -> b.clFlowTags.createTextView(tag)
                    }
                    b.clFlowTags.addView(view)
                    b.flow.addView(view)
                }
            }
            b.captionView.text = StringUtils.formatRupee(mMenuItem.getDefaultPrice())
            // This item's own id always passes the id check, so either the add row or the footer
            // is chosen at once.
            updateItemCounter(mMenuItem.id)
            // A null list and an empty list both hide the label.
            b.tvCustomisable.visibility =
                if (mMenuItem.customisations.isNullOrEmpty()) View.GONE
                else View.VISIBLE

            b.includedRow.root.setOnClickListener { v -> onAddClick(v) }
            b.includedFooter.rightIcon.setOnClickListener { v -> onAddMoreClick(v) }
            b.includedFooter.leftIcon.setOnClickListener { v -> onRemoveClick(v) }
            b.imageView.setOnClickListener { v -> onCloseClick(v) }
        }

        dialog?.let { ViewUtils.expandBottomSheet(it) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let { b ->
            b.getParcelable<MenuItem>("menuItem")?.let { mMenuItem = it }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MenuItemsAdapter.MenuItemClickListener) {
            // Throws before mClickListener is set, and every click handler reads that field.
            throw RuntimeException("$context must implement MenuItemClickListener")
        }
        mClickListener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateItemCounter(menuItemId: String): Unit? {
        // Returns null and changes nothing while no view exists, and ignores other items' ids. If
        // hasItemOrBase is false the add row shows; otherwise the footer shows getQuantityForBase,
        // so a quantity of 2 shows "2".
        return binding?.let { b ->
            if (menuItemId == mMenuItem.id) {
                if (!CartState.hasItemOrBase(menuItemId)) {
                    ViewUtils.hide(b.includedFooter.root)
                    ViewUtils.show(b.includedRow.root)
                } else {
                    ViewUtils.hide(b.includedRow.root)
                    ViewUtils.show(b.includedFooter.root)
                    b.includedFooter.label.text = CartState.getQuantityForBase(menuItemId).toString()
                }
            }
        }
    }

    private fun onAddClick(v: View?) {
        // The last flag is true only while the cart total is below 1, for example 0 for an empty
        // cart; the add row and the footer's plus button send the same call.
        mClickListener.onQuantityChange(mMenuItem, true, CartState.getTotalQuantity() < 1)
    }

    private fun onAddMoreClick(v: View?) {
        mClickListener.onQuantityChange(mMenuItem, true, CartState.getTotalQuantity() < 1)
    }

    private fun onRemoveClick(v: View?) {
        // Same flag rule, but passes false where the add handlers pass true.
        mClickListener.onQuantityChange(mMenuItem, false, CartState.getTotalQuantity() < 1)
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }
}
