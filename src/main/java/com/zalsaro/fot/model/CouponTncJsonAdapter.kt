/*
 * Converts CouponTnc to and from JSON with Moshi, sharing one nullable string adapter for both
 * fields. Unlike the ApiResponse adapter, a missing key or a JSON null just leaves that field
 * null. Unknown keys are skipped.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponTncJsonAdapter(moshi: Moshi) : JsonAdapter<CouponTnc>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_tnc_title",
      "coupon_tnc_text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(${"CouponTnc"})"

  override fun fromJson(reader: JsonReader): CouponTnc {
    reader.beginObject()
    var title: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      // Index 0 is coupon_tnc_title and 1 is coupon_tnc_text, following the order given to
      // options.
      when (reader.selectName(options)) {
	      -1 -> {
	        // Unknown name, skip it.
	        reader.skipName()
	        reader.skipValue()
	      }
	      0 -> title = nullableStringAdapter.fromJson(reader)
	      1 -> text = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CouponTnc(
        title = title,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponTnc?) {
    // A null CouponTnc throws here, so callers need a nullSafe wrapper to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_tnc_title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("coupon_tnc_text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
