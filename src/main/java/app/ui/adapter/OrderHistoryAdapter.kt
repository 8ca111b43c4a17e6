/*
 * Shows paged order rows. PagingDataAdapter supplies the items, OrderDiffCallback lets it match
 * old and new orders, and each OrderViewHolder passes taps to the shared listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.databinding.OrderBinding
import app.viewholders.OrderViewHolder
import com.zalsaro.fot.model.response.OrderListDto

/**
 * The pages of the user's orders, one OrderViewHolder row each.
 */
class OrderHistoryAdapter(private val listener: OrderClickListener) :
    PagingDataAdapter<OrderListDto, OrderViewHolder>(OrderDiffCallback()) {

    interface OrderClickListener {
        fun onOrderClicked(position: Int, orderId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(OrderBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    /**
     * The holder also receives the adapter's current item count along with the order.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // A row not loaded yet is null and stays empty until its page arrives.
        getItem(position)?.let { holder.bind(it, itemCount) }
    }

    /**
     * Two orders count as the same row when their orderId values match. Their contents count as
     * the same only when the objects are equal, so any difference in equals rebinds the row.
     */
    class OrderDiffCallback : DiffUtil.ItemCallback<OrderListDto>() {
        override fun areItemsTheSame(oldItem: OrderListDto, newItem: OrderListDto): Boolean =
            oldItem.orderId == newItem.orderId

        override fun areContentsTheSame(oldItem: OrderListDto, newItem: OrderListDto): Boolean =
            oldItem == newItem
    }
}
