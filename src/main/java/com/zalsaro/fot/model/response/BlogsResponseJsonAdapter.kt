/*
 * Reads and writes BlogsResponse JSON by handling the single data key itself and passing its value
 * to the Data adapter supplied by Moshi.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlogsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): BlogsResponse {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Data adapter is created once in the constructor and reused; a repeated data key
        // overwrites the earlier value.
        0 -> data = nullableDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields BlogsResponse(data = null) rather than an error, since no field is
    // required.
    return BlogsResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: BlogsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the label length: 21 for the prefix, 13 for the class name, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BlogsResponse").append(')')
  }
}
