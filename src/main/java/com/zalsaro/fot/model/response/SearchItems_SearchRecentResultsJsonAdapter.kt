/*
 * Reads and writes recent-search results, SearchItems.SearchRecentResults, for Moshi. Each result
 * carries a display type, an optional name and a required list of SearchResultEntity items. The
 * list is handled by a parameterised list adapter from the supplied Moshi instance. fromJson
 * gathers the keys first and then validates them, while toJson writes displayType, name and recent
 * in that order.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.SearchResultEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SearchItems.SearchRecentResults.
 */
class SearchItems_SearchRecentResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItems.SearchRecentResults>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("displayType", "name", "recent")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType builds the List<SearchResultEntity> type, so Moshi can give back
     * an adapter that decodes each element as a SearchResultEntity.
     */
    private val listOfSearchResultEntityAdapter: JsonAdapter<List<SearchResultEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SearchResultEntity::class.java),
            emptySet(),
            "recent"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SearchItems.SearchRecentResults)"

    override fun fromJson(reader: JsonReader): SearchItems.SearchRecentResults {
        reader.beginObject()
        var displayType: String? = null
        var name: String? = null
        var recent: List<SearchResultEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType", "displayType", reader
                )
                1 -> name = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted as an empty list, but "recent":null is rejected at
                // once with unexpectedNull.
                2 -> recent = listOfSearchResultEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "recent", "recent", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional. A missing recent key throws missingProperty after
        // displayType has passed its own check.
        return SearchItems.SearchRecentResults(
            displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
            name,
            recent ?: throw Util.missingProperty("recent", "recent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchRecentResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType"); stringAdapter.toJson(writer, value.displayType)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        // The list is serialised with the same adapter that parsed it, so elements round-trip
        // through the SearchResultEntity adapter.
        writer.name("recent"); listOfSearchResultEntityAdapter.toJson(writer, value.recent)
        writer.endObject()
    }
}
