/*
 * Lists food outlets grouped by station: each station gets a title, a horizontal carousel of
 * outlet cards and, except after the last station, a divider. Setting mStationOutlets rebuilds the
 * models, and each card is given the OutletSelectListener and a SearchStation built from its
 * station's code and name.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.carousel
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.StationOutlet
import com.zalsaro.fot.ui.adapters.epoxy.models.OutletItemModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.divider
import com.zalsaro.fot.ui.adapters.epoxy.models.sectionTitle

class SearchTypeOfFoodController(private var mCallback: OutletSelectListener) :
    EpoxyController() {

    var mStationOutlets: List<StationOutlet> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        mStationOutlets.forEachIndexed { i, station ->

            sectionTitle {
                id("$i-title_station_name")
                title(station.name)
            }

            carousel {
                id("$i-station_outlet")
                padding(Carousel.Padding.resource(2131166019, 2131166015, 2131166015, 2131166015, 2131166018))
                models(station.outlets.filterNotNull().map {
                    // The key joins the station index, the vendorId and the outlet id, so the same
                    // outlet under two stations still gets distinct keys.
                    OutletItemModel_()
                        .outletKey("$i-${it.vendorId}-${it.id}")
                        .outlet(it)
                        .station(SearchStation(station.code, station.name, 0))
                        .listener(mCallback)
                })
                // Sizes the cards so that one fills the width and a tenth of the next peeks in.
                numViewsToShowOnScreen(1.1f)
            }

            // With three stations, dividers follow indices 0 and 1 only.
            if (i < mStationOutlets.size - 1) {
                divider {
                    id("divider-$i")
                }
            }
        }
    }


    interface OutletSelectListener {
        fun onOutletSelected(station: SearchStation?, outlet: Outlet?)
    }
}
