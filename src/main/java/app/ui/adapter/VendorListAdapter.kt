/*
 * Renders a mixed list in a RecyclerView and picks each row's layout from the runtime type of its
 * entry: Outlet, String for a summary, Boolean for station navigation, and Vendor split by
 * integrationType into redirection or regular rows. View types are layout resource ids, which
 * onCreateViewHolder maps back to binding classes and holders, and one VendorActionListener is
 * handed to the outlet, vendor and navigation rows. A SparseBooleanArray keeps expansion per
 * position; toggleSelection flips it and the regular vendor holder receives it on bind. The public
 * index fields feed the summary and navigation rows and must be set before those rows bind.
 */
package app.ui.adapter

import app.databinding.ButtonRowBinding2
import app.databinding.MainContentBinding
import app.databinding.ItemDetailBinding
import app.databinding.SummaryRowBinding
import app.databinding.OutletItemBinding
import app.viewholders.VendorViewHolder
import app.viewholders.VendorViewHolder2
import app.viewholders.OutletViewHolder
import app.util.AnalyticsEvents
import app.util.MenuFormatter
import app.util.MenuFormatter.Formatter.getQuantityText
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Redirection
import com.zalsaro.fot.model.response.Vendor

class VendorListAdapter(
    private val mItems: List<Any>,
    private val showUPIApps: Boolean,
    private val mClickListener: VendorActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions never put read as false, so every row starts collapsed; the size argument is only
     * an initial capacity.
     */
    private val selectedPositions: SparseBooleanArray = SparseBooleanArray(mItems.size)
    /**
     * Passed as the quantity to getQuantityText when the summary row binds; the adapter itself
     * never changes it.
     */
    var selectedIndex = -1
    /**
     * stationIndex and stationTotal both start at -1 and are read only when a navigation row
     * binds.
     */
    var stationIndex = -1
    var stationTotal = -1

    /**
     * The cast requires that this position holds a Vendor; the row is rebound through
     * notifyItemChanged so its holder sees the new flag.
     */
    fun toggleSelection(position: Int) {
        selectedPositions.put(position, !selectedPositions[position])
        notifyItemChanged(position)
        val item = mItems[position] as Vendor
        // The flag is read after the flip, so true here means the row has just expanded.
        if (selectedPositions[position]) {
            AnalyticsEvents.logVendorExpanded(item.id.toString(), item.name)
        } else {
            AnalyticsEvents.logVendorCollapsed(item.id.toString(), item.name)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * A Vendor whose integrationType matches REDIRECTION in any case, such as redirection, gets
     * the redirection layout; any other value, null included, gets the regular vendor layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = mItems[position]) {
            is Outlet -> OUTLET_VIEW
            is String -> SUMMARY_VIEW
            is Boolean -> BUTTON_VIEW
            is Vendor -> if ("REDIRECTION".equals(
                    item.integrationType,
                    ignoreCase = true
                )
            ) REDIRECTION_VIEW else VENDOR_VIEW

            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item and the expansion flag below both come from the holder's
        // bindingAdapterPosition, not the position parameter.
        val item = mItems[holder.bindingAdapterPosition]
        // Summary and navigation rows ignore the item and read the adapter's index fields instead.
        when (holder) {
            is SummaryHolder -> holder.bindSummary()
            is StationNavHolder -> holder.bindStations(stationIndex, stationTotal)
            is OutletViewHolder -> holder.bind(item)
            is VendorViewHolder2 -> holder.bind(item, selectedPositions[holder.bindingAdapterPosition])
            is VendorViewHolder -> holder.bind(item)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id that getItemViewType returned; an id with no branch here
        // throws.
        return when (viewType) {
            OUTLET_VIEW -> {
                val itemView = OutletItemBinding.inflate(inflater, parent, false)
                OutletViewHolder(itemView, showUPIApps, mClickListener)
            }

            VENDOR_VIEW -> {
                val itemView = MainContentBinding.inflate(inflater, parent, false)
                VendorViewHolder2(itemView, mClickListener)
            }

            REDIRECTION_VIEW -> {
                val itemView = ItemDetailBinding.inflate(inflater, parent, false)
                VendorViewHolder(itemView, mClickListener)
            }

            SUMMARY_VIEW -> {
                val binding = SummaryRowBinding.inflate(inflater, parent, false)
                SummaryHolder(binding)
            }

            BUTTON_VIEW -> {
                val binding = ButtonRowBinding2.inflate(inflater, parent, false)
                StationNavHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Outlet and vendor holders receive this listener at creation, and the navigation row's
     * buttons call onPrevious and onNext on it.
     */
    interface VendorActionListener {
        fun onOutletClick(outlet: Outlet)
        fun onRedirectionClick(redirection: Redirection, vendor: Vendor)
        fun onPrevious()
        fun onNext()
        fun onVendorClick(position: Int)
    }

    /**
     * Inner, so it reads selectedIndex at bind time instead of copying it at creation.
     */
    inner class SummaryHolder(private val binding: SummaryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSummary() {
            val context = binding.root.context
            binding.value.text =
                String.format(context.getString(R.string.summary), context.getString(R.string.bill))
            binding.label.text = String.format(
                context.getString(R.string.label_summary),
                context.getQuantityText(
                    R.string.item_s,
                    selectedIndex
                )
            )
        }
    }

    inner class StationNavHolder(private val binding: ButtonRowBinding2) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindStations(selected: Int, total: Int) {
            // The last station offers going back; any other station offers going forward
            binding.btnViewPreviousStation.visibility =
                if (selected == total - 1) View.VISIBLE else View.GONE
            // Next shows exactly when previous is hidden; with total 3, selected 2 shows previous
            // and 0 or 1 shows next, and with both at -1 the test is -1 against -2, so next shows.
            binding.btnViewNextStation.visibility =
                if (binding.btnViewPreviousStation.visibility == View.GONE) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, replacing any left on a recycled view.
            binding.btnViewPreviousStation.setOnClickListener { mClickListener.onPrevious() }
            binding.btnViewNextStation.setOnClickListener { mClickListener.onNext() }
        }
    }

    /**
     * Layout resource ids double as view type ids, so getItemViewType and onCreateViewHolder must
     * use these same constants.
     */
    companion object {
        private const val OUTLET_VIEW = R.layout.outlet_item
        private const val VENDOR_VIEW = R.layout.main_content
        private const val REDIRECTION_VIEW = R.layout.item_detail
        private const val SUMMARY_VIEW = R.layout.summary_row
        private const val BUTTON_VIEW = R.layout.button_row2
    }
}
