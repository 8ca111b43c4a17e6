/*
 * Pairs one Station with one Outlet, as listed in BrandPnrInfo.
 */
package com.zalsaro.fot.model.response

data class BrandPnrStationOutlet(
    val station: Station,
    val outlet: Outlet
)
