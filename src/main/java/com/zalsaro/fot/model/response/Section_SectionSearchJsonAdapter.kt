/*
 * Converts Section.SectionSearch to and from a JSON object with seven keys: tagline,
 * backdropImage, showLogo, data, title, flushTopPadding and type. Five of them are required and
 * rejected when null or missing. title and flushTopPadding stay optional. fromJson gathers values
 * in locals over one pass and builds the section after endObject. toJson emits all seven keys in
 * the options order.
 */
package com.zalsaro.fot.model.response

import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Section_SectionSearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section.SectionSearch>() {
    /**
     * Each key's position is the selectName index matched in fromJson, from tagline at 0 to type
     * at 6; the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagline", "backdropImage", "showLogo", "data",
            "title", "flushTopPadding", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "tagline")

    /**
     * showLogo is required, so it uses the primitive Boolean class. flushTopPadding below uses
     * javaObjectType, which gives the boxed type and so allows null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, Collections.emptySet(),
            "showLogo")

    /**
     * The list type is built with Types.newParameterizedType, so Moshi resolves an adapter for
     * List<String> and not for a bare List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), Collections.emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            Collections.emptySet(), "flushTopPadding")

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(Section.SectionSearch)": 21 plus 21 plus 1.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Section.SectionSearch").append(')')
    }

    public override fun fromJson(reader: JsonReader): Section.SectionSearch {
        var tagline: String? = null
        var backdropImage: String? = null
        var showLogo: Boolean? = null
        var data: List<String>? = null
        var title: String? = null
        var flushTopPadding: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one. Unknown keys are
            // skipped so that extra server fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tagline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagline", "tagline",
                        reader)
                1 -> backdropImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backdropImage",
                        "backdropImage", reader)
                2 -> showLogo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showLogo",
                        "showLogo", reader)
                // Errors for this field name the property "data_" while citing the JSON key
                // "data", so messages show both spellings.
                3 -> data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // The named arguments are checked in the order written. If both tagline and type are
        // missing, the exception reports tagline, the first one that fails.
        return Section.SectionSearch(
            tagline = tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
            backdropImage = backdropImage ?: throw Util.missingProperty("backdropImage", "backdropImage", reader),
            showLogo = showLogo ?: throw Util.missingProperty("showLogo", "showLogo", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title,
            flushTopPadding = flushTopPadding,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Passing null throws instead of writing JSON null. A null title or flushTopPadding is written
     * as a JSON null value.
     */
    public override fun toJson(writer: JsonWriter, value_: Section.SectionSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagline")
        stringAdapter.toJson(writer, value_.tagline)
        writer.name("backdropImage")
        stringAdapter.toJson(writer, value_.backdropImage)
        writer.name("showLogo")
        booleanAdapter.toJson(writer, value_.showLogo)
        writer.name("data")
        listOfStringAdapter.toJson(writer, value_.data)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("flushTopPadding")
        nullableBooleanAdapter.toJson(writer, value_.flushTopPadding)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
