/*
 * Builds the home screen as an Epoxy list from the sections and journeys fixed at construction.
 * Only clipboardPnr can change later, and setting it schedules a rebuild. Each section yields an
 * optional title or spacer, followed by a model chosen by its Section subtype. Every id is derived
 * from the subtype name and the section's index. The journeys and how-it-works sections exclude
 * each other: the journeys carousel appears only when journeys exist, and how-it-works only when
 * none do. All user actions go to the one Callback.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.zalsaro.fot.R
import com.zalsaro.fot.model.Journey
import com.zalsaro.fot.model.response.Brand
import com.zalsaro.fot.model.response.Section
import app.epoxy.models.BrandLogoModel
import app.epoxy.models.GroupBookingModel
import app.epoxy.models.HowItWorksModel
import app.epoxy.models.JourneyModel
import app.epoxy.models.SearchModel
import app.epoxy.models.SpacingHugeModel
import app.epoxy.models.TitleModel
import app.epoxy.models.TncModel

class HomeController(
    private var mCallback: Callback,
    private val mSections: List<Section>,
    private val mJourneys: List<Journey>
) : EpoxyController() {

    var clipboardPnr: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        mSections.forEachIndexed { index, section ->
            val sectionKey = section.javaClass.simpleName + "-" + index
            val hasTitle = !section.title.isNullOrBlank()
            val jour = mJourneys.isNotEmpty()
            val journeyPlace = section is Section.SectionJourneys
            // "How it works" takes the place of the journeys carousel when there are no journeys
            if (journeyPlace) {
                // A journeys section with no journeys gets neither a title nor a spacer. Neither
                // of these two special subtypes ever gets a spacer.
                if (jour && hasTitle) {
                    addTitle(sectionKey, section)
                }
            } else if (section is Section.SectionHowItWorks) {
                if (!jour && hasTitle) {
                    addTitle(sectionKey, section)
                }
            } else {
                // Every other subtype gets its title if it has one; an untitled section falls back
                // to a spacer, subject to flushTopPadding.
                if (hasTitle) {
                    addTitle(sectionKey, section)
                } else {
                    processSpacing(sectionKey, section)
                }
            }
            // when is used here as a statement, so any subtype not matched below adds only its
            // title or spacer.
            when (section) {
                is Section.SectionSearch -> SearchModel()
                    .setKey(sectionKey)
                    .setSection(section)
                    .setSearchPnr(clipboardPnr)
                    .setListener(mCallback)
                    .addTo(this)
                is Section.SectionBulk -> GroupBookingModel().id(sectionKey)
                    .section(section)
                    .listener(mCallback)
                    .addTo(this)
                is Section.SectionHowItWorks -> {
                    // This mirrors the title check above, so the title and the body of
                    // how-it-works appear or disappear together.
                    if (!jour) {
                        HowItWorksModel()
                            .id(sectionKey)
                            .addTo(this)
                    }
                }
                is Section.SectionJourneys -> CarouselModel_().id(sectionKey)
                    .padding(Carousel.Padding.resource(R.dimen.margin, R.dimen.small_margin, R.dimen.margin, R.dimen.small_margin, R.dimen.home_brand_spacing))
                    .models(mJourneys.filterNotNull().map {
                        // The journey models are mapped on every build, but addIf adds the
                        // carousel only when journeys exist.
                        JourneyModel()
                            .key(it.pnr)
                            .journey(it)
                            .listener(mCallback)
                    })
                    .addIf(jour, this)
                is Section.SectionTnc -> TncModel()
                    .setText(sectionKey)
                    .listener(mCallback)
                    .addTo(this)
                is Section.SectionBrands -> CarouselModel_().id(sectionKey)
                    .padding(Carousel.Padding.resource(R.dimen.page_margin, R.dimen.small_margin, R.dimen.page_margin, R.dimen.small_margin, R.dimen.home_carousel_spacing))
                    .models(section.data.filterNotNull().map {
                        // The text joins the section key and the brand id with an underscore, for
                        // example "SectionBrands-4_17".
                        BrandLogoModel().setText("${sectionKey}_${it.brandId}")
                            .setBrand(it)
                            .setListener(mCallback)
                    })
                    .addTo(this)
            }
        }
    }

    /**
     * The spacer is added when flushTopPadding is null or false and skipped when it is true. Its
     * id is "spacing_" followed by the section key.
     */
    private fun processSpacing(key: String?, section: Section) {
        SpacingHugeModel().id("spacing" + "_" + key)
            .addIf(section.flushTopPadding == null || section.flushTopPadding == false, this)
    }

    /**
     * A null title becomes an empty string. Every caller first checks that the title is not blank.
     */
    private fun addTitle(key: String?, section: Section) {
        TitleModel().id("title" + "_" + key)
            .title(section.title ?: "")
            .addTo(this)
    }

    /**
     * Every model in this controller that takes a listener receives this one object.
     */
    interface Callback {
        fun onSearchClick()
        fun onBulkClick()
        fun onHowItWorksClick()
        fun onJourneyClick(journey: Journey)
        fun onTncClick()
        fun onLinkClick(link: String)
        fun onBrandClick(brand: Brand)
    }
}
