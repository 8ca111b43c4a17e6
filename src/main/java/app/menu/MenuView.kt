package app.menu

import com.zalsaro.fot.model.MenuFooterInfo
import com.zalsaro.fot.model.response.MenuCategory
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet

/**
 * The menu screen as MenuPresenter drives it (MenuActivity).
 */
interface MenuView {
    fun showLoading()

    fun hideLoading()

    fun showLoginFailure()

    /** A failed menu load; null when the server sent no message. */
    fun showError(msg: String?)

    fun showStationHeader(
        eta: String?,
        stationName: String,
        stationCode: String,
        outlet: Outlet,
        banners: List<String>?
    )

    fun showMenu(menuCategoryList: List<MenuCategory>, menuFooterInfo: MenuFooterInfo)

    fun updateStationHeader() {}

    fun showCartSummary(totalQuantity: Int, subTotal: Double, placeOrderEnabled: Boolean)

    fun showAddToCartDialog(
        itemQuantity: Int,
        outletName: String?,
        cartClearDialogListener: CartClearDialog.OutletChangeListener
    )

    fun showCustomisationDialog(menuItem: MenuItem, isAdd: Boolean)

    fun showCustomisation(menuItem: MenuItem)

    fun showValidatingPnr()

    fun hidePnrLoading()

    fun showPnrFailure(statusCode: Int, isServiceable: Boolean, apiErrorMsg: String? = null)

    fun showPnrError(msg: String)

    /** The PNR was validated for this outlet and station. */
    fun showPnrDetails()

    fun startCheckout()
}
