/*
 * Value type holding one required, non-null name string.
 */
package com.zalsaro.fot.model.response

data class SelectedOption(
    val name: String
)
