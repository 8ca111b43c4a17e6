/*
 * Builds the brand screen as an Epoxy list from five properties. Assigning any of them stores the
 * value and schedules a rebuild. From top to bottom the list holds: an auto-scrolling banner
 * carousel, a titled carousel of top foods, a PNR submission block and a titled list of station
 * outlets. An empty list drops its whole section, title included, but the PNR block is added on
 * every build. The food-category callbacks handle foods, the PNR block and stations, while banner
 * taps go to the separate bannerClicker.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import android.content.Context
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.BrandStationOutlet
import com.zalsaro.fot.model.response.FoodCategory
import app.epoxy.models.BrandStationModel
import app.epoxy.models.BrandSubmitPnrModel
import app.epoxy.models.CarouselAutoScrollBrandModel
import app.epoxy.models.CarouselItemListener
import app.epoxy.models.SubTitleModel
import app.epoxy.models.TopFoodModel

class BrandController(
    private val clickListener: FoodCategoryCallbacks,
    private val bannerClicker: CarouselItemListener
) : EpoxyController() {

    /**
     * Every setter calls requestModelBuild, so callers only assign data and never build models
     * directly.
     */
    var brandName: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var clipboardPnr: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var banners: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var topFoods: List<FoodCategory> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var stations: List<BrandStationOutlet> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (banners.isNotEmpty()) {
            // Each section uses a fixed id, so the same id is given to its model on every rebuild.
            CarouselAutoScrollBrandModel().id("brand_banners")
                .images(banners)
                .detailObjects(banners)
                .listener(bannerClicker)
                .addTo(this)
        }
        if (topFoods.isNotEmpty()) {
            SubTitleModel()
                .id("title_top_foods")
                .title(
                    String.format(
                        (clickListener as? Context)?.getString(R.string.brand_top_foods) ?: "Top Foods by %s",
                        brandName
                    )
                )
                .addTo(this)
            CarouselModel_().id("brand_top_food")
                .models(topFoods.filterNotNull().map {
                    TopFoodModel().setText(it.name)
                        .setTopFood(it)
                        .setListener(clickListener)
                })
                .addTo(this)
        }

        SubTitleModel()
            .id("title_pnr")
            .titleResId(R.string.title_brand_pnr)
            .addTo(this)
        // This block is always present, even when every list is empty. clipboardPnr may be null.
        BrandSubmitPnrModel().id("brand_pnr")
            .clipboardPnr(clipboardPnr)
            .listener(clickListener)
            .addTo(this)

        if (stations.isNotEmpty()) {
            SubTitleModel()
                .id("title_stations")
                .titleResId(R.string.title_brand_stations)
                .addTo(this)
            stations.forEach {
                // The text is the station code followed directly by the outlet id, with no
                // separator between them.
                BrandStationModel().setText(it.station.code + it.outlet.id)
                    .brandDetails(it)
                    .listener(clickListener)
                    .addTo(this)
            }
        }
    }
}
