/*
 * Groups a festive entry's id and type with its title, tagline, food type, description lines,
 * mobile banner URL and section headers.
 */
package com.zalsaro.fot.model.response

data class Festive(val id:String, val type:String, val info:Info) {
    data class Info(val title: String, val tagline: String,val foodType:String, val description:List<String>, val banner:Banner, val componentHeaders:ComponentHeaders)
    data class ComponentHeaders(val stations:String, val brands:String)
    data class Banner(val mobile:Mobile)
    data class Mobile(val url:String)
}
