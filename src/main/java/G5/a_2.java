/*
 * Declares three constants and keeps a static field built from their values() array.
 */
package G5;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final H5.a_2 e = H5.b_2.a(values());
}
