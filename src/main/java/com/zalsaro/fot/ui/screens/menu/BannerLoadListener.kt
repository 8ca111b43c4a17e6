/*
 * Glide listener for the banner image that makes the banner view visible only once a drawable
 * arrives; on failure it leaves the visibility unchanged.
 */
package com.zalsaro.fot.ui.screens.menu

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.databinding.DetailHeaderBinding
import app.util.ViewUtils

class BannerLoadListener(private val binding: DetailHeaderBinding) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the failure to Glide's own handling, such as an error drawable
        // set on the request.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ViewUtils.show(binding.ivBanner)
        // Returning false lets Glide go on and set the drawable on
        // the target itself.
        return false
    }
}
