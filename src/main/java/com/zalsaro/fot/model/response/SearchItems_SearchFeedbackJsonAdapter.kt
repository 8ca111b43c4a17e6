/*
 * Reads and writes one SearchFeedback JSON object whose displayType is required and whose name and
 * searchFeedback may be null or absent. fromJson tracks which optional keys appeared in a bit
 * mask. When both appeared it calls the constructor directly. Otherwise it reflectively calls a
 * constructor that takes the mask plus a marker, so any constructor defaults apply to the absent
 * fields. That reflective constructor is looked up once and cached in a volatile field shared
 * across calls.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchItems_SearchFeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchItems.SearchFeedback>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayType", "name",
        "searchFeedback")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchFeedback?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType")
        stringAdapter.toJson(writer, value.displayType)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("searchFeedback")
        nullableStringAdapter.toJson(writer, value.searchFeedback)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchItems.SearchFeedback {
        reader.beginObject()

        var displayTypeParam: String? = null
        var nameParam: String? = null
        var searchFeedbackParam: String? = null
        // A cleared bit marks an optional parameter that was read; set bits fall back to constructor defaults
        var mask1 = 0b11111111111111111111111111111111.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayTypeParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType", "displayType", reader)
                1 -> {
                    nameParam = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for name, parameter index 1. Clearing it records that the key
                    // was present, even when its value was null.
                    mask1 = mask1 and 0b11111111111111111111111111111101.toInt()
                }
                2 -> {
                    searchFeedbackParam = nullableStringAdapter.fromJson(reader)
                    // Bit 2 likewise tracks searchFeedback, parameter index 2.
                    mask1 = mask1 and 0b11111111111111111111111111111011.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equality holds only when bits 1 and 2 are both cleared. With only name read, the mask
        // ends in 1101 and fails the test, so the reflective path leaves searchFeedback to its
        // default.
        return if (mask1 == 0b11111111111111111111111111111001.toInt()) {
            SearchItems.SearchFeedback(
                displayType = displayTypeParam ?: throw Util.missingProperty("displayType", "displayType", reader),
                name = nameParam,
                searchFeedback = searchFeedbackParam
            )
        } else {
            (this.constructorRef
                ?: SearchItems.SearchFeedback::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                    )
                .newInstance(displayTypeParam ?: throw Util.missingProperty("displayType", "displayType", reader),
                    nameParam, searchFeedbackParam, mask1, null)
        }
    }

    /**
     * Marked volatile so a constructor cached by one thread is visible to other threads using this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<SearchItems.SearchFeedback>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchItems.SearchFeedback"})"
}
