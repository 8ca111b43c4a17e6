package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ItemCardBinding
import app.databinding.LinearTextBinding
import app.viewholders.PromotionViewHolder
import com.zalsaro.fot.model.response.Promotions

/**
 * Adapter to handle promotional offer items in a RecyclerView.
 * It supports displaying a list of promotions along with a total amount and any applied coupon.
 *
 * @property promotionItems List of promotional items (both [String] and [Promotions]).
 * @property totalAmount The total order amount for promotion calculations.
 * @property appliedCoupon The coupon code currently applied by the user.
 * @property promotionListener Listener to handle promotion item clicks.
 */
class PromotionsAdapter(
    private val promotionItems: List<Any>,  // List of promotion items (can be headers or promotions).
    private var totalAmount: Double,        // Total order amount used for applying promotions.
    private var appliedCoupon: String?,     // Currently applied coupon code.
    private val promotionListener: PromotionClickListener   // Listener to handle promotion item clicks.
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Interface to handle promotion item clicks.
    interface PromotionClickListener {
        /**
         * Only promotion cards report clicks; headers have no listener.
         */
        fun onPromotionClick(promotion: Promotions)
    }

    /**
     * Returns the total number of promotion items in the list.
     */
    override fun getItemCount(): Int {
        // The list is fixed at construction, and nothing here notifies the view of later changes
        // to it.
        return promotionItems.size
    }

    /**
     * Returns the view type for the item at the specified position.
     * Either a header (String) or a promotion item (Promotions).
     */
    override fun getItemViewType(position: Int): Int {
        // A String item becomes a header and a Promotions item a card. Any other item type throws
        // before a holder is created.
        val item = promotionItems[position]
        return when {
            // If the item is a String, return the header view type.
            item is String -> R.layout.linear_text
            // If the item is a Promotions object, return the item card view type.
            item is Promotions -> R.layout.item_card
            // Throws an error if the item type is invalid.
            else -> throw IllegalArgumentException("Invalid position ${position}")
        }
    }

    /**
     * Binds data to the corresponding view holder based on the view type.
     * Handles both promotions and headers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = promotionItems[position]

        // There is no else branch, so a holder of any other type is left unbound.
        when (holder) {
            // If holder is PromotionViewHolder, bind the promotion data.
            is PromotionViewHolder -> holder.bind(
                item as Promotions,
                totalAmount,
                appliedCoupon,
                promotionListener
            )

            // If holder is PromotionHeaderViewHolder, bind the header data.
            is PromotionHeaderViewHolder -> holder.bind()
        }
    }

    /**
     * Creates a new ViewHolder based on the view type.
     * It handles both promotions and headers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Return PromotionViewHolder for item card view type.
            R.layout.item_card -> {
                val promotionBinding = ItemCardBinding.inflate(inflater, parent, false)
                PromotionViewHolder(promotionBinding)
            }

            // Return PromotionHeaderViewHolder for header view type.
            R.layout.linear_text -> {
                val headerBinding = LinearTextBinding.inflate(inflater, parent, false)
                // The header string itself is not passed to the header holder.
                PromotionHeaderViewHolder(headerBinding)
            }

            // Throws an error if the view type is invalid.
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * ViewHolder for handling promotion headers.
     *
     * @param binding The binding object for promotional header view.
     */
    class PromotionHeaderViewHolder(binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The header has no data to bind.
         */
        fun bind() {

        }
    }
}
