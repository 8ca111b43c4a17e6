/*
 * Chooses one of two card layouts for each position, creates the matching view holder with the
 * shared listener, and binds the journey at that position. The journeys list is only read here.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import app.databinding.CardImageSecondaryBinding
import app.viewholders.JourneyViewHolder
import app.viewholders.UpcomingJourneyViewHolder
import presenters.JourneysItemListener

/**
 * Saved journeys as cards. With highlightUpcoming the first journey (the latest saved) gets the
 * upcoming card; the others get the plain card.
 */
class JourneysAdapter(
    private val journeys: List<*>,
    private val listener: JourneysItemListener,
    private val highlightUpcoming: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With highlightUpcoming set, only position 0 gets TYPE_UPCOMING. For example, three journeys
     * give types 1, 0, 0 with the flag and 0, 0, 0 without it.
     */
    override fun getItemViewType(position: Int): Int =
        if (highlightUpcoming && position == 0) TYPE_UPCOMING else TYPE_JOURNEY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_UPCOMING) {
            UpcomingJourneyViewHolder(CardImageSecondaryBinding.inflate(inflater, parent, false), listener)
        } else {
            JourneyViewHolder(CardImageBinding.inflate(inflater, parent, false), listener)
        }
    }

    /**
     * The holder's class, fixed by onCreateViewHolder from the view type, decides which bind runs.
     * Entries are passed on untyped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UpcomingJourneyViewHolder -> holder.bind(journeys[position])
            is JourneyViewHolder -> holder.bind(journeys[position])
        }
    }

    override fun getItemCount(): Int = journeys.size

    /**
     * The two constants are only compared with each other, so their values only need to differ.
     */
    private companion object {
        const val TYPE_JOURNEY = 0
        const val TYPE_UPCOMING = 1
    }
}
