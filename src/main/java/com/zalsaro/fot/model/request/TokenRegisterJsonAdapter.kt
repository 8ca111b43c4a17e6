/*
 * Converts TokenRegister to and from a JSON object with the keys newFcmToken and oldFcmToken,
 * passing each value to string adapters taken from the supplied Moshi instance. Reading walks the
 * object once and matches each name against a prebuilt options table. The result is built only
 * after the closing brace, so an explicit null and a missing key for the required token give
 * different errors. Writing always emits both keys, and oldFcmToken is written even when it is
 * null.
 */
package com.zalsaro.fot.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TokenRegisterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRegister>() {
    /**
     * The order here sets what selectName returns: 0 means newFcmToken and 1 means oldFcmToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newFcmToken", "oldFcmToken")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "newFcmToken")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "oldFcmToken")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenRegister").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenRegister {
        var newFcmToken: String? = null
        var oldFcmToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key, so its name and value are skipped
                    // and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for the required token fails here at once, before the
                // missing-key check runs.
                0 ->
                    newFcmToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newFcmToken", "newFcmToken", reader)

                // If the key appears more than once, the last value read wins.
                1 -> oldFcmToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TokenRegister(
            newFcmToken = newFcmToken ?: throw Util.missingProperty("newFcmToken", "newFcmToken", reader),
            oldFcmToken = oldFcmToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenRegister?) {
        // Null input is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newFcmToken")
        stringAdapter.toJson(writer, value_.newFcmToken)
        writer.name("oldFcmToken")
        nullableStringAdapter.toJson(writer, value_.oldFcmToken)
        writer.endObject()
    }
}
