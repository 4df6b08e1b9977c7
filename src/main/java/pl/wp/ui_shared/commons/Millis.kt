package pl.wp.ui_shared.commons

/**
 * Inline wrapper for long representing milliseconds.
 *
 * Does not allow operations on itself.
 */
@JvmInline
value class Millis(val value: Long) {

    /**
     * For a value of 1500 this prints Millis(value=1500).
     */
    override fun toString(): String = "Millis(value=$value)"
}
