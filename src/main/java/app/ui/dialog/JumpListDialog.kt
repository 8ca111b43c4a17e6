/*
 * Shows a compact list of menu categories pinned to the bottom end of the screen and reports the
 * chosen position back to the host activity. newInstance stores the categories, the selected index
 * and a bottom margin in the arguments. onViewCreated reads them, sizes the window from the
 * category count, and fills an ItemAdapter whose click handler calls the callback and then
 * dismisses. The host must be a MenuActivity, taken as the JumpListCallback in onAttach and
 * released in onDetach. JumpListCategory is parcelled so the list can travel in the arguments
 * bundle.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import app.databinding.JumpListDialogBinding
import app.menu.ItemAdapter
import app.util.AnalyticsEvents
import app.util.ViewUtils
import com.zalsaro.fot.ui.screens.menu.MenuActivity

class JumpListDialog: DialogFragment() {

    private var binding: JumpListDialogBinding? = null
    private var callback: JumpListCallback? = null
    private var categories: List<JumpListCategory>? = null
    /**
     * Created in onViewCreated, and reading it before then throws because it is lateinit.
     */
    private lateinit var adapter: ItemAdapter

    interface JumpListCallback {
        fun onCategorySelected(position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        // These key spellings must match newInstance exactly, or the list comes back null and no
        // items are shown.
        categories = args?.getParcelableArrayList<JumpListCategory>("menu_cateogires")?.toList()
        val currentCategory = args?.getInt("seleted_category", 0)

        // Called after categories is set, because the window height is computed from the category
        // count.
        applyWindowLayout(args?.getInt("margin_bottom") ?: 0)

        // The callback runs before dismiss, so the host gets the position while the dialog is
        // still attached.
        adapter = ItemAdapter { position ->
            callback?.onCategorySelected(position)
            dismiss()
        }

        categories?.let { adapter.setItems(it, currentCategory) }
        binding?.recyclerView?.apply {
            adapter = this@JumpListDialog.adapter
            // Scrolls so the selected category is visible on open. The value is null only when
            // there are no arguments.
            currentCategory?.let { scrollToPosition(it) }
        }
    }

    // Anchors the dialog to the bottom end corner, capping its height at 40% of the screen
    private fun applyWindowLayout(marginBottom: Int) {
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(R.drawable.dialog_background)
        val params = window.attributes
        activity?.resources?.let { resources ->
            window.setGravity(Gravity.BOTTOM or Gravity.END)
            params.x = ViewUtils.dpToPx(16, resources.displayMetrics)
            // With Gravity.END and BOTTOM, x and y are offsets inward from the right and bottom
            // edges, so marginBottom raises the dialog further above the bottom edge.
            params.y = ViewUtils.dpToPx(16, resources.displayMetrics) + marginBottom
            val contentHeight = (categories?.size ?: 0) * ViewUtils.dpToPx(38, resources.displayMetrics)
            val maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            params.width = ViewUtils.dpToPx(250, resources.displayMetrics)
            // Example: if 38 dp is 76 px and the screen is 2000 px tall, the cap is 800 px. Ten
            // categories need 760 px and wrap their content, while eleven need 836 px and get a
            // fixed 800 px window.
            params.height = if (contentHeight < maxHeight) WindowManager.LayoutParams.WRAP_CONTENT else maxHeight
        }
        window.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        with(manager.beginTransaction()) {
            add(this@JumpListDialog, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if any other activity hosts the dialog. MenuActivity must implement
        // JumpListCallback for this assignment to compile.
        callback = activity as MenuActivity
    }

    /**
     * Only back presses and outside touches reach here and get logged as a collapse. Picking a
     * category dismisses without logging this event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
        AnalyticsEvents.logger.logMenuJumpListCollapsed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JumpListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    data class JumpListCategory(val categoryName: String, val categoryCount: Int, val categoryPosition: Int): Parcelable {
        override fun describeContents() = 0

        /**
         * The write order must match the read order in createFromParcel: name, count, position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(categoryName)
            out.writeInt(categoryCount)
            out.writeInt(categoryPosition)
        }

        class CategoryCreator : Parcelable.Creator<JumpListCategory> {
            /**
             * The name is written from a non-null property, so the null assertion holds for
             * parcels produced by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = JumpListCategory(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<JumpListCategory>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<JumpListCategory> = CategoryCreator()
        }
    }

    companion object {
        fun newInstance(items: List<JumpListCategory>, marginBottom: Int, selectedCategory: Int): JumpListDialog {
            return JumpListDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("menu_cateogires", ArrayList(items))
                    putInt("seleted_category", selectedCategory)
                    putInt("margin_bottom", marginBottom)
                }
            }
        }
    }
}
