/*
 * Converts PaymentOption to and from JSON objects with Moshi, delegating each field to a per-type
 * adapter obtained from the Moshi instance at construction. Reading collects the fields into
 * nullable locals in any order and builds the object only after the closing brace. Writing emits
 * all three fields in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentOption>() {
    /**
     * selectName returns indices in this order: 0 for id, 1 for enabled and 2 for message. Names
     * that match none of them give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PaymentOption").append(')') }

    override fun fromJson(reader: JsonReader): PaymentOption {
        var id: String? = null
        var enabled: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id or enabled throws at once, while a missing key is
                // only detected after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
                    reader)

                // message accepts JSON null, and it stays null when the key is absent.
                2 -> message = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            message = message
        )
    }

    /**
     * Rejects a null value instead of writing JSON null. message is still named and passed to the
     * nullable adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
