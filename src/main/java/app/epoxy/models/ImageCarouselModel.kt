/*
 * Shows a list of image strings in a RecyclerView carousel that advances by itself while its view
 * is attached. Binding creates a BannerAdapter, submits the images and stores a Runnable tied to
 * that holder. Attaching starts a java.util.Timer whose task runs the Runnable on the timer
 * thread, and the Runnable posts the scroll onto the view. Detaching cancels the timer, so binding
 * must come before attaching because the timer task dereferences the stored Runnable.
 */
package app.epoxy.models

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalsaro.fot.R
import com.zalsaro.fot.ui.adapters.epoxy.BannerAdapter
import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

abstract class ImageCarouselModel : EpoxyModelWithHolder<ImageCarouselModel.CarouselHolder>() {
    /**
     * Each entry goes to the adapter and is also returned to the listener for the clicked
     * position.
     */
    lateinit var images: List<String>
    var listener: CarouselItemListener? = null
    /**
     * When empty, clicks report null in place of an item; otherwise it is indexed by the same
     * position as images, so it must be at least as long.
     */
    var items: List<Any> = emptyList()

    private lateinit var adapter: BannerAdapter

    /**
     * Created on attach and cleared on detach, so each attach after a detach gets a new timer.
     */
    private var timer: Timer? = null
    private var autoScrollRunnable: Runnable? = null

    override fun bind(holder: CarouselHolder) {
        bindCarousel(holder)
    }

    override fun onViewAttachedToWindow(holder: CarouselHolder) {
        startAutoScroll(holder)
    }

    override fun onViewDetachedFromWindow(holder: CarouselHolder) {
        stopAutoScroll(holder)
    }

    open fun bindCarousel(holder: CarouselHolder) {
        super.bind(holder)
        adapter = BannerAdapter(
            { position -> listener?.onCarouselItemClicked(if (items.isEmpty()) null else items[position], images[position]) }
        )

        holder.rvCarousel.setAdapter(adapter)
        adapter.submitList(images)

        // Kept as a field so the timer task, which has no holder of its own, reaches the holder
        // bound here.
        autoScrollRunnable = Runnable {
            scheduleAutoScroll(holder, this)
        }
    }

    private fun scheduleAutoScroll(
        holder: CarouselHolder,
        model: ImageCarouselModel
    ) {
        // Posting moves the scroll onto the view's thread, since TimerTask.run is called on the
        // Timer's background thread.
        holder.rvCarousel.post { advanceCarousel(holder, model) }
    }

    private fun advanceCarousel(
        holder: CarouselHolder,
        model: ImageCarouselModel
    ) {
        val smoothScroller =
            CarouselSmoothScroller(holder.rvCarousel.context)
        val layoutManager = holder.rvCarousel.layoutManager

        // With 4 images, index 3 targets 0 and index 1 targets 2; if nothing is visible,
        // NO_POSITION (-1) plus one targets 0.
        val currentIndex = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Wrap around to the first image after the last one
        smoothScroller.setTargetPosition(
            if (currentIndex == model.images.size - 1) 0 else currentIndex + 1
        )
        layoutManager.startSmoothScroll(smoothScroller)
    }

    open fun startAutoScroll(holder: CarouselHolder) {
        super.onViewAttachedToWindow(holder)
        if (timer == null) {
            timer = Timer()
        }
        // Advance the carousel every 3 seconds
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                autoScrollRunnable!!.run()
            }
        }, 3000L, 3000L)
    }

    open fun stopAutoScroll(holder: CarouselHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling drops every task scheduled on this timer, and a cancelled Timer cannot
        // schedule again, so the field is cleared for the next attach.
        timer?.cancel()
        timer = null
    }

    class CarouselHolder : ViewBindingHolder() {
        val rvCarousel: RecyclerView by bindViewById(R.id.rv_carousel)
    }

    private class CarouselSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // 125 ms per inch of scrolling
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi each pixel takes about 0.26 ms.
            return 125.0f / displayMetrics.densityDpi
        }

        // -1 snaps the target item to the start
        override fun getHorizontalSnapPreference(): Int {
            return -1
        }
    }
}
