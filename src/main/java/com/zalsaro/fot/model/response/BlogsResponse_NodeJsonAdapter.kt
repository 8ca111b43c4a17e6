/*
 * Converts a JSON object with five optional string fields to and from a Node through Moshi.
 * fromJson walks the object's names and maps each one to a field through the options table. A
 * single nullable String adapter serves every field, so a missing or null field becomes null in
 * the Node. toJson always writes all five names, including those with null values, and refuses a
 * null Node.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Node
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BlogsResponse_NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "id",
      "date", "excerpt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("BlogsResponse.Node").append(')').toString()

  public override fun fromJson(reader: JsonReader): Node {
    var title: String? = null
    var link: String? = null
    var id: String? = null
    var date: String? = null
    var excerpt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's position in options, so 0 to 4 follow the order title, link,
      // id, date, excerpt; reordering options without changing these branches would put values
      // into the wrong fields.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> date = nullableStringAdapter.fromJson(reader)
        4 -> excerpt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because each match overwrites the variable.
    return Node(
        title = title,
        link = link,
        id = id,
        date = date,
        excerpt = excerpt
    )
  }

  public override fun toJson(writer: JsonWriter, value: Node?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("excerpt")
    nullableStringAdapter.toJson(writer, value.excerpt)
    writer.endObject()
  }
}
