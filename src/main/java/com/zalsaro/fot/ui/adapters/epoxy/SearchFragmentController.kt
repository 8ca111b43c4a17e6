/*
 * Renders the search screen as an Epoxy list from a mixed list of SearchItems. An optional
 * promotional banner comes first unless isResultPreview is set, then each item is mapped by its
 * concrete subtype to one or more row models, in list order. Setting either list or
 * isResultPreview requests a rebuild. A single SearchItemListener, which also extends the
 * suggestion, recent and feedback listeners, is passed to the rows that take a listener.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.SearchItems
import com.zalsaro.fot.model.response.SearchItems.FoodCategorySuggestions
import com.zalsaro.fot.model.response.SearchItems.SearchBrandResults
import com.zalsaro.fot.model.response.SearchItems.SearchFeedback
import com.zalsaro.fot.model.response.SearchItems.SearchHeaderResults
import com.zalsaro.fot.model.response.SearchItems.SearchMenuItemResults
import com.zalsaro.fot.model.response.SearchItems.SearchOutletResults
import com.zalsaro.fot.model.response.SearchItems.SearchPromptResults
import com.zalsaro.fot.model.response.SearchItems.SearchRecentResults
import com.zalsaro.fot.model.response.SearchItems.SearchShowMoreResults
import com.zalsaro.fot.model.response.SearchItems.SearchStationResults
import com.zalsaro.fot.model.response.SearchItems.SearchTrainResults
import com.zalsaro.fot.model.response.SearchItems.TrendingSuggestions
import com.zalsaro.fot.ui.adapters.epoxy.models.SearchMenuItemRowModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.StationOutletGroupModel_
import com.zalsaro.fot.ui.adapters.epoxy.models.searchBannerCard
import com.zalsaro.fot.ui.adapters.epoxy.models.searchBrand
import com.zalsaro.fot.ui.adapters.epoxy.models.searchCarousel
import com.zalsaro.fot.ui.adapters.epoxy.models.searchFeedback
import com.zalsaro.fot.ui.adapters.epoxy.models.searchHeader
import com.zalsaro.fot.ui.adapters.epoxy.models.searchMenuItem
import com.zalsaro.fot.ui.adapters.epoxy.models.searchOutlet
import com.zalsaro.fot.ui.adapters.epoxy.models.searchPrompt
import com.zalsaro.fot.ui.adapters.epoxy.models.searchStation
import com.zalsaro.fot.ui.adapters.epoxy.models.searchTrain
import com.zalsaro.fot.ui.adapters.epoxy.models.sectionTitle
import com.zalsaro.fot.ui.adapters.epoxy.models.showMore
import com.zalsaro.fot.ui.adapters.epoxy.models.spacing
import com.zalsaro.fot.ui.adapters.epoxy.models.SearchSuggestionModel.SearchSuggestionListener
import com.zalsaro.fot.ui.adapters.epoxy.models.SearchRecentModel.SearchRecentListener
import com.zalsaro.fot.ui.adapters.epoxy.models.SearchNoticeModel.SearchFeedbackListener

import config.AppConfig

/**
 * searchBannerTapCount is fixed when the controller is created, so later taps change nothing here
 * until a new controller is made.
 */
class SearchFragmentController(
    private val listener: SearchItemListener,
    private val searchBannerTapCount: Int
) : EpoxyController() {

    var list: List<SearchItems> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var isResultPreview: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        // In preview mode the banner is skipped but every list item is still rendered; otherwise
        // the URL must also be non-null and non-blank, or neither the spacer nor the card is
        // added.
        if (!isResultPreview) {
            // The banner is hidden once it has been tapped more than three times
            AppConfig.searchBannerUrl()?.takeIf { it.isNotBlank() && searchBannerTapCount <= 3 }
                ?.let { bannerUrl ->
                    spacing {
                        // The spacer and the banner card are always added together.
                        id("spacing_search_banner_card")
                    }

                    searchBannerCard {
                        id("search_banner_card")
                        bannerUrl(bannerUrl)
                        showDivider(false)
                    }
                }
        }

        // Model ids join the item's class simple name and its index, so the trending item at index
        // 2 gets TrendingSuggestions2 and its title TrendingSuggestions2title; the index keeps ids
        // unique when a type repeats. This when is a statement, so it adds nothing for a subtype
        // without a branch.
        list.forEachIndexed { index, item ->
            when (item) {
                is TrendingSuggestions -> {
                    // An empty suggestion list drops both the title and the carousel.
                    if (item.data.isNotEmpty()) {

                        sectionTitle {
                            id("${item.javaClass.simpleName}$index" + "title")
                            // Only a null name falls back to the literal; a blank name is shown as
                            // it is.
                            title(item.name ?: "suggestions")
                        }

                        searchCarousel {
                            id("${item.javaClass.simpleName}$index")
                            // The layout of the carousel comes from the item's displayType and is
                            // not fixed here.
                            displayType(item.displayType)
                            data(item.data)
                            listener(listener)
                            // Apart from the data, this icon is the only thing that tells the
                            // trending carousel from the recents one.
                            iconRes(R.drawable.ic_trending)
                        }
                    }
                }

                is FoodCategorySuggestions -> {
                    // Unlike the trending branch, a null or blank name adds no title at all.
                    item.name?.takeIf { it.isNotBlank() }?.let { title ->
                        sectionTitle {
                            id("${item.javaClass.simpleName}$index" + "title")
                            title(title)
                        }
                    }

                    StationOutletGroupModel_().apply {

                        id("${item.javaClass.simpleName}$index")
                        // The two paddings differ only in the top resource, so the group's top
                        // spacing follows whether a title was added above it.
                        if (!item.name.isNullOrBlank())
                            padding(
                                Carousel.Padding.resource(
                                    2131166014, 2131166018, 2131166014, 2131166015, 2131166016
                                )
                            )
                        else
                            padding(
                                Carousel.Padding.resource(
                                    2131166014, 2131166011, 2131166014, 2131166015, 2131166016
                                )
                            )
                        // Null entries are dropped; each remaining item becomes one row carrying
                        // its name, the item and the shared listener.
                        models(item.data.filterNotNull().map {
                            SearchMenuItemRowModel_()
                                .name(it.name)
                                .item(it)
                                .listener(listener)
                        })
                        // Built with a constructor, so the group has to be added to the controller
                        // explicitly; with true it always is.
                        addIf(true, this@SearchFragmentController)
                    }
                }

                is SearchHeaderResults -> {
                    // The header takes only the query text and no listener, so it gets no click
                    // handling from here.
                    searchHeader {
                        id("${item.javaClass.simpleName}$index")
                        query(item.query)
                    }
                }
                is SearchBrandResults -> {
                    searchBrand {
                        id("${item.javaClass.simpleName}$index")
                        brand(item)
                        listener(listener)
                    }
                }

                is SearchStationResults -> {
                    searchStation {
                        id("${item.javaClass.simpleName}$index")
                        station(item)
                        listener(listener)
                    }
                }

                is SearchTrainResults -> {
                    searchTrain {
                        id("${item.javaClass.simpleName}$index")
                        train(item)
                        listener(listener)
                    }
                }

                is SearchOutletResults -> {
                    searchOutlet {
                        id("${item.javaClass.simpleName}$index")
                        outlet(item)
                        listener(listener)
                    }
                }

                is SearchMenuItemResults -> {
                    searchMenuItem {
                        id("${item.javaClass.simpleName}$index")
                        menuItem(item)
                        listener(listener)
                    }
                }

                is SearchShowMoreResults -> {
                    showMore {
                        id("${item.javaClass.simpleName}$index")
                        resultCount(item.resultCount)
                        listener(listener)
                    }
                }

                is SearchFeedback -> {
                    searchFeedback {
                        id("${item.javaClass.simpleName}$index")
                        feedback(item)
                        listener(listener)
                    }
                }

                is SearchRecentResults -> {
                    // Recents render only when non-empty, so an empty list removes the header and
                    // the carousel together.
                    if (item.recent.isNotEmpty()) {
                        sectionTitle {
                            id("${item.javaClass.simpleName}$index" + "title")
                            title(item.name ?: "recents")
                            // The Clear action on the title is wired to the same listener as the
                            // rows.
                            actionText("Clear")
                            actionListener(listener)
                        }
                        searchCarousel {
                            id("${item.javaClass.simpleName}$index")
                            displayType(item.displayType)
                            data(item.recent)
                            listener(listener)
                            iconRes(R.drawable.ic_recent)
                        }
                    }
                }

                is SearchPromptResults -> {
                    searchPrompt {
                        id("${item.javaClass.simpleName}$index")
                        prompt(item)
                        listener(listener)
                    }
                }
            }
        }
    }

    /**
     * One callback object serves the whole screen: because it extends the suggestion, recent and
     * feedback listeners, it can be passed to every row model. onResultClicked takes the result as
     * Any, so an implementation has to check its type, and its query defaults to an empty string
     * when omitted.
     */
    interface SearchItemListener: SearchSuggestionListener, SearchRecentListener, SearchFeedbackListener {
        fun onSuggestionClicked(query: String, item: SearchItems)

        fun onResultClicked(result: Any, query: String = "")

        fun onPromptClicked(prompt: SearchPromptResults)

        fun onBannerClicked()

        fun onClearRecentsClicked()
    }
}
