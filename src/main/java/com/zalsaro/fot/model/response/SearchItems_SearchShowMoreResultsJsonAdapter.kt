/*
 * Converts SearchItems.SearchShowMoreResults to and from a JSON object with the keys displayType,
 * name and resultCount, using Moshi adapters fetched once in the constructor. fromJson reads the
 * keys in any order into local nullable variables and records in a bit mask whether name appeared.
 * It then builds the object through the primary constructor, or, when name was absent, through a
 * reflected defaults constructor that is cached in constructorRef. toJson always writes the three
 * keys in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class SearchItems_SearchShowMoreResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchItems.SearchShowMoreResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayType", "name",
      "resultCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resultCount")

  @Volatile
  private var constructorRef: Constructor<SearchItems.SearchShowMoreResults>? = null

  /**
   * The capacity of 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchItems.SearchShowMoreResults").append(')') }

  public override fun fromJson(reader: JsonReader): SearchItems.SearchShowMoreResults {
    var displayType: String? = null
    var name: String? = null
    var resultCount: Int? = null
    // Starts with every bit set (-1). A cleared bit marks a defaulted parameter that the JSON
    // supplied, and only bit 1, for name, is used here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "displayType", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Clear bit 1: "name" was present in the JSON
          mask0 = mask0 and 0x2.inv()
        }
        2 -> resultCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCount",
            "resultCount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used
    if (mask0 == 0xfffffffd.toInt()) {
      // Example: with name present, -1 and 0x2.inv() gives 0xfffffffd and matches the check. An
      // explicit JSON null for name still counts as present, so null is passed on instead of the
      // default.
      return SearchItems.SearchShowMoreResults(
        displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
        name = name,
        resultCount = resultCount ?: throw Util.missingProperty("resultCount", "resultCount", reader)
      )
    } else {
      // Reached when name is missing and bit 1 is still set. The synthetic constructor's extra Int
      // mask and marker parameters let the class apply its own default for name.
      val localConstructor: Constructor<SearchItems.SearchShowMoreResults>? = constructorRef
          ?: SearchItems.SearchShowMoreResults::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor!!.newInstance(
        displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
        name,
        resultCount ?: throw Util.missingProperty("resultCount", "resultCount", reader),
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SearchItems.SearchShowMoreResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayType")
    stringAdapter.toJson(writer, value_.displayType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("resultCount")
    intAdapter.toJson(writer, value_.resultCount)
    writer.endObject()
  }
}
