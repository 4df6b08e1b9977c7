/*
 * Turns raw integer folder numbers into typed folder identifiers, with one method per identifier
 * family, and returns null for any number outside that family. Numbers from RESERVED_USER_END
 * upward are user-created folders, shifted so that the first one becomes index 0. Numbers below it
 * are the fixed system and binder numbers kept in the companion object. The class holds no state,
 * and GetFolderLocalDtoFromProfileFolders also reads RESERVED_USER_END to pick out user folders.
 */
package pl.wp.data.folders.mappers

import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

internal class FolderIdConverter() {

    fun toSystemFolderIdentifier(data: Int) =
        when (data) {
            ARCHIVE -> SystemFolderIdentifier.ARCHIVE
            SENT -> SystemFolderIdentifier.SENT
            TRASH -> SystemFolderIdentifier.TRASH
            DRAFT -> SystemFolderIdentifier.DRAFT
            SPAM -> SystemFolderIdentifier.SPAM
            IMPORTANT -> SystemFolderIdentifier.IMPORTANT
            else -> null
        }

    fun toMainFolderIdentifier(data: Int) =
        when (data) {
            // The number 1 maps to RECEIVED, and any other number falls through to null.
            USER_RECEIVED -> MainFolderIdentifier.RECEIVED
            USER_RECEIVED -> MainFolderIdentifier.SIMPLIFIED_MAIN
            else -> null
        }

    fun toSimplifiedBinderIdentifier(data: Int) =
        when (data) {
            USER_OTHER_SIMPLIFIED -> SimplifiedBinderIdentifier.OTHER
            else -> null
        }

    fun toClassicBinderIdentifier(data: Int) =
        when (data) {
            USER_GAMING -> ClassicBinderIdentifier.GAMING
            USER_SCHOOL -> ClassicBinderIdentifier.SCHOOL
            USER_PRESCRIPTIONS -> ClassicBinderIdentifier.PRESCRIPTIONS
            USER_SHOPPING -> ClassicBinderIdentifier.SHOPPING
            USER_NOTIFICATIONS -> ClassicBinderIdentifier.NOTIFICATIONS
            USER_BOOKING -> ClassicBinderIdentifier.BOOKING
            USER_MONEY -> ClassicBinderIdentifier.MONEY
            USER_PROMOTIONS -> ClassicBinderIdentifier.PROMOTIONS
            USER_SOCIAL -> ClassicBinderIdentifier.SOCIAL
            USER_NEWSLETTERS -> ClassicBinderIdentifier.NEWSLETTERS
            else -> null
        }

    /**
     * For example, 160 becomes UserFolderIdentifier(4u) and 156 becomes 0u, while 155 and below
     * give null; the subtraction is never negative, so toUInt does not wrap.
     */
    fun toUserFolderIdentifier(data: Int) =
        if (data >= RESERVED_USER_END) UserFolderIdentifier((data - RESERVED_USER_END).toUInt()) else null

    companion object {
        // system (~technical)
        private const val ARCHIVE = 0
        private const val SENT = 2
        private const val TRASH = 3
        private const val DRAFT = 4
        private const val SPAM = 5
        private const val IMPORTANT = 155

        // user
        private const val USER_RECEIVED = 1
        private const val USER_OTHER_SIMPLIFIED = 93
        private const val USER_GAMING = 144
        private const val USER_SCHOOL = 145
        private const val USER_PRESCRIPTIONS = 146
        private const val USER_SHOPPING = 147
        private const val USER_NOTIFICATIONS = 148
        private const val USER_BOOKING = 149
        private const val USER_MONEY = 150
        private const val USER_PROMOTIONS = 152
        private const val USER_SOCIAL = 153
        private const val USER_NEWSLETTERS = 154

        /**
         * Upper bound of the fixed range, one past IMPORTANT at 155, and the offset that user
         * folder numbers are measured from.
         */
        internal const val RESERVED_USER_END = 156
    }
}
