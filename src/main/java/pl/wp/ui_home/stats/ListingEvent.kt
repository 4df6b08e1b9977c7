/*
 * Defines the closed set of listing analytics events, all subtypes of Scriptorium.Event, grouped
 * into screen views, clicks and swipes. Every event except the two simplified tab clicks extends
 * WithCurrentFolder, so it carries the folder that was open when it fired and can derive that
 * folder's analytics name. A few click events also carry the chosen conversation action or a
 * target folder id. Because the interfaces are sealed, a when over ListingEvent, View, Click or
 * Swipe can be checked for exhaustiveness.
 */
package pl.wp.ui_home.stats

import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.MainFolderId

sealed interface ListingEvent : Scriptorium.Event {

    sealed interface View : ListingEvent {
        class ErrorCantLoadMails(
            currentFolder: FoldersState.Folder?,
        ) : View, WithCurrentFolder(currentFolder)

        class PromoAfterSwipe(
            currentFolder: FoldersState.Folder?,
        ) : View, WithCurrentFolder(currentFolder)
    }

    sealed interface Click : ListingEvent {
        class SelectionStart(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class SelectionMarkNone(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class SelectionMarkAll(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        /**
         * Carries the action picked for the selected conversations next to the current folder; as
         * a plain class with no equals of its own, two instances with equal fields still compare
         * unequal.
         */
        class SelectionAction(
            val action: HomeState.ConversationsAction,
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class DeleteAll(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        /**
         * Shares its simple name with Swipe.SwipeRight below, so references need the Click or
         * Swipe qualifier; only this one carries the action the swipe triggered.
         */
        class SwipeRight(
            val action: HomeState.ConversationsAction,
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class PromoAfterSwipeCta(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        /**
         * Data objects with no folder, so they have no analyticsName and each is a single shared
         * instance.
         */
        data object TabSimplifiedMain : Click

        data object TabSimplifiedOther : Click

        class GreenShield(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class Attachment(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToNewFolder(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class SegregatorsMenuClassicMain(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        /**
         * Carries the classic binder id chosen as the destination, separate from the folder the
         * listing showed when the event fired.
         */
        class SegregatorsMenuClassic(
            val newFolder: ClassicBinderId,
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToSimplifiedOtherBinderFolder(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToMainFolder(
            val newFolder: MainFolderId,
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToUserFolder(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToExternalAccounts(
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        class MoveToClassicBinder(
            val newFolder: ClassicBinderId,
            currentFolder: FoldersState.Folder?,
        ) : Click, WithCurrentFolder(currentFolder)

        /**
         * Same shape as the longer declarations above: the current folder only, with no extra
         * payload.
         */
        class MoveToSpam(currentFolder: FoldersState.Folder?) : Click, WithCurrentFolder(currentFolder)
        class MoveToTrash(currentFolder: FoldersState.Folder?) : Click, WithCurrentFolder(currentFolder)
    }

    sealed interface Swipe : ListingEvent {
        class SwipeLeft(
            currentFolder: FoldersState.Folder?,
        ) : Swipe, WithCurrentFolder(currentFolder)

        class SwipeRight(
            currentFolder: FoldersState.Folder?,
        ) : Swipe, WithCurrentFolder(currentFolder)

        class SwipeRefresh(
            currentFolder: FoldersState.Folder?,
        ) : Swipe, WithCurrentFolder(currentFolder)
    }
}
