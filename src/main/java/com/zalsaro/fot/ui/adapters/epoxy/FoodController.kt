/*
 * Builds a menu screen as Epoxy models: for each station, an info row with its name and arrival
 * time, followed by a horizontal group of food-menu cards. Setting mStationMenus triggers a
 * rebuild, and mCallback is given to every card so that clicks and check changes reach one
 * FoodMenuListener.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.zalsaro.fot.model.response.StationFoodItem
import com.zalsaro.fot.model.response.StationFoodMenu
import com.zalsaro.fot.ui.adapters.epoxy.models.FoodMenuModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.StationOutletGroupModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.stationInfo

class FoodController(private var mCallback: FoodMenuListener) :
    EpoxyController() {

    var mStationMenus: List<StationFoodItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }


    override fun buildModels() {

        mStationMenus.forEachIndexed { position, station ->
            stationInfo {
                // Ids are prefixed with the station's position so repeated stations still get
                // distinct ids.
                id("$position-title_station_info")
                stationName(station.name)
                arrivalTime(station.arrival)
            }

            StationOutletGroupModel_().apply {

                id("$position-station_outlet")
                padding(Carousel.Padding.resource(2131165265, 2131166015, 2131165265, 2131166015, 2131166018))
                models(station.foodItems.filterNotNull().map {
                    FoodMenuModel_()
                        .menuKey("foodTypeMenu${it.id}_${it.outletId}")
                        .menu(it)
                        .listener(mCallback)
                })
                // The group is made with a constructor rather than the DSL, so it must be added to
                // this controller explicitly; the true condition always adds it.
                addIf(true, this@FoodController)
            }
        }
    }

    interface FoodMenuListener {
        fun onMenuClicked(menu: StationFoodMenu)
        fun onMenuCheckedChanged(menu: StationFoodMenu, isChecked: Boolean)
    }
}
