/*
 * Converts SeatInfo to and from a JSON object with the keys "coach", "berth" and "noOfSeats". The
 * two optional strings share one nullable String adapter, so a JSON null and an absent key both
 * leave them null. Only noOfSeats must be present and non-null. Unknown keys are skipped, and keys
 * are written in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SeatInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SeatInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coach",
      "berth",
      "noOfSeats")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "coach")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "noOfSeats")

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("SeatInfo").append(')') }

  override fun fromJson(reader: JsonReader): SeatInfo {
    var coach: String? = null
    var berth: String? = null
    var noOfSeats: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as is, unlike noOfSeats below.
        0 -> coach = nullableStringAdapter.fromJson(reader)
        1 -> berth = nullableStringAdapter.fromJson(reader)
        2 -> noOfSeats = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfSeats",
            "noOfSeats", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"noOfSeats":2} yields SeatInfo(null, null, 2), while {"coach":"A1"} throws
    // missingProperty for noOfSeats.
    return SeatInfo(
        coach = coach,
        berth = berth,
        noOfSeats = noOfSeats ?: throw Util.missingProperty("noOfSeats", "noOfSeats", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeatInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coach")
    // A null coach or berth is passed to the nullable adapter rather than rejected, unlike a null
    // SeatInfo above.
    nullableStringAdapter.toJson(writer, value_.coach)
    writer.name("berth")
    nullableStringAdapter.toJson(writer, value_.berth)
    writer.name("noOfSeats")
    intAdapter.toJson(writer, value_.noOfSeats)
    writer.endObject()
  }
}
