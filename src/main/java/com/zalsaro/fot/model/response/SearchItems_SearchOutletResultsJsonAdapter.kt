/*
 * Moves search outlet results between JSON and SearchItems.SearchOutletResults for Moshi. Five
 * string fields are handled by the shared string adapters. The nested station and outlet objects
 * are delegated to adapters that Moshi resolves for SearchStation and Outlet. fromJson collects
 * every key before checking which required values are missing, and toJson writes the same seven
 * keys in options order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SearchItems.SearchOutletResults.
 */
class SearchItems_SearchOutletResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItems.SearchOutletResults>() {

    /**
     * Key positions map to branches as 0 displayType through 6 outlet; reordering this list means
     * renumbering the when cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayType", "typeId", "name", "imageURL", "type", "station", "outlet"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageURL")

    /**
     * The nested station object is read by this adapter, which consumes the entire nested value,
     * so the loop resumes at the following key.
     */
    private val searchStationAdapter: JsonAdapter<SearchStation> =
        moshi.adapter(SearchStation::class.java, emptySet(), "station")

    private val outletAdapter: JsonAdapter<Outlet> =
        moshi.adapter(Outlet::class.java, emptySet(), "outlet")

    override fun toString(): String = "GeneratedJsonAdapter(SearchItems.SearchOutletResults)"

    override fun fromJson(reader: JsonReader): SearchItems.SearchOutletResults {
        reader.beginObject()
        var displayType: String? = null
        var typeId: String? = null
        var name: String? = null
        var imageURL: String? = null
        var type: String? = null
        var station: SearchStation? = null
        var outlet: Outlet? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType", "displayType", reader
                )
                1 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeId", "typeId", reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                // imageURL is the only optional property; every other key must be present and
                // non-null.
                3 -> imageURL = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                // station and outlet reject JSON null immediately, just as the required strings
                // do.
                5 -> station = searchStationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "station", "station", reader
                )
                6 -> outlet = outletAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "outlet", "outlet", reader
                )
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run left to right. If both name and outlet are absent, the error reports
        // name, the first missing one in argument order.
        return SearchItems.SearchOutletResults(
            displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
            typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageURL = imageURL,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            station = station ?: throw Util.missingProperty("station", "station", reader),
            outlet = outlet ?: throw Util.missingProperty("outlet", "outlet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchOutletResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType"); stringAdapter.toJson(writer, value.displayType)
        writer.name("typeId"); stringAdapter.toJson(writer, value.typeId)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("imageURL"); nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        // The nested objects are serialised by the same adapters used for reading, so the two
        // directions stay symmetric.
        writer.name("station"); searchStationAdapter.toJson(writer, value.station)
        writer.name("outlet"); outletAdapter.toJson(writer, value.outlet)
        writer.endObject()
    }
}
