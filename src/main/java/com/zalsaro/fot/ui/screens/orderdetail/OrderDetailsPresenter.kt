package com.zalsaro.fot.ui.screens.orderdetail

/**
 * The order details screen's presenter (OrderDetailsPresenterImpl). With no id the order already
 * held is reloaded; showLoader starts the screen's loader for the request.
 */
interface OrderDetailsPresenter {
    fun loadOrder(providedOrderId: String? = null, showLoader: Boolean = true)
}
