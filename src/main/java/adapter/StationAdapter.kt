package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StationItemBinding
import app.databinding.SummaryRowBinding
import app.viewholders.CountViewHolder
import app.viewholders.StationViewHolder
import com.zalsaro.fot.model.response.Station

/**
 * The stations of a journey under a count header: items holds one header entry at position 0 and
 * the stations after it, as StationListActivity fills it. Tapping a station calls the listener.
 */
class StationAdapter(
    private val items: List<Any>,
    private val origin: String,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onStationSelected(station: Station)
    }

    override fun getItemViewType(position: Int): Int =
        if (items[position] is Station) TYPE_STATION else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_STATION) {
            StationViewHolder(StationItemBinding.inflate(inflater, parent, false), origin, listener)
        } else {
            CountViewHolder(SummaryRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StationViewHolder -> holder.bindData(items[position], itemCount)
            // The header counts the stations that have outlets.
            is CountViewHolder -> holder.bindCount(items.count { it is Station && it.outletCount > 0 })
        }
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_STATION = 1
    }
}
