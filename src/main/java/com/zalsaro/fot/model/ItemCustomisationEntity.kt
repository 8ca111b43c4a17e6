/*
 * Keeps an item's customisation list as a JSON string made with the app's Moshi instance, wrapped
 * in CartItemEntity.ItemCustomisationList. from writes that JSON and toCustomisations reads it
 * back, so both must use the same wrapper type.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.response.ItemCustomisation

/**
 * Model used to map ItemCustomisations
 */
data class ItemCustomisationEntity(
  
  /**
   * Base item ID
   */
  val id: String,
  
  /**
   * list of customisations available for this item, serialized as JSON.
   */
  val customisations: String
) {
  
  companion object {
    
    fun from(id: String, customisations: List<ItemCustomisation>): ItemCustomisationEntity {
      return ItemCustomisationEntity(
        id,
        FotApp.getMoshi().adapter(CartItemEntity.ItemCustomisationList::class.java)
          .toJson(CartItemEntity.ItemCustomisationList(customisations.toMutableList()))
      )
    }
    
    /**
     * Returns null when the stored text is the JSON literal null, and malformed text makes
     * fromJson throw.
     */
    fun toCustomisations(itemCustomisationEntity: ItemCustomisationEntity): List<ItemCustomisation>? {
      return FotApp.getMoshi().adapter(CartItemEntity.ItemCustomisationList::class.java)
        .fromJson(itemCustomisationEntity.customisations)?.customisations
    }
  }
}
