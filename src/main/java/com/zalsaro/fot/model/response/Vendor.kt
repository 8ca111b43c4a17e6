/*
 * Describes a vendor with its outlets, ratings, cuisines and minimum order value.
 */
package com.zalsaro.fot.model.response

/**
 * Only hasVendorPromotion is a var, so it is the one field that can change after construction.
 */
data class Vendor(
    val id: Long,
    val name: String,
    val logo: String?,
    val outlets: List<Outlet>,
    val outletCountString: String?,
    val vendorType: String?,
    val vendorCategory: String?,
    val integrationType: String?,
    val ratingValue: Double,
    val ratingCount: Int,
    val ratingCountString: String?,
    val cuisines: List<String>,
    val minOrderValue: Double,
    val showAsGroup: Boolean,
    val redirection: Redirection?,
    var hasVendorPromotion: Boolean
)
