/*
 * Presents a modal sheet for searching trains and stations and hands the chosen item to the
 * hosting context. Typed text is debounced. A query of at least three trimmed characters goes to
 * TrainSearchService, and a shorter one brings back the top items passed in through the
 * newInstance arguments. The service reports back through the SearchContractView methods, which
 * update the views and the lists and flags held by SearchController. The binding exists only
 * between onCreateView and onDestroyView, so each view-touching callback checks it for null first.
 */
package search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Train
import com.zalsaro.fot.ui.adapters.epoxy.SearchController
import app.databinding.SearchScreenBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util.AnalyticsEvents
import app.util.RemoteConfig
import app.util.ViewUtils

/**
 * Modal Bottom Sheet for train and station search with top items displayed initially
 * and results displayed after searching.
 */
class SearchBottomSheet : BottomSheetDialogFragment(),
    SearchContractView,
    SearchController.TrainClickListener,
    SearchController.SearchStationClickListener,
    SearchController.ResultExpandListener {

    /**
     * The context the sheet attaches to must implement this, because onAttach throws for any other
     * context. Each train or station click is forwarded to it unchanged.
     */
    interface SearchCallback {
        fun onTrainSelected(train: Train)
        fun onStationSelected(runningStation: SearchStation)
    }

    private lateinit var mController: SearchController
    private lateinit var mPresenter: TrainSearchService
    private lateinit var mCallback: SearchCallback

    private var binding: SearchScreenBinding? = null

    /**
     * Filled once in onCreate from the arguments and shown whenever the query is shorter than
     * three trimmed characters.
     */
    private val topTrains = ArrayList<Train>()
    private val topStations = ArrayList<SearchStation>()

    /**
     * Latest results from the service, kept so expand and collapse can re-slice them without
     * searching again.
     */
    private var trains: List<Train> = emptyList()
    private var stations: List<SearchStation> = emptyList()

    /**
     * Fails fast at attach time, so mCallback is always initialised before any click can reach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SearchCallback) {
            mCallback = context
        } else {
            throw RuntimeException("$context must implement SearchTrainOrStationCallBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet itself serves as all three click listeners and as the presenter's view.
        mController = SearchController(this, this, this)
        mPresenter = TrainSearchService(context, this)

        // Without arguments, as when the sheet is not built through newInstance, both top lists
        // stay empty.
        arguments?.let {
            val trains = it.getParcelableArrayList<Train>(ARG_TOP_TRAINS)
            if (trains != null) {
                topTrains.addAll(trains)
            }

            val stations = it.getParcelableArrayList<SearchStation>(ARG_TOP_STATIONS)
            if (stations != null) {
                topStations.addAll(stations)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val b = SearchScreenBinding.inflate(layoutInflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        if (b != null) {
            // Null emissions are dropped, and debounce waits for 300 ms of quiet, so a burst of
            // typing triggers one search for the last text.
            ViewUtils.textChanges(b.input)
                .filter { it != null }
                .debounce(300)
                .onEach { charSequence ->
                    b.imageThird.visibility = if (charSequence!!.isBlank())
                    {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    search(charSequence.toString())
                }
                .launchIn(lifecycleScope)

            b.imageThird.setOnClickListener { v -> clearSearch(b, v) }

            b.imageFirst.setOnClickListener { v -> onCloseClick(v) }

            b.root.isNestedScrollingEnabled = false
            b.recycler.setController(mController)
        }
        // Until the user types, the sheet shows the top items, and this first build renders them.
        showTopTrains()
        showTopStations()
        mController.requestModelBuild()

        val dialog = dialog
        if (dialog != null) {
            ViewUtils.expandBottomSheet(dialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this the presenter is detached, and its view callbacks find binding null and
        // return early.
        mPresenter.detach()

        binding = null
    }

    override fun onTrainClick(train: Train) {
        mCallback.onTrainSelected(train)
        // contains compares with equals, so the tap is logged only when the train matches an entry
        // of the top list, even if it was tapped in the results.
        if (topTrains.contains(train)) {
            AnalyticsEvents.logTopTrainTap()
        }
    }

    override fun onStationClick(searchStation: SearchStation) {
        mCallback.onStationSelected(searchStation)
    }

    override fun showError(errorMsg: String) {
        if (isAdded) {
            context?.let { ViewUtils.showToast(it, errorMsg) }
        }
    }

    override fun showNoResultsFor(query: String) {
        val b = binding
        if (b == null) return

        val text = b.input.text

        // Results for an older query are ignored. For example, "abc" arriving after the field
        // already reads "abcd" changes nothing.
        if (query != text?.toString()?.trim()) {
            // The query has changed since this search was started.
            return
        }

        ViewUtils.hide(b.recycler)

        b.captionText.text = String.format(getString(R.string.msg_no_results_for), query)
        ViewUtils.show(b.captionText)
    }

    override fun showSearching() {
        val b = binding
        if (b == null) return

        // The progress indicator replaces the clear button. updateClearButton restores the button
        // and hides the progress again.
        ViewUtils.hide(b.imageThird)
        ViewUtils.show(b.progress)
    }

    override fun showResults(trains: List<Train>, searchStations: List<SearchStation>) {
        val b = binding
        if (b == null) return

        val text = b.input.text
        // A response that arrives after the user has shortened the query below three characters is
        // dropped, so the top items shown by search stay in place.
        if (text == null || TextUtils.getTrimmedLength(text) < 3) return

        this.trains = trains
        this.stations = searchStations

        ViewUtils.show(b.recycler)
        ViewUtils.hide(b.captionText)

        // Clearing this flag tells the controller it is now rendering search results rather than
        // top items.
        mController.mShowingTopItems = false

        showLimitedTrains()
        showLimitedStations()
    }

    /**
     * Each call toggles between the limited and the full list, based on the controller's current
     * flag.
     */
    override fun onExpandTrains() {
        if (mController.mShowingAllTrainResults) {
            showLimitedTrains()
        } else {
            showAllTrains()
        }
    }

    override fun onExpandStations() {
        if (mController.mShowingAllStationResults) {
            showLimitedStations()
        } else {
            showAllStations()
        }
    }

    override fun updateClearButton() {
        val b = binding
        if (b == null) return

        val text = b.input.text
        val hasText = text != null && !text.isBlank()
        b.imageThird.visibility = if (hasText) View.VISIBLE else View.GONE

        // Hide progress bar if any.
        binding?.progress?.let { ViewUtils.hide(it) }
    }

    /**
     * For example, "  ab " has trimmed length 2 and shows the top items, while "abc " is sent as
     * "abc". Leading and trailing whitespace is never sent.
     */
    private fun search(query: String) {
        val length = TextUtils.getTrimmedLength(query)
        if (length >= 3) {
            mPresenter.search(query.trim())
            return
        }

        val b = binding ?: return

        // Show popular trains and stations
        ViewUtils.show(b.recycler)
        ViewUtils.hide(b.captionText)
        showTopTrains()
        showTopStations()
        // trains and stations keep their last results, so a later expand would re-slice those
        // stale lists.
        mController.mShowingTopItems = true
    }

    private fun clearSearch(b: SearchScreenBinding, v: View) {
        // Emptying the field this way goes through the same text-change listener as typing.
        b.input.setText("")
    }

    private fun onCloseClick(v: View) {
        ViewUtils.hideKeyboard(v)
        dismiss()
    }

    private fun showTopTrains() {
        val count = RemoteConfig.trainResultsCountLimit
        mController.mTrainList = topTrains.take(count)
    }

    private fun showAllTrains() {
        val limit = RemoteConfig.trainResultsCountLimit
        // mHasMoreTrains reflects the full result count in both modes. For example, with a limit
        // of 5, eight results give true whether five or eight are shown.
        mController.mHasMoreTrains = trains.size > limit
        mController.mShowingAllTrainResults = true
        mController.mTrainList = trains
    }

    private fun showLimitedTrains() {
        val limit = RemoteConfig.trainResultsCountLimit
        mController.mHasMoreTrains = trains.size > limit
        mController.mShowingAllTrainResults = false
        mController.mTrainList = trains.take(limit)
    }

    private fun showTopStations() {
        val count = RemoteConfig.stationResultsCountLimit
        // Unlike the result views, the top views leave the has-more and showing-all flags
        // untouched.
        mController.mStationList = topStations.take(count)
    }

    private fun showAllStations() {
        val limit = RemoteConfig.stationResultsCountLimit
        mController.mHasMoreStations = stations.size > limit
        mController.mShowingAllStationResults = true
        mController.mStationList = stations
    }

    private fun showLimitedStations() {
        val limit = RemoteConfig.stationResultsCountLimit
        mController.mHasMoreStations = stations.size > limit
        mController.mShowingAllStationResults = false
        mController.mStationList = stations.take(limit)
    }

    companion object {
        private const val ARG_TOP_TRAINS = "top_trains"

        private const val ARG_TOP_STATIONS = "top_stations"

        /**
         * Each list is copied into an ArrayList because putParcelableArrayList requires that type.
         * onCreate reads the lists back under the same keys.
         */
        @JvmStatic
        fun newInstance(
            topTrains: List<Train>,
            topStations: List<SearchStation>
        ): SearchBottomSheet {
            val sheet = SearchBottomSheet()
            val args = Bundle()
            args.putParcelableArrayList(ARG_TOP_TRAINS, ArrayList(topTrains))

            args.putParcelableArrayList(ARG_TOP_STATIONS, ArrayList(topStations))

            sheet.arguments = args
            return sheet
        }
    }
}
