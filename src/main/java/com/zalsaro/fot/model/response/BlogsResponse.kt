/*
 * Models a nested JSON response: data holds posts and categories, each a list of edges whose node
 * carries title, link, id, date and excerpt strings. Each property is a nullable var, so no key is
 * required.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogsResponse(

	var data: Data?
) {
	@JsonClass(generateAdapter = true)
	data class Node(

		var title: String?,

		var link: String?,

		var id: String?,

		var date: String?,

		var excerpt: String?
	)

	@JsonClass(generateAdapter = true)
	data class Edges(

		var node: Node?
	)

	@JsonClass(generateAdapter = true)
	data class Categories(

		var edges: List<Edges>?
	)

	@JsonClass(generateAdapter = true)
	data class Data(

		var posts: Posts?,

		var categories: Categories?
	)

	@JsonClass(generateAdapter = true)
	data class Posts(

		var edges: List<Edges>?
	)

}
