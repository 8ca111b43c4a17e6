/*
 * Converts PaytmOrderParams to and from a JSON object using Moshi's streaming JsonReader and
 * JsonWriter. The constructor fetches a single nullable String adapter from Moshi, and that
 * adapter reads and writes all eleven fields. The options table maps each upper-case key to a
 * branch index in fromJson. toJson writes the same keys in the same order, so output read back
 * through fromJson restores every field.
 */
package com.zalsaro.fot.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * JsonAdapter for [PaytmOrderParams].
 * ```
 */
@Suppress("unused", "RedundantRun")
class PaytmOrderParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PaytmOrderParams>() {
  /**
   * Index order here must match the when branches 0 to 10 in fromJson; moving a key without
   * renumbering its branch would fill the wrong field. Matching is exact, so a key like order_id
   * returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ORDER_ID", "CUST_ID",
      "MOBILE_NO", "EMAIL", "TXN_AMOUNT", "CALLBACK_URL", "CHECKSUMHASH", "MID", "CHANNEL_ID",
      "WEBSITE", "INDUSTRY_TYPE_ID")

  /**
   * Shared by all eleven fields, since every one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * 38 is the exact length of GeneratedJsonAdapter(PaytmOrderParams): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaytmOrderParams").append(')')
    }

  /**
   * Locals start null, so an absent key leaves its field null; if a key appears twice, the later
   * value overwrites the earlier.
   */
  override fun fromJson(reader: JsonReader): PaytmOrderParams {
    var orderId: String? = null
    var custId: String? = null
    var mobileNo: String? = null
    var email: String? = null
    var txnAmount: String? = null
    var callbackUrl: String? = null
    var checksumHash: String? = null
    var mid: String? = null
    var channelId: String? = null
    var website: String? = null
    var industryTypeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          custId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          mobileNo = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          txnAmount = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          callbackUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          checksumHash = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          mid = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          channelId = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          website = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          industryTypeId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, keeping the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader sits after this object.
    reader.endObject()
    return PaytmOrderParams(
        orderId = orderId,
        custId = custId,
        mobileNo = mobileNo,
        email = email,
        txnAmount = txnAmount,
        callbackUrl = callbackUrl,
        checksumHash = checksumHash,
        mid = mid,
        channelId = channelId,
        website = website,
        industryTypeId = industryTypeId
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PaytmOrderParams?) {
    // A null top-level value is rejected; callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ORDER_ID")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("CUST_ID")
    nullableStringAdapter.toJson(writer, value.custId)
    writer.name("MOBILE_NO")
    nullableStringAdapter.toJson(writer, value.mobileNo)
    writer.name("EMAIL")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("TXN_AMOUNT")
    nullableStringAdapter.toJson(writer, value.txnAmount)
    writer.name("CALLBACK_URL")
    nullableStringAdapter.toJson(writer, value.callbackUrl)
    writer.name("CHECKSUMHASH")
    nullableStringAdapter.toJson(writer, value.checksumHash)
    writer.name("MID")
    nullableStringAdapter.toJson(writer, value.mid)
    writer.name("CHANNEL_ID")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("WEBSITE")
    nullableStringAdapter.toJson(writer, value.website)
    writer.name("INDUSTRY_TYPE_ID")
    nullableStringAdapter.toJson(writer, value.industryTypeId)
    writer.endObject()
  }
}
