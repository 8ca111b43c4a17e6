/*
 * Serializes Section.SectionTnc to and from a three-key JSON object: title, flushTopPadding and
 * type. fromJson accepts the keys in any order and skips unknown ones. Only type is checked: an
 * explicit null fails immediately and an absent key fails after the object ends. toJson writes the
 * keys back in a fixed order.
 */
package com.zalsaro.fot.model.response

import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Section_SectionTncJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section.SectionTnc>() {
    /**
     * selectName reports title as 0, flushTopPadding as 1 and type as 2, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Collections.emptySet(), "flushTopPadding")

    /**
     * A non-null String adapter, so an explicit null for type is caught by the elvis check in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "type")

    /**
     * 40 = 21 ("GeneratedJsonAdapter(") + 18 ("Section.SectionTnc") + 1 (')').
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Section.SectionTnc").append(')')
    }

    public override fun fromJson(reader: JsonReader): Section.SectionTnc {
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
                0 -> title = nullableStringAdapter.fromJson(reader)
                // flushTopPadding is a nullable Boolean, so it can be true, false or null, and it
                // stays null when the key is absent.
                1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return Section.SectionTnc(
            title = title,
            flushTopPadding = flushTopPadding,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null section throws; the method does not write JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Section.SectionTnc?) {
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
