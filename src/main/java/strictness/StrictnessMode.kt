/*
 * Three strictness levels, each holding a string value, with IGNORE and WARN checks.
 */
package strictness

enum class StrictnessMode(val value: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict")
    ;

    companion object

    val isIgnore: Boolean get() = this == IGNORE
    val shouldWarn: Boolean get() = this == WARN
}
