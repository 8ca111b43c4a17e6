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

class CustomisationFragment : BottomSheetDialogFragment(), CustomisationSheet {
    companion object {
        fun newInstance(menuItem: MenuItem, isAdd: Boolean): CustomisationFragment {
            val fragment = CustomisationFragment()
            val args = Bundle()
            args.putParcelable("menuItem", menuItem)
            args.putBoolean("isAdd", isAdd)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentCustomisationBinding? = null
    private lateinit var menuItem: MenuItem
    private lateinit var adapter: MenuItemAdapter
    private var isAdd: Boolean = false
    private lateinit var callback: MenuItemAdapter.ItemRemovedListener

    private fun onCloseClick(view: View) {
        AnalyticsEvents.logger.logCustomisationDismissed()
        dismissSheet()
    }

    private fun onSubmitClick(view: View) {
        AnalyticsEvents.logger.logCustomisationSubmitted()
        callback.onItemRemoved(menuItem)
        dismissSheet()
    }

    override fun dismissSheet() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.btnClose.setOnClickListener(::onCloseClick)
            adapter = MenuItemAdapter(menuItem.id, RemoteConfig.settings.isEditable(), this)
            binding.recyclerView.adapter = adapter
            // Submitting is reachable only in add mode.
            if (isAdd){
                binding.btnAdd.setOnClickListener(::onSubmitClick)
            } else {
                ViewUtils.hide(binding.btnAdd)
            }
        }
        ViewUtils.applyInsets(dialog)
    }
    
    /**
     * Showing can throw IllegalStateException when the fragment manager has already saved its
     * state, so that case is caught here.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Fall back to a plain transaction when the state was already saved
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }
    }

    override fun openCustomisation(menuItem: MenuItem) {
        // Records this sheet's item as the current customisations before opening the second sheet
        // for the given item.
        CartState.setItemCustomisations(listOf(this.menuItem))
        CustomisationFragment2.factory.create(menuItem, CartState.getQuantity(menuItem.customisationId), "source_menu_quantity") {
            // Refreshes the list once the second sheet reports back.
            adapter.refresh()
        }.show(parentFragmentManager, "CustomisationFragment")
    }

    /**
     * The host context must implement ItemRemovedListener, or attaching throws; submitting reports
     * through it.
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
     * Back-press and outside taps arrive here; dismiss() does not call onCancel, so the close
     * button is not logged twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AnalyticsEvents.logger.logCustomisationDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // menuItem is set only when the argument is present; without it, onViewCreated throws
            // on first access.
            it.getParcelable<MenuItem>("menuItem")?.let { menuItem ->
                this.menuItem = menuItem
            }
            // A missing "isAdd" key reads as false, which hides the add button.
            isAdd = it.getBoolean("isAdd")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomisationBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it does not outlive the view.
        binding = null
    }
}
