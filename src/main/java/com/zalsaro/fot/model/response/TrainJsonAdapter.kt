/*
 * Reads and writes Train as a JSON object with trainName and trainNo, both required strings,
 * through one shared String adapter. Unknown keys are skipped and a repeated key keeps its last
 * value. A null or absent field ends reading with an exception.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrainJsonAdapter(moshi: Moshi) : JsonAdapter<Train>() {
  /**
   * This order fixes what selectName returns: 0 means trainName and 1 means trainNo, matching the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trainName", "trainNo")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "trainName")

  /**
   * 27 is the exact length: 21 for the prefix, 5 for Train and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Train").append(')') }

  override fun fromJson(reader: JsonReader): Train {
    reader.beginObject()
    var trainName: String? = null
    var trainNo: String? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trainName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trainName",
            "trainName", reader)
        1 -> trainNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trainNo", "trainNo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Train(
        trainName = trainName ?: throw missingProperty("trainName", "trainName", reader),
        trainNo = trainNo ?: throw missingProperty("trainNo", "trainNo", reader)
    )
  }

  /**
   * A null Train is refused, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Train?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trainName")
    stringAdapter.toJson(writer, value_.trainName)
    writer.name("trainNo")
    stringAdapter.toJson(writer, value_.trainNo)
    writer.endObject()
  }
}
