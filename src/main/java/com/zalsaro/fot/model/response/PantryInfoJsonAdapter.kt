/*
 * Converts PantryInfo to and from a JSON object keyed isPantryAvailable, deboardingDate, vendorId
 * and outletId. fromJson reads the keys in any order into nullable locals through delegate
 * adapters obtained from the Moshi instance. It builds the PantryInfo only after the object
 * closes, so an absent key or an explicit null makes it throw. toJson writes all four keys in
 * fixed order and rejects a null PantryInfo.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PantryInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PantryInfo>() {
    /**
     * Positions here must match the when branches in fromJson, from 0 for isPantryAvailable to 3
     * for outletId; reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPantryAvailable",
            "deboardingDate",
            "vendorId",
            "outletId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPantryAvailable")

    /**
     * Shared by deboardingDate and outletId for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deboardingDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "vendorId")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PantryInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PantryInfo {
        // Each local stays null until its key is seen, which is how a missing key is detected
        // after the loop.
        var isPantryAvailable: Boolean? = null
        var deboardingDate: String? = null
        var vendorId: Long? = null
        var outletId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a duplicate key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> isPantryAvailable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPantryAvailable", "isPantryAvailable", reader)
                1 -> deboardingDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deboardingDate", "deboardingDate", reader)
                2 -> vendorId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vendorId", "vendorId", reader)
                3 -> outletId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("outletId", "outletId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and fails here; checks run in field order, so
        // {"isPantryAvailable":true} alone fails on deboardingDate.
        return PantryInfo(
                isPantryAvailable = isPantryAvailable ?: throw
                Util.missingProperty("isPantryAvailable", "isPantryAvailable", reader),
                deboardingDate = deboardingDate ?: throw Util.missingProperty("deboardingDate",
                "deboardingDate", reader),
                vendorId = vendorId ?: throw Util.missingProperty("vendorId", "vendorId", reader),
                outletId = outletId ?: throw Util.missingProperty("outletId", "outletId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PantryInfo?) {
        // Callers writing a nullable PantryInfo are expected to wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPantryAvailable")
        booleanAdapter.toJson(writer, value_.isPantryAvailable)
        writer.name("deboardingDate")
        stringAdapter.toJson(writer, value_.deboardingDate)
        writer.name("vendorId")
        longAdapter.toJson(writer, value_.vendorId)
        writer.name("outletId")
        stringAdapter.toJson(writer, value_.outletId)
        writer.endObject()
    }
}
