/*
 * Converts LaunchPopup to and from a JSON object with Moshi's streaming reader and writer. The
 * constructor fetches the delegate adapters from Moshi once. fromJson and toJson then reuse them,
 * along with the options table that ties each key to a field.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * JsonAdapter for [LaunchPopup].
 * ```
 */
@Suppress("unused", "RedundantRun")
class LaunchPopupJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchPopup>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0 to 4 branches in
   * fromJson; keys not listed here give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url",
      "click_url", "times_to_show", "reset_at", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imgUrl")

  /**
   * The boxed Integer type lets a JSON null in times_to_show read back as null instead of failing
   * as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timesToShow")

  /**
   * 33 is the exact length of GeneratedJsonAdapter(LaunchPopup): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LaunchPopup").append(')')
    }

  /**
   * Every field starts null, so a missing key stays null and {} yields an all-null LaunchPopup; a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): LaunchPopup {
    var imgUrl: String? = null
    var clickUrl: String? = null
    var timesToShow: Int? = null
    var resetAt: String? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imgUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          clickUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          timesToShow = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          resetAt = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          tag = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LaunchPopup(
        imgUrl = imgUrl,
        clickUrl = clickUrl,
        timesToShow = timesToShow,
        resetAt = resetAt,
        tag = tag
    )
  }

  override fun toJson(writer: JsonWriter, `value`: LaunchPopup?) {
    // A null top-level value is rejected; wrap the adapter with nullSafe() to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value.imgUrl)
    writer.name("click_url")
    nullableStringAdapter.toJson(writer, value.clickUrl)
    writer.name("times_to_show")
    nullableIntAdapter.toJson(writer, value.timesToShow)
    writer.name("reset_at")
    nullableStringAdapter.toJson(writer, value.resetAt)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
