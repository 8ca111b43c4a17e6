/*
 * Reads and writes one SearchBrandResults JSON object with five string fields, of which only
 * imageURL may be null. fromJson matches keys through the option table into nullable locals,
 * discards unknown keys, and checks the four required fields once the object is closed. toJson
 * emits all five keys in the table's order and writes imageURL as JSON null when it is absent.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchItems_SearchBrandResultsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchItems.SearchBrandResults>() {
    /**
     * selectName returns a position in this list, matching the numbered branches in fromJson, so
     * the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayType", "typeId",
        "name", "imageURL", "type")

    /**
     * This one non-null string adapter is shared by all four required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageURL")

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchBrandResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType")
        stringAdapter.toJson(writer, value.displayType)

        writer.name("typeId")
        stringAdapter.toJson(writer, value.typeId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value.imageURL)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchItems.SearchBrandResults {
        reader.beginObject()

        var displayTypeParam: String? = null
        var typeIdParam: String? = null
        var nameParam: String? = null
        var imageURLParam: String? = null
        var typeParam: String? = null

        while (reader.hasNext()) {
            // For example, {"displayType":"BRAND","typeId":"7","name":"X","extra":1} gives indices
            // 0, 1 and 2, then -1 for extra, which is skipped. type never appears, so the
            // construction below throws missingProperty for type.
            when (reader.selectName(options)) {
                0 -> displayTypeParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
                        "displayType", reader)
                1 -> typeIdParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "typeId",
                        reader)
                2 -> nameParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null and an absent key both leave imageURL null, so the two cannot
                // be told apart after reading.
                3 -> imageURLParam = nullableStringAdapter.fromJson(reader)
                4 -> typeParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required fields are checked in argument order, so when several are missing the error
        // names displayType first.
        return SearchItems.SearchBrandResults(
            displayType = displayTypeParam ?: throw Util.missingProperty("displayType",
                "displayType", reader),
            typeId = typeIdParam ?: throw Util.missingProperty("typeId", "typeId", reader),
            name = nameParam ?: throw Util.missingProperty("name", "name", reader),
            imageURL = imageURLParam,
            type = typeParam ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchItems.SearchBrandResults"})"
}
