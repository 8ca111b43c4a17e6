/*
 * Collects a bulk request form (name, mobile, email, passenger count, PNR and remarks) plus one
 * source picked from chips built from the remote config list. The submit handler checks the fields
 * in a fixed order, marks only the first failing field with an error, and calls the presenter only
 * when all checks pass, sending "AGENT" or "CUSTOMER" depending on the checkbox. The presenter is
 * attached at the end of onCreate and detached in onDestroy. Through BulkView it shows or hides
 * progress, prefills passenger details, and swaps the scrolling form for the bottom panel.
 */
package com.zalsaro.fot.ui.screens.bulk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.zalsaro.fot.R
import app.databinding.FormDialogBinding
import presenter.BulkPresenter
import presenter.BulkView
import app.util.AnalyticsEvents
import app.util.RemoteConfig
import app.util.StringUtils
import app.util.Validators
import app.util.Validators.Companion.isValidEmail
import app.util.Validators.Companion.isValidPhone
import app.util.ViewLayoutHelper
import app.util.ViewUtils

class BulkActivity : AppCompatActivity(), BulkView {

    companion object {
        @JvmStatic
        fun Context.start() {
            startActivity(Intent(this, BulkActivity::class.java))
        }
    }

    private lateinit var binding: FormDialogBinding
    private lateinit var presenter: BulkPresenter
    /**
     * Raw tag of the last chip checked. It stays null if the config list is absent, the default
     * index matches no chip and the user picks nothing, and it is passed to submitBooking as is.
     */
    private var selectedSource: String? = null
    /**
     * Despite its name, this holds a chip view id from the group, not a position.
     */
    private var selectedChipIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarInclude.toolbar)

        presenter = BulkPresenter(this)

        RemoteConfig.bulkRequestLanguages?.let { sources ->
            for ((index, source) in sources.withIndex()) {
                // Inflated with attachToRoot false, so the addView below does the attaching; the
                // cast requires the layout's root to be a Chip.
                val chip = layoutInflater.inflate(R.layout.form_simple_choice_item, binding.chips, false) as Chip
                chip.text = StringUtils.toTitleCase(source, true)
                // The tag keeps the untouched config string for the listener, while the text shows
                // the title-cased form.
                chip.tag = source
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        this.selectedSource = buttonView.tag.toString()
                    }
                }
                binding.chips.addView(chip)

                // Checking the chip fires the listener above, so the default source is recorded
                // without a tap; an out-of-range default index leaves every chip unchecked.
                if (index == RemoteConfig.bulkRequestLanguagesDefaultIndex) {
                    chip.isChecked = true
                }
            }
        }

        // Lets the field scroll its own text instead of the enclosing scroll view
        binding.etRemarks.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // Keeps one chip always selected
        selectedChipIndex = binding.chips.checkedChipId
        binding.chips.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != View.NO_ID) {
                selectedChipIndex = checkedId
            } else {
                // Unchecking the current chip reports NO_ID, and re-checking the stored id undoes
                // the deselection.
                group.check(selectedChipIndex)
            }
        }

        binding.checkbox.setOnCheckedChangeListener { compoundButton, isChecked ->
            ViewUtils.applyToggleStyle(compoundButton)
        }

        binding.submit.setOnClickListener { view ->
            val name = binding.etName.text.toString()
            val paxCount = binding.etPaxCount.text.toString()
            val mobile = binding.etMobile.text.toString()
            val email = binding.etEmail.text.toString()
            val pnr = binding.etPnr.text.toString()
            val remarks = binding.etRemarks.text.toString()
            // Only the first failing branch runs. Reaching the final branch means the count parsed
            // as an integer, so its toInt() there cannot throw.
            when {
                name.isBlank() -> showFieldError(binding.etName, R.string.error_invalid_name)
                !mobile.isValidPhone() -> showFieldError(binding.etMobile, R.string.error_invalid_mobile)
                !email.isValidEmail() -> showFieldError(binding.etEmail, R.string.error_invalid_email)
                // Rejects a blank or non-integer count, or a numeric one below 10. For example, "9" shows
                // error_invalid_quantity and "10" passes on.
                (paxCount.toIntOrNull() ?: 0) < 10 -> showFieldError(binding.etPaxCount, R.string.error_invalid_quantity)
                // The previous branch guarantees an integer of at least 10 here, so toInt() is
                // safe. For example, "2001" shows error_max_quantity and "2000" passes on.
                paxCount.isNotBlank() && paxCount.toInt() > 2000 -> showFieldError(binding.etPaxCount, R.string.error_max_quantity)
                !Validators.isTenDigits(pnr) -> showFieldError(binding.etPnr, R.string.error_invalid_train)
                else -> presenter.submitBooking(if (binding.checkbox.isChecked) "AGENT" else "CUSTOMER", email, name, remarks, mobile, paxCount.toInt(), pnr, selectedSource)
            }
        }

        binding.bottomInclude.btnBack.setOnClickListener { view ->
            onBackPressed()
        }

        presenter.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    private fun showFieldError(editText: EditText, strId: Int) {
        // Clearing focus first makes requestFocus move to this field even when it already had
        // focus, so the error shows on the focused field.
        editText.clearFocus()
        editText.requestFocus()
        editText.error = getString(strId)
    }

    override fun showProgress() {
        ViewLayoutHelper.addLayout(this, binding.root)
    }

    override fun hideProgress() {
        ViewLayoutHelper.removeLayout(binding.root)
    }

    override fun prefillPassenger(fullName: String, mobile: String, email: String) {
        // Focus goes to the count field, which the prefill leaves empty.
        binding.etPaxCount.requestFocus()
        binding.etName.setText(fullName)
        binding.etMobile.setText(mobile)
        binding.etEmail.setText(email)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun animateLayoutChange() {
        // The transition must start before the visibility changes below so that they are animated.
        TransitionManager.beginDelayedTransition(binding.root)
        ViewUtils.hide(binding.nsvParent)
        ViewUtils.show(binding.bottomInclude.root)
        AnalyticsEvents.logGenerateLead()
    }

}
