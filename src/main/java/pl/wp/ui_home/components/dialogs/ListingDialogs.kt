/*
 * Shows the home listing's dialogs based on HomeState and FoldersState, and sends the dialogs'
 * clicks back to HomeViewModel and FoldersViewModel, with ListingEvent analytics sent through
 * Scriptorium. The pendingAction Async decides the animated dialog: loading shows progress,
 * failure shows an error with retry, and any other state falls through to the move or delete
 * request dialogs. The trusted-sender explanation and the expanded folder tabs are drawn
 * alongside, driven only by their own flags. When a click both updates a view model and sends an
 * event, the helpers make the view-model call first.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.runtime.Composable
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeViewModel
import pl.wp.ui_home.components.ConfirmDeleteDialog
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_shared.commons.NoConnectionException
import pl.wp.ui_shared.components.dialogs.AnimatedDialogs
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId
import pl.wp.ui_shared.folders.mappers.getName

@Composable
internal fun ListingDialogs(
    homeViewModel: HomeViewModel,
    homeState: HomeState,
    foldersViewModel: FoldersViewModel,
    foldersState: FoldersState,
) {
    // The content lambda gets the Async that is currently shown. The else branch covers
    // Uninitialized and Success, so request dialogs appear only when no action is loading or has
    // failed.
    AnimatedDialogs(
        targetState = homeState.pendingAction,
        content = { async ->
            when (async) {
                is Loading -> LoadingDialogs(async)
                is Fail -> ErrorDialogs(async, foldersState, homeViewModel)
                else -> RequestDialogs(foldersState, homeState, homeViewModel)
            }
        },
    )

    // This dialog does not depend on pendingAction, so it can appear on top of any dialog chosen
    // above.
    if (homeState.isTrustedSenderExplanationVisible) {
        TrustedSenderExplanationDialog(
            onClose = homeViewModel::onTrustedSenderExplanationClose,
        )
    }

    // A null folderTabs shows nothing, and non-null tabs are shown only while isExpanded is true.
    homeState.folderTabs?.let { tabsState ->
        if (tabsState.isExpanded) {
            ExpandedFolderTabsDialog(
                folderTabs = tabsState,
                onClick = { onFolderTabSelected(foldersViewModel, foldersState, it) },
                onClose = homeViewModel::onCollapseFolderTabsClick,
            )
        }
    }
}

@Composable
private fun LoadingDialogs(
    loading: Loading<HomeState.PendingAction>,
) {
    // Invoking Loading returns the value it carries. If a Loading has no PendingAction, no
    // progress dialog is drawn.
    loading()?.let {
        MessagesActionLoadingDialog(
            action = it.conversationsAction,
            messagesCount = it.conversations.size,
        )
    }
}

@Composable
private fun ErrorDialogs(
    fail: Fail<HomeState.PendingAction>,
    state: FoldersState,
    model: HomeViewModel,
) {
    // The PendingAction comes from the value stored in the Fail. Without one, no error is shown
    // even though the action failed.
    fail()?.let { pendingAction ->
        when (pendingAction) {
            is HomeState.PendingAction.Move,
            is HomeState.PendingAction.UndoMove,
            is HomeState.PendingAction.DeletePermanent,
            -> MessagesActionErrorDialog(
                action = pendingAction.conversationsAction,
                isNoConnectionError = fail.error is NoConnectionException,
                onRetry = {
                    if (pendingAction is HomeState.PendingAction.UndoMove) {
                        // A failed UndoMove is not run again. Retry only hides the undo prompt.
                        dismissUndoPrompt(model)
                    } else {
                        // Move and DeletePermanent are retried on the folder that is currently
                        // selected.
                        retryPendingAction(state, model, pendingAction)
                    }
                },
                onDismiss = { dismissUndoError(model) },
            )

            else -> MessagesActionErrorDialog(
                action = pendingAction.conversationsAction,
                isNoConnectionError = fail.error is NoConnectionException,
                onRetry = { retryPendingAction(state, model, pendingAction) },
                onDismiss = { dismissActionError(model) },
            )
        }
    }
}

@Composable
private fun RequestDialogs(
    state: FoldersState,
    homeState: HomeState,
    model: HomeViewModel,
) {
    val moveRequest = homeState.moveRequest
    val pendingDelete = homeState.pendingDelete

    // A move request takes precedence, so the delete confirmation appears only when no move
    // request is set.
    if (moveRequest != null) {
        val selectedCount = countSelected(homeState.selectionMode)
        // With no selected folder, the dialog still opens, just without a source name.
        val sourceFolderName = state.selectedFolder?.getName().orEmpty()

        MoveMessagesDialog(
            itemsToMoveCount = selectedCount,
            sourceFolderName = sourceFolderName,
            availableTargetFolders = moveRequest.targetFolders,
            onCloseClick = { dismissMoveRequest(model) },
            onAddNewFolderClick = { moveToNewFolder(model, state) },
            onMoveClick = { target -> onTargetFolderSelected(model, state, homeState, target) },
        )
    } else if (pendingDelete != null) {
        val selectedCount = countSelected(homeState.selectionMode)
        ConfirmDeleteDialog(
            numberSelected = selectedCount,
            onCloseClick = { dismissDeleteDialog(model) },
            onConfirmClick = { confirmDelete(model) },
        )
    }
}

/**
 * Turns the selection mode into a count for dialog text. For example, ChosenSelected with ids {a,
 * b, c} gives 3, GestureActive always gives 1, and every other mode gives 0.
 */
private fun countSelected(
    selectionMode: HomeState.SelectionMode,
): Int {
    return when (selectionMode) {
        is HomeState.ChosenSelected -> selectionMode.selectedIds.size
        is HomeState.GestureActive -> 1
        else -> 0
    }
}

private fun retryPendingAction(
    state: FoldersState,
    model: HomeViewModel,
    action: HomeState.PendingAction,
) {
    // With no selected folder id, retry does nothing and the error dialog stays as it is.
    state.selectedFolderId?.let { folderId ->
        model.retryAction(action.conversationsAction, folderId)
    }
}

private fun dispatchMoveRequest(
    currentFolder: FoldersState.Folder?,
    targetFolder: HomeState.MoveRequest.TargetFolder,
    availableTargets: HomeState.MoveRequest.SortedTargetFolders?,
) {
    // Only reports analytics, because the move itself was already handed to the model. Kinds of id
    // are checked first, then SPAM and TRASH by equality. Any other target sends no event.
    when (targetFolder.id) {
        is ClassicBinderId -> Scriptorium.send(
            ListingEvent.Click.MoveToClassicBinder(
                targetFolder.id,
                currentFolder,
            )
        )
        is MainFolderId -> Scriptorium.send(
            ListingEvent.Click.MoveToMainFolder(
                targetFolder.id,
                currentFolder,
            )
        )
        is SimplifiedBinderId -> Scriptorium.send(
            ListingEvent.Click.MoveToSimplifiedOtherBinderFolder(
                currentFolder,
            )
        )
        is UserFolderId -> if (targetFolder.isContainedIn(availableTargets)) {
            Scriptorium.send(
                ListingEvent.Click.MoveToExternalAccounts(
                    currentFolder,
                )
            )
        } else {
            Scriptorium.send(
                ListingEvent.Click.MoveToUserFolder(
                    currentFolder,
                )
            )
        }
        SystemFolderId.SPAM -> Scriptorium.send(
            ListingEvent.Click.MoveToSpam(
                currentFolder,
            )
        )
        SystemFolderId.TRASH -> Scriptorium.send(
            ListingEvent.Click.MoveToTrash(
                currentFolder,
            )
        )
        else -> Unit
    }
}

private fun onFolderTabSelected(
    model: FoldersViewModel,
    state: FoldersState,
    folderId: FolderId,
) {
    // The folder is switched before the event is sent, and the event gets selectedFolder from the
    // state snapshot passed in.
    model.selectFolder(folderId)
    // RECEIVED gets its own event. Any other ClassicBinderId reports its id, and all other tabs
    // send no event.
    if (folderId == MainFolderId.RECEIVED) {
        Scriptorium.send(ListingEvent.Click.SegregatorsMenuClassicMain(state.selectedFolder))
    } else if (folderId is ClassicBinderId) {
        Scriptorium.send(
            ListingEvent.Click.SegregatorsMenuClassic(
                folderId,
                state.selectedFolder
            )
        )
    }
}

private fun moveToNewFolder(
    model: HomeViewModel,
    state: FoldersState,
) {
    // Starts the new-folder flow and reports it with the folder that is currently selected.
    model.startNewFolder()
    Scriptorium.send(ListingEvent.Click.MoveToNewFolder(state.selectedFolder))
}

private fun onTargetFolderSelected(
    model: HomeViewModel,
    state: FoldersState,
    homeState: HomeState,
    target: HomeState.MoveRequest.TargetFolder,
) {
    // availableTargets is read from homeState.moveRequest. If that is null, a user-folder target
    // is never found among binders, so it is reported as MoveToUserFolder.
    model.selectMoveTarget(target)
    dispatchMoveRequest(
        currentFolder = state.selectedFolder,
        targetFolder = target,
        availableTargets = homeState.moveRequest?.targetFolders,
    )
}

private fun HomeState.MoveRequest.TargetFolder.isContainedIn(
    allTargetFolders: HomeState.MoveRequest.SortedTargetFolders?,
): Boolean {
    // A null set of target folders counts as an empty list, so the result is false.
    return allTargetFolders?.binders.orEmpty().any { it.id == id }
}

/**
 * Dismissing an undo error and dismissing a general action error both end in clearMoveRequest.
 */
private fun dismissUndoError(model: HomeViewModel) {
    model.clearMoveRequest()
}

private fun dismissActionError(model: HomeViewModel) {
    model.clearMoveRequest()
}

/**
 * Runs as the retry for a failed UndoMove.
 */
private fun dismissUndoPrompt(model: HomeViewModel) {
    model.hideUndoPrompt()
}

private fun dismissMoveRequest(model: HomeViewModel) {
    model.clearMoveRequest()
}

private fun dismissDeleteDialog(model: HomeViewModel) {
    model.closeDeleteDialog()
}

/**
 * Runs only from the delete confirmation that RequestDialogs shows when pendingDelete is set.
 */
private fun confirmDelete(model: HomeViewModel) {
    model.deleteSelected()
}
