/*
 * Serialises and parses search prompt results as SearchItems.SearchPromptResults through Moshi.
 * fromJson accepts the keys in any order, ignores unknown ones, and requires displayType, typeId
 * and description. toJson writes the four properties back in the fixed order displayType, name,
 * typeId, description using the two shared string adapters.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SearchItems.SearchPromptResults.
 */
class SearchItems_SearchPromptResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItems.SearchPromptResults>() {

    /**
     * selectName maps displayType to 0, name to 1, typeId to 2 and description to 3, matching the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayType", "name", "typeId", "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(SearchItems.SearchPromptResults)"

    override fun fromJson(reader: JsonReader): SearchItems.SearchPromptResults {
        reader.beginObject()
        var displayType: String? = null
        var name: String? = null
        var typeId: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType", "displayType", reader
                )
                // name is optional: JSON null and an absent key both leave it null without an
                // error.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeId", "typeId", reader
                )
                // description is required, so {"description":null} fails here with unexpectedNull.
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The positional arguments must follow the constructor's parameter order. An absent
        // required key throws missingProperty, checked in the order displayType, typeId,
        // description.
        return SearchItems.SearchPromptResults(
            displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
            name,
            typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchPromptResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType"); stringAdapter.toJson(writer, value.displayType)
        // Even when name is null it is handed to the writer, whose serializeNulls setting decides
        // whether it appears.
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("typeId"); stringAdapter.toJson(writer, value.typeId)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
