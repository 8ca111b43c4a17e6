/*
 * Converts Section.SectionBannerImage to and from a JSON object, using one Moshi delegate adapter
 * per field type. fromJson looks up each name in the options table and sends its value to the
 * matching delegate. It builds the object only after the whole object is read, so image and type
 * are checked for presence at the end. toJson writes all seven properties in a fixed order with
 * the same delegates, which are fetched once at construction.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Section_SectionBannerImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Section.SectionBannerImage>() {
  /**
   * selectName returns a name's position in this list, so "image" yields 2 and "flushTopPadding"
   * yields 6. Reordering the list without renumbering the when branches would send values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "redirection",
      "image", "type", "title", "flushHorizontalPadding", "flushTopPadding")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "entityId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "image")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushHorizontalPadding")

  /**
   * Capacity 48 is the exact length: 21 characters of "GeneratedJsonAdapter(", 26 of the type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("Section.SectionBannerImage").append(')') }

  override fun fromJson(reader: JsonReader): Section.SectionBannerImage {
    reader.beginObject()
    var _entityId: String? = null
    var redirection: String? = null
    var image: String? = null
    var type: String? = null
    var title: String? = null
    var flushHorizontalPadding: Boolean? = null
    var flushTopPadding: Boolean? = null
    // Each local stays null until its name appears, and a repeated name overwrites the earlier
    // value. For the nullable fields, an explicit JSON null and an absent key end up the same.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _entityId = nullableStringAdapter.fromJson(reader)
        1 -> redirection = nullableStringAdapter.fromJson(reader)
        // An explicit null for image throws here; a missing image key is caught only after the
        // loop, at construction.
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> flushHorizontalPadding = nullableBooleanAdapter.fromJson(reader)
        6 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section.SectionBannerImage(
        entityId = _entityId,
        redirection = redirection,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        flushHorizontalPadding = flushHorizontalPadding,
        flushTopPadding = flushTopPadding
    )
  }

  override fun toJson(writer: JsonWriter, value: Section.SectionBannerImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    nullableStringAdapter.toJson(writer, value.entityId)
    writer.name("redirection")
    nullableStringAdapter.toJson(writer, value.redirection)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("flushHorizontalPadding")
    nullableBooleanAdapter.toJson(writer, value.flushHorizontalPadding)
    writer.name("flushTopPadding")
    nullableBooleanAdapter.toJson(writer, value.flushTopPadding)
    writer.endObject()
  }
}
