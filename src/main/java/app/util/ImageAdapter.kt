/*
 * Supplies Glide preloading for a RecyclerView. For each list position it takes the image URL: an
 * Outlet's or Vendor's logo, or a MenuItem's image. It then turns that URL into a Glide load
 * request. The Factory wraps an instance, a size provider and a preload limit of 10 items into a
 * RecyclerViewPreloader.
 */
package app.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Vendor

class ImageAdapter(
    private val items: List<Any?>,
    private val context: Context,
) : ListPreloader.PreloadModelProvider<Any> {

    override fun getPreloadItems(position: Int): List<Any> {
        // Positions past the end and null entries both produce an empty list, so nothing is
        // preloaded for them.
        val item = items.getOrNull(position) ?: return emptyList()
        return when (item) {
            is Outlet -> item.logo.toImageList()
            is Vendor -> item.logo.toImageList()
            is MenuItem -> item.image.toImageList()
            else -> emptyList()
        }
    }

    /**
     * The item is the URL string returned by getPreloadItems.
     */
    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> = Glide.with(context).load(item)

    companion object Factory {
        // Gives Java callers a static field that points at the companion.
        @JvmField val factory = this
        @JvmOverloads
        fun create(items: List<Any?>, context: Context, sizeProvider: ViewPreloadSizeProvider<Any> = ViewPreloadSizeProvider()) =
            RecyclerViewPreloader(
                Glide.with(context),
                ImageAdapter(items, context),
                sizeProvider,
                10
            )
    }

    /**
     * Null or empty URLs produce no entry, so Glide is never asked to load a blank model.
     */
    private fun String?.toImageList(): List<Any> =
        if (this.isNullOrEmpty()) emptyList() else listOf(this)
}
