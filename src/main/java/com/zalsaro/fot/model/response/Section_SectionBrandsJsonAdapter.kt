/*
 * Reads and writes one SectionBrands object field by field, using one delegate adapter per
 * property type, each built from the Moshi instance at construction. fromJson gathers fields in
 * any order into local variables and checks the required ones only at the end. toJson writes all
 * four fields in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class Section_SectionBrandsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Section.SectionBrands>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 3 in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "flushTopPadding",
      "type",
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null maps to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flushTopPadding")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfBrandAdapter: JsonAdapter<List<Brand>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(),
      "data")

  /**
   * The capacity of 43 equals the final length: GeneratedJsonAdapter( has 21 characters,
   * Section.SectionBrands has 21 and the closing parenthesis has 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Section.SectionBrands").append(')') }

  public override fun fromJson(reader: JsonReader): Section.SectionBrands {
    var title: String? = null
    var flushTopPadding: Boolean? = null
    var type: String? = null
    var data_: List<Brand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"type":"COLLECTION_BRANDS","data":[],"x":1}, x yields -1 and is skipped, while title
      // and flushTopPadding stay null. A repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> flushTopPadding = nullableBooleanAdapter.fromJson(reader)
        // An explicit null for type or data throws here, while an absent key is caught only after
        // endObject, through missingProperty.
        2 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        3 -> data_ = listOfBrandAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Section.SectionBrands(
        title = title,
        flushTopPadding = flushTopPadding,
        type = type ?: throw missingProperty("type", "type", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null is rejected here instead of being written, so callers needing JSON null must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Section.SectionBrands?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("flushTopPadding")
    nullableBooleanAdapter.toJson(writer, value_.flushTopPadding)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    listOfBrandAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
