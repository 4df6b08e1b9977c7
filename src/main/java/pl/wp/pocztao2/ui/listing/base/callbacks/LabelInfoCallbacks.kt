/*
 * Callbacks that show or hide label information for the item at a given position.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

interface LabelInfoCallbacks {

    fun showLabelInfo(position: Int)

    fun hideLabelInfo(position: Int)
}
