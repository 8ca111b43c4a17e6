/*
 * Reads and writes ApiResponse objects as JSON with Moshi. It uses one string adapter for status
 * and message, and one adapter for the single type argument T, which is built at construction.
 * Reading matches each name against a prebuilt options list and skips unknown names. It throws on
 * an explicit null for any field, and again after the object closes for any field that never
 * appeared. Writing emits status, result and message in that fixed order and throws on a null
 * value.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
  private val tNullableAnyAdapter: JsonAdapter<T>

  private val options: JsonReader.Options = JsonReader.Options.of("status", "result", "message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  init {
    // The caller must pass exactly one Type, the argument for T; for ApiResponse<List<Filter>>
    // that is the List<Filter> type, and any other count fails construction with
    // IllegalArgumentException.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    tNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "result")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ApiResponse"})"

  override fun fromJson(reader: JsonReader): ApiResponse<T> {
    reader.beginObject()
    var status: String? = null
    var result: T? = null
    var message: String? = null
    while (reader.hasNext()) {
      // selectName returns the index into options (0 status, 1 result, 2 message), or -1 for a
      // name that is not listed.
      when (reader.selectName(options)) {
	      -1 -> {
	        // Unknown name, skip it.
	        reader.skipName()
	        reader.skipValue()
	      }
	      0 -> {
	        status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
	      }
	      1 -> {
	        result = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
	      }
	      2 -> {
	        message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
	      }
      }
    }
    reader.endObject()
    return ApiResponse<T>(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("result")
    tNullableAnyAdapter.toJson(writer, value_.result)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
