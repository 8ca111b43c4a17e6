/*
 * Converts Section.SectionBulk to and from a JSON object keyed tagline, actionText, title,
 * flushTopPadding and type. fromJson reads each key into a local, checks the required ones and
 * only then builds the section. toJson writes all five keys in a fixed order. Three delegate
 * adapters are fetched once from the Moshi instance when this adapter is built and are reused on
 * every call.
 */
package com.zalsaro.fot.model.response

import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Section_SectionBulkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section.SectionBulk>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagline", "actionText", "title", "flushTopPadding",
            "type")

    /**
     * This single non-null String adapter serves tagline, actionText and type alike; the "tagline"
     * label does not tie it to one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "tagline")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Collections.emptySet(), "flushTopPadding")

    /**
     * Capacity 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for
     * "Section.SectionBulk" and 1 for ')'.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Section.SectionBulk").append(')')
    }

    public override fun fromJson(reader: JsonReader): Section.SectionBulk {
        var tagline: String? = null
        var actionText: String? = null
        var title: String? = null
        var flushTopPadding: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values rather than failing the
            // parse; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here fails at once, while an absent key fails only after
                // the loop, through missingProperty.
                0 -> tagline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagline", "tagline",
                        reader)
                1 -> actionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionText",
                        "actionText", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return Section.SectionBulk(
            tagline = tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
            actionText = actionText ?: throw Util.missingProperty("actionText", "actionText", reader),
            title = title,
            flushTopPadding = flushTopPadding,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Section.SectionBulk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagline")
        stringAdapter.toJson(writer, value_.tagline)
        writer.name("actionText")
        stringAdapter.toJson(writer, value_.actionText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("flushTopPadding")
        nullableBooleanAdapter.toJson(writer, value_.flushTopPadding)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
