/*
 * Converts a JSON object holding an optional "edges" array to and from Posts through Moshi. Both
 * directions delegate the list to an adapter that Moshi builds for List<Edges>. Unknown names are
 * skipped. A missing or null "edges" gives null rather than an empty list.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Edges
import com.zalsaro.fot.model.response.BlogsResponse.Posts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BlogsResponse_PostsJsonAdapter(moshi: Moshi) : JsonAdapter<Posts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The parameterized List<Edges> type lets Moshi find the adapter for Edges elements; a raw List
   * would lose the element type.
   */
  private val nullableListOfEdgesAdapter: JsonAdapter<List<Edges>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Edges::class.java), emptySet(),
      "edges")

  public override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("BlogsResponse.Posts").append(')').toString()

  public override fun fromJson(reader: JsonReader): Posts {
    var edges: List<Edges>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> edges = nullableListOfEdgesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Posts(
        edges = edges
    )
  }

  public override fun toJson(writer: JsonWriter, value: Posts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    // A null list is passed through as-is, so the output contains "edges": null rather than
    // leaving the key out.
    nullableListOfEdgesAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
