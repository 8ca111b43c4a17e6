package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ConstraintCardBinding
import app.util.StringUtils
import app.util.ViewUtils
import com.zalsaro.fot.model.response.Discount
import com.zalsaro.fot.model.response.Promotions

/**
 * The type Promotion banner adapter.
 * It displays individual promotional banners to the user.
 *
 *
 * @property promotionItems A list of promotional items displayed within the banner.
 *
 * @property bannerClickHandler handler for the click event for a Promotional Banner
 */
class PromotionBannerAdapter(private val promotionItems: List<Any>, private val bannerClickHandler: ((Promotions) -> Unit)) : RecyclerView.Adapter<PromotionBannerAdapter.PromotionBannerViewHolder>() {

    /**
     * ViewHolder for the promotional banner item, handling binding of data to UI.
     */
    class PromotionBannerViewHolder(private val binding: ConstraintCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds promotional item data to the UI.
         *
         * @param item Promotional data.
         * @param itemCount Number of promotional items.
         */
        fun bind(item: Any, itemCount: Int) {
            // Every item must be a Promotions, even though the list is typed as Any. Otherwise the
            // cast throws.
            val promotion = item as Promotions
            val context: Context = itemView.context
            val discount: Discount = promotion.discount
            val requirement = promotion.requirement
            // minOrderAmt holds discount.value, which is the amount shown in the footer, not the
            // order minimum.
            val minOrderAmt = discount.value
            // A minimum of zero or less counts as having no minimum.
            val validMinOrderAmt = requirement.minimumOrderAmount?.takeIf { it.toDouble() > 0.0 }
            // A cap of zero or less counts as having no cap.
            val maxDiscount = discount.maxDiscount?.takeIf { it > 0.0 }
            // The type strings are matched without regard to case.
            val isPercentage = "PERCENTAGE".equals(discount.type, true)
            // A promotion counts as prepaid only when the requirement type and the payment type
            // both match.
            val isPrepaid = "PAYMENT_TYPE".equals(
                    requirement.type,
                    true
            ) && "PRE_PAID".equals(requirement.paymentType, true)
            binding.apply {
                footerView.apply {
                    text = context.getString(
                            if(isPercentage) R.string.get_up_to_rs_discount
                            else R.string.get_rs_discount,
                            when{
                                // Percentage amounts go through formatAmount and flat amounts
                                // through formatRupee.
                                isPercentage -> StringUtils.formatAmount(minOrderAmt)
                                else -> StringUtils.formatRupee(minOrderAmt)
                            }
                    )
                }
                // Show or hide vDivider
                if (isPercentage && validMinOrderAmt != null && maxDiscount != null) ViewUtils.show(vDivider) else ViewUtils.hide(vDivider)
                // Show or hide tvUptoAmt
                tvUptoAmt.visibility = if (isPercentage && maxDiscount != null) View.VISIBLE else View.GONE
                // Show or hide tvOrderAbove
                tvOrderAbove.visibility = if (validMinOrderAmt != null) View.VISIBLE else View.GONE
                // Set subtitle text for the promotion
                subtitleView.text = context.getString(
                        if (isPrepaid) {
                            R.string.get_rs_off_on_prepaid_prd
                        } else {
                            R.string.use_coupon_code_coupon
                        },
                        promotion.couponCode
                )

                // Set text for tvOrderAbove (minimum order value)
                tvOrderAbove.text = context.getString(
                        R.string.min_order_value,
                        StringUtils.formatRupee(requirement.minimumOrderAmount)
                )

                // Set text for tvUptoAmt (maximum discount)
                tvUptoAmt.text = context.getString(
                        R.string.upto_disc,
                        StringUtils.formatRupee(discount.maxDiscount)
                )
                // Set item position for titleView
                titleView.text = "${bindingAdapterPosition.inc()}/$itemCount"
                // This must come after the earlier visibility and text assignments. When there is
                // neither a minimum nor a cap, it overrides them and reuses tvUptoAmt as a prompt:
                // buy_now for FLAT and apply_to_continue otherwise.
                if (validMinOrderAmt == null && maxDiscount == null) {
                    ViewUtils.show(tvUptoAmt)
                    tvUptoAmt.text = context.getString(
                            if ("FLAT".equals(discount.type, true))
                                R.string.buy_now
                            else
                                R.string.apply_to_continue
                    )
                }
            }
        }
    }

    /**
     * Binds the promotional banner data in the RecyclerView.
     *
     * @param holder ViewHolder for the promotional banner.
     * @param position Position of the item in the list.
     */
    fun bindBanner(holder: PromotionBannerViewHolder, position: Int) {
        // Bind data to the holder with the list of PromotionItems
        holder.bind(promotionItems[holder.bindingAdapterPosition], promotionItems.size)
        // The position is read at click time, so the click follows the item's current position
        // rather than the one it had when bound.
        holder.itemView.setOnClickListener { bannerClickHandler.invoke(promotionItems[holder.bindingAdapterPosition] as Promotions) }
    }

    /**
     * Creates a new ViewHolder holding an inflated promotional banner view.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionBannerViewHolder {
        // Every banner uses the same layout, so viewType is ignored.
        val promotionBannerBinding = ConstraintCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionBannerViewHolder(promotionBannerBinding)
    }

    /**
     * Binds the banner at the given position.
     *
     * @param viewHolder        the viewHolder
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(viewHolder: PromotionBannerViewHolder, position: Int) {
        // The position argument is not used. bindBanner reads holder.bindingAdapterPosition, which
        // also drives the "n/total" title. For example, the first of three banners shows 1/3.
        bindBanner(viewHolder, position)
    }

    /**
     * Return the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return promotionItems.size
    }
}
