/*
 * Shows the user's journeys in a list. JourneysPresenter loads them and hands them to
 * showJourneys. A tap on an item goes back to the presenter through onJourneySelected, and
 * openStationList, part of JourneysView, launches the station list for a given PNR.
 */
package com.zalsaro.fot.ui.screens.journeys

import app.ui.adapter.JourneysAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity
import app.databinding.ListScreenBinding
import presenters.JourneysItemListener
import presenters.JourneysPresenter
import views.JourneysView

class JourneysActivity : AppCompatActivity(), JourneysView, JourneysItemListener {
    private lateinit var mBinding: ListScreenBinding
    private lateinit var mPresenter: JourneysPresenter
    private var adapter: JourneysAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ListScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.header.toolbar)

        mPresenter = JourneysPresenter(this, this)
        mPresenter.loadJourneys()
    }

    override fun showJourneys(journeys: ArrayList<*>) {
        // The adapter is built once, with the first list it receives; later calls only notify it,
        // so they show only changes made to that same list instance.
        adapter?.notifyDataSetChanged() ?: run {
            adapter = JourneysAdapter(journeys, this, true)
            mBinding.recyclerView.adapter = adapter
        }
        // The empty state follows the list passed in and is visible only when that list has no
        // entries.
        mBinding.emptyState.visibility = if (journeys.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun openStationList(pnr: String) {
        StationListActivity.startByPnr(this, pnr, "source_journeys")
    }

    override fun onJourneySelected(pnr: String?) {
        // The PNR is passed on unchanged, including null.
        mPresenter.selectJourney(pnr)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        fun Context.start() = startActivity(Intent(this, JourneysActivity::class.java))
    }
}
