/*
 * Fills one outlet row from an Outlet: logo with a placeholder, name, cuisines, and either a
 * minimum-order amount or a no-minimum label. A tap on the row goes to the listener.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.Outlet;

import app.R;
import app.databinding.OutletItemBinding;
import app.ui.adapter.VendorListAdapter;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ViewUtils;

import kotlin.text.StringsKt;

/**
 * One outlet of the outlet list, on its own or inside its vendor's card: logo, name, cuisines and
 * minimum order; a tap opens its menu.
 */
public final class OutletViewHolder extends RecyclerView.ViewHolder {
   private final OutletItemBinding binding;
   private final VendorListAdapter.VendorActionListener listener;

   public OutletViewHolder(OutletItemBinding mBinding, boolean showUPIApps, VendorListAdapter.VendorActionListener listener) {
      super(mBinding.getRoot());
      this.binding = mBinding;
      this.listener = listener;
   }

   public final void bind(Object item) {
      // Any item that is not an Outlet throws ClassCastException here.
      Outlet outlet = (Outlet) item;
      ImageLoader.helper.loadImage(outlet.getLogo(), R.drawable.cloud_placeholder2, binding.ivLogo);
      binding.tvName.setText(outlet.getName());
      String cuisines = StringUtils.joinNames(outlet.getCuisines());
      // A null or whitespace-only cuisine string shows a dash, so the field is never blank.
      binding.tvCuisines.setText(cuisines == null || StringsKt.isBlank(cuisines) ? "\u2014" : cuisines);
      // A minimum of zero or less takes the else branch. For example, 0 shows the no-minimum label
      // and hides the amount.
      if (outlet.getMinOrderValue() > 0) {
         binding.tvMinAmountLabel.setText(itemView.getContext().getString(R.string.minimum_amount_title));
         binding.tvMinAmount.setText(StringUtils.formatRupee(outlet.getMinOrderValue()));
         ViewUtils.show(binding.tvMinAmount);
      } else {
         binding.tvMinAmountLabel.setText(itemView.getContext().getString(R.string.no_minimum));
         // Both branches set visibility, because a recycled row keeps its earlier state.
         ViewUtils.hide(binding.tvMinAmount);
      }
      // The listener is set again on every bind, so a recycled row reports its current outlet.
      itemView.setOnClickListener((View v) -> listener.onOutletClick(outlet));
   }
}
