package app.config;

/**
 * {@code ConfigValues} is a config value that can be read as several types.
 */
public interface ConfigValues {

    /**
     * Returns the value as a long.
     */
    long getLongValue();

    /**
     * Returns the value as a double.
     */
    double getDoubleValue();

    /**
     * Returns the value as a string.
     */
    String getStringValue();

    /**
     * Returns the value as a boolean.
     */
    boolean getBooleanValue();

    /**
     * Returns the value as an integer value.
     */
    int getIntValue();
}
