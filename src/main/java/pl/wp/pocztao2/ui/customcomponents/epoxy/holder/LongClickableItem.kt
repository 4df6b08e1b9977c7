/*
 * Contract for items that carry a Boolean-returning long-press callback.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy.holder

interface LongClickableItem {
    val onLongClick: () -> Boolean
}
