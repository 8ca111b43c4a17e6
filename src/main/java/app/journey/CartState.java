/*
 * Keeps one app-wide shopping cart in static fields, along with the chosen outlet and station, the
 * coupon, service charge, seat, order reference and delivery token. Each cart line is keyed by its
 * customisation id when it has one, else by its plain item id. quantityByItem maps that key to a
 * count and cartItems holds one MenuItem per key, so the two must be changed together.
 * updateQuantity and replaceItem edit both and post a FoodCart snapshot on the default EventBus.
 * The compute methods read both to price the cart, and buildFinalCart turns it into request items
 * for cart validation.
 */
package app.journey;

import android.content.Context;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemOption;
import com.zalsaro.fot.model.response.ItemVariant;
import com.zalsaro.fot.model.response.MenuItem;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.Station;

import app.events.FoodCart;
import org.greenrobot.eventbus.EventBus;
import app.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CartState {

   private static String orderReference = null;
   private static String couponCode = null;
   private static String deliveryToken = null;
   private static double serviceCharge = 0;
   private static double discountAmount = 0;
   private static String seatNumber = null;

   /**
    * Quantity per cart key. A key leaves the map once its count drops to zero or below, so
    * getQuantity returns 0 for it.
    */
   private static final HashMap<String, Integer> quantityByItem = new HashMap<>();
   private static final HashMap<String, List<ItemCustomisation>> customisationsByItem = new HashMap<>();
   /**
    * Holds one entry per key in quantityByItem, in the order lines were first added.
    * updateQuantity replaces the whole list when it removes a line.
    */
   private static List<MenuItem> cartItems = new ArrayList<>();

   private static Outlet selectedOutlet = null;
   private static Station selectedStation = null;

   public static boolean hasItemKey(String itemKey) {
      return quantityByItem.containsKey(itemKey);
   }

   /**
    * True for an exact key, or for any customised key whose part before the first customisation
    * marker equals itemId. A plain menu item therefore counts as present when only a customised
    * version of it is in the cart.
    */
   public static boolean hasItemOrBase(String itemId) {
      if (quantityByItem.containsKey(itemId)) {
         return true;
      }
      for (String key : quantityByItem.keySet()) {
         if (getBaseItemId(key).equals(itemId)) {
            return true;
         }
      }
      return false;
   }

   // The part of a customised item key before the first customisation marker.
   private static String getBaseItemId(String itemKey) {
      // split takes a regex, but the marker holds no special regex characters. A plain id with no
      // marker comes back whole: "42<#c#>7<#v#>3" gives "42", and "42" gives "42".
      return itemKey.split("<#c#>")[0];
   }

   public static void setServiceCharge(double serviceCharge) {
      CartState.serviceCharge = serviceCharge;
   }

   private static void setDiscountAmount(double amount) {
      CartState.discountAmount = amount;
   }

   public static void setSeatNumber(String seatNumber) {
      CartState.seatNumber = seatNumber;
   }

   public static void setOrderReference(String orderReference) {
      CartState.orderReference = orderReference;
   }

   private static void setCouponCode(String couponCode) {
      CartState.couponCode = couponCode;
   }

   public static void setDeliveryToken(String deliveryToken) {
      CartState.deliveryToken = deliveryToken;
   }

   /**
    * Replaces all stored customisations with those of the given items, keyed by plain item id. An
    * empty list leaves the map empty.
    */
   public static void setItemCustomisations(List<MenuItem> items) {
      customisationsByItem.clear();
      for (MenuItem item : items) {
         customisationsByItem.put(item.getId(), item.getCustomisations());
      }
   }

   public static boolean isCartValidationEnabled() {
      // getValidateCart may return null, which Boolean.TRUE.equals treats as false.
      return selectedOutlet != null && Boolean.TRUE.equals(selectedOutlet.getValidateCart());
   }

   /**
    * Sums per-unit tax times quantity over available lines only. Without outlet cart validation
    * and with a tax percentage set, per-unit tax is taxPercentage times basePrice: 0.05 × 200 = 10
    * per unit, or 30 for three units. Otherwise the item's own tax rate is used as is.
    */
   public static double computeTax() {

      boolean useValidated = isCartValidationEnabled();

      double tax = 0;

      for (MenuItem item : cartItems) {
         if (!item.isUnavailable()) {
            // Relies on every cartItems entry having its key in quantityByItem, since unboxing a
            // missing entry would throw.
            int itemQuantity = quantityByItem.get(item.getCustomisationId() != null ? item.getCustomisationId() : item.getId());

            double taxRate = !useValidated && item.getTaxPercentage() != null
                    ? item.getTaxPercentage() * item.getBasePrice() : item.getTaxRate();

            tax += taxRate * itemQuantity;
         }
      }
      return tax;
   }

   /**
    * Passes false to clearCart, so unlike clearSelectionAndCart no FoodCart event is posted. The
    * service charge is left unchanged.
    */
   public static void resetState() {
      selectedOutlet = null;
      selectedStation = null;
      clearCouponState();
      orderReference = null;
      seatNumber = null;
      clearCart(false);

   }


   /**
    * Moves the quantity from oldItem's key to newItem's key and adds it to any count already
    * there.
    * Example: 2 under oldKey and 3 under newKey gives 5 under newKey.
    */
   public static synchronized void replaceItem(MenuItem oldItem, MenuItem newItem) {
      // Keys follow the same rule as everywhere else: the customisation id when present, else the
      // plain id.
      String oldKey = oldItem.getCustomisationId() != null ? oldItem.getCustomisationId() : oldItem.getId();
      String newKey = newItem.getCustomisationId() != null ? newItem.getCustomisationId() : newItem.getId();

      if (quantityByItem.containsKey(oldKey)) {
         int quantity = quantityByItem.remove(oldKey);
         boolean isAvailable = quantityByItem.containsKey(newKey);
         if (isAvailable) {
            quantityByItem.put(newKey, quantityByItem.get(newKey) + quantity);
         } else {
            quantityByItem.put(newKey, quantity);
         }

         int index = -1;
         for (int i = 0; i < cartItems.size(); i++) {
            // Entries are matched by their key, ignoring case.
            MenuItem cartItem = cartItems.get(i);
            if ((cartItem.getCustomisationId() != null ? cartItem.getCustomisationId() : cartItem.getId()).equalsIgnoreCase(oldKey)) {
               index = i;
               break;
            }
         }
         if (index > -1) {
            cartItems.remove(index);
            // When newKey was already in the cart the old entry is simply dropped; otherwise
            // newItem takes the old entry's position.
            if (!isAvailable) {
               // An index equal to the shortened size means the old entry was last, so the new
               // item is appended in its place.
               if (index == cartItems.size()) {
                  cartItems.add(newItem);
               } else {
                  cartItems.add(index, newItem);
               }
            }
         }
      }
      // Posts a snapshot even when oldKey was not in the cart.
      EventBus.getDefault().post(new FoodCart(quantityByItem, cartItems));
   }

   public static synchronized void updateQuantity(Context context, MenuItem item, int action, int quantity) {

      // Plain and customised versions of the same menu item are separate cart lines because they
      // get separate keys.
      String itemId = item.getCustomisationId() != null ? item.getCustomisationId() : item.getId();
      // Stores the plain id in itemId, because buildFinalCart later sends getItemId rather than
      // the customised key.
      item.setItemId(item.getId());

      // Action 1 adds quantity and -1 subtracts it. Any other value drops the line to zero and
      // removes it.
      if (action == 1) {

         if (quantityByItem.containsKey(itemId)) {
            quantityByItem.put(itemId, quantityByItem.get(itemId) + quantity);
         } else {
            quantityByItem.put(itemId, quantity);
            // A new key gets a list entry made by item.deepCopy(). An existing key only has its
            // count raised and keeps its first entry.
            cartItems.add(item.deepCopy());
         }
         // Logs one analytics event per unit, so adding 3 logs three add-to-cart events.
         for (int i = 0; i < quantity; i++) {
            AnalyticsEvents.logAddToCart(context, item, selectedStation, selectedOutlet);
         }
      } else {
         if (quantityByItem.containsKey(itemId)) {
            // With a count of 2 and action -1, quantity 1 leaves 1, while quantity 3 leaves -1,
            // which the check below treats like zero and removes.
            quantityByItem.put(itemId, action == -1 ? quantityByItem.get(itemId) - quantity : 0);
            if (quantityByItem.get(itemId) <= 0) {
               quantityByItem.remove(itemId);
               // Removes every list entry with this key and keeps the rest in order.
               List<MenuItem> remainingItems = new ArrayList<>();
               for (MenuItem cartItem : cartItems) {
                  if (!itemId.equals(cartItem.getCustomisationId() != null ? cartItem.getCustomisationId() : cartItem.getId())) {
                     remainingItems.add(cartItem);
                  }
               }
               cartItems = remainingItems;
            }
            // Logs per requested unit even when fewer were in the cart, and logs nothing if the
            // key was absent.
            for (int i = 0; i < quantity; i++) {
               AnalyticsEvents.logRemoveFromCart(context, item, selectedStation, selectedOutlet);
            }
         }
      }
      // Posted after every call, including a removal of a key that was not in the cart.
      EventBus.getDefault().post(new FoodCart(quantityByItem, cartItems));
   }

   // Key joins the item, customisation, variant and option ids; the base price includes the extras.
   public static MenuItem buildCustomisedItem(MenuItem item) {
      MenuItem newItem = item.deepCopy();
      StringBuilder key = new StringBuilder();
      key.append(item.getId());

      // Extras are added to the original item's base price, while ids are read from the copy's
      // customisations.
      double basePrice = item.getBasePrice();

      if (newItem.getCustomisations() != null) {
         for (ItemCustomisation ic : newItem.getCustomisations()) {
            key.append("<#c#>").append(ic.getId());

            for (ItemVariant variant : ic.getVariants()) {
               key.append("<#v#>").append(variant.getId());
               // For a TWO_LEVEL customisation with options, each option adds its id and its own
               // extra price, and the variant's extra price is not added. Otherwise the variant's
               // extra price counts, so a base of 100 with one plain variant at 20 gives 120. Each
               // customisation's variant list must be non-null.
               if (ic.getType().equals("TWO_LEVEL") && variant.getOptions() != null) {
                  for (ItemOption option : variant.getOptions()) {
                     key.append("<#o#>").append(option.getId());
                     basePrice += option.getExtraBasePrice();
                  }
               } else {
                  basePrice += variant.getExtraBasePrice();
               }
            }
         }
      }
      // The returned copy differs from item in its key and price, and item itself is not changed
      // here.
      newItem.setCustomisationId(key.toString());
      newItem.setBasePrice(basePrice);

      return newItem;
   }

   /**
    * Sums base price times quantity over available lines. Base prices of customised lines already
    * include their extras.
    */
   public static double computeSubtotal() {
      double subtotal = 0;
      for (MenuItem item : cartItems) {
         if (!item.isUnavailable()) {
            subtotal += item.getBasePrice() * quantityByItem.get(item.getCustomisationId() != null ? item.getCustomisationId() : item.getId());
         }
      }
      return subtotal;
   }

   public static double computeTotal() {
      // Adds subtotal, tax and service charge. discountAmount is not part of this sum.
      return computeSubtotal() + computeTax() + serviceCharge;
   }

   public static List<MenuItem> getCustomisedItemsFor(String itemId) {
      List<MenuItem> result = new ArrayList<>();

      for (MenuItem item : cartItems) {
         // Plain lines are left out, so this lists only customised versions of itemId.
         if (item.getCustomisationId() != null && item.getId().equals(itemId)) {
            result.add(item);
         }
      }
      return result;
   }

   public static int getTotalQuantity() {
      int totalQuantity = 0;
      for (String itemId : quantityByItem.keySet()) {
         totalQuantity += quantityByItem.get(itemId);
      }
      return totalQuantity;
   }

   public static int getQuantity(String itemId) {
      if (quantityByItem.containsKey(itemId)) {
         return quantityByItem.get(itemId);
      }
      return 0;
   }

   /**
    * Adds the counts for the plain key and every customised key of the same item: 1 under "42" and
    * 2 under a "42<#c#>..." key give 3.
    */
   public static int getQuantityForBase(String itemId) {
      int totalQuantity = 0;
      for (String key : quantityByItem.keySet()) {
         if (getBaseItemId(key).equals(itemId)) {
            totalQuantity += quantityByItem.get(key);
         }
      }
      return totalQuantity;
   }

   public static List<ItemCustomisation> getCustomisations(String itemId) {
      // Returns null both for an unknown id and for an id stored with null customisations.
      return customisationsByItem.containsKey(itemId) ? customisationsByItem.get(itemId) : null;
   }

   public static double getServiceCharge() {
      return serviceCharge;
   }

   public static double getDiscountAmount() {
      return discountAmount;
   }

   public static String getSeatNumber() {
      return seatNumber;
   }

   public static String getOrderReference() {
      return orderReference;
   }

   public static String getCouponCode() {
      return couponCode;
   }

   public static FoodCart getCartSnapshot() {
      // Passes the live map and list. No copy is made here.
      return new FoodCart(quantityByItem, cartItems);
   }

   public static String getDeliveryToken() {
      return deliveryToken;
   }

   public static void clearCouponState() {
      couponCode = null;
      discountAmount = 0;
   }

   public static void clearSelectionAndCart() {
      selectedOutlet = null;
      clearCouponState();
      clearCart(true);
   }

   /**
    * Also drops the delivery token. The flag only decides whether a FoodCart event is posted.
    */
   private static void clearCart(boolean clearCoupon) {
      quantityByItem.clear();
      cartItems.clear();
      deliveryToken = null;
      if (clearCoupon) {
         EventBus.getDefault().post(new FoodCart(quantityByItem, cartItems));
      }
   }

   public static void clearIfAllUnavailable() {
      // Stops at the first line that is available and has a non-zero price. Otherwise, including
      // for an empty cart, the cart is cleared and an event posted.
      for (MenuItem item : cartItems) {
         if (!item.isUnavailable() && item.getBasePrice() != 0.0) {
            return;
         }
      }
      clearCart(true);
   }

   public static void applyCoupon(String coupon, double amount) {
      setCouponCode(coupon);
      setDiscountAmount(amount);
   }

   /**
    * Makes one request item per cart line, carrying the plain item id saved by updateQuantity, the
    * line's count and its customisations in request form.
    */
   public static List<com.zalsaro.fot.model.request.MenuItem> buildFinalCart() {

      List<com.zalsaro.fot.model.request.MenuItem> finalCart = new ArrayList<>();
      for (MenuItem item : cartItems) {
         finalCart.add(new com.zalsaro.fot.model.request.MenuItem(
                 item.getItemId(),
                 quantityByItem.get(item.getCustomisationId() != null ? item.getCustomisationId() : item.getId()),
                 toRequestCustomisations(item.getCustomisations())
         ));
      }
      return finalCart;
   }

   private static List<com.zalsaro.fot.model.request.ItemCustomisation> toRequestCustomisations(List<ItemCustomisation> customisations) {
      // Returns null rather than an empty list when there is nothing to send.
      if (customisations == null || customisations.isEmpty()) {
         return null;
      }
      List<com.zalsaro.fot.model.request.ItemCustomisation> requestCustomisations = new ArrayList<>();
      for (ItemCustomisation customisation : customisations) {
         List<com.zalsaro.fot.model.request.ItemVariant> variants = new ArrayList<>();
         // A customisation with no variants is left out, and if all are left out an empty list is
         // returned.
         if (customisation.getVariants().isEmpty()) continue;
         for (ItemVariant variant : customisation.getVariants()) {
            // Each variant sends its id and only the first option's id, or null when it has no
            // options.
            variants.add(new com.zalsaro.fot.model.request.ItemVariant(variant.getId(), variant.getOptions() != null && !variant.getOptions().isEmpty()
                    ? variant.getOptions().get(0).getId() : null));
         }
         requestCustomisations.add(new com.zalsaro.fot.model.request.ItemCustomisation(customisation.getId(), customisation.getType(), variants));
      }
      return requestCustomisations;
   }

   public static void setSelectedOutlet(Outlet outlet) {
      selectedOutlet = outlet;
   }

   public static void setSelectedStation(Station station) {
      selectedStation = station;
   }

   public static Outlet getSelectedOutlet() {
      return selectedOutlet;
   }

   public static Station getSelectedStation() {
      return selectedStation;
   }
}
