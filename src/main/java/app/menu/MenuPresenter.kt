/*
 * Drives a menu screen by pairing an outlet with either a timed Station or a SearchStation,
 * fetching that outlet's menu over Retrofit and pushing the result to a MenuView, while reading
 * and writing the shared CartState for cart contents and the selected outlet. selectStation or
 * selectSearchStation must run first, because they set the lateinit outlet that validatePnr,
 * addItemToCart, reloadMenuForStation and updateCartSummary all read. PNR validation stores the
 * trip's stations, resolves the matching station and then triggers the same menu fetch with its
 * PNR flag set. Both network paths answer HTTP 401 with a silent login through SessionManager and
 * then retry with the same arguments.
 */
package app.menu

import android.content.Context
import app.journey.ApiErrorParser
import app.journey.CartState
import app.journey.JourneyHolder
import app.journey.SessionManager
import app.journey.StationRepository
import app.login.LoginListener
import app.util.AnalyticsEvents
import app.util.DateUtils
import app.util.DateUtils.DateHelper.formatInIst
import app.util.MenuFormatter.Formatter.updateMandatoryFlags
import app.util.MenuFormatter
import app.util.RemoteConfig
import app.util.ViewUtils
import api.client.ApiClient
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.MenuFooterInfo
import com.zalsaro.fot.model.response.Menu
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.PnrOutletSearch
import com.zalsaro.fot.model.response.PnrValidation
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter for the menu screen: loads the outlet menu, validates PNRs and updates the
 * cart. The given [Context] must implement [MenuView].
 */
class MenuPresenter(context: Context?) {
    private var context: Context? = context
    /**
     * The constructor needs a non-null context that implements MenuView, because this cast throws
     * otherwise, and the SessionManager below also uses context!!.
     */
    private var view: MenuView? = context as MenuView

    /**
     * Decides which responses count as usable and extracts error messages from the ones that are
     * not.
     */
    private val responseChecker = ApiErrorParser()
    /**
     * Used only to log in silently again when a request returns HTTP 401.
     */
    private val loginGate = SessionManager(context!!)
    /**
     * Set only by selectStation or selectSearchStation, so reading it before either call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var outlet: Outlet
    /**
     * Assigned only after a successful menu fetch; updateMenuView and collectCustomisableItems
     * read it and must not run before then.
     */
    private lateinit var menu: Menu
    /**
     * Holds the stations returned by the last successful PNR validation; the coroutine and the
     * status check in validatePnr read it.
     */
    private lateinit var pnrOutletSearch: PnrOutletSearch
    /**
     * Station and searchStation are never cleared, so both can be set; every reader here checks
     * station first.
     */
    private var station: Station? = null
    private var searchStation: SearchStation? = null
    private lateinit var pnr: String

    /**
     * Copies the presenter's outlet and station into CartState; station is null in the search
     * flow, and a missing deliveryCharge becomes 0.0.
     */
    private fun updateDeliveryCharge() {
        CartState.setSelectedOutlet(outlet)
        CartState.setSelectedStation(station)
        CartState.setServiceCharge(outlet.deliveryCharge ?: 0.0)
    }

    private fun updateMenuView() {
        // A response for another outlet is rejected: for outlet id 5 with vendor 2, a menu with
        // outletId 5 but vendorId 3 fails both checks and shows a generic error instead of the
        // menu.
        if (outlet.id != menu.outletId || outlet.vendorId != menu.vendorId) {
            view?.showError(null)
            return
        }

        // A SearchStation has no arrival time, so the header gets null for it.
        station?.let { station ->
            view?.showStationHeader(station.arrival, station.name, station.code, outlet, menu.banners)
        } ?: searchStation?.let { station ->
            view?.showStationHeader(null, station.name, station.code, outlet, menu.banners)
        }

        view?.showMenu(
            menu.categories,
            MenuFooterInfo(menu.fssaiNumber)
        )
    }

    /**
     * Whether a menu last fetched at [lastUpdated] is older than the configured
     * staleness window (in minutes).
     */
    fun isMenuStale(lastUpdated: Long): Boolean =
        DateUtils.getIstTimeMillis() - lastUpdated > RemoteConfig.pnrValidationExpirationMinutes * 60 * 1000

    /** Drops the context and view references. */
    fun clear() {
        // Pending callbacks reach the view and context only through safe calls, so responses that
        // arrive after this do nothing.
        context = null
        view = null
    }

    /**
     * Adds or removes [menuItem] from the cart. Handles three cases: items without
     * customisation (direct quantity change), customisable items where every
     * customisation is mandatory (added directly), and optional customisations
     * (prompts for the customisation sheet / count dialog). When the cart does not
     * belong to the current outlet and [confirmBeforeClear] is false, the user is asked
     * to clear the cart first; the dialog re-invokes this method once confirmed.
     */
    fun addItemToCart(menuItem: MenuItem, increase: Boolean, confirmBeforeClear: Boolean) {
        // Only additions check the cart's outlet; removals never prompt.
        if (increase) {
            // With no outlet selected in the cart the elvis gives true, so even a first add takes
            // the dialog path unless confirmBeforeClear is true.
            val isAnotherOutlet =
                CartState.getSelectedOutlet()?.let { outlet.id != it.id || outlet.vendorId != it.vendorId }
                    ?: true
            if (isAnotherOutlet) {
                if (confirmBeforeClear.not()) {
                    view?.showAddToCartDialog(
                        CartState.getTotalQuantity(),
                        CartState.getSelectedOutlet()?.name,
                        object : CartClearDialog.OutletChangeListener {
                            override fun onOutletChanged() {
                                CartState.clearSelectionAndCart()

                                updateDeliveryCharge()
                                // The retry passes the same arguments, but updateDeliveryCharge
                                // has just made this outlet the cart's outlet, so isAnotherOutlet
                                // is false on re-entry and the dialog is not shown again.
                                addItemToCart(menuItem, increase, confirmBeforeClear)
                            }
                        })
                    return
                }
                // With confirmBeforeClear true the cart is not cleared; only the outlet, station
                // and charge in CartState are replaced.
                updateDeliveryCharge()
            }
        }

        if (RemoteConfig.isSkipAllMandatoryCustomisationEnabled) {
            // Runs before the customisation branch so that any flags it changes decide which path
            // below is taken.
            menuItem.updateMandatoryFlags()
        }

        if (menuItem.customisations.isNullOrEmpty().not()) {
            if (menuItem.areAllCustomisationsMandatory) {
                if (increase) {
                    // When every customisation is mandatory no sheet is needed; a customised copy
                    // is built and added directly with quantity 1.
                    CartState.updateQuantity(context, CartState.buildCustomisedItem(menuItem), 1, 1)
                } else {
                    val customItems = CartState.getCustomisedItemsFor(menuItem.id)
                    if (customItems.isNullOrEmpty().not()) {
                        // A removal takes one unit from the first customised entry stored for this
                        // item.
                        val itemToUpdate = CartState.getCustomisedItemsFor(menuItem.id)!![0]
                        CartState.updateQuantity(context, itemToUpdate, -1, 1)
                    }
                }
            } else {
                if (CartState.hasItemOrBase(menuItem.id)) {
                    val customisedItems = CartState.getCustomisedItemsFor(menuItem.id)
                    // An addition, or a removal when the item has several customised variants (for
                    // example two), opens the dialog to choose; with exactly one variant that
                    // variant loses one unit directly.
                    if (increase || customisedItems!!.size > 1) {
                        view?.showCustomisationDialog(menuItem, increase)
                    } else {
                        CartState.updateQuantity(context, customisedItems[0], -1, 1)
                    }
                } else {
                    // An optional-customisation item not yet in the cart always opens the
                    // customisation sheet, even when increase is false.
                    view?.showCustomisation(menuItem)
                }
            }
        } else {
            // Items without customisations change by plus or minus one unit.
            CartState.updateQuantity(context, menuItem, if (increase) 1 else -1, 1)
        }
    }

    /**
     * Validates [pnr] against the selected outlet/station and stores the PNR details.
     * On status 200 the menu is reloaded for the matching station; otherwise the status
     * is reported to the view. A 401 response triggers a login and a retry.
     */
    fun validatePnr(pnr: String, logFailure: Boolean) {
        // The station code comes from station, falling back to searchStation, which must then be
        // set or the !! throws; the search flow sends an empty arrival.
        view?.showValidatingPnr()
        ApiClient.getApiRoutes().validatePnr(
            pnr,
            outlet.vendorId,
            outlet.id,
            (station?.code ?: searchStation!!.code),
            station?.arrival ?: ""
        ).enqueue(object : Callback<ApiResponse<PnrValidation>> {
            override fun onResponse(call: Call<ApiResponse<PnrValidation>>, response: Response<ApiResponse<PnrValidation>>) {
                if (responseChecker.isSuccessfulOrHasBody(response)) {
                    // A successful response carries a token in the X-AUTH header, which is saved
                    // for later requests.
                    ApiClient.setSavedToken(response.headers().get("X-AUTH"))
                    this@MenuPresenter.pnr = pnr
                    val apiResponse = response.body()!! as ApiResponse<*>
                    val result = apiResponse.result as PnrValidation
                    pnrOutletSearch = result.data
                    JourneyHolder().updateFromPnr(pnr, pnrOutletSearch)
                    // The saved stations are replaced with this PNR's stations off the main thread,
                    // and stored before the menu fetch below starts.
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.IO) {
                            StationRepository.clearStations()
                            StationRepository.saveStations(pnrOutletSearch.stations, pnr)
                        }
                        // This is the status code in the response body, separate from the HTTP
                        // code checked above.
                        if (result.statusCode == 200) {
                            // In the search flow the station is looked up among the PNR's stations
                            // by code, ignoring case; with no match station becomes null and no
                            // menu fetch follows.
                            searchStation?.let { sStation ->
                                station = pnrOutletSearch.stations.firstOrNull {
                                    it.code.equals(
                                        sStation.code, true
                                    )
                                }
                            }
                            // The PNR flag makes the fetch call showPnrDetails once the menu
                            // arrives.
                            station?.let { safeStation ->
                                fetchActiveMenu(
                                    outlet.vendorId,
                                    outlet.id,
                                    safeStation.arrival.formatInIst("HH:mm"),
                                    safeStation.arrival.formatInIst("yyyy-MM-dd"),
                                    safeStation.code,
                                    true,
                                    logFailure,
                                    false
                                )
                            }
                            context?.let {
                                AnalyticsEvents.logPnrValidated(
                                    it,
                                )
                            }
                        } else {
                            // A failed validation empties the cart only when it holds items from
                            // this same outlet.
                            CartState.getSelectedOutlet()?.let { selectedOutlet ->
                                if (outlet.id == selectedOutlet.id && outlet.vendorId == selectedOutlet.vendorId && CartState.getTotalQuantity() > 0) {
                                    CartState.clearSelectionAndCart()
                                }
                            }
                            // The second argument tells the view whether the PNR returned any
                            // stations.
                            view?.showPnrFailure(
                                result.statusCode,
                                result.data.stations.isNotEmpty()
                            )
                            if (logFailure) {
                                AnalyticsEvents.logPnrRevalidationFailure()
                            }
                        }
                        // Runs on both status branches, but before the asynchronous menu fetch
                        // completes.
                        view?.hidePnrLoading()
                    }
                } else {
                    if (response.code() == 401) {
                        // After a silent login the whole validation is repeated with the same PNR
                        // and logFailure flag.
                        loginGate.loginSilently(object : LoginListener {
                            override fun onLoginFailure(reason: String?) {
                                view?.hidePnrLoading()
                                view?.showPnrError(
                                    reason
                                        ?: "Something went wrong. Please check your connection & try again."
                                )
                            }

                            override fun onLoginSuccess() {
                                view?.hidePnrLoading()
                                validatePnr(pnr, logFailure)
                            }
                        })
                    } else {
                        view?.hidePnrLoading()
                        // Non-401 HTTP errors go to showPnrFailure with the server's parsed
                        // message rather than to showPnrError.
                        view?.showPnrFailure(
                            100,
                            true,
                            responseChecker.parseErrorMessage(response)
                        )
                    }
                }
            }

            // A transport failure is reported through ViewUtils with the request path before the
            // PNR loading state is cleared.
            override fun onFailure(call: Call<ApiResponse<PnrValidation>>, t: Throwable) {
                context?.let {
                    ViewUtils.showErrorMessage(it, t, call.request().url().encodedPath(), true)
                }
                view?.hidePnrLoading()
            }
        })
    }

    /** Loads the menu for a [searchStation] selected from search. */
    fun selectSearchStation(searchStation: SearchStation, outlet: Outlet, mSource: String) {
        this.searchStation = searchStation
        this.outlet = outlet
        // A search station has no arrival, so time and date are sent empty.
        fetchActiveMenu(outlet.vendorId, outlet.id, "", "", searchStation.code, false, false, false)
    }

    /** Loads the menu for [station] and [outlet]. */
    fun selectStation(station: Station, outlet: Outlet) {
        this.station = station
        this.outlet = outlet
        // The arrival is formatted in IST as HH:mm for the time and yyyy-MM-dd for the date.
        fetchActiveMenu(
            outlet.vendorId,
            outlet.id,
            station.arrival.formatInIst("HH:mm"),
            station.arrival.formatInIst("yyyy-MM-dd"),
            station.code,
            false,
            false,
            false
        )
    }

    /** Recomputes the cart count, subtotal and minimum-order status and pushes them to the view. */
    fun updateCartSummary() {
        val currentOutlet = CartState.getSelectedOutlet()
        // The count is 0 when the cart is empty or belongs to a different outlet, although the
        // subtotal below is still computed from the cart.
        val totalQuantity =
            if (currentOutlet == null || outlet.id != currentOutlet.id || outlet.vendorId != currentOutlet.vendorId
            ) 0
            else CartState.getTotalQuantity()
        val totalCartPrice = CartState.computeSubtotal()
        // The minimum comes from the cart's outlet: a subtotal of 150 against a minOrderValue of
        // 200 gives false, and a count of 0 always gives false.
        val isMinimumOrder = totalQuantity > 0
                && currentOutlet?.run { totalCartPrice >= minOrderValue }
            ?: false
        view?.showCartSummary(totalQuantity, totalCartPrice, isMinimumOrder)
    }

    /**
     * Re-fetches the menu for the already-selected station or search station without
     * showing the loading indicator. No-op if neither is set.
     */
    fun reloadMenuForStation() {
        // The outlet must already be set; station is preferred, and the search flow again sends an
        // empty time and date.
        station?.let { safeStation ->
            fetchActiveMenu(
                outlet.vendorId,
                outlet.id,
                safeStation.arrival.formatInIst("HH:mm"),
                safeStation.arrival.formatInIst("yyyy-MM-dd"),
                safeStation.code,
                false,
                false,
                true
            )
        } ?: searchStation?.let { safeStation ->
            fetchActiveMenu(
                outlet.vendorId,
                outlet.id,
                "",
                "",
                safeStation.code,
                false,
                false,
                true
            )
        }
    }

    /**
     * Gathers the loaded-menu items whose customisations are optional and that are
     * already in the cart, and stores them in the cart state.
     */
    fun collectCustomisableItems() {
        val currentItemCustomisations = mutableListOf<MenuItem>()
        // The menu must already be loaded; each call replaces the stored list with the items that
        // have optional customisations and are already in the cart.
        menu.categories.forEach { item ->
            item.items.forEach { subItem ->
                if (subItem.customisations.isNullOrEmpty().not()
                    && subItem.areAllCustomisationsMandatory.not()
                    && CartState.hasItemOrBase(subItem.id)
                ) {
                    currentItemCustomisations.add(subItem)
                }
            }
        }
        CartState.setItemCustomisations(currentItemCustomisations)
    }

    /** Stores the current outlet, station and delivery charge in the cart state. */
    fun refreshDeliveryCharge() {
        updateDeliveryCharge()
    }

    private fun loginThenFetchMenu(
        vendorId: Long,
        outletId: Long,
        arrivalTime: String,
        arrivalDate: String,
        stationCode: String,
        isPnrFlow: Boolean,
        isStationFlow: Boolean
    ) {
        // The caller's skipLoading is not forwarded: the retry always passes false, so it shows
        // the loading indicator again.
        loginGate.loginSilently(object : LoginListener {
            override fun onLoginFailure(reason: String?) {
                // Only the failure is reported; the loading indicator from the first attempt is
                // not hidden here.
                view?.showLoginFailure()
            }

            override fun onLoginSuccess() {
                view?.hideLoading()
                fetchActiveMenu(
                    vendorId,
                    outletId,
                    arrivalTime,
                    arrivalDate,
                    stationCode,
                    isPnrFlow,
                    isStationFlow,
                    false
                )
            }
        })
    }

    private fun fetchActiveMenu(
        vendorId: Long,
        outletId: Long,
        arrivalTime: String,
        arrivalDate: String,
        stationCode: String,
        isPnrFlow: Boolean,
        isStationFlow: Boolean,
        skipLoading: Boolean
    ) {
        // Background reloads pass skipLoading true so the screen is not covered while the menu
        // refreshes.
        if (!skipLoading) {
            view?.showLoading()
        }
        ApiClient.getApiRoutes().getActiveMenu(
            vendorId,
            outletId,
            arrivalTime,
            arrivalDate,
            stationCode
        ).enqueue(object : Callback<ApiResponse<Menu>> {
            override fun onResponse(call: Call<ApiResponse<Menu>>, response: Response<ApiResponse<Menu>>) {
                if (responseChecker.isSuccessfulOrHasBody(response)) {
                    val apiResponse = response.body()!! as ApiResponse<*>
                    // The previous menu is replaced before updateMenuView checks it against the
                    // outlet.
                    menu = apiResponse.result as Menu
                    // An order-by time from the menu overwrites the one on the outlet; the
                    // outlet's value is kept when the menu has none.
                    menu.orderByTime?.let { orderByTime ->
                        outlet.orderByTime = orderByTime
                    }

                    // This can show an error for a mismatched outlet, yet the PNR details,
                    // hideLoading and header update below still run.
                    updateMenuView()
                    if (isPnrFlow) {
                        view?.showPnrDetails()
                    }
                    view?.hideLoading()
                    if (isStationFlow) {
                        view?.updateStationHeader()
                    }
                } else {
                    if (response.code() == 401) {
                        // The retry after login keeps isPnrFlow and isStationFlow and uses false for
                        // skipLoading.
                        loginThenFetchMenu(vendorId, outletId, arrivalTime, arrivalDate, stationCode, isPnrFlow, isStationFlow)
                    } else {
                        // Other HTTP errors show the parsed message through showError.
                        view?.showError(responseChecker.parseErrorMessage(response))
                    }
                }
            }

            // A transport failure shows the path-tagged message from ViewUtils and also a generic
            // connection error on the view.
            override fun onFailure(call: Call<ApiResponse<Menu>>, t: Throwable) {
                context?.let {
                    ViewUtils.showErrorMessage(it, t, call.request().url().encodedPath(), false)
                }
                view?.showError("Something went wrong. Please check your connection & try again.")
            }
        })
    }
}
