/*
 * Supplies ten-order pages of order history to the Paging library, numbered from 1. On a 401 it
 * starts a silent re-login and reports the outcome through the hosting OrderListView instead of
 * retrying. Failed responses yield an empty page; thrown exceptions become LoadResult.Error.
 */
package com.zalsaro.fot.model.datasource

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.client.ApiClient
import app.journey.ApiErrorParser
import app.journey.SessionManager
import app.login.LoginListener
import app.logging.AppLogger.logError
import com.zalsaro.fot.model.response.OrderListDto
import com.zalsaro.fot.ui.screens.orderlist.OrderListView
import retrofit2.awaitResponse

class OrdersPagingSource(val context: Context) : PagingSource<Int, OrderListDto>() {
    /**
     * The context must implement OrderListView, or construction throws ClassCastException.
     */
    val view = context as OrderListView

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderListDto> {
        val position = params.key ?: 1

        return try {
            val response = ApiClient.getApiRoutes().getOrderHistory(10,position).awaitResponse()

            // Stays empty on the 401 and error paths, so the returned page has no next key and
            // paging stops.
            var data: List<OrderListDto> = emptyList()
            if(ApiErrorParser().isSuccessfulOrHasBody(response)){
                data = response.body()?.result?.orderList!!
            } else if(response.code() == 401) {
                // Session expired: try a silent re-login before reporting an error
                SessionManager(context)
                    .loginSilently(object : LoginListener {
                        // A non-null error logs out and navigates to login; a null one only shows
                        // the error state.
                        override fun onLoginFailure(error: String?) {
                            if(error != null) {
                                val sessionManager = SessionManager(context)
                                sessionManager.unregisterAndLogout {
                                    view.navigateToLogin()
                                }
                            } else{
                                view.showError()
                            }
                        }

                        override fun onLoginSuccess() {
                            view.loadOrders()
                        }

                    })
            } else{
                view.showError()
            }

            // Example: page 3 with 10 orders gives prevKey 2 and nextKey 4; page 1 never has a
            // previous key.
            LoadResult.Page(
                data = data,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (data.isNotEmpty()) position + 1 else null
            )
        } catch (e: Exception) {
            logError(e.message)
            LoadResult.Error(e)
        }
    }

    /**
     * Derives the nearest page's key from its neighbours: prevKey 2 gives 3; on page 1, nextKey 2
     * gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderListDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
