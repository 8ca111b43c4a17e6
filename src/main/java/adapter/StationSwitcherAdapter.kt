/*
 * Shows the journey's stations as a row of text items, each with a dot, and tracks which one is
 * selected by its list position. selectedPosition starts at the index of the first station whose
 * code matches selectedCode, ignoring case, or -1 when none matches. A tap moves the selection
 * through setSelectedPosition, which redraws only the old and new rows, and then tells the
 * listener. The beacon flag is shared by every row, so hideBeacon clears it and redraws the whole
 * list.
 */
package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.zalsaro.fot.model.response.Station

/**
 * The journey's stations in a row above the outlet list (OutletListActivity): the station on
 * screen stands out, and a tap asks for another station's outlets. While [beacon] is on, each
 * station carries a dot that draws the eye until the first tap.
 */
class StationSwitcherAdapter(
    private val stations: List<Station>,
    selectedCode: String?,
    private var beacon: Boolean,
    private val listener: StationSwitcherListener
) : RecyclerView.Adapter<StationSwitcherAdapter.StationHolder>() {

    interface StationSwitcherListener {
        fun onStationSelected(station: Station, position: Int, beaconShown: Boolean)
    }

    /**
     * Stays -1 when no station code matches, and then no row is bold until the first tap.
     */
    private var selectedPosition = stations.indexOfFirst { it.code.equals(selectedCode, true) }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // A previous value of -1 means no row was bold, so there is no old row to redraw.
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    fun hideBeacon() {
        beacon = false
        notifyDataSetChanged()
    }

    class StationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.switcher_station_name)!!
        val dot: View = view.findViewById(R.id.switcher_beacon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationHolder =
        StationHolder(LayoutInflater.from(parent.context).inflate(R.layout.station_switcher_item, parent, false))

    override fun onBindViewHolder(holder: StationHolder, position: Int) {
        val station = stations[position]
        holder.name.text = station.name
        // Only the row at selectedPosition is bold; every other row is set back to normal, because
        // holders are reused.
        holder.name.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.dot.visibility = if (beacon) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The flag is read before setSelectedPosition, so the listener learns whether the dot
            // was showing at the moment of the tap; the tap itself leaves beacon as it is.
            val beaconShown = beacon
            // The position is read when the tap happens, not captured at bind time, so the row's
            // current index is the one used.
            setSelectedPosition(holder.bindingAdapterPosition)
            listener.onStationSelected(station, holder.bindingAdapterPosition, beaconShown)
        }
    }

    override fun getItemCount(): Int = stations.size
}
