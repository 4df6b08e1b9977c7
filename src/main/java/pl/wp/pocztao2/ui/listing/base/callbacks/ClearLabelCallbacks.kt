/*
 * Callback for clearing a label on the item at a given position.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

interface ClearLabelCallbacks {

    fun clearLabel(position: Int)
}
