/*
 * Maps SearchItems.SearchTrainResults to and from JSON with the same five keys and the same rules
 * as the station variant. displayType, typeId, name and type are mandatory strings, and imageURL
 * is optional. Decoding walks the object once, stores each recognised value, discards the rest and
 * then constructs the result. Encoding writes the fields back in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchItems_SearchTrainResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchItems.SearchTrainResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayType", "typeId", "name",
      "imageURL", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageURL")

  /**
   * 52 is 21 for the prefix, 30 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SearchItems.SearchTrainResults").append(')') }

  public override fun fromJson(reader: JsonReader): SearchItems.SearchTrainResults {
    var displayType: String? = null
    var typeId: String? = null
    var name: String? = null
    var imageURL: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "displayType", reader)
        1 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "typeId",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // imageURL accepts both a JSON null and absence and leaves the local variable null either
        // way, so the two cases cannot be told apart after decoding.
        3 -> imageURL = nullableStringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so an error in the JSON structure surfaces
    // from the reader first.
    return SearchItems.SearchTrainResults(
      displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
      typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      imageURL = imageURL,
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchItems.SearchTrainResults?) {
    // toJson never writes a JSON null for the whole object; a null value throws before anything is
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayType")
    stringAdapter.toJson(writer, value_.displayType)
    writer.name("typeId")
    stringAdapter.toJson(writer, value_.typeId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value_.imageURL)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
