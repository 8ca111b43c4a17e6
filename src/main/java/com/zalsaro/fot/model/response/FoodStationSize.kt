/*
 * Pairs a food station id with its size as a long.
 */
package com.zalsaro.fot.model.response

data class FoodStationSize(val id:String, val size:Long)
