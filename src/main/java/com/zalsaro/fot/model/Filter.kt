/*
 * Pairs a filter type and title with an Int icon value.
 */
package com.zalsaro.fot.model

data class Filter(val type: String, val title: String, val icon: Int)
