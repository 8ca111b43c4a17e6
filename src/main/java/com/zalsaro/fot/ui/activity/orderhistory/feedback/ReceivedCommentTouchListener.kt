/*
 * While a finger is on the received-order comment field, stops its parent from taking the gesture,
 * so an enclosing scroll container cannot take it over; ACTION_UP lifts the block.
 */
package com.zalsaro.fot.ui.activity.orderhistory.feedback

import android.view.MotionEvent
import android.view.View

internal object ReceivedCommentTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Disallow parent views from intercepting touch events
        view.getParent().requestDisallowInterceptTouchEvent(true)

        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> view.getParent().requestDisallowInterceptTouchEvent(false)
        }

        // Returning false leaves the event to the EditText's own handling.
        return false
    }
}
