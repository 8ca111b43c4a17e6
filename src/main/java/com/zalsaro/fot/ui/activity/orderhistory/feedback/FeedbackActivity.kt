/*
 * Collects feedback on an order in one of two layouts, chosen by the boolean extra
 * feedback_status_extra, and returns it to the caller as a RESULT_OK intent. For a received order,
 * changing the star rating relabels a shared set of option checkboxes as praise or complaints and
 * reveals them. Submitting then needs at least one star, after which buildResultIntent reads the
 * status, comment, rating and checked option codes. For an unreceived order, submit returns only a
 * fixed status and the comment. onCreate sets orderReceived and every later method branches on it.
 */
package com.zalsaro.fot.ui.activity.orderhistory.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.transition.w
import android.support.v7.app.c_2
import android.support.v7.widget.AppCompatRatingBar
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import com.zalsaro.fot.R
import com.zalsaro.fot.ui.custom.FontedTextView

class FeedbackActivity : c_2() {

    /**
     * Defaults to true when the extra is absent; it decides both the layout inflated and which
     * view ids the result is read from.
     */
    private var orderReceived: Boolean = true
    /**
     * Starts true to match the first relabel, so a first good rating keeps any checks and a first
     * bad rating clears them.
     */
    private var lastRatingGood: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderReceived = intent.getBooleanExtra("feedback_status_extra", true)
        if (orderReceived) {
            setContentView(R.layout.activity_feedback_order_received)
            findViewById<AppCompatRatingBar>(R.id.rb_feedback_rating).setOnRatingBarChangeListener { _, rating, _ ->
                w.a(findViewById<ConstraintLayout>(R.id.cl_feedback_container))
                // Only 4 or 5 whole stars count as good; a half-star 3.5 truncates to 3 and gets
                // the bad options.
                if (rating.toInt() > 3) {
                    applyRatingOptions(true)
                } else {
                    applyRatingOptions(false)
                }
                // The options stay hidden until the first rating change and then stay visible.
                if (findViewById<LinearLayout>(R.id.ll_feedback_options).visibility != View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.ll_feedback_options).visibility =
                            View.VISIBLE
                }
            }
            findViewById<FontedTextView>(R.id.tv_feedback_received_submit).setOnClickListener {
                finishWithResult()
            }
            findViewById<EditText>(R.id.et_feedback_comment_received).setOnTouchListener(ReceivedCommentTouchListener)
        } else {
            setContentView(R.layout.activity_feedback_order_unreceived)
            findViewById<FontedTextView>(R.id.tv_feedback_unreceived_submit).setOnClickListener {
                finishWithResult()
            }
            findViewById<EditText>(R.id.et_feedback_comment_unreceived).setOnTouchListener(UnreceivedCommentTouchListener)
        }
    }

    private fun finishWithResult() {
        // A rating below 1 means no star was picked, so the toast shows and the activity stays
        // open; the unreceived layout has no rating bar and skips this check.
        if (orderReceived && findViewById<AppCompatRatingBar>(R.id.rb_feedback_rating).rating < 1) {
            Toast.makeText(this, R.string.no_rating_msg, Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, buildResultIntent())
        finish()
    }

    /**
     * Only the title and four of the option boxes are relabeled; cb_other keeps the same text for
     * both moods.
     */
    private fun applyRatingOptions(isGood: Boolean) {
        if (isGood) {
            findViewById<FontedTextView>(R.id.tv_feedback_rating_msg).text = getString(R.string.good_rating_options_title)
            findViewById<CheckBox>(R.id.cb_quality).text = getString(R.string.good_rating_option_quality)
            findViewById<CheckBox>(R.id.cb_quantity).text = getString(R.string.good_rating_option_quantity)
            findViewById<CheckBox>(R.id.cb_staff).text = getString(R.string.good_rating_option_staff)
            findViewById<CheckBox>(R.id.cb_price).text = getString(R.string.good_rating_option_price)
        } else {
            findViewById<FontedTextView>(R.id.tv_feedback_rating_msg).text = getString(R.string.bad_rating_options_title)
            findViewById<CheckBox>(R.id.cb_quality).text = getString(R.string.bad_rating_option_quality)
            findViewById<CheckBox>(R.id.cb_quantity).text = getString(R.string.bad_rating_option_quantity)
            findViewById<CheckBox>(R.id.cb_staff).text = getString(R.string.bad_rating_option_staff)
            findViewById<CheckBox>(R.id.cb_price).text = getString(R.string.bad_rating_option_price)
        }
        
        // Switching between good and bad options clears the previous selection
        if (isGood != lastRatingGood) {
            // Unchecks every CheckBox child of the options list, so a box ticked as praise is not
            // sent as a complaint after the rating drops.
            for (i in 0..findViewById<LinearLayout>(R.id.ll_feedback_options).childCount) {
                val v = findViewById<LinearLayout>(R.id.ll_feedback_options).getChildAt(i)
                if (v is CheckBox) {
                    v.isChecked = false
                }
            }
        }
        lastRatingGood = isGood
    }

    /**
     * The codes depend only on which boxes are ticked, not on whether their labels read as good or
     * bad, and the list is empty for an unreceived order.
     */
    private fun collectSelectedOptions(): ArrayList<String> {
        val opts = arrayListOf<String>()
        if (orderReceived) {
            if (findViewById<CheckBox>(R.id.cb_quality).isChecked)
                opts.add("FOOD_QUALITY")
            if (findViewById<CheckBox>(R.id.cb_quantity).isChecked)
                opts.add("FOOD_QUANTITY")
            if (findViewById<CheckBox>(R.id.cb_staff).isChecked)
                opts.add("STAFF_BEHAVIOUR")
            if (findViewById<CheckBox>(R.id.cb_price).isChecked)
                opts.add("PRICE_ISSUE")
            if (findViewById<CheckBox>(R.id.cb_other).isChecked)
                opts.add("OTHER")
        }
        return opts
    }

    private fun buildResultIntent(): Intent {
        val data = Intent()
        if (orderReceived) {
            // The status is full delivery only when its radio button is checked, and otherwise it
            // is partial.
            data.putExtra(
                "feedback_order_status",
                if (findViewById<RadioButton>(R.id.rb_feedback_received_full).isChecked)
                    "ORDER_DELIVERED"
                else "ORDER_PARTIALLY_DELIVERED"
            )
            data.putExtra("feedback_comment", findViewById<EditText>(R.id.et_feedback_comment_received).text.toString())
            // The rating is truncated to whole stars, so 4.5 is sent as 4.
            data.putExtra("feedback_rating", findViewById<AppCompatRatingBar>(R.id.rb_feedback_rating).rating.toInt())
            data.putExtra("feedback_options", collectSelectedOptions())
        } else {
            // The unreceived result carries only the status and the comment, with no rating or
            // options extras.
            data.putExtra("feedback_order_status", "ORDER_UNDELIVERED")
            data.putExtra("feedback_comment", findViewById<EditText>(R.id.et_feedback_comment_unreceived).text.toString())
        }
        return data
    }
}
