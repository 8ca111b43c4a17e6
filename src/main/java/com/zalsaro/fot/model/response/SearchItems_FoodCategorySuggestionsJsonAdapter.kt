/*
 * Reads and writes one FoodCategorySuggestions JSON object field by field. A shared option table
 * matches keys, and nested adapters handle the string fields and the list of menu-item results.
 * fromJson collects each key into a nullable local and skips keys it does not know. It builds the
 * object only after the whole object has been consumed, so required fields are checked at the end.
 * toJson writes the same four keys in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchItems_FoodCategorySuggestionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchItems.FoodCategorySuggestions>() {
    /**
     * Key order here sets the indices selectName returns, so the when branches below depend on it;
     * reordering means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "displayType", "name",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfSearchMenuItemResultsAdapter:
            JsonAdapter<List<SearchItems.SearchMenuItemResults>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchItems.SearchMenuItemResults::class.java), emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: SearchItems.FoodCategorySuggestions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("displayType")
        stringAdapter.toJson(writer, value.displayType)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("data")
        listOfSearchMenuItemResultsAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchItems.FoodCategorySuggestions {
        reader.beginObject()

        var typeParam: String? = null
        var displayTypeParam: String? = null
        var nameParam: String? = null
        var dataParam: List<SearchItems.SearchMenuItemResults>? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value. A required key present with JSON null throws at once,
            // while a missing one is only detected after the loop.
            when (reader.selectName(options)) {
                0 -> typeParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> displayTypeParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
                        "displayType", reader)
                // name is the only optional field: an absent key and an explicit null both leave
                // it null.
                2 -> nameParam = nullableStringAdapter.fromJson(reader)
                3 -> dataParam =
                    listOfSearchMenuItemResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required values are checked in argument order, so if type and data are both missing the
        // error names type.
        return SearchItems.FoodCategorySuggestions(
            type = typeParam ?: throw Util.missingProperty("type", "type", reader),
            displayType = displayTypeParam ?: throw Util.missingProperty("displayType",
                "displayType", reader),
            name = nameParam,
            data = dataParam ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchItems.FoodCategorySuggestions"})"
}
