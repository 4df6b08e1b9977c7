/*
 * Pairs folder ids with outline and filled drawables, split by folder kind. Main folders, system
 * folders, the outbox and binders are keyed maps, while all external folders share one pair and
 * all user folders share another. Each IconVariants takes the outline drawable first and the
 * filled one second.
 */
package pl.wp.ui_shared.commons

import pl.wp.ui_shared.R
import pl.wp.ui_shared.data.IconVariants
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId

/**
 * Both main-folder ids, received and simplified main, use the same pair.
 */
val mainFolderIcons: Map<FolderId, IconVariants> = mapOf(
    MainFolderId.RECEIVED to IconVariants(R.drawable.ic_folder_main_outline,R.drawable.ic_folder_main_filled),
    MainFolderId.SIMPLIFIED_MAIN to IconVariants(R.drawable.ic_folder_main_outline,R.drawable.ic_folder_main_filled),
)

/**
 * A get on an id not listed here returns null.
 */
val systemFolderIcons: Map<FolderId, IconVariants> = mapOf(
    SystemFolderId.IMPORTANT to IconVariants(R.drawable.ic_folder_important_outline, R.drawable.ic_folder_important_filled),
    SystemFolderId.DRAFT to IconVariants(R.drawable.ic_folder_draft_outline,R.drawable.ic_folder_draft_filled),
    SystemFolderId.SENT to IconVariants(R.drawable.ic_folder_sent_outline,R.drawable.ic_folder_sent_filled),
    SystemFolderId.ARCHIVE to IconVariants(R.drawable.ic_folder_main_outline,R.drawable.ic_folder_main_filled),
    SystemFolderId.SPAM to IconVariants(R.drawable.ic_folder_spam_outline,R.drawable.ic_folder_spam_filled),
    SystemFolderId.TRASH to IconVariants(R.drawable.ic_folder_trash_outline,R.drawable.ic_folder_trash_filled)
)

/**
 * A single value, not a map: one pair serves every external folder, and the next one serves every
 * user folder.
 */
val externalFolderIcons =
    IconVariants(R.drawable.ic_folder_external_outline,R.drawable.ic_folder_external_filled)

val userFolderIcons =
    IconVariants(R.drawable.ic_folder_user_outline,R.drawable.ic_folder_user_filled)

val outboxIcons: Map<FolderId, IconVariants> = mapOf(
    AppOnlyFolderId.OUTBOX to IconVariants(R.drawable.ic_folder_outbox_outline,R.drawable.ic_folder_outbox_filled)
)

/**
 * Holds the ten classic binders plus the simplified Other binder; the FolderId key type lets both
 * binder id kinds share this map.
 */
val classicBinderIcons: Map<FolderId, IconVariants> = mapOf(
    ClassicBinderId.GAMING to IconVariants(R.drawable.ic_binder_gaming_outline,R.drawable.ic_binder_gaming_filled),
    ClassicBinderId.SCHOOL to IconVariants(R.drawable.ic_binder_school_outline,R.drawable.ic_binder_school_filled),
    ClassicBinderId.PRESCRIPTIONS to IconVariants(R.drawable.ic_binder_prescriptions_outline,R.drawable.ic_binder_prescriptions_filled),
    ClassicBinderId.SHOPPING to IconVariants(R.drawable.ic_binder_shopping_outline,R.drawable.ic_binder_shopping_filled),
    ClassicBinderId.NOTIFICATIONS to IconVariants(R.drawable.ic_binder_notifications_outline,R.drawable.ic_binder_notifications_filled),
    ClassicBinderId.BOOKING to IconVariants(R.drawable.ic_binder_booking_outline,R.drawable.ic_binder_booking_filled),
    ClassicBinderId.MONEY to IconVariants(R.drawable.ic_binder_money_outline,R.drawable.ic_binder_money_filled),
    ClassicBinderId.PROMOTIONS to IconVariants(R.drawable.ic_binder_promotions_outline,R.drawable.ic_binder_promotions_filled),
    ClassicBinderId.SOCIAL to IconVariants(R.drawable.ic_binder_social_outline,R.drawable.ic_binder_social_filled),
    ClassicBinderId.NEWSLETTERS to IconVariants(R.drawable.ic_binder_newsletters_outline,R.drawable.ic_binder_newsletters_filled),
    SimplifiedBinderId.OTHER to IconVariants(R.drawable.ic_binder_other_outline,R.drawable.ic_binder_other_filled)
)
