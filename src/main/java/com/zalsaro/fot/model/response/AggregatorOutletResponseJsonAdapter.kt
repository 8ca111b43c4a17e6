/*
 * Converts AggregatorOutletResponse to and from JSON with Moshi's streaming reader and writer.
 * Child adapters for each property type are obtained from the Moshi instance once, at
 * construction. fromJson collects values into local variables and builds the object only after the
 * closing brace, so required fields are checked once the whole object has been read. toJson writes
 * the three keys in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AggregatorOutletResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AggregatorOutletResponse>() {
    /**
     * Order matters: selectName returns the index in this list, so 0 is outlets, 1 requestId, 2
     * hasMore, and -1 any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("outlets", "requestId", "hasMore")
    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for an adapter of
     * List<Outlet>.
     */
    private val listOfOutletAdapter: JsonAdapter<List<Outlet>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Outlet::class.java),
            emptySet(), "outlets"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    public override fun fromJson(reader: JsonReader): AggregatorOutletResponse {
        reader.beginObject()
        var outlets: List<Outlet>? = null
        var requestId: String? = null
        var hasMore: Boolean? = null
        while (reader.hasNext()) {
            // With three options, selectName can only return -1 to 2, so the else branch is never
            // taken.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null from the list adapter fails here at once with unexpectedNull, while
                    // an absent key fails later with missingProperty.
                    outlets = listOfOutletAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outlets", "outlets", reader)
                }
                1 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. Example: {"outlets":[],"hasMore":true} yields an
        // empty list and a null requestId; removing hasMore throws instead.
        return AggregatorOutletResponse(
            outlets = outlets ?: throw Util.missingProperty("outlets", "outlets", reader),
            requestId = requestId,
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AggregatorOutletResponse?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("outlets")
        listOfOutletAdapter.toJson(writer, value_.outlets)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact label length: 21 for the prefix, 24 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AggregatorOutletResponse").append(')')
    }
}
