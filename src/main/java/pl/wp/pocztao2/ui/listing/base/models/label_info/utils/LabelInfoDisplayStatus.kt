/*
 * Stores whether each label's info panel was dismissed, using a boolean user preference keyed per
 * label id. isPanelVisible reads the flag and dismissPanel sets it to true. Labels with no key are
 * always visible and cannot be dismissed.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info.utils

import pl.wp.pocztao2.data.PrefsManager

class LabelInfoDisplayStatus {

    private val panelKeys = mapOf(Pair(144, "KEY_LABEL_GAMING_INFO_PANEL"),
            Pair(145, "KEY_LABEL_SCHOOL_INFO_PANEL"),
            Pair(146, "KEY_LABEL_E_PRESCRIPTION_INFO_PANEL"),
            Pair(147, "KEY_LABEL_SHOPPING_INFO_PANEL"),
            Pair(148, "KEY_LABEL_NOTIFICATION_INFO_PANEL"),
            Pair(149, "KEY_LABEL_BOOKING_INFO_PANEL"),
            Pair(150, "KEY_LABEL_MONEY_INFO_PANEL"),
            Pair(152, "KEY_LABEL_COMMERCE_INFO_PANEL"),
            Pair(153, "KEY_LABEL_SOCIAL_INFO_PANEL"),
            Pair(154, "KEY_LABEL_NEWSLETTER_INFO_PANEL"))

    /**
     * For example, label 144 with a stored true gives false. Label 151 has no key, so it gives
     * true and no preference is read.
     */
    fun isPanelVisible(label: Int) = if (panelKeys[label] != null) {
        !PrefsManager.User.getBoolean(panelKeys[label]!!, false)
    } else {
        true
    }

    fun dismissPanel(label: Int) {
        if (panelKeys[label] != null) {
            PrefsManager.User.putBoolean(panelKeys[label]!!, true)
        }
    }
}
