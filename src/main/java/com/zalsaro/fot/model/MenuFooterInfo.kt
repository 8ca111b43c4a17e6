/*
 * Immutable data class wrapping one nullable string, fssaiNumber, with value-based equality.
 */
package com.zalsaro.fot.model

data class MenuFooterInfo(
    val fssaiNumber: String?
)
