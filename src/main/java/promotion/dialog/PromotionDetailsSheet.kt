/*
 * Shows one promotion in a bottom sheet: its coupon code, discount, conditions, payment
 * requirement and terms. The promotion is put into the fragment arguments by newInstance and read
 * back in onCreate. The view binding is created in onCreateView, filled in onViewCreated and
 * released in onDestroyView. The close icon and cancelling the sheet both log the coupon-details
 * dismissal event. show falls back to a commit that tolerates state loss when the normal show
 * throws.
 */
package promotion.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.Promotions
import app.databinding.FooterBinding
import app.databinding.ItemRowBinding
import app.util.AnalyticsEvents
import app.util.StringUtils
import app.util.ViewUtils

class PromotionDetailsSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the sheet holds no views after its
     * view is destroyed.
     */
    private var binding: ItemRowBinding? = null
    /**
     * Set only when the arguments hold a "promotion" parcelable, so onViewCreated expects the
     * sheet to have been built through newInstance.
     */
    private lateinit var mPromotion: Promotions

    private fun onCloseClicked(view: View?) {
        AnalyticsEvents.logCouponDetailsDismissed(requireContext())
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvCouponCode.text = mPromotion.couponCode
            // The type is compared without regard to case, so "percentage" also chooses the
            // percent-off string and formatAmount instead of formatRupee.
            val isPercentage = "PERCENTAGE".equals(mPromotion.discount.type, ignoreCase = true)
            tvDiscount.text = run {
                val resId = if (isPercentage) R.string.percent_off else R.string.rs_off
                val value =
                    if (isPercentage) StringUtils.formatAmount(mPromotion.discount.value)
                    else StringUtils.formatRupee(mPromotion.discount.value)
                getString(resId, value)
            }
            val maxDiscountText: String =
                if (isPercentage && mPromotion.discount.maxDiscount?.toDouble() ?: 0.0 > 0.0) {
                    getString(
                        R.string.max_rs,
                        StringUtils.formatRupee(mPromotion.discount.maxDiscount)
                    )
                } else ""
            val minOrderAmountText: String =
                if (mPromotion.requirement.minimumOrderAmount?.toDouble() ?: 0.0 > 0.0) {
                    getString(
                        R.string.min_order_rs,
                        StringUtils.formatRupee(mPromotion.requirement.minimumOrderAmount)
                    )
                } else ""
            // With neither line, a FLAT discount reads as one-time and every other type as
            // first-order-only; with both, a space joins cap and minimum, and a minimum alone is
            // shown with no leading space.
            tvDetails.text =
                if (maxDiscountText.isEmpty() && minOrderAmountText.isEmpty()) {
                    getString(if ("FLAT".equals(mPromotion.discount.type, ignoreCase = true)) R.string.this_is_a_one_time_coupon else R.string.first_order_only)
                } else {
                    maxDiscountText + (if (maxDiscountText.isNotBlank()) " " else "") + minOrderAmountText
                }
            tvPrepaid.visibility =
                if ("PRE_PAID".equals(mPromotion.requirement.paymentType, ignoreCase = true)) {
                    View.VISIBLE
                } else View.GONE
            iconView.setOnClickListener { clickedView -> onCloseClicked(clickedView) }
            // Without terms, the terms header and its separator are hidden
            mPromotion.tnc?.forEach { message ->
                val footerBinding = FooterBinding.inflate(LayoutInflater.from(requireContext()), contentLayout, false)
                footerBinding.message.text = message
                contentLayout.addView(footerBinding.root)
            } ?: run {
                ViewUtils.hide(tvTerms)
                ViewUtils.hide(separator)
            }
        }
        ViewUtils.fitSystemBars(requireDialog())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Typically reached when state is already saved; adding the fragment through a
            // transaction that allows state loss still shows the sheet.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
    /**
     * Runs when the sheet is cancelled, such as by back press or an outside tap; the close icon
     * logs the same event itself before dismissing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AnalyticsEvents.logCouponDetailsDismissed(requireContext())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            getParcelable<Promotions>("promotion")?.let { mPromotion = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemRowBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object Factory {
        /**
         * Use this factory method to create a new instance of
         * PromotionDetailsSheet.
         *
         * @param promotions A promotion.
         */
        fun newInstance(promotions: Promotions) = PromotionDetailsSheet().apply {
            arguments = Bundle().apply {
                // The key must match the one read in onCreate.
                putParcelable("promotion", promotions)
            }
        }
    }
}
