/*
 * Converts TrainInfo between JSON and objects with Moshi, using one shared String adapter for all
 * eight fields. fromJson matches keys by their position in options, fills one local per field and
 * skips unknown keys. It builds TrainInfo only after the object ends, so key order in the input
 * does not matter. toJson writes the eight keys in a fixed order that mirrors options. A JSON null
 * or an absent key for any field makes reading fail, and writing a null TrainInfo throws.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrainInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfo>() {
  /**
   * The index in this list is the number selectName returns, so the when branches below must keep
   * the same order; for example, "dt" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trainNo", "name", "dt", "origin", "boarding",
      "destination", "fromStationName", "toStationName")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "trainNo")

  /**
   * The capacity of 31 is the exact length of the result: 21 for the prefix, 9 for TrainInfo and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TrainInfo").append(')') }

  override fun fromJson(reader: JsonReader): TrainInfo {
    reader.beginObject()
    var trainNo: String? = null
    var name: String? = null
    var dt: String? = null
    var origin: String? = null
    var boarding: String? = null
    var destination: String? = null
    var fromStationName: String? = null
    var toStationName: String? = null
    while(reader.hasNext()) {
      // When a key repeats, it is read again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null is rejected at once with an exception naming the field, instead of being
        // left for the missing-key check after the loop.
        0 -> trainNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trainNo", "trainNo",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> dt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dt", "dt", reader)
        3 -> origin = stringAdapter.fromJson(reader) ?: throw unexpectedNull("origin", "origin",
                reader)
        4 -> boarding = stringAdapter.fromJson(reader) ?: throw unexpectedNull("boarding",
                "boarding", reader)
        5 -> destination = stringAdapter.fromJson(reader) ?: throw unexpectedNull("destination",
                "destination", reader)
        6 -> fromStationName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("fromStationName", "fromStationName", reader)
        7 -> toStationName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("toStationName", "toStationName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field must have been seen by now. The first one still null, in constructor argument
    // order, names the missing key in the thrown exception.
    return TrainInfo(
        trainNo = trainNo ?: throw missingProperty("trainNo", "trainNo", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        dt = dt ?: throw missingProperty("dt", "dt", reader),
        origin = origin ?: throw missingProperty("origin", "origin", reader),
        boarding = boarding ?: throw missingProperty("boarding", "boarding", reader),
        destination = destination ?: throw missingProperty("destination", "destination", reader),
        fromStationName = fromStationName ?:
            throw missingProperty("fromStationName", "fromStationName", reader),
        toStationName = toStationName ?:
            throw missingProperty("toStationName", "toStationName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrainInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trainNo")
    stringAdapter.toJson(writer, value_.trainNo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("dt")
    stringAdapter.toJson(writer, value_.dt)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("boarding")
    stringAdapter.toJson(writer, value_.boarding)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("fromStationName")
    stringAdapter.toJson(writer, value_.fromStationName)
    writer.name("toStationName")
    stringAdapter.toJson(writer, value_.toStationName)
    writer.endObject()
  }
}
