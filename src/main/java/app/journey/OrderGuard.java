/*
 * Checks whether ordering is allowed. A journey date is required, plus either being on the outlet
 * list or menu screen or having both an outlet and a station chosen in CartState. On failure
 * ensureCanOrder calls ViewUtils.handleOrderNotAllowed and returns false.
 */
package app.journey;

import kotlin.collections.ArraysKt;

import android.app.Activity;
import android.content.Context;

import com.zalsaro.fot.ui.screens.menu.MenuActivity;
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity;

import app.util.ViewUtils;

public final class OrderGuard {
   private final Context context;

   public OrderGuard(Context context) {
      this.context = context;
   }

   private final boolean isOnOrderScreen() {
      // Matches on simple class name, and a non-Activity context never counts as an order screen.
      return this.context instanceof Activity && ArraysKt.contains(new String[]{OutletListActivity.class.getSimpleName(), MenuActivity.class.getSimpleName()}, this.context.getClass().getSimpleName());
   }

   private final boolean hasOutletAndStation() {
      return CartState.getSelectedOutlet() != null && CartState.getSelectedStation() != null;
   }

   private final boolean canPlaceOrder() {
      return this.hasJourneyDate() && (this.isOnOrderScreen() || this.hasOutletAndStation());
   }

   private final boolean hasJourneyDate() {
      return JourneyHolder.Companion.getCurrentJourney().getJourneyDate() != null;
   }

   public final boolean ensureCanOrder() {
      if (this.canPlaceOrder()) {
         return true;
      } else {
         ViewUtils.handleOrderNotAllowed(this.context);
         return false;
      }
   }
}
