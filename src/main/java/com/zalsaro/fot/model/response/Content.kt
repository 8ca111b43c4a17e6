/*
 * Wraps a list of sections, and Moshi generates its JSON adapter.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val sections: List<Section>
)
