/*
 * Order-history response holding a total count and an OrderListDto list; Moshi generates its JSON
 * adapter.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistory(
        @Json(name = "totalCount")
        val totalCount: Int,
        @Json(name = "orderList")
        val orderList: List<OrderListDto>)
