/*
 * Converts ItemVariant to and from JSON objects with the keys id and option. Writing always emits
 * both keys, so a null optionId appears as an explicit null. Reading accepts the keys in any
 * order, skips unknown ones, and rejects a missing or null id, while optionId stays null when
 * absent.
 */
package com.zalsaro.fot.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [com.squareup.moshi.JsonAdapter] for [ItemVariant].
 */
public class ItemVariantJsonAdapter(moshi: Moshi) : JsonAdapter<ItemVariant>() {
    /**
     * Positions here are the indexes selectName returns in fromJson: 0 for id, 1 for option.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "option")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "optionId")

    override fun toJson(writer: JsonWriter, value: ItemVariant?) {
        if (value == null) {
            // Null input is rejected; wrapping the adapter with nullSafe() writes null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("option")
        nullableStringAdapter.toJson(writer, value.optionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
            .append("ItemVariant")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ItemVariant {
        var id: String? = null
        var optionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> optionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id key absent from the input fails here, which is distinct from an explicit null
        // caught while reading.
        return ItemVariant(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            optionId = optionId
        )
    }
}
