/*
 * Reads and writes PaymentOptions as a JSON object through Moshi, passing each property to a
 * delegate adapter that the constructor takes from the given Moshi. fromJson gathers fields in any
 * key order into nullable locals and builds the object only after the closing brace, so the
 * required fields are checked once at the end.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentOptions>() {

    /**
     * The order here must match the branches in fromJson: paymentAvailable is 0, message is 1 and
     * optionsAvailable is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentAvailable",
        "message", "optionsAvailable")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "paymentAvailable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfPaymentOptionAdapter: JsonAdapter<List<PaymentOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentOption::class.java), emptySet(),
        "optionsAvailable")

    /**
     * The capacity 36 is the exact length of the text: 21 characters of prefix, 14 for the class
     * name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentOptions {
        var paymentAvailable: Boolean? = null
        var message: String? = null
        var optionsAvailable: List<PaymentOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for any other key; a key seen twice
            // keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only later,
                // in missingProperty.
                0 -> paymentAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentAvailable",
                    "paymentAvailable", reader)
                // Only message may be null; an explicit null and an absent key both leave it null.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> optionsAvailable = listOfPaymentOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionsAvailable",
                    "optionsAvailable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"paymentAvailable":true,"x":1,"optionsAvailable":[]} runs branches 0, -1
        // and 2, then yields PaymentOptions(true, null, []).
        return PaymentOptions(
            paymentAvailable = paymentAvailable ?: throw Util.missingProperty("paymentAvailable",
                "paymentAvailable", reader),
            message = message,
            optionsAvailable = optionsAvailable ?: throw Util.missingProperty("optionsAvailable",
                "optionsAvailable", reader)
        )
    }

    /**
     * Keys are always written in declaration order, whatever order they were read in; a null
     * message is still handed to the writer.
     */
    override fun toJson(writer: JsonWriter, value: PaymentOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentAvailable")
        booleanAdapter.toJson(writer, value.paymentAvailable)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("optionsAvailable")
        listOfPaymentOptionAdapter.toJson(writer, value.optionsAvailable)
        writer.endObject()
    }
}
