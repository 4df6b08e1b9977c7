/*
 * Two Boolean helpers, one for nullable values and one for conditional side effects.
 */
package pl.wp.data.base.utils.bool

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Returns the receiver unchanged, so a call can sit in the middle of an expression.
 */
fun Boolean.runIfTrue(action: () -> Unit): Boolean {
    if (this) action()
    return this
}
