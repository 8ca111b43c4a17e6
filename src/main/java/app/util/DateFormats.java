package app.util;

import app.logging.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing, formatting, and calculation utilities.
 *
 * <p>The shared formats use Locale.ROOT for deterministic output
 * regardless of device locale.</p>
 */
public abstract class DateFormats {

    // DD-MM-YYYY format
    public static final SimpleDateFormat dayMonthYearFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);

    // YYYY-MM-DD format
    public static final SimpleDateFormat isoDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    // YYYY-MM-DD HH:MM z format
    public static final SimpleDateFormat isoDateTimeZoneFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.ROOT);

    // YYYY-MM-DD HH:MM format
    static final SimpleDateFormat isoDateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);

    /**
     * Converts a date string (dd-MM-yyyy) to ISO format (yyyy-MM-dd).
     * @param dateString The date string in dd-MM-yyyy format
     * @return The date in yyyy-MM-dd format, or empty string if parsing fails
     */
    public static String convertDate(String dateString) {
        // Null gives "" instead of throwing, the same result as a parse failure.
        if (dateString == null) {
            return "";
        }
        try {
            // Parsing is lenient by default, so out-of-range fields roll over: "31-02-2024"
            // becomes "2024-03-02".
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            java.util.Date parsedDate = dateFormat.parse(dateString);
            if (parsedDate != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsedDate);
            }
        } catch (ParseException e) {
            AppLogger.d(StringUtils.stackTraceToString(e));
        }
        return "";
    }

    /**
     * Gets the current UTC timestamp in a human-readable format.
     * @return Current timestamp as "yyyy-MM-dd HH:mm UTC"
     */
    public static String currentUtcTimestamp() {
        // The UTC zone here does not change the epoch millis that getTime returns.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long offset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
        // isoDateTimeFormat prints in the default zone, so the current zone offset is subtracted first; at
        // UTC+5:30 a local 12:00 prints as "06:30 UTC".
        calendar.setTimeInMillis(calendar.getTimeInMillis() - offset);
        return String.format("%s UTC", isoDateTimeFormat.format(calendar.getTime()));
    }

    /**
     * Compares two date-time strings.
     * @param date1 First date string
     * @param date2 Second date string
     * @return 1 if date1 is after date2, 0 if equal or before, -1 if parsing fails
     */
    public static int compareDates(String date1, String date2) {
        try {
            // Both strings need a zone name such as "UTC". Equal and earlier both give 0; a null
            // argument throws NullPointerException instead of returning -1.
            return isoDateTimeZoneFormat.parse(date1).after(isoDateTimeZoneFormat.parse(date2)) ? 1 : 0;
        } catch (ParseException e) {
            AppLogger.d(StringUtils.stackTraceToString(e));
            return -1;
        }
    }

    /**
     * Calculates the difference between current time and a given date in milliseconds.
     * @param targetDate The target date string
     * @param dateFormat The date format pattern (defaults to "yyyy-MM-dd HH:mm z")
     * @return Milliseconds between current time and target date
     */
    public static long dateDiffMillis(String targetDate, String dateFormat) {
        Calendar calendar = Calendar.getInstance();
        // A null pattern falls back to the zone-bearing default, so targetDate must then end in a
        // zone name.
        String format = dateFormat == null ? "yyyy-MM-dd HH:mm z" : dateFormat;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ROOT);

        try {
            // On a parse failure calendar keeps the current time, so the result is about minus the
            // raw offset, not an error value.
            calendar.setTime(sdf.parse(targetDate));
        } catch (ParseException e) {
            AppLogger.d(StringUtils.stackTraceToString(e));
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();
        long targetTime = calendar.getTimeInMillis();
        long offset = TimeZone.getDefault().getRawOffset();

        // Positive when the target lies in the past: with offset 0 and a target one hour ago the
        // result is 3,600,000.
        return currentTime - (targetTime + offset);
    }

    /**
     * Adds days to a timestamp.
     * @param timestamp The timestamp string to add days to
     * @param sdf      The SimpleDateFormat to parse the timestamp
     * @param daysToAdd Number of days to add
     * @return Timestamp with added days, counted from the current time if parsing fails
     */
    public static long addDaysToTime(String timestamp, SimpleDateFormat sdf, int daysToAdd) {
        long time;
        try {
            // An unparseable timestamp counts from the current time instead; a null timestamp is
            // not caught.
            time = sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            time = Calendar.getInstance().getTimeInMillis();
        }
        // The long literal makes the product long, so large day counts cannot overflow int; 2 days
        // adds 172,800,000 ms. Each day is a fixed 24 hours.
        return time + (daysToAdd * 86400000L);
    }
}
