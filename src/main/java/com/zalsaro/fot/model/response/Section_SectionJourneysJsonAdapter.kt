/*
 * Reads and writes Section.SectionJourneys as a JSON object with title, flushTopPadding and type.
 * title and flushTopPadding may be missing or null. type must be present and non-null. Values are
 * held in locals during the read loop and checked only after the object closes.
 */
package com.zalsaro.fot.model.response

import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Section_SectionJourneysJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section.SectionJourneys>() {
    /**
     * The order of these names fixes the selectName indexes 0 to 2 used by fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Collections.emptySet(), "flushTopPadding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "type")

    /**
     * 45 equals 21 characters of prefix, 23 of "Section.SectionJourneys" and one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("Section.SectionJourneys").append(')')
    }

    public override fun fromJson(reader: JsonReader): Section.SectionJourneys {
        var title: String? = null
        var flushTopPadding: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the options table returns -1; its name and whole value, nested objects
            // included, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
                // type fails in two places: here when the value is an explicit null, and in the
                // constructor call below when the key never appears.
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return Section.SectionJourneys(
            title = title,
            flushTopPadding = flushTopPadding,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Keys are written in the same order that the options table lists them, whatever order they
     * were read in.
     */
    public override fun toJson(writer: JsonWriter, value_: Section.SectionJourneys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("flushTopPadding")
        nullableBooleanAdapter.toJson(writer, value_.flushTopPadding)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
