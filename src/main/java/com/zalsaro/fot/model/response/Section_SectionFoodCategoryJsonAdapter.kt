/*
 * Converts Section.SectionFoodCategory to and from JSON, including a nested list of
 * SearchItems.SearchMenuItemResults read through a list adapter. fromJson routes each known name
 * to a delegate adapter by its index in options and skips unknown pairs. It constructs the section
 * only after the object closes, which is when the required type and data are checked for presence.
 * toJson writes all eight properties in the same order as options.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Section_SectionFoodCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<Section.SectionFoodCategory>() {
  /**
   * Indices follow this list, so "rows" is 3 and "data" is 7, matching the when branches. rows and
   * itemWidth share nullableIntAdapter, and flushTopPadding and showNames share
   * nullableBooleanAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding",
      "type", "rows", "showNames", "itemWidth", "backdropImage", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushTopPadding")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rows")

  /**
   * Types.newParameterizedType supplies the full List<SearchMenuItemResults> type, so Moshi
   * resolves a list adapter that decodes each element as SearchMenuItemResults.
   */
  private val listOfSearchMenuItemResultsAdapter:
      JsonAdapter<List<SearchItems.SearchMenuItemResults>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchItems.SearchMenuItemResults::class.java), emptySet(), "data")

  /**
   * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "Section.SectionFoodCategory" + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Section.SectionFoodCategory").append(')') }

  override fun fromJson(reader: JsonReader): Section.SectionFoodCategory {
    reader.beginObject()
    var title: String? = null
    var flushTopPadding: Boolean? = null
    var type: String? = null
    var rows: Int? = null
    var showNames: Boolean? = null
    var itemWidth: Int? = null
    var backdropImage: String? = null
    var data: List<SearchItems.SearchMenuItemResults>? = null
    // Nullable fields keep null when their key is absent or explicitly null; a key seen twice
    // keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> rows = nullableIntAdapter.fromJson(reader)
        4 -> showNames = nullableBooleanAdapter.fromJson(reader)
        5 -> itemWidth = nullableIntAdapter.fromJson(reader)
        6 -> backdropImage = nullableStringAdapter.fromJson(reader)
        // An empty array is accepted as an empty list. An explicit null throws here, and a missing
        // key throws when the object is built.
        7 -> data = listOfSearchMenuItemResultsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section.SectionFoodCategory(
        title = title,
        flushTopPadding = flushTopPadding,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        rows = rows,
        showNames = showNames,
        itemWidth = itemWidth,
        backdropImage = backdropImage,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Section.SectionFoodCategory?) {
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
    writer.name("rows")
    nullableIntAdapter.toJson(writer, value.rows)
    writer.name("showNames")
    nullableBooleanAdapter.toJson(writer, value.showNames)
    writer.name("itemWidth")
    nullableIntAdapter.toJson(writer, value.itemWidth)
    writer.name("backdropImage")
    nullableStringAdapter.toJson(writer, value.backdropImage)
    writer.name("data")
    listOfSearchMenuItemResultsAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
