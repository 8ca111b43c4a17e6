/*
 * Groups a list of vendor brands under one string id.
 */
package com.zalsaro.fot.model.response

data class FestiveBrands(val id:String, val vendors:List<FestiveBrand>)
