/*
 * Builds label info items for a label number. The id is always the class's simple name, so every
 * item from this factory shares one id. The title comes from getDescriptionRes, which accepts only
 * the ten label numbers it lists.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info

import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.listing.base.callbacks.LabelInfoCallbacks

object LabelInfoListingItemFactory {

    /**
     * The handlers capture label, so the callbacks receive the same number that chose the title.
     */
    @SuppressWarnings("MagicNumber")
    fun createItem(
        label: Int,
        callbacks: LabelInfoCallbacks
    ): LabelInfoListingItem = LabelInfoListingItem(
        id = LabelInfoListingItem::class.java.simpleName,
        label = label,
        titleRes = getDescriptionRes(label),
        onOkClick = { callbacks.showLabelInfo(label) },
        onDisableClick = { callbacks.hideLabelInfo(label) }
    )

    /**
     * Maps a label number to its description resource. Any other number throws
     * IllegalArgumentException, which also makes createItem throw for that label.
     */
    fun getDescriptionRes(label: Int): Int = when (label) {
        148 -> R.string.segregators_notifications_label_description
        147 -> R.string.segregators_shopping_label_description
        152 -> R.string.segregators_commerce_label_description
        149 -> R.string.segregators_booking_label_description
        150 -> R.string.segregators_money_label_description
        154 -> R.string.segregators_newsletter_label_description
        146 -> R.string.segregators_e_prescription_label_description
        145 -> R.string.segregators_school_label_description
        153 -> R.string.segregators_social_label_description
        144 -> R.string.segregators_gaming_label_description
        else -> throw IllegalArgumentException("No such label with id $label")
    }
}
