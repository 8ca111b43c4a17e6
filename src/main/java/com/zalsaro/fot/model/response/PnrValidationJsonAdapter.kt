/*
 * Converts PnrValidation to and from a JSON object with the keys status, statusCode, statusMsg and
 * data. Each field is handled by its own adapter, taken from the Moshi instance when the adapter
 * is constructed. On reading, each key is matched against a prebuilt options table and its value
 * is kept in a nullable local, while unknown keys are skipped. Once the object closes, all four
 * fields must have been seen. Writing always emits all four keys in the same fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PnrValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PnrValidation>() {
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PnrValidation").append(')')
  }

  /**
   * The order of names here sets the indices 0 to 3 that fromJson's when branches switch on, so
   * reordering them would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "statusCode",
      "statusMsg", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusMsg")

  private val pnrOutletSearchAdapter: JsonAdapter<PnrOutletSearch> =
      moshi.adapter(PnrOutletSearch::class.java, emptySet(), "data")

  /**
   * An explicit JSON null throws at once through unexpectedNull. A key that is absent throws
   * missingProperty only after endObject, and a repeated key keeps its last value. For example,
   * {"status":true} fails on statusCode as missing.
   */
  public override fun fromJson(reader: JsonReader): PnrValidation {
    var status: Boolean? = null
    var statusCode: Int? = null
    var statusMsg: String? = null
    var data_: PnrOutletSearch? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which leads to the skip branch.
      when (reader.selectName(options)) {
        0 -> status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
            "statusCode", reader)
        2 -> statusMsg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusMsg",
            "statusMsg", reader)
        3 -> data_ = pnrOutletSearchAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PnrValidation(
        status = status ?: throw missingProperty("status", "status", reader),
        statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode",
            reader),
        statusMsg = statusMsg ?: throw missingProperty("statusMsg", "statusMsg", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null top-level value is refused, so the delegates are only ever handed the non-null fields
   * of value_.
   */
  public override fun toJson(writer: JsonWriter, value_: PnrValidation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("statusMsg")
    stringAdapter.toJson(writer, value_.statusMsg)
    writer.name("data")
    pnrOutletSearchAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
