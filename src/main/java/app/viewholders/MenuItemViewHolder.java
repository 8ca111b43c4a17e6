/*
 * Shows one cart line for a menu item with its veg marker, name, base price, customisation
 * summary, quantity stepper and line totals. Quantities are read from CartState on each bind, by
 * customisation id when there is one and by base id otherwise. An unavailable item swaps the
 * stepper for a remove button, shows its cart errors and totals zero. Taps become listener calls
 * with the bound item and a quantity argument, or a customise request.
 */
package app.viewholders;

import app.R;
import app.databinding.ItemDetailBinding3;
import app.journey.CartState;
import app.ui.adapter.MenuItemAdapter;
import app.util.AnalyticsEvents;
import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.CartError;
import com.zalsaro.fot.model.response.MenuItem;

import java.util.List;

import kotlin.text.StringsKt;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    private final ItemDetailBinding3 binding;
    private final MenuItemAdapter.MenuItemListener listener;
    /**
     * When false, the edit-customisation link never shows, whatever customisations the item has.
     */
    private final boolean allowCustomise;

    public MenuItemViewHolder(@NonNull ItemDetailBinding3 mBinding, boolean allowCustomise,
                              @NonNull MenuItemAdapter.MenuItemListener itemListener) {
        super(mBinding.getRoot());
        this.binding = mBinding;
        this.allowCustomise = allowCustomise;
        this.listener = itemListener;
    }

    private void onDecrementClick(final MenuItem item, View view) {
        listener.onQuantityChanged(item, -1);
    }

    private void onIncrementClick(final MenuItem item, View view) {
        listener.onQuantityChanged(item, 1);
    }

    private void onCustomiseClick(final MenuItem item, View view) {
        AnalyticsEvents.logger.logCustomItemEditClicked();
        listener.onCustomise(item);
    }

    private void onRemoveClick(final MenuItem item, View view) {
        listener.onQuantityChanged(item,0);
    }

    /**
     * A customised line is counted under its own customisation id, and a plain line uses the base
     * item id.
     */
    private int resolveQuantity(String id, String customisationId) {
        return customisationId != null ? CartState.getQuantity(customisationId) :
                CartState.getQuantityForBase(id);
    }

    /**
     * Returns null for a null or empty list. Otherwise it joins the messages in list order with
     * the platform line separator, so errors "A" and "B" give "A", a line break, then "B".
     */
    private String buildErrorMessage(List<CartError> cartErrors) {
        if (cartErrors != null && !cartErrors.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(cartErrors.get(0).getMessage());

            for (int i = 1, size = cartErrors.size(); i < size; i++) {
                builder.append(System.getProperty("line.separator"));
                builder.append(cartErrors.get(i).getMessage());
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    public void bind(Object item) {

        // Callers must pass a MenuItem, and any other type fails here with ClassCastException.
        MenuItem it = (MenuItem) item;

        final boolean inactive = it.isUnavailable();
        final boolean hasCustomisations = it.getCustomisations() != null && !it.getCustomisations().isEmpty();

        ItemDetailBinding3 binding = this.binding;
        // The match ignores case, so "veg" or "Veg" gets the veg icon. Any other value, including
        // null, gets the non-veg icon.
        binding.thumbnail.setImageResource(StringsKt.equals(it.getItemType(), "VEG", true) ?
                R.drawable.ic_item_veg : R.drawable.ic_item_nonveg);

        binding.countText.setText(it.getName());

        binding.btnRemoveItem.setVisibility(inactive ? View.VISIBLE : View.GONE);

        // Errors show only for unavailable items, and available ones pass null.
        ViewUtils.setTextOrHide(binding.tvError, inactive ? buildErrorMessage(it.getCartErrors()) : null);

        binding.tvCustomisation.setText(MenuFormatter.formatter.describeCustomisations(it));

        String s = StringUtils.formatRupee(it.getBasePrice());
        binding.descriptionText.setText(s);

        binding.tvCustomisation.setVisibility(hasCustomisations ? View.VISIBLE : View.GONE);

        int quantity = resolveQuantity(it.getId(), it.getCustomisationId());
        String quantityText = String.valueOf(quantity);

        binding.ratingRow.icon1.setText(quantityText);

        View root = binding.ratingRow.getRoot();

        root.setVisibility(inactive ? View.GONE : View.VISIBLE);
        // flow sends -1 and group sends +1 to the listener, and the remove button below sends 0.
        binding.ratingRow.flow.setOnClickListener(v -> {
            onDecrementClick(it, v);
        });
        binding.ratingRow.group.setOnClickListener(v -> {
            onIncrementClick(it, v);
        });

        // The edit link needs customising to be allowed, at least one customisation, and not all
        // of them mandatory.
        binding.tvEditCustomisation.setVisibility((allowCustomise && it.getCustomisations() != null && !it.getCustomisations().isEmpty() &&
                !it.getAreAllCustomisationsMandatory()) ? View.VISIBLE : View.GONE);
        binding.tvEditCustomisation.setOnClickListener(v -> {
            onCustomiseClick(it, v);
        });

        // Both totals are unit price times cart quantity, and zero for unavailable items. For
        // example, base 120, discounted 100 and quantity 2 show 240 struck through above 200. The
        // OR keeps the view's existing paint flags and adds strike-through and anti-aliasing.
        if (it.getDiscountedPrice() != null) {
            ViewUtils.show(binding.tvOriginalPrice);
            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            binding.tvOriginalPrice.setText(StringUtils.formatRupee(it.getBasePrice() * (inactive ? 0 : resolveQuantity(it.getId(), it.getCustomisationId()))));
            binding.statusText.setText(StringUtils.formatRupee(it.getDiscountedPrice().doubleValue() * (inactive ? 0 : resolveQuantity(it.getId(), it.getCustomisationId()))));
        } else {
            ViewUtils.hide(binding.tvOriginalPrice);
            binding.statusText.setText(StringUtils.formatRupee(it.getBasePrice() * (inactive ? 0 : resolveQuantity(it.getId(), it.getCustomisationId()))));
        }

        binding.btnRemoveItem.setOnClickListener(v -> {
            onRemoveClick(it, v);
        });
    }
}
