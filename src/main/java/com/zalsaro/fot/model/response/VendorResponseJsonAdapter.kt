/*
 * Converts a VendorResponse to and from a JSON object with four required keys using Moshi. Reading
 * matches each key against a fixed option table and hands its value to a child adapter fetched
 * from Moshi when the adapter is built. The object is built only after the whole JSON object has
 * been read. Writing sends the same four keys, in a fixed order, through the same child adapters,
 * and stationName and stationCode share one String adapter.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VendorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VendorResponse>() {
  /**
   * The order of these names sets the branch numbers in fromJson: 0 totalOutlets, 1 vendors, 2
   * stationName, 3 stationCode. Reordering them without changing the when branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalOutlets", "vendors",
      "stationName", "stationCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalOutlets")

  private val listOfVendorAdapter: JsonAdapter<List<Vendor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Vendor::class.java), emptySet(),
      "vendors")

  /**
   * Serves both stationName and stationCode, since both are read and written as plain Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stationName")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VendorResponse").append(')') }

  /**
   * Each field stays null until its key is seen. A key that is present with a JSON null fails at
   * once through unexpectedNull, and a key that never appears fails later through missingProperty.
   * If a key repeats, the last value wins. For example,
   * {"totalOutlets":3,"vendors":[],"stationName":"A"} reads fine but then throws for the missing
   * stationCode.
   */
  public override fun fromJson(reader: JsonReader): VendorResponse {
    var totalOutlets: Int? = null
    var vendors: List<Vendor>? = null
    var stationName: String? = null
    var stationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> totalOutlets = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalOutlets", "totalOutlets", reader)
        1 -> vendors = this.listOfVendorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendors", "vendors", reader)
        2 -> stationName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationName", "stationName", reader)
        3 -> stationCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationCode", "stationCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required-field checks, so that on success the reader
    // sits just past this object.
    reader.endObject()
    return VendorResponse(
        totalOutlets = totalOutlets ?: throw Util.missingProperty("totalOutlets", "totalOutlets", reader),
        vendors = vendors ?: throw Util.missingProperty("vendors", "vendors", reader),
        stationName = stationName ?: throw Util.missingProperty("stationName", "stationName", reader),
        stationCode = stationCode ?: throw Util.missingProperty("stationCode", "stationCode", reader)
    )
  }

  /**
   * Writes the keys in declaration order, whatever order they arrived in when read, so a
   * read-then-write round trip can reorder keys.
   */
  public override fun toJson(writer: JsonWriter, value_: VendorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalOutlets")
    this.intAdapter.toJson(writer, value_.totalOutlets)
    writer.name("vendors")
    this.listOfVendorAdapter.toJson(writer, value_.vendors)
    writer.name("stationName")
    this.stringAdapter.toJson(writer, value_.stationName)
    writer.name("stationCode")
    this.stringAdapter.toJson(writer, value_.stationCode)
    writer.endObject()
  }
}
