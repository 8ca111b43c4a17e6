/*
 * Converts between timestamp strings and dates. The extension functions parse text with either the
 * shared dayMonthYearFormat or a "yyyy-MM-dd HH:mm z" pattern and reformat it, some of them
 * shifting millis by raw zone offsets toward Asia/Kolkata. Each ParseException is logged through
 * AppLogger and becomes null or an empty string rather than being thrown. isWithinCallCenterHours
 * compares the current Asia/Kolkata clock time with schedules read from RemoteConfig.
 */
package app.util

import app.logging.AppLogger
import app.util.DateFormats.dayMonthYearFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class DateUtils {

    companion object DateHelper {
        /**
         * Exposes the companion object as a static field so Java callers can reach these
         * functions.
         */
        @JvmField val helper = this

        /**
         * Logs the error and returns null, instead of throwing, when the text does not match
         * dayMonthYearFormat.
         */
        fun String.parseTimestamp(): Date? {

            return try {
                dayMonthYearFormat.parse(this)
            } catch (pe: ParseException) {

                AppLogger.logError(StringUtils.stackTraceToString(pe))
                null
            }
        }

        /**
         * Subtracts the device zone's raw offset, which ignores daylight saving. With a +05:30
         * device zone the result is 19,800,000 ms below the current epoch time.
         */
        fun getIstTimeMillis(): Long {
            return Calendar.getInstance().timeInMillis - TimeZone.getDefault().rawOffset
        }

        /**
         * Shifts the parsed millis by minus the device zone's raw offset plus Asia/Kolkata's, then
         * formats in the device zone, so the printed wall time is Kolkata's: on a UTC device,
         * 10:00 UTC prints as 15:30. DateFormat treats the Long passed to format as epoch millis.
         * An invalid pattern throws from the SimpleDateFormat constructor, which is not caught
         * here.
         */
        fun String.formatInIst(format: String): String {

            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.ROOT).parse(this)

                val convertedTimestamp: String? = date?.let {

                    SimpleDateFormat(format, Locale.ENGLISH)
                        .format(it.time - TimeZone.getDefault().rawOffset + TimeZone.getTimeZone("Asia/Kolkata").rawOffset)
                }

                return convertedTimestamp ?: ""

            } catch (pe: ParseException) {

                AppLogger.logError(StringUtils.stackTraceToString(pe))
                return ""
            }
        }

        /**
         * Uses the same parse and Kolkata shift as formatInIst. The year is appended only when the
         * parsed date's calendar year is earlier than that of the current time moved back by the
         * device zone's raw offset.
         */
        fun String.formatTimeWithOptionalYear(): String {

            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.ROOT).parse(this)

                val convertedTimestamp: String? = date?.let {

                    val isCurrentYear: Boolean

                    val calNow: Calendar = Calendar.getInstance()
                    val calDate: Calendar = Calendar.getInstance()

                    calNow.add(Calendar.MILLISECOND, -TimeZone.getDefault().rawOffset)
                    calDate.time = date

                    isCurrentYear = calDate.get(Calendar.YEAR) < calNow.get(Calendar.YEAR)

                    val pattern = if (isCurrentYear) "h:mm a, d MMMM, yyyy" else "h:mm a, d MMMM"

                    SimpleDateFormat(pattern, Locale.ENGLISH)
                        .format(it.time - TimeZone.getDefault().rawOffset + TimeZone.getTimeZone("Asia/Kolkata").rawOffset)
                }

                return convertedTimestamp ?: ""

            } catch (pe: ParseException) {

                AppLogger.logError(StringUtils.stackTraceToString(pe))
                return ""
            }
        }

        /**
         * Reformats the unshifted millis in the device zone, so no Kolkata adjustment happens
         * here.
         */
        fun String.formatDateWithPattern(format: String): String {

            return try {

                val date = dayMonthYearFormat.parse(this)

                val convertedTimestamp: String? = date?.let {
                    SimpleDateFormat(format, Locale.ENGLISH).format(it.time)
                }

                convertedTimestamp ?: ""

            } catch (pe: ParseException) {
                AppLogger.logError(StringUtils.stackTraceToString(pe))
                ""
            }
        }

        /**
         * Returns true if any schedule contains the current Kolkata time, start inclusive and end
         * exclusive: for 09:00 to 21:00, both 09:00 and 20:59 match but 21:00 does not. A null or
         * empty schedule list gives false. So does any exception, such as a value without a colon
         * or with non-numeric parts.
         */
        fun isWithinCallCenterHours(): Boolean {

            return try {

                val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                }

                val now = simpleDateFormat.format(Date())

                val nowSplit = now.split(":")

                val nowHours = nowSplit[0].toInt()
                val nowMinutes = nowSplit[1].toInt()

                RemoteConfig.callCenterWorkingHours?.any { schedule ->

                    val startSplit = schedule.start.split(":")

                    val endSplit = schedule.end.split(":")

                    val startHours = startSplit[0].toInt()
                    val startMinutes = startSplit[1].toInt()

                    val endHours = endSplit[0].toInt()
                    val endMinutes = endSplit[1].toInt()

                    ((nowHours > startHours) || (nowHours == startHours && nowMinutes >= startMinutes)) && ((nowHours < endHours) || (nowHours == endHours && nowMinutes < endMinutes))

                } ?: false
            } catch (exception: Exception) {
                false
            }
        }

        /**
         * Parses and formats with the device's default locale and zone, and lets Calendar borrow
         * across hours and days: 10:15 minus 30 gives 09:45. The output's zone text is the device
         * zone's, which can differ from the input's. A negative count adds minutes.
         */
        fun subtractMinutes(originalTime: String, minutes: Int): String {

            try {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm z")
                val dateTime = formatter.parse(originalTime)
                val calendar = Calendar.getInstance()
                calendar.time = dateTime

                calendar.add(Calendar.MINUTE, -minutes)

                return formatter.format(calendar.time)

            } catch (pe: ParseException) {
                AppLogger.logError(StringUtils.stackTraceToString(pe))
            }

            return ""
        }
    }
}
