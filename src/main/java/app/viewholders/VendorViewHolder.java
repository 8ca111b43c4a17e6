/*
 * Binds one vendor row: the logo, the promotion marker, the name, the cuisines, a note whose text
 * and colour depend on whether the redirect target app is detected, the outlet count, the minimum
 * order, an order-by deadline and the rating. The outlet and rating count texts fall back from the
 * vendor's own string, to a remote-config string, to a formatted plural. The divider's visibility
 * is read from views set earlier in bind, so the order of the steps matters. A tap logs an
 * analytics event and passes the vendor's redirection to the listener.
 */
package app.viewholders;

import app.R;
import app.databinding.ItemDetailBinding;

import app.ui.adapter.VendorListAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.Redirection;
import com.zalsaro.fot.model.response.Vendor;

import app.util.AnalyticsEvents;
import app.util.DateFormats;
import app.util.ImageLoader;
import app.util.MenuFormatter;
import app.util.PackageUtils;
import app.util.RemoteConfig;
import app.util.StringUtils;
import app.util.ViewUtils;

import kotlin.text.StringsKt;

public final class VendorViewHolder extends RecyclerView.ViewHolder {
   private final ItemDetailBinding binding;
   private final VendorListAdapter.VendorActionListener listener;

   public VendorViewHolder(ItemDetailBinding mBinding, VendorListAdapter.VendorActionListener listener) {
      super(mBinding.getRoot());
      this.binding = mBinding;
      this.listener = listener;
   }

   /**
    * Every tap is logged, but the listener is called only when the vendor has a redirection.
    */
   private void onItemClick(Object item) {
      Vendor vendor = (Vendor) item;
      AnalyticsEvents.Companion.logRedirectionVendorClicked(String.valueOf(vendor.getId()), vendor.getName());
      Redirection redirection = vendor.getRedirection();
      if (redirection != null) {
         this.listener.onRedirectionClick(redirection, vendor);
      }
   }

   public final void bind(Object item) {
      Vendor vendor = (Vendor) item;
      ItemDetailBinding binding = this.binding;
      ImageLoader.helper.loadImage(vendor.getLogo(), R.drawable.vendor_logo_placeholder, binding.ivLogo);
      binding.gOffer.setVisibility(vendor.getHasVendorPromotion() ? View.VISIBLE : View.GONE);
      binding.tvVendorName.setText(vendor.getName());

      // An empty cuisine list joins to a blank string, which shows as an em dash.
      String cuisines = StringUtils.joinNames(vendor.getCuisines());
      if (StringsKt.isBlank(cuisines)) {
         cuisines = null;
      }
      binding.tvCuisines.setText(cuisines == null ? "\u2014" : cuisines);

      Context context = itemView.getContext();
      Redirection redirection = vendor.getRedirection();
      String packageName;
      // A missing redirection or package name becomes an empty string, so launchStatus always gets
      // a non-null name. The version code is passed as null when there is no redirection.
      if (redirection == null || (packageName = redirection.getPackageName()) == null) {
         packageName = "";
      }
      Redirection versionRedirection = vendor.getRedirection();
      int appState = PackageUtils.helper.launchStatus(context, packageName,
            versionRedirection != null ? versionRedirection.getVersionCode() : null);
      // Only appState 1 selects the detected message, and any other value selects the not-detected
      // one. The vendor name fills the format, and a blank result hides the note.
      String note = String.format(appState == 1
            ? RemoteConfig.settings.getRedirectAppDetectedMsg()
            : RemoteConfig.settings.getRedirectAppNotDetectedMsg(), vendor.getName());
      if (StringsKt.isBlank(note)) {
         binding.tvNote.setVisibility(View.GONE);
      } else {
         binding.tvNote.setVisibility(View.VISIBLE);
         binding.tvNote.setText(note);
         // The colour follows the same appState check as the message.
         binding.tvNote.setTextColor(binding.tvNote.getContext().getColor(appState == 1 ? R.color.note_text_app_state : R.color.note_text));
      }

      String outletCountString = vendor.getOutletCountString();
      // The fallback chain works like this: the vendor string if it is not blank, otherwise the
      // remote-config string if it is not blank, otherwise the plural format counted from the
      // outlet list. With 3 outlets, that is outlet_count_format at quantity 3.
      if (outletCountString != null && StringsKt.isBlank(outletCountString)) {
         outletCountString = null;
      }
      if (outletCountString == null) {
         outletCountString = RemoteConfig.settings.getRedirectionOutletCountString();
         if (StringsKt.isBlank(outletCountString)) {
            outletCountString = null;
         }
         if (outletCountString == null) {
            outletCountString = MenuFormatter.formatter.getQuantityText(itemView.getContext(), R.string.outlet_count_format, vendor.getOutlets().size());
         }
      }
      binding.tvOutletCount.setText(outletCountString);

      // The label and the amount are shown or hidden together, which the divider check below
      // relies on.
      if (vendor.getMinOrderValue() > 0.0) {
         binding.tvMinAmountLabel.setText(itemView.getContext().getString(R.string.min_amount_label));
         binding.tvMinAmount.setText(StringUtils.formatAmount(Double.valueOf(vendor.getMinOrderValue())));
         ViewUtils.Companion.show(binding.tvMinAmountLabel);
         ViewUtils.Companion.show(binding.tvMinAmount);
      } else {
         ViewUtils.Companion.hide(binding.tvMinAmountLabel);
         ViewUtils.Companion.hide(binding.tvMinAmount);
      }

      boolean orderByShown = false;
      Redirection orderRedirection = vendor.getRedirection();
      if (orderRedirection != null) {
         String orderByTime = orderRedirection.getOrderByTime();
         // 86400000 ms is 24 hours, so the deadline is shown only when dateDiffMillis returns more
         // than minus 24 hours. A difference of -24 hours or less hides it.
         if (orderByTime != null && DateFormats.dateDiffMillis(orderByTime, null) > -86400000L) {
            binding.tvOrderByTime.setText(MenuFormatter.formatter.formatTimeAndDate(orderByTime));
            ViewUtils.Companion.show(binding.gOrderBy);
            orderByShown = true;
         }
      }
      // The flag makes the block hide itself on every failing path: no redirection, no time, or
      // outside the window.
      if (!orderByShown) {
         ViewUtils.Companion.hide(binding.gOrderBy);
      }

      // the divider only separates the minimum amount from the order-by block when both are shown
      boolean showDivider = binding.tvMinAmountLabel.getVisibility() == View.VISIBLE
            && binding.tvMinAmount.getVisibility() == View.VISIBLE
            && binding.gOrderBy.getVisibility() == View.VISIBLE;
      // This must run after both the minimum-order and the order-by blocks, because it reads the
      // visibility they just set.
      binding.vOrderByDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

      if (RemoteConfig.settings.isRedirectionRatingDisplayEnabled()) {
         ViewUtils.Companion.show(binding.layoutRating.getRoot());
         // Below the remote-config threshold, the number and the count give way to the "new"
         // label.
         if (vendor.getRatingCount() >= RemoteConfig.settings.getRatingCountThreshold()) {
            // The rating is shown with one decimal, so 4.36 appears as 4.4.
            binding.layoutRating.tvRating.setText(String.format("%.1f", Double.valueOf(vendor.getRatingValue())));
            String ratingCountString = vendor.getRatingCountString();
            // Uses the same three-step fallback as the outlet count, ending in the plural format
            // for the rating count.
            if (ratingCountString != null && StringsKt.isBlank(ratingCountString)) {
               ratingCountString = null;
            }
            if (ratingCountString == null) {
               ratingCountString = RemoteConfig.settings.getRedirectionRatingCountString();
               if (StringsKt.isBlank(ratingCountString)) {
                  ratingCountString = null;
               }
               if (ratingCountString == null) {
                  ratingCountString = MenuFormatter.formatter.getQuantityText(itemView.getContext(), R.string.rating_count_format, vendor.getRatingCount());
               }
            }
            binding.tvRatingCount.setText(ratingCountString);
            ViewUtils.Companion.hide(binding.layoutRating.tvRatingNew);
            ViewUtils.Companion.show(binding.layoutRating.tvRating);
            ViewUtils.Companion.show(binding.tvRatingCount);
         } else {
            ViewUtils.Companion.hide(binding.layoutRating.tvRating);
            ViewUtils.Companion.hide(binding.tvRatingCount);
            ViewUtils.Companion.show(binding.layoutRating.tvRatingNew);
         }
      } else {
         ViewUtils.Companion.hide(binding.layoutRating.getRoot());
      }

      // The click captures the item bound in this call. Rebinding replaces the listener.
      itemView.setOnClickListener(view -> onItemClick(item));
   }
}
