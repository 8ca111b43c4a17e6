/*
 * Decodes and encodes SearchItems.TrendingSuggestions, a JSON object whose data key holds a list
 * of further SearchItems values. The list is handled by an adapter that Moshi builds for
 * List<SearchItems>, so each element is read and written by whatever adapter this Moshi instance
 * has for SearchItems, which makes decoding recursive. type, displayType and data are required,
 * while name may be null or missing.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchItems_TrendingSuggestionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchItems.TrendingSuggestions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "displayType", "name",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
   * to erasure.
   */
  private val listOfSearchItemsAdapter: JsonAdapter<List<SearchItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchItems::class.java),
      emptySet(), "data")

  /**
   * 53 is 21 for the prefix, 31 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SearchItems.TrendingSuggestions").append(')') }

  public override fun fromJson(reader: JsonReader): SearchItems.TrendingSuggestions {
    var type: String? = null
    var displayType: String? = null
    var name: String? = null
    var data_: List<SearchItems>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "displayType", reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        // The Kotlin property is data_ while the JSON key is data, and the error messages name
        // both. An explicit null list fails here rather than becoming an empty list.
        3 -> data_ = listOfSearchItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchItems.TrendingSuggestions(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
      name = name,
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchItems.TrendingSuggestions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("displayType")
    stringAdapter.toJson(writer, value_.displayType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("data")
    // The nested list goes through the same list adapter, so each element is serialised in turn by
    // the SearchItems adapter.
    listOfSearchItemsAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
