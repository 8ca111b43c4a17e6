/*
 * Pairs an optional outlet id with a required vendor object.
 */
package com.zalsaro.fot.model.request

data class Outlet (
    val id: Long?,
    val vendor: Vendor
)
