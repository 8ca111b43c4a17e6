/*
 * Reads and writes SupportedVersion as a JSON object whose four snake_case keys map onto its four
 * fields. Reading collects whichever keys appear into locals and then builds the object. Writing
 * always emits all four names in a fixed order.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportedVersionJsonAdapter(moshi: Moshi) : JsonAdapter<SupportedVersion>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "min_supported_api_level", "unsupported_msg", "positive_button_text",
            "negative_button_text")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can become a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "minSupport")

    /**
     * A single adapter serves all three String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(${"SupportedVersion"})"

    /**
     * A key that is missing or null leaves its field null. No field is required, so a valid object
     * never fails for missing keys.
     */
    override fun fromJson(reader: JsonReader): SupportedVersion? {
        var minSupport: Int? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name that is not in the
            // list.
            when (reader.selectName(options)) {
                0 -> minSupport = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> positiveText = nullableStringAdapter.fromJson(reader)
                3 -> negativeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupportedVersion(
                minSupport = minSupport,
                message = message,
                positiveText = positiveText,
                negativeText = negativeText
        )
    }

    /**
     * The value must not be null; callers wanting null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SupportedVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_supported_api_level")
        nullableIntAdapter.toJson(writer, value_.minSupport)
        writer.name("unsupported_msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("positive_button_text")
        nullableStringAdapter.toJson(writer, value_.positiveText)
        writer.name("negative_button_text")
        nullableStringAdapter.toJson(writer, value_.negativeText)
        writer.endObject()
    }
}
