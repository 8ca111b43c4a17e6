/*
 * Provides string checks for email addresses, 10-digit Indian mobile numbers and web URLs. It also
 * adds EditText filters that strip disallowed characters after every edit. Each filter is a
 * TextWatcher that rebuilds the text. Only when something was removed does it set the text back
 * and move the cursor to the end. That setText triggers the watcher again, but the second pass
 * removes nothing, so the loop stops.
 */
package app.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText

/**
 * Input validation and EditText input filters.
 */
abstract class Validators {

    companion object {
        @JvmField val impl = this

        @JvmStatic
        fun String.isValidEmail(): Boolean {
            // Trimming lets addresses with surrounding spaces pass.
            return Patterns.EMAIL_ADDRESS.matcher(trim()).matches()
        }

        /**
         * Accepts Indian mobile: 10 digits starting with 6–9.
         */
        @JvmStatic
        fun String.isValidPhone(): Boolean {
            // matches needs the whole string to fit. "9876543210" passes, "5876543210" fails, and
            // "+919876543210" fails.
            val normalized = trim()
            // 6–9, then 9 more digits (total 10)
            return Regex("[6-9][0-9]{9}").matches(normalized)
        }

        fun String.normalizeIndianPhone(): String {
            // Only one leading "0" is removed. "09876543210" becomes "+919876543210". Any other
            // length is returned unchanged, with its 0 kept, and the digits are not checked.
            val digits = removePrefix("0")
            return if (digits.length == 10) "+91$digits" else this
        }

        fun isTenDigits(input: String?): Boolean {
            // A null input becomes "" and so fails.
            val trimmed = input?.trim().orEmpty()
            return trimmed.length == 10 && TextUtils.isDigitsOnly(trimmed)
        }

        /**
         * Unlike isValidEmail, this check does not trim.
         */
        fun String.isWebUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

        /**
         * Allows letters (Unicode) and spaces only.
         */
        fun EditText.filterLettersOnly() {
            attachFilter(this, FILTER_LETTERS)
        }

        /**
         * Allows digits only.
         */
        fun EditText.filterDigitsOnly() {
            attachFilter(this, FILTER_DIGITS)
        }

        /**
         * Each call adds another watcher, so calling a filter twice on one field stacks the
         * listeners.
         */
        private fun attachFilter(editText: EditText, filterType: Int) {
            editText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    val builder = StringBuilder()
                    var removed = false
                    for (c in text) {
                        if (isAllowedChar(c)) builder.append(c) else removed = true
                    }
                    // Resetting only when a character was dropped keeps setText from re-triggering
                    // the watcher forever.
                    if (removed) {
                        val filtered = builder.toString()
                        editText.setText(filtered)
                        // The cursor jumps to the end, even if the user was typing in the middle.
                        editText.setSelection(filtered.length)
                    }
                }

                private fun isAllowedChar(c: Char): Boolean = when (filterType) {
                    // isSpaceChar accepts Unicode space separators but not tabs or newlines.
                    FILTER_LETTERS -> Character.isLetter(c) || Character.isSpaceChar(c)
                    FILTER_DIGITS -> Character.isDigit(c)
                    else -> true
                }
            })
        }

        /**
         * These tags are only compared with each other in isAllowedChar. Any other value lets
         * every character through.
         */
        private const val FILTER_LETTERS = 100
        private const val FILTER_DIGITS = 200
    }
}
