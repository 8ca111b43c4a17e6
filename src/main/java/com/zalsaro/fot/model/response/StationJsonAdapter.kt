/*
 * Converts a Station to and from a JSON object by matching each of its ten property names.
 * fromJson reads the names in any order into nullable locals, checks the required ones, then
 * builds the Station. toJson writes the properties in a fixed order. Both directions share
 * per-type delegate adapters that are obtained once from Moshi when the adapter is constructed.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Station>() {
  /**
   * Each name's position here is the index selectName returns and the when branches in fromJson
   * match, so reordering these names means renumbering branches 0 to 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "dayCount",
      "arrival", "haltMinutes", "delayMinutes", "minOrderAmount", "outletCount", "speciality",
      "specialityImg")

  /**
   * Shared by code, name and arrival; the null checks in fromJson reject a JSON null for these
   * properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Primitive int adapter shared by dayCount, haltMinutes, delayMinutes and outletCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dayCount")

  /**
   * Primitive double adapter, used only for minOrderAmount.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "minOrderAmount")

  /**
   * Used for speciality and specialityImg, where a JSON null is accepted and kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "speciality")

  /**
   * The capacity of 29 matches the output length exactly: "GeneratedJsonAdapter(" is 21
   * characters, "Station" is 7 and ")" is 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Station").append(')') }

  /**
   * A required property that is present with a JSON null fails at once with unexpectedNull. One
   * that is absent fails only after the object closes, with missingProperty. If a name appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Station {
    var code: String? = null
    var name: String? = null
    var dayCount: Int? = null
    var arrival: String? = null
    var haltMinutes: Int? = null
    var delayMinutes: Int? = null
    var minOrderAmount: Double? = null
    var outletCount: Int? = null
    var speciality: String? = null
    var specialityImg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          dayCount = intAdapter.fromJson(reader)
          if (dayCount == null) {
            throw Util.unexpectedNull("dayCount", "dayCount", reader)
          }
        }
        3 -> {
          arrival = stringAdapter.fromJson(reader)
          if (arrival == null) {
            throw Util.unexpectedNull("arrival", "arrival", reader)
          }
        }
        4 -> {
          haltMinutes = intAdapter.fromJson(reader)
          if (haltMinutes == null) {
            throw Util.unexpectedNull("haltMinutes", "haltMinutes", reader)
          }
        }
        5 -> {
          delayMinutes = intAdapter.fromJson(reader)
          if (delayMinutes == null) {
            throw Util.unexpectedNull("delayMinutes", "delayMinutes", reader)
          }
        }
        6 -> {
          minOrderAmount = doubleAdapter.fromJson(reader)
          if (minOrderAmount == null) {
            throw Util.unexpectedNull("minOrderAmount", "minOrderAmount", reader)
          }
        }
        7 -> {
          outletCount = intAdapter.fromJson(reader)
          if (outletCount == null) {
            throw Util.unexpectedNull("outletCount", "outletCount", reader)
          }
        }
        // The nullable properties skip both checks, so an explicit null and an absent key both
        // leave the value null.
        8 -> speciality = nullableStringAdapter.fromJson(reader)
        9 -> specialityImg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names not in options are dropped together with their values, so extra fields in the
          // JSON do not cause an error.
          reader.skipValue()
        }
      }
    }
    // The required-property checks wait until the object is closed, because any name may still
    // appear last.
    reader.endObject()
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (dayCount == null) {
      throw Util.missingProperty("dayCount", "dayCount", reader)
    }
    if (arrival == null) {
      throw Util.missingProperty("arrival", "arrival", reader)
    }
    if (haltMinutes == null) {
      throw Util.missingProperty("haltMinutes", "haltMinutes", reader)
    }
    if (delayMinutes == null) {
      throw Util.missingProperty("delayMinutes", "delayMinutes", reader)
    }
    if (minOrderAmount == null) {
      throw Util.missingProperty("minOrderAmount", "minOrderAmount", reader)
    }
    if (outletCount == null) {
      throw Util.missingProperty("outletCount", "outletCount", reader)
    }
    // Every required local is known to be non-null at this point, so smart casts let each one pass
    // to its non-null constructor parameter.
    return Station(
        code = code,
        name = name,
        dayCount = dayCount,
        arrival = arrival,
        haltMinutes = haltMinutes,
        delayMinutes = delayMinutes,
        minOrderAmount = minOrderAmount,
        outletCount = outletCount,
        speciality = speciality,
        specialityImg=specialityImg
    )
  }

  /**
   * A null Station throws instead of being written as JSON null; callers who need null output must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Station?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the properties in the same order as options, so running fromJson on this output finds
    // every required property.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("dayCount")
    intAdapter.toJson(writer, value_.dayCount)
    writer.name("arrival")
    stringAdapter.toJson(writer, value_.arrival)
    writer.name("haltMinutes")
    intAdapter.toJson(writer, value_.haltMinutes)
    writer.name("delayMinutes")
    intAdapter.toJson(writer, value_.delayMinutes)
    writer.name("minOrderAmount")
    doubleAdapter.toJson(writer, value_.minOrderAmount)
    writer.name("outletCount")
    intAdapter.toJson(writer, value_.outletCount)
    writer.name("speciality")
    nullableStringAdapter.toJson(writer, value_.speciality)
    writer.name("specialityImg")
    nullableStringAdapter.toJson(writer, value_.specialityImg)
    writer.endObject()
  }
}
