/*
 * Shows the signed-in user's order history as a paged list, with pull-to-refresh and a full-screen
 * loading layout. onCreate builds the adapter and its load-state listener, and loadOrders then
 * collects the view model's paging flow in lifecycleScope and submits each PagingData to the
 * adapter. The listener adds the loading layout only when the swipe indicator is not already
 * spinning. Once loading ends, it removes that layout and shows the empty container if no orders
 * were loaded. onResume refreshes the list, or closes the screen if the session is no longer
 * logged in.
 */
package com.zalsaro.fot.ui.screens.orderlist

import app.ui.adapter.OrderHistoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalsaro.fot.R
import com.zalsaro.fot.ui.screens.login.LoginActivity
import com.zalsaro.fot.ui.screens.orderdetail.OrderDetailsActivity
import app.databinding.ListScreenBinding2
import app.ui.dialog.NotificationPermissionDialog
import kotlinx.coroutines.launch
import app.journey.SessionManager
import app.util.AnalyticsEvents
import app.util.ViewLayoutHelper
import app.util.ViewUtils
import viewmodels.OrderListViewModel

/**
 * Activity displaying the list of orders for the user using [OrderHistoryAdapter].
 *
 */
class OrderListActivity : AppCompatActivity(), OrderListView, OrderHistoryAdapter.OrderClickListener, NotificationPermissionDialog.NotificationPermissionCallback {

    private lateinit var mBinding: ListScreenBinding2
    private lateinit var viewModel: OrderListViewModel

    /**
     * Created in onCreate and attached to the RecyclerView by loadOrders; onResume and onRefresh
     * reach it through the RecyclerView and cast it back.
     */
    lateinit var adapter: OrderHistoryAdapter

    /**
     * Registered as a field initialiser because activity result launchers must be registered
     * before the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        handlePermissionResult(isGranted)
    }

    private fun handlePermissionResult(isGranted: Boolean?) {
        // The permission result needs no handling here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ListScreenBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)

        viewModel = ViewModelProvider(this)[OrderListViewModel::class.java]

        setSupportActionBar(mBinding.appBar.toolbar)

        adapter = OrderHistoryAdapter(this)
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                if (!mBinding.swipeRefresh.isRefreshing) { // When not participating in swipe refresh
                    //Adds layout for showing loading on screen
                    ViewLayoutHelper.addLayout(this@OrderListActivity, mBinding.coordinatorLayout)
                }
            } else {
                // Any refresh state other than loading stops the swipe indicator and removes the
                // loading layout, whether the load succeeded or failed.
                mBinding.swipeRefresh.isRefreshing = false
                //Remove layout
                ViewLayoutHelper.removeLayout(mBinding.coordinatorLayout)

                // Show empty layout when there are no orders
                if (loadState.refresh is LoadState.Error || loadState.refresh is LoadState.NotLoading) {
                    // itemCount counts the orders already loaded, so a failed first load also
                    // shows the empty container.
                    mBinding.emptyContainer.visibility = if (adapter.itemCount != 0) View.GONE else View.VISIBLE
                }
            }
        }
        loadOrders()
        ViewUtils.checkNotificationPermission(this)
        mBinding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().setCustomKey("order_id", "")
        // A session that is no longer logged in closes the screen instead of reloading the list.
        if (SessionManager(this).isLoggedIn()) {
            (mBinding.recyclerView.adapter as OrderHistoryAdapter).refresh()
        } else {
            finish()
        }
    }

    /**
     * Called on going back
     *
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun onRefresh() {
        AnalyticsEvents.logSwipeToRefresh()
        (mBinding.recyclerView.adapter as OrderHistoryAdapter).refresh()
    }

    override fun onPermissionAllowed() {
        ViewUtils.requestNotificationPermission(this, permissionLauncher)
    }

    override fun navigateToLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), 203)
    }

    override fun loadOrders() {
        mBinding.swipeRefresh.isRefreshing = false
        // The collection is cancelled with the activity's lifecycle; each PagingData emitted
        // re-attaches the adapter and replaces the pages it shows.
        lifecycleScope.launch {
            viewModel.getOrders(this@OrderListActivity).collect { pagingData ->
                mBinding.recyclerView.adapter = adapter
                adapter.submitData(pagingData)
            }
        }
    }

    override fun onOrderClicked(position: Int, orderId: String) {
        OrderDetailsActivity.start(this, orderId, "order_list")
    }

    /**
     * Stops the swipe indicator, shows a short failure toast and then closes the activity.
     */
    override fun showError() {
        mBinding.swipeRefresh.isRefreshing = false
        Toast.makeText(this, getString(R.string.orders_load_failed), Toast.LENGTH_SHORT).show()
        finish()
    }
}
