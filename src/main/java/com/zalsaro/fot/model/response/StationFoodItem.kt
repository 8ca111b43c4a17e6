/*
 * Groups a code, name, changeable nullable arrival and StationFoodMenu list.
 */
package com.zalsaro.fot.model.response

data class StationFoodItem(
    val code: String,

    val name: String,

    var arrival: String?,

    val foodItems: List<StationFoodMenu>
)
