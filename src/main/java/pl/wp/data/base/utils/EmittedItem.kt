/*
 * Holds a sequence with an index and a last-index flag, false unless set.
 */
package pl.wp.data.base.utils

data class EmittedItem<T>(
    val source: Sequence<T>,
    val index: Int,
    val isLastIndex: Boolean = false,
)
