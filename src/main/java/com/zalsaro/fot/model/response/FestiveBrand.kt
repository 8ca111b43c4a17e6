/*
 * A vendor brand's name and logo, with an optional id defaulting to null.
 */
package com.zalsaro.fot.model.response

data class FestiveBrand (val brandId:Long? = null, val name:String, val logo:String)
