/*
 * Converts PaymentSummary to and from a JSON object, with one shared string adapter and one shared
 * double adapter taken from the given Moshi. fromJson accepts keys in any order and skips unknown
 * ones, and it builds the object only once the object has closed, so a missing amount or fee is
 * reported then. toJson writes all four keys in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSummary>() {

    /**
     * The indexes follow this order: status is 0, paymentMode is 1, paymentAmount is 2 and fee is
     * 3, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "paymentMode", "paymentAmount", "fee")

    /**
     * This adapter serves both status and paymentMode; the name given is used only for the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * This adapter serves both paymentAmount and fee.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "paymentAmount")

    /**
     * The capacity 36 equals 21 prefix characters, 14 for PaymentSummary and 1 for the bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentSummary {
        var status: String? = null
        var paymentMode: String? = null
        var paymentAmount: Double? = null
        var fee: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> paymentMode = nullableStringAdapter.fromJson(reader)
                // Both amounts reject an explicit null at once; a repeated key overwrites the
                // earlier value.
                2 -> paymentAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentAmount",
                    "paymentAmount", reader)
                3 -> fee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee",
                    "fee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fee":2.5,"paymentAmount":100} leaves status and paymentMode null and
        // gives PaymentSummary(null, null, 100.0, 2.5); without fee, missingProperty throws here.
        return PaymentSummary(
            status = status,
            paymentMode = paymentMode,
            paymentAmount = paymentAmount ?: throw Util.missingProperty("paymentAmount",
                "paymentAmount", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: PaymentSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("paymentMode")
        nullableStringAdapter.toJson(writer, value.paymentMode)
        writer.name("paymentAmount")
        doubleAdapter.toJson(writer, value.paymentAmount)
        writer.name("fee")
        doubleAdapter.toJson(writer, value.fee)
        writer.endObject()
    }
}
