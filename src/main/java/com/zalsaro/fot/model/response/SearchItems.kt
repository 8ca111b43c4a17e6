/*
 * Models the rows of a search response as one sealed hierarchy whose subtypes Moshi decodes
 * through generated adapters. Every subtype exposes displayType and name through the base class,
 * so a list of rows can be handled uniformly and then split with an exhaustive when. Two subtypes
 * hold nested rows: TrendingSuggestions accepts any SearchItems, while FoodCategorySuggestions
 * accepts only menu items.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.SearchResultEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class SearchItems {
    abstract val displayType: String
    /**
     * This is nullable here, but menu item, brand, train, station and outlet rows override it as a
     * non-null String, so for those rows a missing or null name fails decoding instead of yielding
     * null.
     */
    abstract val name: String?

    @JsonClass(generateAdapter = true)
    data class SearchRecentResults(
            override val displayType: String,
            override val name: String?,
            val recent: List<SearchResultEntity>
    ) : SearchItems()

    @JsonClass(generateAdapter = true)
    data class SearchHeaderResults(
            override val displayType: String,
            override val name: String?,
            val query: String
    ) : SearchItems()

    @JsonClass(generateAdapter = true)
    data class SearchPromptResults(
            override val displayType: String,
            override val name: String?,
            val typeId: String,
            val description: String
    ) : SearchItems()

    /**
     * Only displayType, typeId, name and type are required; the image, the entity fields and
     * nameHex may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class SearchMenuItemResults(
            override val displayType: String,
            val typeId: String,
            override val name: String,
            val imageURL: String?,
            val type: String,
            val entityId: String?,
            val entityName: String?,
            val entityType: String?,
            val nameHex: String?
    ) : SearchItems()

    /**
     * This has the same fields as the train and station rows, so the three differ only in their
     * Kotlin type.
     */
    @JsonClass(generateAdapter = true)
    data class SearchBrandResults(
            override val displayType: String,
            val typeId: String,
            override val name: String,
            val imageURL: String?,
            val type: String
    ) : SearchItems()

    /**
     * A missing name key falls back to the empty string, while an explicit JSON null still gives
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class SearchShowMoreResults(
            override val displayType: String,
            override val name: String? = "",
            val resultCount: Int
    ) : SearchItems()

    @JsonClass(generateAdapter = true)
    data class SearchTrainResults(
            override val displayType: String,
            val typeId: String,
            override val name: String,
            val imageURL: String?,
            val type: String
    ) : SearchItems()

    /**
     * Because data is typed as the base class, trending rows can nest any row kind, including
     * further trending groups.
     */
    @JsonClass(generateAdapter = true)
    data class TrendingSuggestions(
            val type: String,
            override val displayType: String,
            override val name: String?,
            val data: List<SearchItems>
    ) : SearchItems()

    @JsonClass(generateAdapter = true)
    data class FoodCategorySuggestions(
            val type: String,
            override val displayType: String,
            override val name: String?,
            val data: List<SearchMenuItemResults>
    ) : SearchItems()

    // Entity Search
    @JsonClass(generateAdapter = true)
    data class SearchStationResults(
            override val displayType: String,
            val typeId: String,
            override val name: String,
            val imageURL: String?,
            val type: String
    ) : SearchItems()

    /**
     * The station and outlet fields have no defaults and are non-null, so a row lacking either one
     * is rejected when decoded.
     */
    @JsonClass(generateAdapter = true)
    data class SearchOutletResults(
            override val displayType: String,
            val typeId: String,
            override val name: String,
            val imageURL: String?,
            val type: String,
            val station: SearchStation,
            val outlet: Outlet
    ) : SearchItems()

    // feedback
    @JsonClass(generateAdapter = true)
    data class SearchFeedback(
            override val displayType: String,
            override val name: String? = "",
            var searchFeedback: String? = null
    ) : SearchItems()
}
