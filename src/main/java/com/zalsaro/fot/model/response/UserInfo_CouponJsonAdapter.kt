/*
 * Converts between JSON objects and UserInfo.Coupon using Moshi. It reuses one String adapter for
 * three fields and uses a Double adapter for the amount. fromJson reads fields in any order and
 * skips unknown names. It throws if any of the four fields is null or absent. toJson always writes
 * all four in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class UserInfo_CouponJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo.Coupon>() {
  /**
   * selectName returns a name's position in this list, so the when branches 0 to 3 must follow
   * this order, and -1 means the name did not match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "couponCode",
      "minimumOrderAmount", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "minimumOrderAmount")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserInfo.Coupon").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserInfo.Coupon {
    var id: String? = null
    var couponCode: String? = null
    var minimumOrderAmount: Double? = null
    var source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A field that is present but set to JSON null throws here at once instead of being
        // treated as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponCode",
            "couponCode", reader)
        2 -> minimumOrderAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumOrderAmount", "minimumOrderAmount", reader)
        3 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins. A key that never appeared leaves its variable
    // null, and missingProperty throws.
    return UserInfo.Coupon(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponCode", reader),
        minimumOrderAmount = minimumOrderAmount ?: throw Util.missingProperty("minimumOrderAmount",
            "minimumOrderAmount", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserInfo.Coupon?) {
    // A null value is rejected rather than written as JSON null, so callers who need nulls must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("couponCode")
    stringAdapter.toJson(writer, value_.couponCode)
    writer.name("minimumOrderAmount")
    doubleAdapter.toJson(writer, value_.minimumOrderAmount)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
