/*
 * Item id, quantity and optional customisations, all kept private.
 */
package com.zalsaro.fot.model.request

data class MenuItem(private val itemId: String, private val quantity: Int, private val customisations: List<ItemCustomisation>?)
