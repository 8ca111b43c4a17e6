/*
 * Builds one coupon card from a promotion, the current cart total and the coupon code already
 * applied. It derives flags from the discount and requirement: percentage or flat, a positive
 * minimum order, a positive maximum discount, and prepaid-only. These flags set the texts and the
 * visibility of dividers and labels. Applied or applicable promotions get the success icon and
 * lighter colour, and the others use the coupon icon and secondary colour. The terms list is
 * rebuilt on each bind and toggled by a click on the bottom divider.
 */
package app.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FooterBinding;
import app.databinding.ItemCardBinding;
import app.ui.adapter.PromotionsAdapter;
import app.util.AnalyticsEvents;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Discount;
import com.zalsaro.fot.model.response.Promotions;
import com.zalsaro.fot.model.response.Requirement;

import java.util.List;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {

    private final ItemCardBinding binding;

    public PromotionViewHolder(ItemCardBinding mBinding) {

        super(mBinding.getRoot());
        binding = mBinding;
    }

    /**
     * currentCode may be null when no coupon is applied. The listener receives clicks only for
     * applicable promotions that are not already applied.
     */
    public void bind(Promotions item, double cartTotal, String currentCode, PromotionsAdapter.PromotionClickListener listener) {

        Context context = itemView.getContext();
        ItemCardBinding itemBinding = binding;

        Discount discount = item.getDiscount();
        Requirement requirement = item.getRequirement();
        boolean isPercentage = "PERCENTAGE".equalsIgnoreCase(discount.getType());

        Number minOrderAmount = requirement.getMinimumOrderAmount();
        // A null amount or one of zero or less counts as absent; the same rule holds for the
        // maximum discount below.
        boolean hasMinOrderAmount = (minOrderAmount != null && minOrderAmount.doubleValue() > 0 ? minOrderAmount : null) != null;
        Number maxDiscount = discount.getMaxDiscount();
        boolean hasMaxDiscount = (maxDiscount != null && maxDiscount.doubleValue() > 0 ? maxDiscount : null) != null;

        // Prepaid requires both requirement type PAYMENT_TYPE and payment type PRE_PAID, each
        // compared ignoring case.
        boolean isPrepaid = "PAYMENT_TYPE".equalsIgnoreCase(requirement.getType()) && "PRE_PAID".equalsIgnoreCase(requirement.getPaymentType());

        String imageUrl = item.getImageUrl();
        // Without an image URL nothing is loaded here, and the view keeps its drawable until the
        // icon is set further below.
        if (imageUrl != null) ImageLoader.helper.loadImage(imageUrl, R.drawable.ic_menu_success, itemBinding.ivDiscount, null);
        // Percentage values use the plain amount format and flat values the rupee format, each in
        // its own string resource.
        itemBinding.note.setText(context.getString((isPercentage ? R.string.order_receipt_of : R.string.order_receipt_flat), isPercentage ? StringUtils.formatAmount(discount.getValue()) : StringUtils.formatRupee(discount.getValue())));
        // This divider needs all three flags. The second divider shows only for a prepaid
        // promotion that has at least one of the two limits.
        if (isPercentage && hasMinOrderAmount && hasMaxDiscount) ViewUtils.Companion.show(itemBinding.vDivider);
        else ViewUtils.Companion.hide(itemBinding.vDivider);
        itemBinding.vDivider2.setVisibility((hasMinOrderAmount || hasMaxDiscount) && isPrepaid ? View.VISIBLE : View.GONE);
        itemBinding.tvUptoAmt.setVisibility(isPercentage && hasMaxDiscount ? View.VISIBLE : View.GONE);
        itemBinding.tvOrderAbove.setVisibility(hasMinOrderAmount ? View.VISIBLE : View.GONE);
        itemBinding.caption.setText(item.getCouponCode());
        // Both texts are set whatever their visibility; the visibility lines above decide which
        // ones show.
        itemBinding.tvOrderAbove.setText(context.getString(R.string.promo_offer_header, StringUtils.formatRupee(requirement.getMinimumOrderAmount())));
        itemBinding.tvUptoAmt.setText(context.getString(R.string.promo_offer_caption, StringUtils.formatRupee(discount.getMaxDiscount())));
        // For example, a minimum of 300 with a cart total of 250 shows a suggestion for the
        // remaining 50.
        if (requirement.getMinimumOrderAmount() != null && cartTotal < requirement.getMinimumOrderAmount()) {
            ViewUtils.Companion.show(itemBinding.tvSuggestion);
            itemBinding.tvSuggestion.setText(context.getString(R.string.promo_offer_progress, StringUtils.formatRupee(requirement.getMinimumOrderAmount() - cartTotal)));
        } else ViewUtils.Companion.hide(itemBinding.tvSuggestion);

        // The current code matches the coupon code ignoring case.
        boolean applied = currentCode != null && currentCode.equalsIgnoreCase(item.getCouponCode());
        boolean enabled = item.getApplicable();

        final int disabledColor = context.getColor(R.color.secondaryColor);
        final int enabledColor = context.getColor(R.color.secondaryLightestColor);
        // A promotion that is applied or applicable gets the success icon and lighter colour; any
        // other gets the coupon icon and secondary colour.
        final int resId = (applied || enabled) ? R.drawable.ic_menu_success : R.drawable.ic_menu_coupon;
        final int color = applied || enabled ? enabledColor : disabledColor;
        itemBinding.tvApplied.setVisibility(applied ? View.VISIBLE : View.GONE);
        itemBinding.note.setTextColor(color);
        itemBinding.tvOrderAbove.setTextColor(color);
        itemBinding.tvUptoAmt.setTextColor(color);
        itemBinding.tvPrepaid.setTextColor(color);
        itemBinding.ivDiscount.setImageDrawable(context.getDrawable(resId));
        // Apply is offered only for an applicable promotion that is not the current code.
        itemBinding.btnApply.setVisibility(enabled && !applied ? View.VISIBLE : View.GONE);
        // This runs after the shortfall block and hides the suggestion whenever the promotion is
        // enabled or applied.
        if (enabled || applied) ViewUtils.Companion.hide(itemBinding.tvSuggestion);
        itemBinding.caption.setTextColor(context.getColor(enabled ? R.color.textColor : R.color.secondaryTextColor));
        itemBinding.tvPrepaid.setVisibility(isPrepaid ? View.VISIBLE : View.GONE);
        // The guard repeats the visibility rule, so a click on an applied or inapplicable
        // promotion does nothing.
        itemBinding.btnApply.setOnClickListener(v -> {
            if (!applied && enabled) listener.onPromotionClick(item);
        });

        // Each term is appended as its own footer row. A null or empty list hides tvViewDetails
        // and dotSeparator2.
        // A reused row still holds the terms of its previous promotion.
        itemBinding.parentTerms.removeAllViews();
        final List<String> tncs = item.getTnc();
        if (tncs != null && !tncs.isEmpty()) {
            for (String tnc : tncs) {
                // This runs on every iteration, with the same result as showing the label once for
                // a non-empty list.
                ViewUtils.Companion.show(itemBinding.tvViewDetails);
                // Inflating with attachToRoot false and adding the row afterwards applies the
                // parent's layout params to each row.
                FooterBinding footerBinding = FooterBinding.inflate(LayoutInflater.from(context), itemBinding.parentTerms, false);
                footerBinding.message.setTextAppearance(R.style.textCaptionStyleInactive);
                footerBinding.message.setText(tnc);
                itemBinding.parentTerms.addView(footerBinding.getRoot());
            }
        } else {
            itemBinding.parentTerms.removeAllViews();
            ViewUtils.Companion.hide(itemBinding.tvViewDetails);
            ViewUtils.Companion.hide(itemBinding.dotSeparator2);
        }
        // Expands or collapses the terms list
        itemBinding.dividerBottom.setOnClickListener(v -> {
            // Clicks do nothing when there are no terms, because tvViewDetails is then hidden.
            if (itemBinding.tvViewDetails.getVisibility() == View.VISIBLE) {
                boolean displayed = itemBinding.parentTerms.getVisibility() == View.VISIBLE;
                // Only expansion is logged; collapsing sends no event.
                if (!displayed) AnalyticsEvents.logger.logCouponTncExpandClicked(context);
                if (displayed) ViewUtils.Companion.hide(itemBinding.parentTerms);
                else ViewUtils.Companion.show(itemBinding.parentTerms);
                if (displayed) ViewUtils.Companion.hide(itemBinding.dotSeparator2);
                else ViewUtils.Companion.show(itemBinding.dotSeparator2);
                // Collapsing sets the terms label and down arrow, and expanding sets the details
                // label and up arrow.
                itemBinding.tvViewDetails.setText(context.getString(displayed ? R.string.terms_conditions : R.string.view_details));
                itemBinding.tvViewDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, displayed ? R.drawable.ic_keyboard_double_arrow_down_filled : R.drawable.ic_keyboard_double_arrow_up_filled), null);
            }
        });
    }
}
