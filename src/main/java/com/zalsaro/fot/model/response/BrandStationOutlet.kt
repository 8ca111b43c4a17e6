/*
 * Pairs one SearchStation with one Outlet, as listed in BrandData.
 */
package com.zalsaro.fot.model.response

data class BrandStationOutlet(
    val station: SearchStation,
    val outlet: Outlet
)
