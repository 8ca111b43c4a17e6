/*
 * Converts Section.SectionBannerCard to and from a JSON object with six keys, of which only image
 * and type must be present and non-null. The optional strings entityId, redirection and title, and
 * the optional flag flushTopPadding, stay null when they are missing or null in the JSON. fromJson
 * gathers values in a single pass, ignores unknown keys and validates the two required keys after
 * the object closes. toJson writes all six keys in the order they appear in options.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Section_SectionBannerCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Section.SectionBannerCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "redirection", "image",
      "type", "title", "flushTopPadding")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "entityId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Boolean::class.javaObjectType requests the adapter for the boxed java.lang.Boolean, whose
   * result may be null. A missing or null flushTopPadding therefore stays null instead of
   * defaulting to false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushTopPadding")

  /**
   * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Section.SectionBannerCard").append(')') }

  public override fun fromJson(reader: JsonReader): Section.SectionBannerCard {
    var entityId: String? = null
    var redirection: String? = null
    var image: String? = null
    var type: String? = null
    var title: String? = null
    var flushTopPadding: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> entityId = nullableStringAdapter.fromJson(reader)
        1 -> redirection = nullableStringAdapter.fromJson(reader)
        // image is the first required key; a JSON null here throws at once with the key name,
        // before the rest of the object is read.
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable fields pass straight through, so a card decoded without title or redirection keeps
    // those fields as null.
    return Section.SectionBannerCard(
      entityId = entityId,
      redirection = redirection,
      image = image ?: throw Util.missingProperty("image", "image", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      title = title,
      flushTopPadding = flushTopPadding
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Section.SectionBannerCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here matches options, so a decode of this output sees the same key sequence.
    writer.beginObject()
    writer.name("entityId")
    nullableStringAdapter.toJson(writer, value_.entityId)
    writer.name("redirection")
    nullableStringAdapter.toJson(writer, value_.redirection)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("flushTopPadding")
    nullableBooleanAdapter.toJson(writer, value_.flushTopPadding)
    writer.endObject()
  }
}
