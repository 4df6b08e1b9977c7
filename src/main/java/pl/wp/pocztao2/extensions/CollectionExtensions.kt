/*
 * Treats a null collection as empty by substituting an empty one first.
 */
package pl.wp.pocztao2.extensions

fun <T> Collection<T>?.isNullOrEmpty(): Boolean =
    this.orEmpty().isEmpty()
