/*
 * Builds the clear-label row for a label by picking its message and button strings and wiring the
 * button to callbacks.clearLabel with that same label.
 */
package pl.wp.pocztao2.ui.listing.base.models.clear

import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.listing.base.callbacks.ClearLabelCallbacks

object ClearLabelListingItemFactory {

    fun createItem(label: Int, callbacks: ClearLabelCallbacks): ClearLabelListingItem {
        // This throws IllegalArgumentException for any label other than 3 or 5, so callers may
        // only request those two.
        val (labelRes, clearTextRes) = getLabelAndClearTextRes(label)
        return ClearLabelListingItem(
                ClearLabelListingItem::class.java.simpleName,
                label,
                labelRes,
                clearTextRes,
                { callbacks.clearLabel(label) }
        )
    }

    fun getLabelAndClearTextRes(label: Int): Pair<Int, Int> {
        return when (label) {
            // trash
            3 -> R.string.listing_trash_label to R.string.listing_trash_clear
            // spam
            5 -> R.string.listing_spam_label to R.string.listing_spam_clear
            else -> throw IllegalArgumentException("Unsupported label")
        }
    }

}
