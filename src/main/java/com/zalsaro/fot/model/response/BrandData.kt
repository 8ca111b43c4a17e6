/*
 * Pairs a brand's details with its list of station and outlet entries.
 */
package com.zalsaro.fot.model.response

data class BrandData(
    val brandDetails: BrandDetails,
    val stationOutlets: List<BrandStationOutlet>
)
