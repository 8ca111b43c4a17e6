/*
 * Reads and writes the Data object, which groups posts and categories. Each value is handed to its
 * own adapter, obtained from Moshi in the constructor, so parsing descends from here into the
 * Posts and Categories adapters and from those into the Edges adapter. Both fields are optional,
 * so missing keys never throw here.
 */
package com.zalsaro.fot.model.response

import com.zalsaro.fot.model.response.BlogsResponse.Categories
import com.zalsaro.fot.model.response.BlogsResponse.Data
import com.zalsaro.fot.model.response.BlogsResponse.Posts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlogsResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * selectName returns 0 for posts, 1 for categories and -1 for any other key, matching the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posts", "categories")

  private val nullablePostsAdapter: JsonAdapter<Posts?> = moshi.adapter(Posts::class.java,
      emptySet(), "posts")

  private val nullableCategoriesAdapter: JsonAdapter<Categories?> =
      moshi.adapter(Categories::class.java, emptySet(), "categories")

  override fun fromJson(reader: JsonReader): Data {
    var posts: Posts? = null
    var categories: Categories? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order; each branch stores its value, and a later duplicate
        // replaces an earlier one.
        0 -> posts = nullablePostsAdapter.fromJson(reader)
        1 -> categories = nullableCategoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"categories":{"edges":[]}} yields Data(posts = null, categories with an empty
    // edges list).
    return Data(
        posts = posts,
        categories = categories
    )
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posts")
    // posts is always written before categories, whatever order the input had.
    nullablePostsAdapter.toJson(writer, value.posts)
    writer.name("categories")
    nullableCategoriesAdapter.toJson(writer, value.categories)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the label length: 21 for the prefix, 18 for the nested class name, 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BlogsResponse.Data").append(')')
  }
}
