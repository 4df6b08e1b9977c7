/*
 * Maps a label id to a drawable resource id. The id picks an entry from a fixed table, with a
 * folder icon as the fallback, and that entry supplies either its primary drawable or its white
 * toolbar drawable. Only getLabelIconResource is public; the table and the enum stay private.
 */
package pl.wp.pocztao2.utils.label

import pl.wp.pocztao2.R

class LabelIcons {

    /**
     * toolbarIcon picks the white drawable. isExternal matters only for ids missing from the
     * table: id 200 with isExternal true and toolbarIcon false yields R.drawable.ic_folder_zew_24.
     */
    fun getLabelIconResource(labelId: Int, toolbarIcon: Boolean, isExternal: Boolean): Int =
            getIconResource(getLabelIcon(labelId, isExternal), toolbarIcon)

    /**
     * Example: SEND gives sent_24px_white when toolbarIcon is true and sent_24px_primary
     * otherwise.
     */
    private fun getIconResource(icon: InboxLabelsIcons, toolbarIcon: Boolean): Int =
            if (toolbarIcon) icon.toolbarIcon else icon.primaryIcon

    // Etykiety spoza mapy dostają ikonę zwykłego lub zewnętrznego folderu
    private fun getLabelIcon(labelId: Int, isExternal: Boolean): InboxLabelsIcons =
            iconsByLabelId[labelId]
                    ?: if (isExternal) InboxLabelsIcons.EXTERNAL_FOLDER else InboxLabelsIcons.FOLDER

    /**
     * Covers system ids 0 through 6 and ids 144 through 155, except 151, which gets the fallback
     * folder icon. Several entries share drawables: ARCHIVE and RECEIVED both use the mail icons,
     * and TITLED uses the same folder icons as FOLDER.
     */
    private val iconsByLabelId = hashMapOf(
            0 to InboxLabelsIcons.ARCHIVE,
            1 to InboxLabelsIcons.RECEIVED,
            2 to InboxLabelsIcons.SEND,
            3 to InboxLabelsIcons.TRASH,
            4 to InboxLabelsIcons.DRAFTS,
            5 to InboxLabelsIcons.SPAM,
            144 to InboxLabelsIcons.GAMING,
            145 to InboxLabelsIcons.SCHOOL,
            146 to InboxLabelsIcons.E_PRESCRIPTION,
            147 to InboxLabelsIcons.SHOPPING,
            148 to InboxLabelsIcons.NOTIFICATION,
            149 to InboxLabelsIcons.BOOKING,
            150 to InboxLabelsIcons.MONEY,
            152 to InboxLabelsIcons.COMMERCE,
            153 to InboxLabelsIcons.SOCIAL,
            154 to InboxLabelsIcons.NEWSLETTERS,
            155 to InboxLabelsIcons.TITLED,
            6 to InboxLabelsIcons.OUTBOX
    )

    /**
     * Each entry pairs a primary drawable with its white counterpart. EXTERNAL_FOLDER and FOLDER
     * are reached only through the fallback, never through the table.
     */
    private enum class InboxLabelsIcons(val primaryIcon: Int,
                                        val toolbarIcon: Int) {

        ARCHIVE(R.drawable.mail_24px_primary, R.drawable.mail_24px_white),
        RECEIVED(R.drawable.mail_24px_primary, R.drawable.mail_24px_white),
        SEND(R.drawable.sent_24px_primary, R.drawable.sent_24px_white),
        TRASH(R.drawable.trash_24px_primary, R.drawable.trash_24px_white),
        DRAFTS(R.drawable.drafts_24px_primary, R.drawable.drafts_24px_white),
        SPAM(R.drawable.spam_24px_primary, R.drawable.spam_24px_white),
        GAMING(R.drawable.segregator_gaming_24dp_primary, R.drawable.segregator_gaming_24dp_white),
        SCHOOL(R.drawable.segregator_school_24dp_primary, R.drawable.segregator_school_24dp_white),
        E_PRESCRIPTION(R.drawable.segregator_e_prescription_24dp_primary, R.drawable.segregator_e_prescription_24dp_white),
        SHOPPING(R.drawable.segregator_shopping_24dp_primary, R.drawable.segregator_shopping_24dp_white),
        NOTIFICATION(R.drawable.segregator_notifications_24dp_primary, R.drawable.segregator_notifications_24dp_white),
        BOOKING(R.drawable.segregator_bookings_24dp_primary, R.drawable.segregator_bookings_24dp_white),
        MONEY(R.drawable.segregator_money_24dp_primary, R.drawable.segregator_money_24dp_white),
        COMMERCE(R.drawable.segregator_commerce_24dp_primary, R.drawable.segregator_commerce_24dp_white),
        SOCIAL(R.drawable.segregator_social_24dp_primary, R.drawable.segregator_social_24dp_white),
        NEWSLETTERS(R.drawable.segregator_newsletter_24dp_primary, R.drawable.segregator_newsletter_24dp_white),
        TITLED(R.drawable.folder_24px_primary, R.drawable.folder_24px_white),
        OUTBOX(R.drawable.outbox_24px_primary, R.drawable.outbox_24px_white),
        EXTERNAL_FOLDER(R.drawable.ic_folder_zew_24, R.drawable.ic_folder_zew_24_white),
        FOLDER(R.drawable.folder_24px_primary, R.drawable.folder_24px_white)
    }
}
