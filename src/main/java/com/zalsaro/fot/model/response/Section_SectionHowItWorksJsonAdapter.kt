/*
 * Maps Section.SectionHowItWorks to and from a JSON object with the keys title, flushTopPadding
 * and type. Only type is required. fromJson collects values during a single pass and then checks
 * type. toJson always names all three keys in the same order.
 */
package com.zalsaro.fot.model.response

import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Section_SectionHowItWorksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section.SectionHowItWorks>() {
    /**
     * The when branches in fromJson use these indexes: title is 0, flushTopPadding is 1 and type
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Collections.emptySet(), "flushTopPadding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "type")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Section.SectionHowItWorks").append(')')
    }

    /**
     * A body of {"type":"x"} yields title and flushTopPadding as null, because their locals are
     * never assigned; {"title":"a"} throws missingProperty for type after endObject.
     */
    public override fun fromJson(reader: JsonReader): Section.SectionHowItWorks {
        var title: String? = null
        var flushTopPadding: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is accepted here and stored as null, replacing any earlier title
                // from a repeated key.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return Section.SectionHowItWorks(
            title = title,
            flushTopPadding = flushTopPadding,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null section is rejected with an exception instead of writing JSON null; a nullSafe
     * wrapper is needed for that. A null title or flushTopPadding is written as a JSON null value.
     */
    public override fun toJson(writer: JsonWriter, value_: Section.SectionHowItWorks?) {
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
