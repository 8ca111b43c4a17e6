/*
 * Routes SearchItems JSON to one of twelve concrete subtypes by reading the displayType label.
 * Reading and writing both go through a single polymorphic adapter built once per instance.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class SearchItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchItems>() {
    /**
     * Each label must match the displayType string exactly, and adding a subtype needs its own
     * withSubtype line here. withDefaultValue(null) makes an unrecognised label decode to null
     * instead of throwing.
     */
    private val runtimeAdapter: JsonAdapter<SearchItems> = PolymorphicJsonAdapterFactory.of(SearchItems::class.java,
        "displayType")
        .withSubtype(SearchItems.FoodCategorySuggestions::class.java, "FOOD_CATEGORIES")
        .withSubtype(SearchItems.SearchBrandResults::class.java, "BRAND")
        .withSubtype(SearchItems.SearchFeedback::class.java, "SEARCH_FEEDBACK")
        .withSubtype(SearchItems.SearchHeaderResults::class.java, "SEARCH_HEADER")
        .withSubtype(SearchItems.SearchMenuItemResults::class.java, "FOOD")
        .withSubtype(SearchItems.SearchOutletResults::class.java, "RESTAURANT")
        .withSubtype(SearchItems.SearchPromptResults::class.java, "PROMPT")
        .withSubtype(SearchItems.SearchRecentResults::class.java, "RECENT")
        .withSubtype(SearchItems.SearchShowMoreResults::class.java, "SEARCH_SHOW_MORE")
        .withSubtype(SearchItems.SearchStationResults::class.java, "STATION")
        .withSubtype(SearchItems.SearchTrainResults::class.java, "TRAIN")
        .withSubtype(SearchItems.TrendingSuggestions::class.java, "TRENDING_ITEMS")
        .withDefaultValue(null).create(SearchItems::class.java, emptySet(), moshi) as JsonAdapter<SearchItems>

    /**
     * Writing a subtype that is not registered above fails, because the polymorphic adapter only
     * knows these labels.
     */
    override fun toJson(writer: JsonWriter, value: SearchItems?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): SearchItems? = runtimeAdapter.fromJson(reader)
}
