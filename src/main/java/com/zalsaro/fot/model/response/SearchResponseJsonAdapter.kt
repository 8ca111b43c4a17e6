/*
 * Converts SearchResponse to and from a JSON object with two required keys, "trains" and
 * "stations", each holding a list. Each list is handled by a list adapter that is fetched from
 * Moshi once, at construction. Reading matches each name against a prebuilt options table and
 * hands the value to the matching adapter. Writing emits both keys in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  /**
   * selectName returns a matched name's position in this table, so this order fixes the 0 and 1
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trains",
      "stations")

  private val listOfTrainAdapter: JsonAdapter<List<Train>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Train::class.java), emptySet(),
      "trains")

  private val listOfSearchStationAdapter: JsonAdapter<List<SearchStation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchStation::class.java),
      emptySet(), "stations")

  /**
   * A capacity of 36 is exactly 21 characters of prefix, 14 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchResponse {
    var trains: List<Train>? = null
    var stations: List<SearchStation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, because each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> trains = listOfTrainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trains",
            "trains", reader)
        1 -> stations = listOfSearchStationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "stations", "stations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null inside the loop and an absent key both fail, but with different exceptions:
    // unexpectedNull versus missingProperty.
    return SearchResponse(
        trains = trains ?: throw Util.missingProperty("trains", "trains", reader),
        stations = stations ?: throw Util.missingProperty("stations", "stations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trains")
    listOfTrainAdapter.toJson(writer, value_.trains)
    writer.name("stations")
    listOfSearchStationAdapter.toJson(writer, value_.stations)
    writer.endObject()
  }
}
