package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import app.databinding.SingleTextBinding
import app.logging.AppLogger
import com.zalsaro.fot.model.response.Discount
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.OrderItem
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class MenuFormatter {
    companion object Formatter {
        @JvmField val formatter = this

        /**
         * Sets whether all customisations of the menu item are mandatory.
         */
        fun MenuItem.updateMandatoryFlags() {
            // A null customisations list leaves the flag false, but an empty list sets it true,
            // because all() on an empty collection is true.
            val areAllCustomisationsMandatory = customisations?.all { customisation ->
                if (customisation.type == "ONE_LEVEL" &&
                    (customisation.min != customisation.max || customisation.variants.size != customisation.min)) {
                    // A ONE_LEVEL group counts as mandatory only when min equals max and both
                    // equal the variant count. For example, min=max=2 with 2 variants passes,
                    // while min=1, max=2 fails.
                    return@all false
                }
                // TWO_LEVEL uses the same min/max/count rule and also needs exactly one option per
                // variant. A null options list fails this, since null == 1 is false.
                if (customisation.type == "TWO_LEVEL") {
                    if (customisation.min != customisation.max || customisation.variants.size != customisation.min) {
                        return@all false
                    }
                    if (!customisation.variants.all { variant ->
                            variant.options?.size == 1
                        }) {
                        return@all false
                    }
                }
                // Types other than ONE_LEVEL and TWO_LEVEL never clear the flag.
                true
            } ?: false
            this.areAllCustomisationsMandatory = areAllCustomisationsMandatory
        }

        /**
         * Creates a flat ImageView with a fixed height of 16dp in the context of this view.
         *
         * @receiver the view whose context to use for creating the views
         * @param image the drawable to display
         *
         * @return the [ImageView]
         */
        fun ViewGroup.createImageView(@DrawableRes image: Int): View {
            val context = this.context

            val imageView = ImageView(context)

            // A generated id keeps views created here distinct from one another.
            imageView.id = View.generateViewId()
            // The height is fixed at 16dp in pixels. With a WRAP_CONTENT width and
            // adjustViewBounds, the width follows the drawable's aspect ratio.
            val height = ViewUtils.dpToPx(16, resources.displayMetrics)

            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            imageView.adjustViewBounds = true

            imageView.setImageResource(image)

            return imageView
        }

        /**
         * Creates a flat TextView in the context of this view
         *
         * @receiver the view whose context to use for creating the views
         * @param text the text to display
         *
         * @return the [TextView]
         */
        fun ViewGroup.createTextView(text: String): View {
            val context = this.context

            // Inflating against the parent with attachToRoot false gives the root proper layout
            // params without adding it, so the caller must add it.
            val vitem = SingleTextBinding.inflate(LayoutInflater.from(context), this, false)
            vitem.root.id = View.generateViewId()

            vitem.root.text = text
            return vitem.root
        }

        fun formatDayMonth(lowerDate: String?): String {
            var day = ""
            if (lowerDate != null) {
                try {
                    // The input must match DateFormats.dayMonthYearFormat. Both a parse failure
                    // and a null input return an empty string.
                    val date = DateFormats.dayMonthYearFormat.parse(lowerDate)
                    // Locale.ENGLISH keeps month abbreviations such as "Mar" in English whatever
                    // the device locale is.
                    val formatter: DateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)

                    day = formatter.format(date!!)

                } catch (e: ParseException) {
                    AppLogger.d(StringUtils.stackTraceToString(e))
                    return ""
                }
            }
            return day
        }

        /**
         * Formats and returns the discount string
         *
         * @receiver the context to get the string resources
         * @param discount the discount object
         * @return the formatted string
         */
        fun Context.formatDiscount(discount: Discount): String {
            // PERCENTAGE values are formatted as a plain amount, and every other type is formatted
            // as rupees.
            val res = getString(
                if (discount.type == "PERCENTAGE") R.string.discount_percent_off else R.string.discount_amount_off,
                if (discount.type == "PERCENTAGE") StringUtils.formatAmount(discount.value) else StringUtils.formatRupee(
                    discount.value
                )
            )

            // The maximum-discount suffix is always appended, including for flat-amount discounts.
            return res + getString(
                R.string.upto_max_discount,
                StringUtils.formatRupee(discount.maxDiscount)
            )
        }

        /**
         * Creates a string description of the customisations of a menu item.
         *
         * @receiver the menu item
         * @return the formatted string
         */
        fun MenuItem.describeCustomisations(): String {
            var desc = ""
            // Variants are joined with ", " and groups with newlines, for example "Size (Large),
            // Spice\nAdd-on (Cheese)".
            customisations?.forEach { cus ->
                cus.variants.forEach { variant ->
                    desc += variant.name
                    // Only the first option of each variant is shown.
                    if (!variant.options.isNullOrEmpty()) {
                        desc += " (${variant.options!![0].name})"
                    }
                    if (variant != cus.variants.last()) {
                        desc += ", "
                    }
                }
                if (cus != customisations!!.last()) {
                    desc += "\n"
                }
            }
            return desc
        }

        /**
         * Creates a string description of the customisations of an order item.
         *
         * @receiver the order item
         * @return the formatted string
         */
        fun OrderItem.describeOrderCustomisations(): String {
            var desc = ""
            customisations?.forEach { cus ->
                cus.variants.forEach { variant ->
                    desc += variant.name
                    // A selected option takes precedence over optionName. When neither is set,
                    // only the variant name is written.
                    if (variant.selectedOption != null) {
                        desc += " (${variant.selectedOption!!.name})"
                    } else if (!variant.optionName.isNullOrEmpty()) {
                        desc += " (${variant.optionName})"
                    }
                    if (variant != cus.variants.last()) {
                        desc += ", "
                    }
                }
                if (cus != customisations!!.last()) {
                    desc += "\n"
                }
            }
            return desc
        }

        /**
         * Formats a date string into a long date string in the format "d MMMM".
         *
         * @param lowerDate the date string to format
         * @return the formatted date string
         */
        fun formatDateLong(lowerDate: String?): String {
            var date = ""
            if (lowerDate != null) {
                try {
                    // The input must include a zone after the time to match "yyyy-MM-dd HH:mm z".
                    // The output uses the device default zone, because the output formatter sets
                    // none.
                    val dt = SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.ENGLISH)
                        .parse(lowerDate)
                    val formatter = SimpleDateFormat("d MMMM", Locale.ENGLISH)
                    date = formatter.format(dt!!)
                } catch (e: ParseException) {
                    AppLogger.d(StringUtils.stackTraceToString(e))
                    return ""
                }
            }
            return date
        }

        /**
         * Formats a date string into a time string in the format "h:mm a".
         *
         * @param lowerDate the date string to format
         * @return the formatted date string
         */
        fun formatTime(lowerDate: String?): String {
            var time = ""
            if (lowerDate != null) {
                try {
                    val dt = SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.ENGLISH)
                        .parse(lowerDate)
                    // The result is 12-hour time with an English AM/PM marker. A null or
                    // unparsable input gives an empty string.
                    val formatter = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                    time = formatter.format(dt!!)
                } catch (e: ParseException) {
                    AppLogger.d(StringUtils.stackTraceToString(e))
                    return ""
                }
            }
            return time
        }

        fun String.formatTimeAndDate(): String {
            return with(DateUtils) { formatInIst("h:mm a, d MMM") }
        }

        /**
         * Builds a string for display next to quantity counters
         *
         * @receiver the context to resolve resources
         * @param template the template string
         * @param qty quantity for the template string
         *
         * @return the final string
         */
        fun Context.getQuantityText(@StringRes template: Int, qty: Int): String {
            // The template receives qty and then a plural suffix. The suffix is empty only for
            // exactly 1 and R.string.str_s otherwise, so 0 reads as plural.
            return String.format(
                getString(template),
                qty,
                if (qty == 1) {
                    ""
                } else {
                    getString(R.string.str_s)
                }
            )
        }

        /**
         * Builds a string for display next to quantity counters
         *
         * @receiver the context to resolve resources
         * @param template the template string
         * @param qty quantity for the template string
         *
         * @return the final string
         */
        fun Context.getQuantityTextLong(@StringRes template: Int, qty: Long): String {
            // This matches getQuantityText for Long counts, where only 1L drops the suffix.
            return String.format(
                getString(template),
                qty,
                if (qty == 1L) {
                    ""
                } else {
                    getString(R.string.str_s)
                }
            )
        }

    }

}
