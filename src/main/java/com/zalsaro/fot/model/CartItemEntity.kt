package com.zalsaro.fot.model

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.response.CartError
import com.zalsaro.fot.model.response.ItemCustomisation
import com.zalsaro.fot.model.response.MenuItem
import com.squareup.moshi.adapter
import java.util.Calendar
import w5.customisationString

/**
 * Represents a cart item entity.
 *
 * @property id - ID of the cart item.
 * @property itemId - Customisation ID of the item, or the same as [id] when the item has no customisation ID.
 * @property name - Name of the cart item.
 * @property description - Description of the cart item.
 * @property basePrice - Base price of the cart item.
 * @property price - Final price of the cart item.
 * @property itemType - Type of the cart item.
 * @property cuisine - Cuisine of the cart item.
 * @property customisations - customisations of the item, serialized as JSON.
 * @property category - Category of the cart item.
 * @property customisationId - ID of the customisation selected for the item.
 * @property customisationString - customisation selected for item added in cart.
 * @property customisationDefaultBasePrice - stores default base price of customisation ITEM.
 * @property cartErrors - errors that need to be shown for a cart item, serialized as JSON.
 * @property isUnavailable - tells if the item is unavailable.
 * @property addedDate - Time in milliseconds when the cart item was added.
 * @property quantity - Quantity of the cart item.
 * @property discountedPrice - Discounted price of the cart item.
 * @property  areAllCustomisationsMandatory - flag to check if all customisations are mandatory
 * @property schedules - schedules of the item, serialized as a JSON list.
 */
data class CartItemEntity(
  
  val id: String,
  val itemId: String,
  val name: String,
  val description: String?,
  val basePrice: Double,
  val price: Double,
  val taxRate: Double,
  val taxPercentage: Double,
  val itemType: String,
  val image: String?,
  val cuisine: String?,
  val customisations: String?,
  val category: String? = null,
  val customisationId: String? = null,
  val customisationString: String? = null,
  val customisationDefaultBasePrice: Double?=null,
  val cartErrors: String?,
  val isUnavailable: Boolean = false,
  val addedDate: String,
  val quantity: Int,
  val discountedPrice: Double?,
  val areAllCustomisationsMandatory: Boolean = false,
  var schedules: String? = null
) {
  
  companion object {
    
    /**
     * The reified Moshi adapter<List<Long>>() call below is experimental and needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun from(menuItem: MenuItem, quantity: Int): CartItemEntity {
      // Arguments are positional and must follow constructor order. addedDate is stamped with the
      // current epoch milliseconds as a string, and itemId falls back to the menu item id when
      // there is no customisation ID.
      return CartItemEntity(
        menuItem.id,
        menuItem.customisationId ?: menuItem.id,
        menuItem.name,
        menuItem.description,
        menuItem.basePrice,
        menuItem.price,
        menuItem.taxRate,
        menuItem.taxPercentage,
        menuItem.itemType,
        menuItem.image,
        menuItem.cuisine,
        FotApp.getMoshi().adapter(ItemCustomisationList::class.java)
          .toJson(menuItem.customisations?.let { ItemCustomisationList(it) }),
        menuItem.category,
        menuItem.customisationId,
        menuItem.customisationString,
        customisationDefaultBasePrice = null,
        FotApp.getMoshi().adapter(
          ItemCartErrorList::class.java
        )
          .toJson(menuItem.cartErrors?.let { ItemCartErrorList(it) }),
        menuItem.isUnavailable,
        Calendar.getInstance().timeInMillis.toString(),
        quantity,
        menuItem.discountedPrice,
        menuItem.areAllCustomisationsMandatory,
        FotApp.getMoshi().adapter<List<Long>>().toJson(menuItem.schedules)
      )
    }
  }
  
  /**
   * Wraps the list so it serializes as a JSON object with a "customisations" field.
   * ItemCustomisationEntity reads and writes the same shape, so renaming the field breaks strings
   * already stored.
   */
  data class ItemCustomisationList(val customisations: List<ItemCustomisation>)
  
  /**
   * Same wrapping for cart errors, stored under a "cartError" field.
   */
  data class ItemCartErrorList(val cartError: List<CartError>)
  
}
