/*
 * Converts Content to and from JSON for Moshi, passing the sections array to a list adapter that
 * the Moshi instance supplies for Section. fromJson walks the object's keys, keeps the sections
 * value and skips any other key along with its value. It fails if sections is absent or null.
 * toJson always writes a single sections key and refuses a null Content.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content>() {
    /**
     * Index 0 here is what selectName returns for sections, which matches case 0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sections")
    private val listOfSectionAdapter: JsonAdapter<List<Section>> =
        moshi.adapter<List<Section>>(Types.newParameterizedType(List::class.java,
            Section::class.java), emptySet(), "sections")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Content").append(')')
        }

    override fun fromJson(reader: JsonReader): Content {
        var sections: List<Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated sections key overwrites the earlier value, and an explicit JSON null
                // throws at once.
                0 -> sections = listOfSectionAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Content(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
