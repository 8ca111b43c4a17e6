/*
 * Reads and writes SearchItems.SearchStationResults as a JSON object of five string keys, where
 * only imageURL may be null or absent. fromJson collects values into local variables in whatever
 * order the keys arrive and skips unknown keys. It checks the four required keys only after the
 * whole object is consumed. toJson emits every key in the order of options.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchItems_SearchStationResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchItems.SearchStationResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayType", "typeId", "name",
      "imageURL", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayType")

  /**
   * Both adapters come from String::class.java. The non-null check for required keys is done by
   * the caller through the elvis throws, not by the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageURL")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SearchItems.SearchStationResults").append(')') }

  public override fun fromJson(reader: JsonReader): SearchItems.SearchStationResults {
    var displayType: String? = null
    var typeId: String? = null
    var name: String? = null
    var imageURL: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index within options, so the branch numbers must stay aligned
      // with its order. A result of -1 means an unknown key, whose name and value are both
      // skipped.
      when (reader.selectName(options)) {
        0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "displayType", reader)
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        1 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "typeId",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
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
    // An explicit JSON null for a required key has already failed inside the loop with
    // unexpectedNull; here, a key that never appeared fails with missingProperty.
    return SearchItems.SearchStationResults(
      displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
      typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      imageURL = imageURL,
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchItems.SearchStationResults?) {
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
