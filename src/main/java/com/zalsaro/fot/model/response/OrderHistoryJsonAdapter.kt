/*
 * Converts OrderHistory to and from a JSON object with the keys totalCount and orderList. Each
 * value is handled by an adapter taken from the Moshi instance given at construction. Reading
 * matches names against options, skips unknown keys, and throws if either key is null or absent.
 * Writing emits both keys in a fixed order and throws on a null OrderHistory.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistory>() {
  /**
   * The position of each name here is what selectName returns below: 0 for totalCount, 1 for
   * orderList, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "orderList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  private val listOfOrderListDtoAdapter: JsonAdapter<List<OrderListDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderListDto::class.java),
      emptySet(), "orderList")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderHistory").append(')') }

  override fun fromJson(reader: JsonReader): OrderHistory {
    var totalCount: Int? = null
    var orderList: List<OrderListDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "totalCount", reader)
        1 -> orderList = listOfOrderListDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderList", "orderList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object has been read, so keys may arrive in
    // any order.
    return OrderHistory(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
        orderList = orderList ?: throw Util.missingProperty("orderList", "orderList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("orderList")
    listOfOrderListDtoAdapter.toJson(writer, value_.orderList)
    writer.endObject()
  }
}
