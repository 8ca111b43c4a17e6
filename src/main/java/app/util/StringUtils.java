package app.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zalsaro.fot.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;

/**
 * String, amount, and status formatting helpers.
 */
public abstract class StringUtils {

    /**
     * Converts a string to title case.
     * @param text The string to convert
     * @param capitalizeAll If true, capitalizes all words; otherwise only first word
     * @return Title-cased string
     */
    public static String toTitleCase(String text, boolean capitalizeAll) {
        // Null and empty input are returned unchanged.
        if (text == null || text.isEmpty()) {
            return text;
        }

        // Lowercases with the device locale and splits on whitespace runs or single underscores,
        // so "ORDER_PENDING" becomes "Order pending", or "Order Pending" with capitalizeAll.
        String[] parts = text.toLowerCase().split("\\s+|_");
        StringBuilder titleCasedBuilder = new StringBuilder();
        boolean isFirstWord = true;

        for (String part : parts) {
            // Leading whitespace or repeated underscores yield empty parts, which are skipped.
            if (part == null || part.isEmpty()) {
                continue;
            }

            // Only the first non-empty word is capitalized unless capitalizeAll, so "a_b_a" gives
            // "A b a".
            if (isFirstWord || capitalizeAll) {
                part = part.substring(0, 1).toUpperCase() + part.substring(1);
            }
            isFirstWord = false;

            titleCasedBuilder.append(part).append(" ");
        }

        // Drops the trailing space left by the loop; words end up separated by single spaces.
        return titleCasedBuilder.toString().trim();
    }

    /**
     * Returns both values as an array, or "W/L" for both if the first is empty.
     * @param startTime Start time string
     * @param endTime   End time string
     * @return String array with start and end times (or "W/L" if empty)
     */
    public static String[] pairOrDefault(String startTime, String endTime) {
        String[] result = new String[2];
        // Only startTime is checked; with a non-blank start, endTime is returned as given, even
        // null or blank.
        if (startTime == null || startTime.trim().isEmpty()) {
            result[0] = "W/L";
            result[1] = "W/L";
        } else {
            result[0] = startTime;
            result[1] = endTime;
        }
        return result;
    }

    /**
     * Formats an amount with the rupee symbol.
     * @param value The amount to format
     * @return Formatted currency string (e.g., "₹50" or "₹50.50")
     */
    public static String formatRupee(Object value) {
        // Locale.ENGLISH keeps ASCII digits and a '.' separator whatever the device locale.
        if (value instanceof Double || value instanceof Float) {
            double doubleValue = ((Number) value).doubleValue();
            // Whole values print without decimals: 50.0 gives "₹50" and 50.5 gives "₹50.50".
            if (doubleValue % 1.0 == 0.0) {
                return String.format(Locale.ENGLISH, "%s%.0f", "₹", value);
            }
            return String.format(Locale.ENGLISH, "%s%.2f", "₹", value);
        } else if (value instanceof String) {
            return String.format(Locale.ENGLISH, "%s%s", "₹", value);
        } else if (value == null) {
            return "₹0";
        } else {
            // Integers and other types use their toString: 50 gives "₹50".
            return "₹" + value;
        }
    }

    /**
     * Formats currency amounts as whole rupees (no paise).
     * @param value The amount to format
     * @return Formatted currency string (e.g., "₹50")
     */
    public static String formatRupeeWhole(Object value) {
        // Numbers are converted to double before %.0f; strings and null are handled as in
        // formatRupee. Rounding is half-up, so 50.5 gives "₹51".
        if (value instanceof Number) {
            return String.format(Locale.ENGLISH, "%s%.0f", "₹", ((Number) value).doubleValue());
        }
        return formatRupee(value);
    }

    /**
     * Looks up a key in the cuisine mappings.
     * @param key The key to look up
     * @return The mapped name or the fully title-cased key if not found
     */
    private static String translateKeyOrTitle(String key) {
        final Map<String, String> cuisines = (Map<String, String>) RemoteConfig.getCuisineMappings();
        // Unmapped keys capitalize every word: "south_indian" becomes "South Indian".
        return cuisines.containsKey(key) ? cuisines.get(key) : toTitleCase(key, true);
    }

    /**
     * Looks up a key in the next order status mappings.
     * @param key The key to look up
     * @return The name or title-cased key if not found
     */
    public static String lookupName(String key) {
        final Map<String, String> names = (Map<String, String>) RemoteConfig.getNextOrderStatusMappings();
        // Unmapped keys capitalize only the first word: "ORDER_PENDING" becomes "Order pending".
        return names.containsKey(key) ? names.get(key) : toTitleCase(key, false);
    }

    /**
     * Looks up a key in the order status mappings.
     * @param key The key to look up
     * @return The label or title-cased key if not found
     */
    public static String lookupLabel(String key) {
        final Map<String, String> labels = (Map<String, String>) RemoteConfig.getOrderStatusMappings();
        return labels.containsKey(key) ? labels.get(key) : toTitleCase(key, false);
    }

    /**
     * Looks up a key in the payment mode mappings.
     * @param key The key to look up
     * @return The mapped value, the key itself if not found, or the "default" entry for an empty key
     */
    public static String lookupStatus(String key) {
        final Map<String, String> status = (Map<String, String>) RemoteConfig.getPaymentModeMappings();
        // Unmapped non-empty keys come back raw, not title-cased; null or empty keys return null
        // if there is no "default" entry.
        if (key != null && !key.isEmpty()) {
            return status.containsKey(key) ? status.get(key) : key;
        }
        return status.get("default");
    }

    /**
     * Formats an amount without a currency symbol.
     * @param value The amount value
     * @return Formatted amount string
     */
    public static String formatAmount(Object value) {
        if (value instanceof Double || value instanceof Float) {
            double doubleValue = ((Number) value).doubleValue();
            if (doubleValue % 1.0 == 0.0) {
                // Uses the default locale, unlike formatRupee, so 50.5 may print as "50,50" on
                // some devices.
                return String.format("%.0f", value);
            }
            return String.format("%.2f", value);
        } else if (value instanceof String) {
            return String.format("%s", value);
        } else if (value == null) {
            return "0";
        } else {
            return "" + value;
        }
    }

    /**
     * Converts a stack trace to string.
     * @param throwable The exception to convert
     * @return Stack trace as string
     */
    public static String stackTraceToString(Exception throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // StringWriter holds only memory, so nothing needs closing; a null throwable throws.
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Gets color for order status.
     * @param context The application context
     * @param status The order status
     * @return Color integer
     */
    public static int orderStatusColor(Context context, String status) {
        // A null status throws NullPointerException; unknown statuses get subTextDark.
        String statusUpper = status.toUpperCase();
        switch (statusUpper) {
            case "ORDER_UNDELIVERED":
            case "ORDER_PENDING":
                return ContextCompat.getColor(context, R.color.pendingStatus);

            case "ORDER_DELIVERED":
                return ContextCompat.getColor(context, R.color.greenText);

            case "ORDER_CANCELLED":
                return ContextCompat.getColor(context, R.color.errorRed);

            default:
                return ContextCompat.getColor(context, R.color.subTextDark);
        }
    }

    /**
     * Joins and translates a cuisine name list to a readable string.
     * @param names List of names to join
     * @return Joined and translated string
     */
    public static String joinNames(java.util.List<String> names) {
        // Null or empty lists give ""; null and empty entries are skipped, so ["south_indian", "",
        // "chinese"] gives "South Indian, Chinese" when both are unmapped.
        if (names == null || names.isEmpty()) {
            return "";
        }

        java.util.List<String> translated = new java.util.ArrayList<>();
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                translated.add(translateKeyOrTitle(name));
            }
        }

        return TextUtils.join(", ", translated);
    }
}
