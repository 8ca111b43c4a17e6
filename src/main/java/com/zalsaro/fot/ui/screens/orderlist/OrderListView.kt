package com.zalsaro.fot.ui.screens.orderlist

/**
 * What the order list (OrderListActivity) offers its paging source, OrdersPagingSource.
 */
interface OrderListView {
    /** The session could not be restored: the user logs in again. */
    fun navigateToLogin()

    /** Loads the orders from the first page. */
    fun loadOrders()

    fun showError()
}
