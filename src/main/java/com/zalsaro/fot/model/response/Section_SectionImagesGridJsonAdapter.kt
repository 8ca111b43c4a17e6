/*
 * Converts Section.SectionImagesGrid to and from a JSON object with eleven keys. fromJson matches
 * each name against options, decodes it with the delegate for its type, skips unknown pairs, and
 * builds the section after the object closes. type, maxColumns and data are required: they fail on
 * an explicit null inside the loop or on absence at construction. toJson writes every property in
 * options order using the same delegates, which are looked up once when the adapter is created.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Section_SectionImagesGridJsonAdapter(moshi: Moshi) :
    JsonAdapter<Section.SectionImagesGrid>() {
  /**
   * selectName returns the position in this list, so "maxColumns" is 8 and "data" is 10; the
   * branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "flushTopPadding", "type",
      "entityId", "rows", "showNames", "itemWidth", "viewType", "maxColumns", "backdropImage",
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushTopPadding")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rows")

  /**
   * Unlike rows and itemWidth, maxColumns uses the primitive Int type. fromJson treats a null
   * result or an absent key for it as an error instead of leaving it null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxColumns")

  private val listOfSearchMenuItemResultsAdapter:
      JsonAdapter<List<SearchItems.SearchMenuItemResults>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchItems.SearchMenuItemResults::class.java), emptySet(), "data")

  /**
   * 47 = 21 for "GeneratedJsonAdapter(" + 25 for "Section.SectionImagesGrid" + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Section.SectionImagesGrid").append(')') }

  override fun fromJson(reader: JsonReader): Section.SectionImagesGrid {
    reader.beginObject()
    var title: String? = null
    var flushTopPadding: Boolean? = null
    var type: String? = null
    var entityId: String? = null
    var rows: Int? = null
    var showNames: Boolean? = null
    var itemWidth: Int? = null
    var viewType: String? = null
    var maxColumns: Int? = null
    var backdropImage: String? = null
    var data: List<SearchItems.SearchMenuItemResults>? = null
    // Each iteration consumes exactly one name/value pair. A repeated key overwrites the earlier
    // value, and an absent optional key leaves its local null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> entityId = nullableStringAdapter.fromJson(reader)
        4 -> rows = nullableIntAdapter.fromJson(reader)
        5 -> showNames = nullableBooleanAdapter.fromJson(reader)
        6 -> itemWidth = nullableIntAdapter.fromJson(reader)
        7 -> viewType = nullableStringAdapter.fromJson(reader)
        // An explicit null for maxColumns throws here, reporting both the property and JSON name;
        // a missing key is reported later by missingProperty.
        8 -> maxColumns = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxColumns",
            "maxColumns", reader)
        9 -> backdropImage = nullableStringAdapter.fromJson(reader)
        10 -> data = listOfSearchMenuItemResultsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in order, so type is checked before maxColumns and data. For
    // example, {"type":"grid","data":[]} reaches this point with maxColumns still null, and
    // construction throws even though type and data were present.
    return Section.SectionImagesGrid(
        title = title,
        flushTopPadding = flushTopPadding,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        entityId = entityId,
        rows = rows,
        showNames = showNames,
        itemWidth = itemWidth,
        viewType = viewType,
        maxColumns = maxColumns ?: throw Util.missingProperty("maxColumns", "maxColumns", reader),
        backdropImage = backdropImage,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Section.SectionImagesGrid?) {
    // A null value is refused instead of being written as JSON null; callers that may pass null
    // need this adapter wrapped with nullSafe().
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
    writer.name("entityId")
    nullableStringAdapter.toJson(writer, value.entityId)
    writer.name("rows")
    nullableIntAdapter.toJson(writer, value.rows)
    writer.name("showNames")
    nullableBooleanAdapter.toJson(writer, value.showNames)
    writer.name("itemWidth")
    nullableIntAdapter.toJson(writer, value.itemWidth)
    writer.name("viewType")
    nullableStringAdapter.toJson(writer, value.viewType)
    writer.name("maxColumns")
    intAdapter.toJson(writer, value.maxColumns)
    writer.name("backdropImage")
    nullableStringAdapter.toJson(writer, value.backdropImage)
    writer.name("data")
    listOfSearchMenuItemResultsAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
