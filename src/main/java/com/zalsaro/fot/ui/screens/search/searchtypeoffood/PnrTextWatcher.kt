/*
 * Keeps the PNR submit button's background tint in step with the PNR field, recomputing it from
 * the whole current text after every edit; the two earlier callbacks stay empty because only the
 * final text decides the colour.
 */
package com.zalsaro.fot.ui.screens.search.searchtypeoffood

import databinding.PnrInputBinding

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.zalsaro.fot.R

class PnrTextWatcher(private val pnrInput: PnrInputBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val context = pnrInput.btnSubmit.context

        // Non-blank input that is not 10 characters long gets the error tint
        val buttonColor = if (s?.length == 10) {
            R.color.orange_light
        } else {
            // For example, "12345" turns the button to the error tint, while "" or "   " keep it
            // orange; ten spaces also stay orange because the length check runs first.
            if (!s?.toString().isNullOrBlank()) {
                R.color.error
            } else {
                R.color.orange_light
            }
        }

        pnrInput.btnSubmit.backgroundTintList =
            ContextCompat.getColorStateList(context, buttonColor)
    }
}
