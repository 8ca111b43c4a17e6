/*
 * Carries a MenuItem along with two flags, isAdd and isCartEmpty.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.model.response.MenuItem

data class TempMenuItemChange(
    val menuItem: MenuItem,
    val isAdd: Boolean,
    val isCartEmpty: Boolean
)
