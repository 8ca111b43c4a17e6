/*
 * Builds the Epoxy models for a festive landing screen from one fixed Festive object plus five
 * mutable inputs. Each input's setter stores the value and calls requestModelBuild, so Epoxy
 * reruns buildModels and diffs the result against the previous models by id. The call order in
 * buildModels is the on-screen order: banner, station header and search box, filtered stations, a
 * count message, the brand section, then the description texts. The same FestiveClickListener is
 * handed to the banner, the search box, the station rows and the brand cards.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.carousel
import com.zalsaro.fot.model.response.Festive
import com.zalsaro.fot.model.response.FestiveBrand
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.ui.adapters.epoxy.models.FestiveBrandModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.festiveBanner
import com.zalsaro.fot.ui.adapters.epoxy.models.festiveStation
import com.zalsaro.fot.ui.adapters.epoxy.models.sectionTitle
import com.zalsaro.fot.ui.adapters.epoxy.models.stationSearch
import com.zalsaro.fot.ui.adapters.epoxy.models.textDescription

class FestiveLandingController(
    private val festive: Festive,
    private val clickListener: FestiveClickListener
) : EpoxyController() {

    /**
     * Null is allowed; the banner is still added and simply receives a null PNR.
     */
    var clipboardPnr: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var stationsCountMsg: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var festivalBrands: List<FestiveBrand>? = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var festivalStations: List<SearchStation> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Supplies the station rows, while festivalStations only decides whether the stations header
     * and search box appear, so rows can show without that header.
     */
    var filterFestivalStations: List<SearchStation> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        festiveBanner {
            id(festive.id)
            bannerUrl(festive.info.banner.mobile.url)
            pnr(clipboardPnr)
            clickListener(clickListener)
        }

        if (festivalStations.isNotEmpty()) {
            sectionTitle {
                id("title_stations")
                title(festive.info.componentHeaders.stations)
            }

            stationSearch {
                id("festive_station_search")
                clickListener(clickListener)
            }
        }

        // At most five stations are shown; with eight filtered stations only indices 0 to 4 become
        // rows.
        filterFestivalStations.take(5).forEachIndexed { index, station ->
            festiveStation {
                id(station.code + index)
                station(station)
                clickListener(clickListener)
            }
        }

        stationsCountMsg?.let { msg ->
            textDescription {
                id("description_station_count")
                text(msg)
            }
        }

        // A null brand list skips the whole section, but an empty one still adds the carousel,
        // just without its title.
        festivalBrands?.let { festivalBrands ->
            if (festivalBrands.isNotEmpty()) {
                sectionTitle {
                    id("title_brands")
                    title(festive.info.componentHeaders.brands)
                }
            }
            carousel {
                id("carousel_brands")
                padding(Carousel.Padding.resource(2131165265, 2131166016, 2131165265, 2131166015, 2131166014))
                models(festivalBrands.filterNotNull().map {
                    FestiveBrandModel_()
                        .name(it.name)
                        .brand(it)
                        .listenerFestivalLanding(clickListener)
                })
            }
        }

        // Each description string gets its own text row, keyed by its position so the ids stay
        // distinct.
        festive.info.description.forEachIndexed { index, s ->
            textDescription {
                id("description_$index")
                text(s)
            }
        }
    }
}
