package viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalsaro.fot.model.datasource.OrdersPagingSource
import com.zalsaro.fot.model.response.OrderListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The user's orders, 10 a page, read through OrdersPagingSource. The context is the order list
 * screen, which the source reports to.
 */
class OrderListViewModel : ViewModel() {

    private var ordersJob: Job? = null

    fun getOrders(context: Context): Flow<PagingData<OrderListDto>> {
        ordersJob?.cancel()
        val job = Job(viewModelScope.coroutineContext[Job])
        ordersJob = job
        return Pager(PagingConfig(pageSize = 10)) { OrdersPagingSource(context) }
            .flow
            .cachedIn(CoroutineScope(viewModelScope.coroutineContext + job))
    }
}
