/*
 * Reads and writes one Edges wrapper, whose node key is parsed by the Node adapter taken from
 * Moshi. It is the step between the edge lists held by posts and categories and the individual
 * node objects.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Edges
import com.zalsaro.fot.model.response.BlogsResponse.Node
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlogsResponse_EdgesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edges>() {
  /**
   * The single option means selectName returns 0 for node and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableNodeAdapter: JsonAdapter<Node?> = moshi.adapter(Node::class.java, emptySet(),
      "node")

  override fun fromJson(reader: JsonReader): Edges {
    var node: Node? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent node key leaves node null; a repeated key keeps the last value.
        0 -> node = nullableNodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"node":{"title":"A"},"cursor":"x"} keeps the node and skips cursor as an unknown
    // key.
    return Edges(
        node = node
    )
  }

  override fun toJson(writer: JsonWriter, value: Edges?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableNodeAdapter.toJson(writer, value.node)
    writer.endObject()
  }

  /**
   * Capacity 41 equals the label length: 21 for the prefix, 19 for the nested class name, 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BlogsResponse.Edges").append(')')
  }
}
