/*
 * Renders one ordered menu line: a veg or non-veg mark, the name with its quantity, optional
 * customisation text, an optional description, and a price. When a discount exists, a
 * struck-through base total is shown beside the discounted total. Every optional view is
 * explicitly shown or hidden on each bind, because a recycled row keeps the visibility set for its
 * previous item.
 */
package app.viewholders;

import app.databinding.ConstraintItemBinding;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.OrderItem;
import com.zalsaro.fot.model.response.OrderItemCustomisation;

import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintItemBinding binding;
    /**
     * When false, the description is hidden even if the item has one.
     */
    private final boolean showDescription;

    public OrderItemViewHolder(ConstraintItemBinding mBinding, boolean showDescription) {
        super(mBinding.getRoot());
        binding = mBinding;
        this.showDescription = showDescription;
    }

    public void bind(Object item) {
        ConstraintItemBinding itemBinding = binding;
        OrderItem obj = (OrderItem) item;
        itemBinding.iconView.setImageResource(obj.isVegetarian() ? R.drawable.ic_veg_mark : R.drawable.ic_non_veg_mark);
        itemBinding.labelView.setText(String.format(itemView.getContext().getString(R.string.item_header), obj.getName(), obj.getQuantity()));
        // Customisation text appears only when the collection is non-null and has at least one
        // entry.
        java.util.Collection<OrderItemCustomisation> customisationsCollection = (java.util.Collection<OrderItemCustomisation>) obj.getCustomisations();
        if (customisationsCollection != null && !customisationsCollection.isEmpty()) {
            itemBinding.tvCustomisation.setText(MenuFormatter.formatter.describeOrderCustomisations(obj));
            ViewUtils.Companion.show(itemBinding.tvCustomisation);
        } else ViewUtils.Companion.hide(itemBinding.tvCustomisation);
        if (showDescription) {
            CharSequence description = obj.getDescription();
            if (description != null && description.length() != 0) {
                itemBinding.tvDescription.setText(obj.getDescription());
                ViewUtils.Companion.show(itemBinding.tvDescription);
            } else ViewUtils.Companion.hide(itemBinding.tvDescription);
        } else ViewUtils.Companion.hide(itemBinding.tvDescription);

        // Both totals multiply a unit price by the quantity. For example, base 120, discounted 100
        // and quantity 2 show 240 struck through and 200 as the price.
        if (obj.getDiscountedPrice() != null) {
            ViewUtils.Companion.show(itemBinding.tvOriginalPrice);
            itemBinding.tvOriginalPrice.setText(StringUtils.formatRupee(obj.getBasePrice() * obj.getQuantity()));
            itemBinding.titleView.setText(StringUtils.formatRupee(obj.getDiscountedPrice() * obj.getQuantity()));
            // The strike-through flag is only ever added; the else branch hides this view instead
            // of clearing the flag.
            itemBinding.tvOriginalPrice.setPaintFlags(itemBinding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            ViewUtils.Companion.hide(itemBinding.tvOriginalPrice);
            itemBinding.titleView.setText(StringUtils.formatRupee(obj.getBasePrice() * obj.getQuantity()));
        }
    }
}
