/*
 * Converts SearchStation to and from a JSON object whose three keys, "code", "name" and
 * "outletCount", must all be present and non-null. Both string fields share one String adapter,
 * and the count uses an Int adapter; both come from Moshi at construction. fromJson gathers each
 * value into a nullable local and builds the station only after the object closes.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SearchStationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStation>() {
  /**
   * Table positions map to branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "name",
      "outletCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "outletCount")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("SearchStation").append(')') }

  override fun fromJson(reader: JsonReader): SearchStation {
    var code: String? = null
    var name: String? = null
    var outletCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once, and the error names the key and the reader's
        // path.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> outletCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outletCount",
            "outletCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested or not, are consumed, so the loop
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty turns that into an
    // exception; for example, {"code":"X","name":"Y"} fails on outletCount.
    return SearchStation(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        outletCount = outletCount ?: throw Util.missingProperty("outletCount", "outletCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchStation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("outletCount")
    intAdapter.toJson(writer, value_.outletCount)
    writer.endObject()
  }
}
