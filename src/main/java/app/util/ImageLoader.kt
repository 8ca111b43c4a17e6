/*
 * Loads images into an ImageView through Glide, either straight away or, when RemoteConfig enables
 * the optimisation, at the view's next pre-draw so its laid-out width can be read. At pre-draw,
 * the width picks one of three size limits and downstreamSpeed picks one of three quality values;
 * both go into the URL through rewriteWithRange, and the size becomes a category from 1 to 3. If
 * that category is at least the screen-derived sizeCategory, the sized URL loads with the raw URL
 * as thumbnail; otherwise buildRequest chains requests from larger categories down to the target.
 * All loads share the companion's mutable speed, timestamp and category state.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.logging.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.min

/**
 * Loads images with Glide, choosing the image size and quality from the view width
 * and the measured network speed.
 */
abstract class ImageLoader {

    /**
     * Every threshold is copied from RemoteConfig once, when the companion is initialised, so
     * later RemoteConfig changes are not seen by these fields.
     */
    companion object LoadHelper {
        @JvmField val helper = this

        private var sizeSmallMax = RemoteConfig.imageSizeSComparator
        private var sizeMediumMax = RemoteConfig.imageSizeMComparator
        private var sizeLargeMax = RemoteConfig.imageSizeLComparator

        private var speedSlowMax = RemoteConfig.networkSpeedLowMbps
        private var speedFastMax = RemoteConfig.networkSpeedHighMbps
        private var delayFast = RemoteConfig.imageQualityLow
        private var delayMedium = RemoteConfig.imageQualityMedium
        private var delaySlow = RemoteConfig.imageQualityHigh
        /**
         * The value is compared against millisecond timestamps, so the config value is scaled by
         * 1000; for example, 30 becomes 30000 ms.
         */
        private var timeout = RemoteConfig.networkSpeedTimeout * 1000
        /**
         * Despite its name, this holds the System.currentTimeMillis() of the last speed
         * measurement or reset; speed counts as stale once now >= screenWidth + timeout.
         */
        var screenWidth: Long = 0
        /**
         * Zero means not yet initialised; loadOnPreDraw fills it once through initScreenWidth, and
         * it never changes after that.
         */
        var sizeCategory: Int = 0
        /**
         * In kilobits per second, either from NetworkCapabilities in measureSpeed or from a timed
         * remote load in LoadListener, so it can be compared with the Mbps thresholds times 1000.
         */
        var downstreamSpeed: Float = 0.0F
        /**
         * Becomes true only after LoadListener times a remote load, and measureSpeed resets it to
         * false.
         */
        var speedMeasured: Boolean = false

        /**
         * A new instance is created for each loadOnPreDraw call, and it runs once because it
         * unregisters itself on the first pre-draw.
         */
        class PreDrawListener(
            private val view: ImageView,
            private val url: String?,
            private val placeholder: Int
        ) : ViewTreeObserver.OnPreDrawListener {

            /**
             * Always returns true so that the frame is drawn; the load is only queued here.
             */
            override fun onPreDraw(): Boolean {
                if (view.context == null) {
                    return true
                }
                // Remove the listener to avoid multiple calls
                view.viewTreeObserver.removeOnPreDrawListener(this)

                // Measure the network speed if it is not known yet
                if (downstreamSpeed == 0.0F) {
                    val context = view.context
                    // While the speed stays 0, for example when there is no active network, this
                    // runs again on every load and also resets the measurement timestamp.
                    measureSpeed(context)
                }

                // Determine size based on view width
                val sizeToUse =
                    if (view.width <= sizeSmallMax) sizeSmallMax
                    else if (view.width <= sizeMediumMax) sizeMediumMax
                    else sizeLargeMax

                // Choose the image quality based on the measured speed
                val delayToUse =
                    if (downstreamSpeed <= speedSlowMax * 1000) delayFast
                    else if (downstreamSpeed <= speedFastMax * 1000) delayMedium
                    else delaySlow

                // Worked example: with limits 200/400/800 and a view width of 300, sizeToUse is
                // 400 and the category is 2; a width of 0 before layout falls into category 1.
                // With speed limits of 1 and 5 Mbps, 3000 kbps picks delayMedium.
                val newSizeCategory = sizeCategoryOf(sizeToUse)
                // A null url gives an empty string, which later becomes a null Glide model.
                val trimmedUrl = url?.let { it.rewriteWithRange(sizeToUse, delayToUse) } ?: ""

                // A target at or above the screen category loads directly; a smaller target goes
                // through the progressive chain below.
                if (newSizeCategory >= sizeCategory && view.context != null) {
                    // Load directly into view
                    val finalUrl = trimmedUrl.takeIf { !it.isBlank() }
                        ?.let { it.trim() }
                        ?.let { safeUrl -> SizedImageUrl(safeUrl, newSizeCategory) }
                    // The thumbnail uses the unmodified url, so any cached copy of the original
                    // can show while the sized one loads.
                    val thumbnailRequest = Glide.with(view.context)
                        .load(url)
                        .placeholder(placeholder)
                        .error(placeholder)

                    // Loads with a fixed 60 s timeout and caches both source and transformed data
                    // on disk.
                    val requestBuilder = Glide.with(view.context)
                        .load(finalUrl)
                        .thumbnail(thumbnailRequest)
                        .timeout(60000)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                    // On error, this falls back to a buildRequest chain that starts at category 2
                    // and ends at category 1 with the raw url as thumbnail; note that buildRequest
                    // itself calls into(view).
                    requestBuilder.error(
                        buildRequest(
                            view = view,
                            fullSizeUrl = trimmedUrl,
                            minSizeCategory = 1,
                            timeDelay = delayToUse,
                            placeholder = placeholder,
                            startSizeCategory = 2,
                            thumb = url ?: ""
                        )
                    ).placeholder(placeholder).error(placeholder).also { glidedRequest ->
                        // Add listener to measure speed if needed
                        if (!speedMeasured || System.currentTimeMillis() >= screenWidth + timeout || downstreamSpeed == 0.0F) {
                            // The timing listener is attached only while the speed is unmeasured,
                            // stale or zero, so most loads are not timed.
                            glidedRequest.addListener(createLoadListener())
                        }

                        // Set signature if needed
                        if (delayToUse == delaySlow) {
                            // A signature changes Glide's cache key, so images fetched in the
                            // fastest-network branch are cached apart from the same URL fetched at
                            // other qualities.
                            glidedRequest.signature(ObjectKey(delayToUse.toString()))
                        }
                    }.into(view)

                } else if (view.context != null) {
                    // Load progressively, starting above the current size category
                    buildRequest(
                        view = view,
                        fullSizeUrl = trimmedUrl,
                        minSizeCategory = newSizeCategory,
                        timeDelay = delayToUse,
                        placeholder = placeholder,
                        startSizeCategory = min(newSizeCategory + 1, 3),
                        thumb = url ?: "",
                    )
                }

                return true
            }
        }

        /**
         * startTime is captured when the request is built, so the measured time includes any
         * queueing before the network fetch.
         */
        class LoadListener(private val startTime: Long) : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide handle the failure, which includes showing the error
                // drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Only network fetches are timed, because memory or disk hits would give
                // meaningless speeds.
                if (dataSource == DataSource.REMOTE &&
                    (!speedMeasured || System.currentTimeMillis() >= screenWidth + timeout || downstreamSpeed == 0.0F)
                ) {
                    val endTime = System.currentTimeMillis()
                    val loadTime: Long = endTime - startTime
                    // Non-bitmap drawables give null here, so they are skipped without updating
                    // the speed.
                    val thumb = (resource as? BitmapDrawable)?.bitmap
                    // Speed is the decoded bitmap bits divided by elapsed ms, in kilobits per
                    // second, so 400,000 bytes in 200 ms gives 16000. A zero elapsed time is
                    // skipped to avoid dividing by zero.
                    thumb?.byteCount?.let { size ->
                        if (loadTime != 0L) {
                            val speed: Float = size * 8 / (loadTime.toFloat())
                            downstreamSpeed = speed
                            // Restarts the staleness window, so no further loads are timed until
                            // the timeout elapses.
                            screenWidth = System.currentTimeMillis()
                            speedMeasured = true
                            AppLogger.v("time $loadTime, size $size")
                            AppLogger.v("speed: $downstreamSpeed")
                        }
                    }
                }
                // Returning false lets Glide set the resource on the target as usual.
                return false
            }
        }

        /**
         * Uses the same thresholds as onPreDraw; with limits 200/400, a size of 400 gives 2 and a
         * size of 401 gives 3.
         */
        private fun sizeCategoryOf(size: Long): Int {
            return when {
                size <= sizeSmallMax -> 1
                size <= sizeMediumMax -> 2
                else -> 3
            }
        }

        /**
         * Seeds the speed from the platform's downstream bandwidth estimate; a missing network or
         * capabilities gives 0. Clearing speedMeasured makes the next remote load time itself.
         */
        private fun measureSpeed(context: Context) {
            screenWidth = System.currentTimeMillis()
            speedMeasured = false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nc =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            downstreamSpeed = (nc?.linkDownstreamBandwidthKbps ?: 0).toFloat()
        }

        /**
         * The default argument is evaluated at each call, so each listener gets the time its
         * request was built.
         */
        private fun createLoadListener(startTime: Long = System.currentTimeMillis()): LoadListener {
            return LoadListener(startTime)
        }

        /**
         * Recursion example with min 1 and start 3: a cache-only category-3 request gets as
         * thumbnail a cache-only category-2 request, whose thumbnail is the network category-1
         * request with the raw url as its own thumbnail. Each level calls into(view) and is
         * returned.
         */
        private fun buildRequest(
            view: ImageView,
            fullSizeUrl: String,
            minSizeCategory: Int,
            timeDelay: Long,
            placeholder: Int,
            startSizeCategory: Int,
            thumb: String,
        ): RequestBuilder<Drawable>? {

            var requestBuilder: RequestBuilder<Drawable>? = null

            // Smallest size reached: load it with the original image as fallback
            if (startSizeCategory <= minSizeCategory && !thumb.isBlank() && view.context != null) {
                // The smallest category is the only level fetched from the network, and it is
                // timed when the speed is stale.
                val useUrl = fullSizeUrl.takeIf { !it.isBlank() }
                    ?.let { it.trim() }
                    ?.let { safeUrl -> SizedImageUrl(safeUrl, minSizeCategory) }

                requestBuilder = Glide.with(view.context)
                    .load(useUrl)
                    .placeholder(placeholder)
                    .error(placeholder)

                val finalRequest = requestBuilder
                if (!speedMeasured || System.currentTimeMillis() >= screenWidth + timeout || downstreamSpeed == 0.0F) {
                    finalRequest.addListener(createLoadListener())
                }

                if (!thumb.isBlank()) {
                    finalRequest.thumbnail(
                        Glide.with(view.context)
                            .load(thumb)
                            .placeholder(placeholder)
                            .error(placeholder)
                    )
                }

                finalRequest.into(view)

            } else if (startSizeCategory > minSizeCategory && view.context != null) {
                val useUrl = fullSizeUrl.takeIf { !it.isBlank() }
                    ?.let { it.trim() }
                    ?.let { safeUrl -> SizedImageUrl(safeUrl, startSizeCategory) }

                // Larger sizes appear only if they are already cached; otherwise the chained
                // smaller request supplies the image.
                requestBuilder = Glide.with(view.context)
                    .load(useUrl)
                    .onlyRetrieveFromCache(true)
                    .placeholder(placeholder)
                    .error(placeholder)

                // Chain the next smaller size
                requestBuilder.thumbnail(
                    buildRequest(
                        view = view,
                        fullSizeUrl = fullSizeUrl,
                        minSizeCategory = minSizeCategory,
                        startSizeCategory = startSizeCategory - 1,
                        timeDelay = timeDelay,
                        placeholder = placeholder,
                        thumb = thumb
                    )
                )

                requestBuilder.into(view)

            }
            // The result is null when the context is missing, or when start <= min and thumb is
            // blank.
            return requestBuilder
        }


        /**
         * Loads an image into an ImageView using Glide.
         *
         * @param url the url of the image to load
         * @param placeholder the drawable to display while the image loads
         * @param imageView [ImageView] to load into.
         * @param description the content description for accessibility
         */
        @JvmOverloads
        fun loadImage(
            url: String?,
            placeholder: Int,
            imageView: ImageView,
            description: String? = null
        ) {
            // The flag picks between the width-aware pre-draw path and a plain load of the trimmed
            // url.
            if (RemoteConfig.isImageLoadOptimisationEnabled) {
                loadOnPreDraw(url, placeholder, imageView, description)
            } else {
                // A blank or null url yields a null model, so only the placeholder and error
                // drawables apply.
                val glideBuilder = Glide
                    .with(imageView.context)
                    .load(
                        url?.takeIf { !it.isBlank() }?.let { it.trim() }?.let { QueryAwareUrl(it) }
                    ).placeholder(placeholder)
                        .error(placeholder)

                glideBuilder.into(imageView)
            }
        }

        private fun loadOnPreDraw(
            url: String?,
            placeholder: Int,
            view: ImageView,
            description: String?
        ) {
            // Initialise the size category from the screen width
            if (sizeCategory == 0) initScreenWidth()

            // The description is applied immediately, before the image load is deferred.
            description?.let {
                view.contentDescription = description
            }


            // Attach a listener to know when the view is drawn
            val listener =
                PreDrawListener(
                    view,
                    url,
                    placeholder
                )

            // The listener fires before the view's next draw, when its width is known.
            view.viewTreeObserver.addOnPreDrawListener(listener)

        }

        /**
         * density.toLong() truncates; for example, with 1080 px and density 2.75 the padding is 2
         * * 16 = 32, and the width 1048 is mapped by sizeCategoryOf.
         */
        private fun initScreenWidth() {
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val horizontalPadding = Resources.getSystem().displayMetrics.density.toLong() * 16
            val availableWidth = displayWidth - horizontalPadding
            val initialSize = sizeCategoryOf(availableWidth)
            sizeCategory = initialSize
        }
    }

}
