/*
 * Turns Scriptorium events into Firebase Analytics events and returns null for anything that is
 * not a ListingEvent. A listing event name is built in layers: a base name for each subtype, then
 * a suffix for its kind (_c click, _v view, _s swipe), then the mails_listing_ prefix. Names taken
 * from enums, such as binder and conversation action names, are spliced into the base. Only events
 * implementing WithCurrentFolder carry a parameter, the current folder's analytics name.
 */
package pl.wp.pocztao2.statistics.analytics

import kotlin.collections.emptyList
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEvent
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventMapper
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_home.stats.WithCurrentFolder
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.MainFolderId

internal class FirebaseAnalyticsEventMapperImpl : FirebaseAnalyticsEventMapper {
    /**
     * Null tells the caller that this event has no Firebase counterpart.
     */
    override fun map(event: Scriptorium.Event): FirebaseAnalyticsEvent? {
        return when (event) {
            is ListingEvent -> FirebaseAnalyticsEvent(
                name = listingEventName(event),
                params = listingEventParams(event)
            )

            else -> null
        }
    }

    /**
     * Example: Click.MoveToClassicBinder with SHOPPING gives moveToClassicShopping, then
     * moveToClassicShopping_c, then mails_listing_moveToClassicShopping_c.
     */
    private fun listingEventName(event: ListingEvent) = when (event) {
        is ListingEvent.Click -> clickName(event)
        is ListingEvent.View -> viewName(event)
        is ListingEvent.Swipe -> swipeName(event)
    }.let { "mails_listing_$it" }

    /**
     * Events that do not implement WithCurrentFolder send an empty parameter list rather than
     * null.
     */
    private fun listingEventParams(event: ListingEvent): List<Pair<String, String>> {
        return when (event) {
            is WithCurrentFolder -> listOf("current_folder_name" to event.analyticsName)

            else -> emptyList()
        }
    }

    /**
     * Each when in this class has no else branch, so adding a subtype or enum constant stops
     * compilation until it is given a name. Click.SwipeRight yields e.g. swipeRight_markAsRead_c,
     * which the suffix keeps apart from Swipe.SwipeRight's swipeRight_s.
     */
    private fun clickName(click: ListingEvent.Click) = when (click) {
        is ListingEvent.Click.SelectionStart -> "selectionStart"
        is ListingEvent.Click.Attachment -> "attachment"
        is ListingEvent.Click.SelectionMarkAll -> "selection_markAll"
        is ListingEvent.Click.SelectionMarkNone -> "selection_markNone"
        is ListingEvent.Click.SelectionAction -> selectionActionName(click)
        is ListingEvent.Click.GreenShield -> "greenShield"
        is ListingEvent.Click.MoveToClassicBinder -> moveToClassicBinderName(click)
        is ListingEvent.Click.MoveToMainFolder -> moveToMainFolderName(click)
        is ListingEvent.Click.MoveToSimplifiedOtherBinderFolder -> "moveToSimplifiedOther"
        is ListingEvent.Click.MoveToUserFolder -> "moveToUserFolders"
        is ListingEvent.Click.MoveToExternalAccounts -> "moveToExternalAccounts"
        is ListingEvent.Click.MoveToTrash -> "moveToTrash"
        is ListingEvent.Click.MoveToSpam -> "moveToSpam"
        is ListingEvent.Click.MoveToNewFolder -> "moveToNewFolder"
        is ListingEvent.Click.PromoAfterSwipeCta -> "promoAfterSwipe_cta"
        is ListingEvent.Click.SwipeRight -> swipeRightName(click)
        is ListingEvent.Click.DeleteAll -> "deleteAll"
        is ListingEvent.Click.SegregatorsMenuClassic -> segregatorsMenuClassicName(click)
        is ListingEvent.Click.SegregatorsMenuClassicMain -> "segMenu_classicMain"
        is ListingEvent.Click.TabSimplifiedMain -> "tab_SimplifiedMain"
        is ListingEvent.Click.TabSimplifiedOther -> "tab_SimplifiedOther"
    }.let { "${it}_c" }

    /**
     * Uses the same binder labels as the move events, e.g. SOCIAL gives segMenu_classicSocial.
     */
    private fun segregatorsMenuClassicName(click: ListingEvent.Click.SegregatorsMenuClassic) =
        "segMenu_classic${classicBinderName(click.newFolder)}"

    private fun selectionActionName(click: ListingEvent.Click.SelectionAction) =
        "selection_${conversationsActionName(click.action)}"

    /**
     * The labels differ from the enum names, e.g. PROMOTIONS maps to Commerce and PRESCRIPTIONS to
     * Eprescrip.
     */
    private fun classicBinderName(id: ClassicBinderId) = when (id) {
        ClassicBinderId.PROMOTIONS -> "Commerce"
        ClassicBinderId.NEWSLETTERS -> "Newslet"
        ClassicBinderId.SOCIAL -> "Social"
        ClassicBinderId.NOTIFICATIONS -> "Notif"
        ClassicBinderId.SHOPPING -> "Shopping"
        ClassicBinderId.MONEY -> "Money"
        ClassicBinderId.BOOKING -> "Bookings"
        ClassicBinderId.PRESCRIPTIONS -> "Eprescrip"
        ClassicBinderId.SCHOOL -> "School"
        ClassicBinderId.GAMING -> "Gaming"
    }

    private fun swipeRightName(click: ListingEvent.Click.SwipeRight) =
        "swipeRight_${conversationsActionName(click.action)}"

    private fun moveToClassicBinderName(click: ListingEvent.Click.MoveToClassicBinder) =
        "moveToClassic${classicBinderName(click.newFolder)}"

    /**
     * RECEIVED is labelled classic main, matching segMenu_classicMain.
     */
    private fun moveToMainFolderName(click: ListingEvent.Click.MoveToMainFolder) =
        when (click.newFolder) {
            MainFolderId.RECEIVED -> "moveToClassicMain"

            MainFolderId.SIMPLIFIED_MAIN -> "moveToSimplifiedMain"
        }

    /**
     * Shared by selection and right-swipe clicks, e.g. SelectionAction with DELETE_PERMANENT
     * becomes mails_listing_selection_delete_perm_c.
     */
    private fun conversationsActionName(action: HomeState.ConversationsAction) = when (action) {
        HomeState.ConversationsAction.MARK_READ -> "markAsRead"
        HomeState.ConversationsAction.MARK_UNREAD -> "markAsUnread"
        HomeState.ConversationsAction.DELETE -> "delete"
        HomeState.ConversationsAction.MOVE -> "moveMenu"
        HomeState.ConversationsAction.SPAM -> "reportSpam"
        HomeState.ConversationsAction.UNSPAM -> "unspam"
        HomeState.ConversationsAction.DELETE_PERMANENT -> "delete_perm"
        HomeState.ConversationsAction.UNDELETE -> "undelete"
    }

    private fun swipeName(swipe: ListingEvent.Swipe) = when (swipe) {
        is ListingEvent.Swipe.SwipeRight -> "swipeRight"
        is ListingEvent.Swipe.SwipeLeft -> "swipeLeft"
        is ListingEvent.Swipe.SwipeRefresh -> "swipeRefresh"
    }.let { "${it}_s" }

    /**
     * Example: ErrorCantLoadMails becomes mails_listing_errorCantLoadMails_v.
     */
    private fun viewName(view: ListingEvent.View) = when (view) {
        is ListingEvent.View.PromoAfterSwipe -> "promoAfterSwipe"
        is ListingEvent.View.ErrorCantLoadMails -> "errorCantLoadMails"
    }.let { "${it}_v" }
}
