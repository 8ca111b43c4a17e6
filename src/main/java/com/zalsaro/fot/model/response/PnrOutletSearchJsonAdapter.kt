/*
 * Converts PnrOutletSearch to and from a JSON object, passing its three required parts to adapters
 * for the nested types that the constructor takes from the given Moshi. fromJson collects the
 * parts in any key order, skips unknown keys and throws if any part is null or absent. toJson
 * writes stations, trainInfo and seatInfo in that order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PnrOutletSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PnrOutletSearch>() {

    /**
     * The index of each name must match its branch in fromJson: stations is 0, trainInfo is 1 and
     * seatInfo is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stations",
        "trainInfo", "seatInfo")

    /**
     * This adapter handles the whole List<Station> type and reads each element with whatever
     * adapter Moshi holds for Station.
     */
    private val listOfStationAdapter: JsonAdapter<List<Station>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Station::class.java),
        emptySet(), "stations")

    private val trainInfoAdapter: JsonAdapter<TrainInfo> = moshi.adapter(TrainInfo::class.java,
        emptySet(), "trainInfo")

    private val seatInfoAdapter: JsonAdapter<SeatInfo> = moshi.adapter(SeatInfo::class.java,
        emptySet(), "seatInfo")

    /**
     * The capacity 37 equals 21 prefix characters, 15 for PnrOutletSearch and 1 for the bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PnrOutletSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): PnrOutletSearch {
        var stations: List<Station>? = null
        var trainInfo: TrainInfo? = null
        var seatInfo: SeatInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a part throws here, while a key that never appears is
                // caught after endObject.
                0 -> stations = listOfStationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stations",
                    "stations", reader)

                1 -> trainInfo = trainInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainInfo",
                    "trainInfo", reader)

                2 -> seatInfo = seatInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seatInfo",
                    "seatInfo", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with stations and trainInfo but no seatInfo reads fully, then
        // throws on seatInfo here.
        return PnrOutletSearch(
            stations = stations ?: throw Util.missingProperty("stations",
                "stations", reader),
            trainInfo = trainInfo ?: throw Util.missingProperty("trainInfo",
                "trainInfo", reader),
            seatInfo = seatInfo ?: throw Util.missingProperty("seatInfo",
                "seatInfo", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PnrOutletSearch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stations")
        listOfStationAdapter.toJson(writer, value.stations)
        writer.name("trainInfo")
        trainInfoAdapter.toJson(writer, value.trainInfo)
        writer.name("seatInfo")
        seatInfoAdapter.toJson(writer, value.seatInfo)
        writer.endObject()
    }
}
