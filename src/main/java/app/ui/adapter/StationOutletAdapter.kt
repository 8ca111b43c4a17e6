package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ButtonBinding
import app.databinding.ItemFlowCardBinding
import app.databinding.SummaryRowBinding
import app.viewholders.BrandPnrViewHolder
import app.viewholders.CountViewHolder
import app.viewholders.StringItemViewHolder
import com.zalsaro.fot.model.response.BrandPnrStationOutlet

/**
 * Adapter for a list of station outlets. The list holds [BrandPnrStationOutlet], [String] and [Int]
 * items, each shown with its own view type.
 *
 * The Adapter employs the ListAdapter class to asynchronously compute diffs between lists. Hence, updating the outlets
 * requires sending the adapter a new list:
 *
 * [submitList][.submitList] the new list of outlets will be sent to the adapter.
 *
 * @param mClickListener the OutletClickListener listener that is notified of any interaction with the list
 */
class StationOutletAdapter(mClickListener: OutletClickListener) : ListAdapter<Any, RecyclerView.ViewHolder>(
        OutletDiffCallback()
) {
    /**
     * A listener that is notified of events in the RecyclerView that the adapter is attached to
     */
    private val listener: OutletClickListener

    /**
     * The Station Code of the Station Which has been selected
     */
    private var selectedStationCode: String? = null

    /**
     * Sets the selected station and notifies the recycler view that the items of the previously
     * selected station and of the newly selected station have changed.
     *
     * @param currentStation the station code of the newly selected station
     */
    fun updateSelectedStation(currentStation: String?) {
        // The previous code is captured before it is overwritten, so the rows for both the old and
        // the new station can be found.
        val previousSelectedStation = selectedStationCode
        selectedStationCode = currentStation
        // Every outlet row of the previous and of the new station is refreshed, since a station
        // can have several outlets.
        currentList.forEachIndexed { index, item ->
            if ((item is BrandPnrStationOutlet) && ((previousSelectedStation == item.station.code) || (selectedStationCode == item.station.code))) notifyItemChanged(index)
        }
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can map it back to a binding.
     * Only outlets, strings and ints are accepted; any other item throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BrandPnrStationOutlet -> R.layout.item_flow_card
            is String -> R.layout.button
            else -> {
                if ((item is Int)) R.layout.summary_row else throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The cast for each holder relies on getItemViewType having picked the matching layout for the
     * item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandPnrViewHolder -> {
                holder.setCurrentStationCode(selectedStationCode)
                holder.bind(getItem(position) as BrandPnrStationOutlet)
            }

            is StringItemViewHolder -> {
                holder.bind(getItem(position) as String)
            }

            is CountViewHolder -> {
                holder.bindCount(getItem(position) as Int)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_flow_card -> {
                val binding = ItemFlowCardBinding.inflate(inflater, parent, false)
                // The selected station code is handed over when the holder is created, not when it
                // is bound. A holder keeps whatever code was current at its creation.
                BrandPnrViewHolder(binding, selectedStationCode, listener)
            }

            R.layout.button -> {
                val binding = ButtonBinding.inflate(inflater, parent, false)
                StringItemViewHolder(binding, listener)
            }

            R.layout.summary_row -> {
                val binding = SummaryRowBinding.inflate(inflater, parent, false)
                CountViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Outlet clicks pass the outlet and station clicks pass the station code; both parameters are
     * nullable.
     */
    interface OutletClickListener {
        fun onOutletClick(outlet: BrandPnrStationOutlet?)

        fun onStationClick(stationCode: String?)
    }

    /**
     * The DiffUtil class that helps with determining if the items and content in the list have
     * been changed
     *
     */
    class OutletDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Only the listed station and outlet fields take part. Any other field can change without
         * a rebind.
         */
        override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
        ): Boolean {

            return when {
                (oldItem is BrandPnrStationOutlet && newItem is BrandPnrStationOutlet) -> {
                    // The coupon is compared only by its discount type. If both coupons are null,
                    // they match. If exactly one is null, the xor is true and its negation is
                    // false, so the row rebinds.
                    return ((oldItem.station.code == newItem.station.code) &&
                            (oldItem.station.name == newItem.station.name) &&
                            (oldItem.station.dayCount == newItem.station.dayCount) &&
                            (oldItem.station.arrival == newItem.station.arrival) &&
                            (oldItem.station.haltMinutes == newItem.station.haltMinutes) &&
                            (oldItem.station.delayMinutes == newItem.station.delayMinutes) &&
                            (oldItem.station.minOrderAmount == newItem.station.minOrderAmount) &&
                            (oldItem.station.speciality == newItem.station.speciality) &&
                            (oldItem.outlet.id == newItem.outlet.id) &&
                            (oldItem.outlet.vendorId == newItem.outlet.vendorId) &&
                            (oldItem.outlet.minOrderValue == newItem.outlet.minOrderValue) &&
                            (oldItem.outlet.name == newItem.outlet.name) &&
                            (oldItem.outlet.orderByTime == newItem.outlet.orderByTime) &&
                            (oldItem.outlet.prepaid == newItem.outlet.prepaid) &&
                            (oldItem.outlet.ratingCount == newItem.outlet.ratingCount) &&
                            (oldItem.outlet.ratingValue == newItem.outlet.ratingValue) &&
                            if (oldItem.outlet.suggestedCoupon != null && newItem.outlet.suggestedCoupon != null) (oldItem.outlet.suggestedCoupon!!.discount.type ==
                                    newItem.outlet.suggestedCoupon!!.discount.type) else ((oldItem.outlet.suggestedCoupon == null).xor(newItem.outlet.suggestedCoupon == null)).not()
                            )
                }

                (oldItem is String && newItem is String) -> {
                    oldItem == newItem
                }

                (oldItem is Int && newItem is Int) -> {
                    oldItem == newItem
                }

                else -> {
                    // Items of different types never have equal contents.
                    false
                }
            }
        }

        /**
         * Outlet identity is the pair of station code and outlet id. A changed field under the
         * same pair counts as an update, not a new row. Strings and ints are identified by value,
         * and mixed types are never the same item.
         */
        override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
        ): Boolean {
            return when {
                (oldItem is BrandPnrStationOutlet && newItem is BrandPnrStationOutlet) -> {
                    (oldItem.station.code == newItem.station.code) && (oldItem.outlet.id == newItem.outlet.id)
                }

                (oldItem is String && newItem is String) -> {
                    (oldItem == newItem)
                }

                (oldItem is Int && newItem is Int) -> {
                    (oldItem == newItem)
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Instantiates a new Station out-let adapter.
     *
     * @param mClickListener the OutletClickListener listener to get alerted
     */
    init {
        listener = mClickListener
    }
}
