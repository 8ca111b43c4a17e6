/*
 * Carries a decoded JSON object: a required outlets list, a nullable requestId and a required
 * hasMore boolean.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatorOutletResponse(
	@Json(name = "outlets") val outlets: List<Outlet>,
	val requestId: String?,
	val hasMore: Boolean
)
