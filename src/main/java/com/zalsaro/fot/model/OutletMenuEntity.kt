/*
 * Converts menu items between the MenuItem model and a flat record whose list fields are held as
 * JSON text. from encodes tags, customisations and schedules with Moshi adapters obtained through
 * FotApp.d(), and toMenuItem decodes the same strings with matching adapters. The two methods must
 * stay paired on the element types. Scalar fields are copied straight across, and the vendor id is
 * stored as its decimal string.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.response.ItemCustomisation
import com.zalsaro.fot.model.response.MenuItem
import com.squareup.moshi.adapter
import com.squareup.moshi.u_2

/**
 * Only tags, customisations and schedules hold encoded JSON, and toMenuItem turns a null in any of
 * them into a null field rather than an empty list.
 */
data class OutletMenuEntity(
    val id: String,
    val vendorId: String,
    val outletId: String,
    val name: String,
    val description: String?,
    var basePrice: Double,
    var taxRate: Double,
    var taxPercentage: Double,
    val itemType: String,
    var tags: String? = null,
    val image: String?,
    val cuisine: String?,
    val customisations: String?,
    val customisationDefaultBasePrice: Double?,
    var category: String? = null,
    var schedules: String? = null
) {

    companion object {
        /**
         * Each list is written with toJson even when it is empty, so an empty tag list is stored
         * as the text [] rather than null, and vendorId 42 becomes "42".
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun from(menuItem: MenuItem, vendorId: Long, outletId: String) = OutletMenuEntity(
            id = menuItem.id,
            vendorId = vendorId.toString(),
            outletId = outletId,
            name = menuItem.name,
            description = menuItem.description,
            basePrice = menuItem.basePrice,
            taxRate = menuItem.taxRate,
            taxPercentage = menuItem.taxPercentage,
            itemType = menuItem.itemType,
            image = menuItem.image,
            cuisine = menuItem.cuisine,
            tags = FotApp.d().adapter<MutableList<String>>(
                u_2.j(
                    List::class.java,
                    String::class.java
                )
            ).toJson(menuItem.tags),
            customisations = FotApp.d().adapter<MutableList<ItemCustomisation>>(
                u_2.j(
                    List::class.java,
                    ItemCustomisation::class.java
                )
            ).toJson(menuItem.customisations),
            customisationDefaultBasePrice = menuItem.customisationDefaultBasePrice,
            category = menuItem.category,
            schedules = FotApp.d().adapter<List<Long>>().toJson(menuItem.schedules)
        )

        /**
         * totalPrice is seeded from basePrice, so an item priced 120.0 comes back with totalPrice
         * 120.0 before any customisation is chosen.
         */
        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun toMenuItem(menuItem: OutletMenuEntity) = MenuItem(
            id = menuItem.id,
            name = menuItem.name,
            description = menuItem.description,
            basePrice = menuItem.basePrice,
            totalPrice = menuItem.basePrice,
            taxRate = menuItem.taxRate,
            taxPercentage = menuItem.taxPercentage,
            itemType = menuItem.itemType,
            image = menuItem.image,
            cuisine = menuItem.cuisine,
            tags = menuItem.tags?.let {
                // Decoding uses the same element type as from, so the stored string reads back as
                // a mutable list of strings.
                FotApp.d().adapter<MutableList<String>>(
                    u_2.j(
                        List::class.java,
                        String::class.java
                    )
                ).fromJson(it)
            },
            customisations = menuItem.customisations?.let {
                // A null customisations column skips decoding and leaves the item without
                // customisations.
                FotApp.d().adapter<MutableList<ItemCustomisation>>(
                    u_2.j(
                        List::class.java,
                        ItemCustomisation::class.java
                    )
                ).fromJson(it)
            },
            customisationDefaultBasePrice = menuItem.customisationDefaultBasePrice,
            category = menuItem.category,
            // Stored schedules that fail to parse become an empty list; missing ones stay null
            schedules = menuItem.schedules?.let {
                FotApp.d().adapter<List<Long>>().fromJson(it) ?: listOf()
            }
        )
    }
}
