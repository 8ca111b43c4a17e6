package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one value read as the type the
 * caller asks for. A key with no value reads as "", 0, 0.0 or false; text that is not a number
 * (or boolean) throws IllegalArgumentException, as the library does.
 */
public class FirebaseRemoteConfigValue {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public long asLong() {
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public double asDouble() {
        if (value == null) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    public boolean asBoolean() {
        if (value == null) return false;
        String trimmed = value.trim();
        if (TRUE.matcher(trimmed).matches()) return true;
        if (FALSE.matcher(trimmed).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}
