/*
 * Reads and writes Section.SectionBlogs as a JSON object with three keys, where only type is
 * required. fromJson maps names to branch indices through options, collects the values into locals
 * and builds the object after endObject. toJson always emits title, flushTopPadding and type, in
 * that order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Section_SectionBlogsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Section.SectionBlogs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushTopPadding")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * 42 = 21 characters of the prefix + 20 of "Section.SectionBlogs" + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Section.SectionBlogs").append(')') }

  override fun fromJson(reader: JsonReader): Section.SectionBlogs {
    reader.beginObject()
    var title: String? = null
    var flushTopPadding: Boolean? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        // type must be a non-null string: an explicit null throws at once, and an absent key
        // throws from the constructor call below.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next name, so
          // the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section.SectionBlogs(
        title = title,
        flushTopPadding = flushTopPadding,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Section.SectionBlogs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("flushTopPadding")
    nullableBooleanAdapter.toJson(writer, value.flushTopPadding)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
