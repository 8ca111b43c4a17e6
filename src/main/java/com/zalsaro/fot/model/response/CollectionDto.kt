/*
 * Holds a collection's image, name, path and optional subtext as plain values.
 */
package com.zalsaro.fot.model.response

data class CollectionDto(
    val image: String,
    val name: String?,
    val path: String,
    val subtext: String?,
)
