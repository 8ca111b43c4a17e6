/*
 * Reads and writes the Categories object, whose only key, edges, holds an array; each element is
 * parsed by the list adapter Moshi builds for List<Edges>, which in turn relies on the Edges
 * adapter. Unknown keys are skipped so extra fields do not break parsing.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Categories
import com.zalsaro.fot.model.response.BlogsResponse.Edges
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BlogsResponse_CategoriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Categories>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The parameterized type tells Moshi to build a list adapter that parses each array element as
   * Edges.
   */
  private val nullableListOfEdgesAdapter: JsonAdapter<List<Edges>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Edges::class.java), emptySet(),
      "edges")

  override fun fromJson(reader: JsonReader): Categories {
    var edges: List<Edges>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key leaves edges null, and a repeated key keeps only its last array.
        0 -> edges = nullableListOfEdgesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"edges":[{"node":null}]} yields a one-element list; {} yields Categories(edges =
    // null).
    return Categories(
        edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, value: Categories?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    nullableListOfEdgesAdapter.toJson(writer, value.edges)
    writer.endObject()
  }

  /**
   * Capacity 46 equals the label length: 21 for the prefix, 24 for the nested class name, 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BlogsResponse.Categories").append(')')
  }
}
