/*
 * Shows the home screen and fills it from a presenter through HomeView callbacks: applyContent and
 * setTopTrainsAndStations store home data, onLoadRequested and onErrorMessage either fall back to
 * bundled JSON or show an error. The sections and journeys lists are handed to HomeController and
 * are only changed in place. Journeys come from the database on each content load and on each
 * window focus gain, then a clipboard PNR check sets the controller state or requests a model
 * build. A model build, or an error panel, reaches onDataReady, which tells the host to show main
 * content. The host must implement HomeCallback; the presenter lives from onCreate to
 * onDestroyView.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.HomeBinding
import app.logging.AppLogger
import app.util.AnalyticsEvents
import app.util.DateUtils
import app.util.IntentHelper
import app.util.Prefs
import app.util.RemoteConfig
import app.util.Validators
import app.util.ViewUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalsaro.fot.FotApp
import com.zalsaro.fot.R
import com.zalsaro.fot.model.Journey
import com.zalsaro.fot.model.response.Brand
import com.zalsaro.fot.model.response.Content
import com.zalsaro.fot.model.response.HomeData
import com.zalsaro.fot.model.response.Section
import com.zalsaro.fot.ui.adapters.epoxy.HomeController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Fragment containing the view for the home page.
 */
class HomeFragment : Fragment(), HomeView, HomeController.Callback {
    /**
     * Non-null only between onCreateView and onDestroyView; other methods go through binding? so
     * they do nothing when there is no view.
     */
    private var binding: HomeBinding? = null

    /**
     * Created in onCreate, which runs before onViewCreated, where loadHome is first called.
     */
    private lateinit var mPresenter: HomePresenter
    /**
     * Set by the controller's model build listener; together with emptyStateShown it decides what
     * onDataReady does.
     */
    private var hasLoadedData: Boolean = false
    /**
     * Set by showErrorState and cleared only when applyContent receives at least one non-null
     * section.
     */
    private var emptyStateShown: Boolean = false
    /**
     * Assigned in onAttach, which throws if the host is not a HomeCallback.
     */
    private lateinit var mCallback: HomeCallback
    private lateinit var mController: HomeController
    /**
     * Both lists are passed to HomeController in onViewCreated and are afterwards only changed
     * with clear and addAll, never reassigned.
     */
    private var sections = ArrayList<Section>()
    private var journeys = ArrayList<Journey>()
    /**
     * Kept only so onBulkClick can forward them to the search screen; empty until
     * setTopTrainsAndStations is called.
     */
    private var topTrains: List<Any> = emptyList()
    private var topStations: List<Any> = emptyList()

    /**
     * Shows the update intro when the remote flag is on, the fragment is added and the stored
     * version code is in 1..93; for example 93 shows it and 94 does not.
     */
    private fun handleVersionUpgrade() {
        val context = context ?: return
        val prefs = with(Prefs.impl) { context.getAppPrefs() }
        if (RemoteConfig.settings.isUpdateIntroEnabled) {
            val lastCode = with(Prefs.impl) { prefs.getInt("last_launched_version_code") }
            if (lastCode in 1..93 && isAdded) {
                mCallback.showNewUpdateFragment()
            }
        }
        // Written whether or not the flag is on, so later calls read 115 and the range check
        // fails.
        with(Prefs.impl) { prefs.putInt("last_launched_version_code", 115, true) }
    }

    /**
     * Parses the bundled JSON with Moshi and feeds it through the same methods as presenter data;
     * a missing file, a parse error or a null result from the !! all end in error state 101.
     */
    private fun loadHomeFromAssets() {
        runCatching {
            val json = ViewUtils.readAssetFile(requireContext(), "home_api_response.json")
            val data = FotApp.getMoshi().adapter(HomeData::class.java).fromJson(json)!!
            setTopTrainsAndStations(data.topTrains, data.topStations)
            applyContent(data.content)
        }.onFailure {
            showErrorState(101, null)
        }
    }

    /**
     * Clipboard text that passes isTenDigits is trimmed and compared with the loaded journeys: a
     * match only rebuilds, a new number is assigned to the controller's clipboardPnr, and anything
     * else rebuilds.
     */
    private fun applyClipboardPnr(journeys: List<Journey>) {
        val context = context ?: return
        val clipPnr = ViewUtils.getClipboardText(context)?.toString()
        if (clipPnr != null && Validators.isTenDigits(clipPnr)) {
            val cleanPnr = clipPnr.trim()
            if (journeys.any { it.pnr == cleanPnr }) {
                AppLogger.log("Clipboard PNR already in history")
                mController.requestModelBuild()
            } else {
                mController.clipboardPnr = cleanPnr
            }
        } else {
            mController.requestModelBuild()
        }
    }

    /**
     * errorType 100 and 101 show the call button and 102 hides it; any other value leaves the
     * panel contents unchanged but still shows it. The flag and onDataReady run even when there is
     * no view.
     */
    private fun showErrorState(errorType: Int, errorMsg: String?) {
        val binding = binding
        if (binding != null) {
            when (errorType) {
                100 -> {
                    binding.ivEmptyState.setImageResource(R.drawable.ic_connect_to_internet)
                    binding.tvEmptyTitle.text = this.getString(R.string.error_no_internet_header)
                    binding.tvEmptyMessage.text = this.getString(R.string.error_no_internet_line1)
                    ViewUtils.show(binding.btnCall)
                }
                101 -> {
                    binding.ivEmptyState.setImageResource(R.drawable.ic_something_went_wrong)
                    binding.tvEmptyTitle.text = this.getString(R.string.something_went_wrong)
                    val errMsg = if (errorMsg != null) {
                        val trimmedErr = errorMsg.trim()
                        // Makes the server message end in one period and a newline; for example
                        // "Timeout" and "Timeout." both become "Timeout.\n", and a null message
                        // inserts an empty string into the format.
                        val separator = if (trimmedErr.endsWith(".")) "\n" else ".\n"
                        "$trimmedErr$separator"
                    } else ""
                    val formattedText = String.format(this.getString(R.string.error_server_line1), errMsg)
                    binding.tvEmptyMessage.text = formattedText
                    ViewUtils.show(binding.btnCall)
                }
                else -> {
                    if (errorType == 102) {
                        binding.ivEmptyState.setImageResource(R.drawable.ic_something_went_wrong)
                        binding.tvEmptyTitle.text = this.getString(R.string.error_no_data_header)
                        binding.tvEmptyMessage.text = this.getString(R.string.error_no_data_line1)
                        ViewUtils.hide(binding.btnCall)
                    }
                }
            }

            // When this flag is on, call centre hours decide the button's visibility, replacing
            // what the branch above set.
            if (RemoteConfig.settings.isConsiderHomeErrorCallCenterHoursEnabled) {
                binding.btnCall.visibility = if (DateUtils.helper.isWithinCallCenterHours()) View.VISIBLE else View.GONE
            }

            ViewUtils.show(binding.clEmptyState)
        }
        // Set before onDataReady so the host leaves the loading state even though no model was
        // built.
        emptyStateShown = true
        onDataReady()
    }

    override fun setTopTrainsAndStations(topTrains: List<Any>, topStations: List<Any>) {
        this.topTrains = topTrains
        this.topStations = topStations
    }

    override fun onBrandClick(brand: Brand) {
        AnalyticsEvents.logger.logBrandClicked(brand.brandId)
        mCallback.openBrand(brand)
    }

    override fun onResume() {
        super.onResume()
        // Resets these Crashlytics keys to empty on each resume of the home screen.
        FirebaseCrashlytics.getInstance().setCustomKey("pnr", "")
        FirebaseCrashlytics.getInstance().setCustomKey("order_id", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each model build marks data as loaded and notifies onDataReady, so the version check
        // runs on every build.
        mController = HomeController(this, sections, journeys)
        mController.addModelBuildListener {
            hasLoadedData = true
            onDataReady()
        }
        binding?.let { b ->
            b.rvHome.setController(mController)
            // Retry hides the error panel and reloads through the presenter.
            b.btnRetry.setOnClickListener {
                hideEmptyState()
                mPresenter.loadHome()
            }
            b.btnCall.setOnClickListener {
                context?.let { ctx ->
                    IntentHelper.dialNumber(ctx, RemoteConfig.settings.supportNumber, true)
                }
                AnalyticsEvents.logger.logCallSupport()
            }
            // Reloads journeys whenever the window regains focus, which also re-reads the
            // clipboard.
            val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    launchJourneysLoad()
                }
            }
            // The focus listener is added now if the root is already attached, added again on each
            // attach and removed on detach.
            if (b.root.isAttachedToWindow) b.root.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
            b.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
                }
            })
        }
        // Called last, after the controller and click handlers are set up.
        mPresenter.loadHome()
    }

    fun hideEmptyState() {
        binding?.clEmptyState?.let { ViewUtils.hide(it) }
    }

    override fun onHowItWorksClick() {
        mCallback.openBulkBooking()
    }

    override fun onLinkClick(pnr: String) {
        mCallback.applyDeepLinkPnr(pnr)
    }

    fun scrollToTop() {
        val recyclerView = binding?.rvHome ?: return
        // Scrolls only when the list has rows.
        if (recyclerView.childCount > 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onSearchClick() {
        AppLogger.log(this.getString(R.string.search_clicked))
        mCallback.openHomeWebPage()
    }

    override fun onLoadRequested() {
        // With local home data enabled the bundled JSON is used; otherwise the no-internet state
        // (100) is shown.
        if (RemoteConfig.settings.isLocalHomeDataEnabled) {
            loadHomeFromAssets()
        } else {
            showErrorState(100, null)
        }
    }

    override fun onErrorMessage(errorMsg: String) {
        // With local home data enabled the error message is not shown; the bundled JSON replaces
        // it.
        if (RemoteConfig.settings.isLocalHomeDataEnabled) {
            loadHomeFromAssets()
        } else {
            context?.let { ViewUtils.showMessage(it, errorMsg) }
        }
    }

    /**
     * Loaded data shows main content and runs the version check; an error panel alone shows main
     * content; if neither has happened nothing changes.
     */
    override fun onDataReady() {
        if (hasLoadedData) {
            mCallback.showMainContent()
            handleVersionUpgrade()
        } else if (emptyStateShown) {
            mCallback.showMainContent()
        }
    }

    override fun onRefreshRequested() {
        mCallback.showLoadingContent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeCallback) {
            mCallback = context
        } else {
            throw RuntimeException("$context must implement CartChangeListener")
        }
    }

    /**
     * Records the tap in preferences, then opens search with the stored top trains and stations.
     */
    override fun onBulkClick() {
        context?.let { ctx ->
            with(Prefs.impl) { ctx.getAppPrefs() }.let { prefs ->
                with(Prefs.impl) { prefs.putBoolean("home_search_tapped", true, false) }
            }
        }
        mCallback.showTrainOrStationSearch(topTrains, topStations)
        AnalyticsEvents.logger.logHomeSearchTap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = HomePresenter(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layout inflater rather than the inflater parameter.
        binding = HomeBinding.inflate(this.getLayoutInflater(), container, false)
        return binding!!.root
    }

    override fun onJourneyClick(journey: Journey) {
        this.mCallback.applyDeepLinkPnr(journey.pnr)
    }

    override fun onTncClick() {
        this.mCallback.openTerms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is released.
        mPresenter.detach()
        binding = null
    }

    override fun applyContent(content: Content) {
        sections.clear()
        // Null sections are dropped; if none remain, sections stays empty and state 102 is shown,
        // while journeys are loaded either way.
        val filteredSections = content.sections.filterNotNull()
        if (filteredSections.isNotEmpty()) {
            sections.addAll(filteredSections)
            emptyStateShown = false
        } else {
            showErrorState(102, null)
        }
        launchJourneysLoad()
    }

    /**
     * Queries active journeys on the IO dispatcher with the current time as the lower bound, then
     * updates the list and clipboard state on the main thread.
     */
    private fun launchJourneysLoad() {
        lifecycleScope.launch {
            val newJourneys = withContext(Dispatchers.IO) {
                val fromDate = Calendar.getInstance().timeInMillis
                FotApp.getDatabase().journeyDao.getActiveJourneys(fromDate)
            }
            withContext(Dispatchers.Main) {
                // Clearing and refilling keeps the same list instance that the controller was
                // given.
                if (journeys.isNotEmpty()) {
                    journeys.clear()
                }
                journeys.addAll(newJourneys)
                applyClipboardPnr(journeys)
            }
        }
    }

    /**
     * Factory that creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
