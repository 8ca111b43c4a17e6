/*
 * Feeds a dropdown with stations. The owner sets stations, the filter narrows that list by the
 * typed text, and publishResults copies the result into items and redraws. Until a filter pass
 * runs, items stays empty, so the dropdown shows nothing.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.zalsaro.fot.model.response.SearchStation

/**
 * Boarding stations for the station field of FindFoodActivity. stations holds every station of
 * the train; items the ones shown, narrowed by the typed text (name or code).
 */
class StationAdapter : BaseAdapter(), Filterable {

    /**
     * Replacing stations does not touch items. The change only shows after the next filter pass.
     */
    var stations: List<SearchStation> = emptyList()
    val items: ArrayList<SearchStation> = ArrayList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SearchStation = items[position]

    /**
     * Row ids are positions, so a row's id changes whenever filtering reorders the rows.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is. The TextView cast below holds because
        // simple_dropdown_item_1line inflates a single TextView.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        val station = getItem(position)
        (view as TextView).text = "${station.name} (${station.code})"
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank text keeps every station. Otherwise, for example "ndl" keeps the
            // stations whose name or code contains it, ignoring case.
            val text = constraint?.toString()?.trim().orEmpty()
            val found = if (text.isEmpty()) stations else stations.filter {
                it.name.contains(text, true) || it.code.contains(text, true)
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // items is cleared and refilled in place before the redraw. A result that is not a
            // list leaves items empty.
            items.clear()
            items.addAll(results?.values as? List<SearchStation> ?: emptyList())
            notifyDataSetChanged()
        }

        // Choosing a row writes only the station name into the field, not the name-and-code label
        // shown in the row.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? SearchStation)?.name ?: ""
    }
}
