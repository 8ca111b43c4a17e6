/*
 * Names one variant; its option name and selected option may be absent.
 */
package com.zalsaro.fot.model.response

import androidx.annotation.Keep

@Keep
data class OrderItemVariant(
        val name: String, val optionName: String?, val selectedOption: SelectedOption?
) {
}
