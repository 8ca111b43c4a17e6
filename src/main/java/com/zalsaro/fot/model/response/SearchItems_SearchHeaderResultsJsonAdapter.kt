/*
 * Converts search header results between JSON objects and SearchItems.SearchHeaderResults for
 * Moshi. fromJson gathers the keys, in any order, into local variables and builds the result only
 * after the closing brace is consumed. toJson writes the three properties back in a fixed order.
 * Both directions share the string adapters resolved once from the Moshi instance given to the
 * constructor.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SearchItems.SearchHeaderResults.
 */
class SearchItems_SearchHeaderResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItems.SearchHeaderResults>() {

    /**
     * selectName returns a key's position in this list, so 0 is displayType, 1 is name and 2 is
     * query; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayType", "name", "query")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(SearchItems.SearchHeaderResults)"

    override fun fromJson(reader: JsonReader): SearchItems.SearchHeaderResults {
        reader.beginObject()
        var displayType: String? = null
        var name: String? = null
        var query: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A JSON null here fails at once with
                // unexpectedNull, which is a different error from an absent key.
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType", "displayType", reader
                )
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "query", "query", reader
                )
                -1 -> {
                    // An unknown key is skipped together with its whole value, so reading
                    // continues; for example, extra in {"displayType":"h","query":"q","extra":1}
                    // is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor's parameters.
        // name alone may stay null, whether the key was absent or null.
        return SearchItems.SearchHeaderResults(
            displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
            name,
            query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchHeaderResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType"); stringAdapter.toJson(writer, value.displayType)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("query"); stringAdapter.toJson(writer, value.query)
        writer.endObject()
    }
}
