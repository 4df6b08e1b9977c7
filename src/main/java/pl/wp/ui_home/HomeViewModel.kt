/*
 * Drives the inbox screen: it follows the selected folder and, for each folder, switches to that
 * folder's listing (drafts being sent for the outbox, paged conversations otherwise) combined with
 * the sorted folders with counters, writing items, status and tabs into HomeState. The screen
 * lifecycle starts, stops and restarts this observation through restartableObserve, and
 * onScreenStart has to come first because refreshes reuse the folder source it stores. User
 * actions meet in perform: a move or a permanent delete opens a dialog first, while the rest run
 * through runAction, which tracks them as a PendingAction in Loading, Success or Fail. Every
 * selection change passes through withSelection, so the bottom sheet keeps matching the chosen
 * conversations.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.feature.conversation.MoveConversations
import pl.wp.domain.feature.conversation.MoveConversationsFromTrash
import pl.wp.domain.feature.conversation.MoveConversationsToSpam
import pl.wp.domain.feature.conversation.MoveConversationsToTrash
import pl.wp.domain.feature.conversation.RemoveConversations
import pl.wp.domain.feature.conversation.UndoMoveConversations
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCounters
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.domain.feature.listing.ObserveConversations
import pl.wp.domain.feature.listing.ObserveSendingDrafts
import pl.wp.domain.feature.listing.data.ListingParams
import pl.wp.domain.feature.user.RequireLoggedUser
import pl.wp.navigation.Destination
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.ScreenRoute
import pl.wp.navigation.routes.attachment.AttachmentPreviewRoute
import pl.wp.navigation.routes.composer.ComposerDraftRoute
import pl.wp.navigation.routes.conversation.ConversationRoute
import pl.wp.navigation.routes.home.folder.UpsertFolderRoute
import pl.wp.navigation.routes.home.invoice.InvoiceDetailsRoute
import pl.wp.ui_home.HomeState.ConversationsAction
import pl.wp.ui_home.HomeState.GestureAction
import pl.wp.ui_home.HomeState.PendingAction
import pl.wp.ui_home.functions.GetConversationActions
import pl.wp.ui_home.functions.GetFolderTargetsForConversationMove
import pl.wp.ui_home.functions.GetGestureDeleteConversationActions
import pl.wp.ui_home.mappers.ConversationEntityToStateMapper
import pl.wp.ui_home.mappers.FoldersEntityToFolderTabsMapper
import pl.wp.ui_home.mappers.SendingDraftEntityToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.ObserveSelectedFolder
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

/**
 * The inbox listing of the selected folder (the outbox lists the drafts being sent), its folder
 * tabs, the selection and swipe gestures, and the conversation actions with their dialogs, prompts
 * and undo.
 */
class HomeViewModel @AssistedInject internal constructor(
    @Assisted state: HomeState,
    private val observeConversations: ObserveConversations,
    private val observeSendingDrafts: ObserveSendingDrafts,
    private val observeSortedFoldersWithCounters: ObserveSortedFoldersWithCounters,
    private val refreshFoldersCounters: RefreshFoldersCounters,
    private val conversationMapper: ConversationEntityToStateMapper,
    private val sendingDraftMapper: SendingDraftEntityToStateMapper,
    private val folderTabsMapper: FoldersEntityToFolderTabsMapper,
    private val getConversationActions: GetConversationActions,
    private val getGestureDeleteConversationActions: GetGestureDeleteConversationActions,
    private val getFolderTargetsForConversationMove: GetFolderTargetsForConversationMove,
    private val moveConversations: MoveConversations,
    private val moveConversationsToTrash: MoveConversationsToTrash,
    private val moveConversationsToSpam: MoveConversationsToSpam,
    private val moveConversationsFromTrash: MoveConversationsFromTrash,
    private val removeConversations: RemoveConversations,
    private val undoMoveConversations: UndoMoveConversations,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
    private val messageDao: MessageDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
    private val navigateTo: NavigateTo,
    private val dispatchers: CoroutineDispatchers,
    private val restartableObserve: RestartableObserve,
) : MavericksViewModel<HomeState>(state) {

    // Set by onScreenStart; while it is null, onRefresh only refreshes the counters.
    private var observeSelectedFolder: ObserveSelectedFolder? = null

    /** The folder listed now; the actions without a folder of their own run in it. */
    private var folderId: FolderId? = null

    /** The number of conversations listed when a failed listing was last asked for again. */
    private var retriedAtCount: Int? = null

    // Stores the folder source for later refreshes, then hands the listing observation to
    // restartableObserve.
    fun onScreenStart(observeSelectedFolder: ObserveSelectedFolder) {
        this.observeSelectedFolder = observeSelectedFolder
        restartableObserve.ensureObserving { observeListing(observeSelectedFolder) }
    }

    fun onScreenResume() {
        // Refreshes the folder counters on the io dispatcher; runCatching swallows any failure, so
        // the screen carries on with the counts it has.
        viewModelScope.launch(dispatchers.io) { runCatching { refreshFoldersCounters.refresh() } }
    }

    fun onScreenStop() {
        restartableObserve.delayedStop(viewModelScope)
    }

    /** Lists the folder again from its first page. */
    fun onRefresh() {
        // Restarting rebuilds the listing flow from the stored folder source, so the data layer is
        // asked for the folder from its first page again.
        observeSelectedFolder?.let { folder -> restartableObserve.restart { observeListing(folder) } }
        onScreenResume()
    }

    /**
     * The data layer stops paging a listing at a page that failed; reaching the end of the listing
     * then asks for it again, once for each count of conversations listed, so a page that keeps
     * failing is not asked for over and over.
     */
    fun onListingEndReached() = withState { state ->
        if (state.listingItemsStatus == HomeState.ListingItemsStatus.FAIL && retriedAtCount != state.listingItems.size) {
            // Example: a listing fails at 40 items; the first end reached records 40 and
            // refreshes. If it fails again at 40, nothing more is asked, but a failure after it
            // has grown to 60 differs from 40 and brings one more retry.
            retriedAtCount = state.listingItems.size
            onRefresh()
        }
    }

    // Each folder emission first resets the folder-dependent state, then flatMapLatest cancels the
    // previous folder's listing, so late pages of an old folder cannot overwrite the new one.
    // Errors are reported to the view model, and each combined listing and tab emission is written
    // on the io dispatcher, keeping the expanded state of the tabs.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeListing(observeSelectedFolder: ObserveSelectedFolder) = observeSelectedFolder()
        .onEach { folderId ->
            this.folderId = folderId
            // folderId is stored before setState, so withSelection, which forFolder calls, sees
            // the new folder.
            setState { forFolder(folderId) }
        }
        .flatMapLatest { folderId ->
            combine(listingOf(folderId), observeSortedFoldersWithCounters()) { listing, folders ->
                listing to folderTabsMapper.toFolderTabs(folders, folderId)
            }
        }
        .reportOnError(this)
        .setOnEach(dispatchers.io) { (listing, tabs) ->
            copy(
                listingItems = listing.items,
                listingItemsStatus = listing.state.toStatus(),
                folderTabs = tabs?.copy(isExpanded = folderTabs?.isExpanded == true),
            )
        }

    // The outbox is not paged, so its drafts are always wrapped with Success; other folders are
    // paged PAGE_SIZE at a time and keep the status the data layer reports.
    private fun listingOf(folderId: FolderId): Flow<LazyItemsFlow<HomeState.ListingItem>> =
        if (folderId == AppOnlyFolderId.OUTBOX) {
            observeSendingDrafts().map { LazyItemsFlow(sendingDraftMapper.mapAll(it), LazyItemsFlow.Success) }
        } else {
            observeConversations.observe(ListingParams(folderIdToIdentifierMapper.map(folderId), PAGE_SIZE))
                .map { LazyItemsFlow(conversationMapper.mapAll(it.items), it.state) }
        }

    // Fail is matched with an is-check because it is a class, while Loading and Success are
    // matched as single values.
    private fun LazyItemsFlow.Status.toStatus() = when (this) {
        LazyItemsFlow.Loading -> HomeState.ListingItemsStatus.LOADING
        LazyItemsFlow.Success -> HomeState.ListingItemsStatus.SUCCESS
        is LazyItemsFlow.Fail -> HomeState.ListingItemsStatus.FAIL
    }

    /** A new folder starts with no selection and its own gestures. */
    private fun HomeState.forFolder(folderId: FolderId): HomeState {
        // The MORE swipe is offered only when the folder has any actions for conversations; the
        // second gesture is the delete kind chosen for that folder.
        val canAct = getConversationActions.computeConversationActions(selectedFolderId = folderId).isNotEmpty()
        return copy(
            gestureActions = (if (canAct) GestureAction.MORE else GestureAction.NONE) to
                getGestureDeleteConversationActions.gestureActionFor(folderId),
            listingItemsStatus = HomeState.ListingItemsStatus.LOADING,
        ).withSelection(HomeState.NoneSelected)
    }

    private fun HomeState.withSelection(mode: HomeState.SelectionMode): HomeState {
        // Any mode other than ChosenSelected counts as no chosen ids, so its bottom sheet is
        // empty.
        val selected = (mode as? HomeState.ChosenSelected)?.selectedIds.orEmpty()
        val folder = folderId
        // The more request survives only in GestureActive, so switching to any other mode closes
        // that menu.
        return copy(
            selectionMode = mode,
            gestureMoreActionsRequest = gestureMoreActionsRequest.takeIf { mode is HomeState.GestureActive },
            bottomSheetActions = if (selected.isEmpty() || folder == null) {
                emptyList()
            } else {
                // Actions are computed only from chosen conversations still present in the
                // listing, so a chosen id that has left the listing no longer counts.
                getConversationActions.computeConversationActions(conversations().filter { it.id in selected }, folder)
            },
        )
    }

    // Drafts and ads are left out, so selection and select all only ever see conversation rows.
    private fun HomeState.conversations() = listingItems.filterIsInstance<HomeState.Conversation>()

    fun clearSelection() = setState { withSelection(HomeState.NoneSelected) }

    // From any mode but ChosenSelected the toggle starts from an empty set, so a long click during
    // a swipe starts a fresh selection holding just this row.
    fun onConversationLongClick(id: HomeState.Conversation.Id) = setState { toggle(id) }

    fun onConversationClick(conversation: HomeState.Conversation) = withState { state ->
        if (state.selectionMode is HomeState.ChosenSelected) {
            // Inside a selection a tap toggles the row; otherwise the row is highlighted before
            // navigating into the conversation.
            setState { toggle(conversation.id) }
        } else {
            setState { copy(conversationHighlight = HomeState.ConversationHighlight.Active(conversation.id)) }
            navigateTo.navigate(ConversationRoute(conversation.id.value))
        }
    }

    /** A conversation joins or leaves the chosen ones; the last one out ends the selection. */
    private fun HomeState.toggle(id: HomeState.Conversation.Id): HomeState {
        val selected = (selectionMode as? HomeState.ChosenSelected)?.selectedIds.orEmpty()
        // Example: chosen {a, b}; toggling b gives {a}, and toggling a then gives {}, which
        // becomes NoneSelected.
        val next = if (id in selected) selected - id else selected + id
        return withSelection(if (next.isEmpty()) HomeState.NoneSelected else HomeState.ChosenSelected(next))
    }

    fun onSelectAllClick() = setState {
        // Selects only the conversation rows loaded so far.
        withSelection(HomeState.ChosenSelected(conversations().map { it.id }.toSet()))
    }

    // Runs only while a bulk choice is active; the folder is the one the caller passes.
    fun onSelectionActionClick(action: ConversationsAction, folderId: FolderId) = withState { state ->
        (state.selectionMode as? HomeState.ChosenSelected)?.let { perform(action, it.selectedIds.toList(), folderId) }
    }

    fun onGestureAction(action: GestureAction, conversation: HomeState.Conversation, folderId: FolderId) {
        when (action) {
            GestureAction.NONE -> Unit
            // MORE opens the more menu with the actions for just this conversation and marks it as
            // the swiped one.
            GestureAction.MORE -> setState {
                copy(
                    gestureMoreActionsRequest = HomeState.GestureMoreActionsRequest(
                        conversation.id,
                        getConversationActions.computeConversationActions(listOf(conversation), folderId),
                    ),
                ).withSelection(HomeState.GestureActive(conversation.id, action))
            }
            // Both delete swipes mark the row as swiped and go through perform: DELETE runs at
            // once, DELETE_PERMANENT opens the confirmation.
            GestureAction.DELETE, GestureAction.DELETE_PERMANENT -> {
                setState { withSelection(HomeState.GestureActive(conversation.id, action)) }
                val deleteAction =
                    if (action == GestureAction.DELETE) ConversationsAction.DELETE else ConversationsAction.DELETE_PERMANENT
                perform(deleteAction, listOf(conversation.id), folderId)
            }
        }
    }

    fun onGestureMoreActionClick(action: ConversationsAction) = withState { state ->
        val request = state.gestureMoreActionsRequest
        // Uses the folder being listed rather than a passed one; without an open more request or a
        // known folder nothing happens.
        val folder = folderId
        if (request != null && folder != null) {
            // Only the menu is cleared; the selection stays GestureActive until the action
            // succeeds or a dialog closes.
            setState { copy(gestureMoreActionsRequest = null) }
            perform(action, listOf(request.conversationId), folder)
        }
    }

    // A failed action keeps the action it ran on inside Fail, so its ids come back here; with no
    // pending action nothing runs.
    fun retryAction(action: ConversationsAction, folderId: FolderId) = withState { state ->
        state.pendingAction()?.let {
            // The failure is put away first, as a move or permanent delete asks again in its dialog.
            setState { copy(pendingAction = Uninitialized) }
            perform(action, it.conversations, folderId)
        }
    }

    private fun perform(action: ConversationsAction, ids: List<HomeState.Conversation.Id>, folderId: FolderId) {
        // Domain ids are built up front, while source is lazy, so the folder is mapped only by the
        // actions that move from it.
        val conversationIds = ids.map { ConversationId(it.value) }
        val source by lazy { SourceFolder.RegularFolder(folderIdToIdentifierMapper.map(folderId)) }
        when (action) {
            // MOVE and DELETE_PERMANENT only open their dialogs; the work runs later from
            // selectMoveTarget or deleteSelected.
            ConversationsAction.MOVE -> requestMove(ids, folderId)
            ConversationsAction.DELETE_PERMANENT -> setState { copy(pendingDelete = HomeState.PendingDelete(ids)) }
            ConversationsAction.MARK_READ -> runAction(PendingAction.MarkRead(ids)) {
                // Passing false to markConversationsUnread marks them read; the action comes back
                // unchanged since there is nothing to undo.
                messageDao.markConversationsUnread(requireLoggedUser(), false, conversationIds)
                it
            }
            ConversationsAction.MARK_UNREAD -> runAction(PendingAction.MarkUnread(ids)) {
                messageDao.markConversationsUnread(requireLoggedUser(), true, conversationIds)
                it
            }
            ConversationsAction.DELETE -> runAction(PendingAction.Delete(ids)) {
                it.copy(undoData = moveConversationsToTrash.moveConversationsToTrash(conversationIds, source))
            }
            ConversationsAction.SPAM -> runAction(PendingAction.Spam(ids)) {
                it.copy(undoData = moveConversationsToSpam.moveConversationsToSpam(conversationIds, source))
            }
            ConversationsAction.UNSPAM -> runAction(PendingAction.Unspam(ids)) {
                // Unspam moves from the spam folder to the current main folder, whatever folder is
                // being listed.
                val mainFolder = getCurrentMainFolderId.getMainFolderId()
                val spam = SourceFolder.RegularFolder(SystemFolderIdentifier.SPAM)
                it.copy(undoData = moveConversations.moveConversations(conversationIds, spam, mainFolder))
            }
            ConversationsAction.UNDELETE -> runAction(PendingAction.Undelete(ids)) {
                // Undelete is given no source folder; the undo data it returns is kept as for the
                // other moves.
                it.copy(undoData = moveConversationsFromTrash.moveConversationsFromTrash(conversationIds))
            }
        }
    }

    /**
     * Shows [action] as loading while [operation] runs, then as done (ending the selection) or
     * failed.
     */
    private fun <A : PendingAction> runAction(action: A, operation: suspend (A) -> A) {
        // Loading is set before the launch, so progress shows at once.
        setState { copy(pendingAction = Loading(action)) }
        viewModelScope.launch(dispatchers.io) {
            // runCatching turns any failure of the operation into a Fail that still carries the
            // original action, so a retry can reuse its ids.
            val result = runCatching { operation(action) }
            setState {
                // On success the returned action, with any undo data, is stored and the selection
                // ends; on failure the selection is kept.
                result.fold(
                    { copy(pendingAction = Success(it)).withSelection(HomeState.NoneSelected) },
                    { copy(pendingAction = Fail(it, action)) },
                )
            }
        }
    }

    private fun requestMove(ids: List<HomeState.Conversation.Id>, folderId: FolderId) {
        // The dialog opens at once with null targets, which fill in once the lookup returns.
        setState { copy(moveRequest = HomeState.MoveRequest(ids)) }
        viewModelScope.launch(dispatchers.io) {
            // Only the first emission of the targets flow is taken; a failure leaves targetFolders
            // null.
            val targets = runCatching { getFolderTargetsForConversationMove(folderId).first() }.getOrNull()
            // moveRequest?.copy keeps the dialog closed if it was dismissed while the targets
            // loaded.
            setState { copy(moveRequest = moveRequest?.copy(targetFolders = targets)) }
        }
    }

    fun selectMoveTarget(target: HomeState.MoveRequest.TargetFolder) = withState { state ->
        val request = state.moveRequest
        val folder = folderId
        // Closes the dialog and moves the conversations from the listed folder to the target,
        // keeping the undo data that moveConversations returns.
        if (request != null && folder != null) {
            setState { copy(moveRequest = null) }
            runAction(PendingAction.Move(request.conversations, target)) {
                it.copy(
                    undoData = moveConversations.moveConversations(
                        request.conversations.map { id -> ConversationId(id.value) },
                        SourceFolder.RegularFolder(folderIdToIdentifierMapper.map(folder)),
                        folderIdToIdentifierMapper.map(target.id),
                    ),
                )
            }
        }
    }

    fun startNewFolder() {
        // The move dialog closes as the folder editor opens; the chosen conversations are not
        // passed along.
        setState { copy(moveRequest = null) }
        navigateTo.navigate(UpsertFolderRoute())
    }

    /** Closes the move dialog, or the error of an action; a swiped conversation settles back. */
    fun clearMoveRequest() = setState {
        copy(moveRequest = null, pendingAction = Uninitialized).let {
            if (selectionMode is HomeState.GestureActive) it.withSelection(HomeState.NoneSelected) else it
        }
    }

    // Cancels the permanent delete without touching pendingAction, and releases a swiped row.
    fun closeDeleteDialog() = setState {
        copy(pendingDelete = null).let {
            if (selectionMode is HomeState.GestureActive) it.withSelection(HomeState.NoneSelected) else it
        }
    }

    fun deleteSelected() = withState { state ->
        val pendingDelete = state.pendingDelete
        val folder = folderId
        // Removes the confirmed conversations from the listed folder; with nothing to undo the
        // action is returned as is.
        if (pendingDelete != null && folder != null) {
            setState { copy(pendingDelete = null) }
            runAction(PendingAction.DeletePermanent(pendingDelete.conversations)) {
                removeConversations.removeConversations(
                    pendingDelete.conversations.map { id -> ConversationId(id.value) },
                    folderIdToIdentifierMapper.map(folder),
                )
                it
            }
        }
    }

    // Clearing the prompt drops its undo data, so that move can no longer be undone from here.
    fun hideUndoPrompt() = setState { copy(pendingAction = Uninitialized) }

    fun onUndoConversationsMove(action: PendingAction.MoveAction) {
        // Without undo data nothing runs and the prompt state is left as it is.
        val undoData = action.undoData ?: return
        // The undo is tracked as its own pending action, so it shows loading, success or failure
        // like any other.
        runAction(PendingAction.UndoMove(action)) {
            undoMoveConversations.undoMoveConversations(undoData)
            it
        }
    }

    fun onGreenShieldClick() = setState { copy(isTrustedSenderExplanationVisible = true) }

    fun onTrustedSenderExplanationClose() = setState { copy(isTrustedSenderExplanationVisible = false) }

    // Does nothing until tabs are known, as folderTabs is null then.
    fun onExpandFolderTabsClick() = setState { copy(folderTabs = folderTabs?.copy(isExpanded = true)) }

    fun onCollapseFolderTabsClick() = setState { copy(folderTabs = folderTabs?.copy(isExpanded = false)) }

    fun onAttachmentClick(id: HomeState.Conversation.Id) {
        navigateTo.navigate(AttachmentPreviewRoute(id.value))
    }

    fun onSendingDraftClick(draft: HomeState.SendingDraft) {
        navigateTo.navigate(ComposerDraftRoute(draft.id))
    }

    fun onInvoicePayClick(invoice: HomeState.Conversation.Flashcard.InvoiceFlashcard) {
        // Payment goes through a generic route built from the destination with the mail and
        // flashcard ids, whereas details have their own typed route.
        navigateTo.navigate(ScreenRoute(Destination.Invoice.InvoicePayment.routeWithIds(invoice.mailId, invoice.flashcardId)))
    }

    fun onInvoiceDetailsOpenClick(invoice: HomeState.Conversation.Flashcard.InvoiceFlashcard) {
        navigateTo.navigate(InvoiceDetailsRoute(invoice.mailId, invoice.flashcardId))
    }

    // Lets Hilt build the view model with the Mavericks initial state as its assisted argument.
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<HomeViewModel, HomeState>

    // The companion is the factory Mavericks looks up; PAGE_SIZE is read each time a paged listing
    // is requested.
    companion object : MavericksViewModelFactory<HomeViewModel, HomeState>
    by HiltMavericksViewModelFactory(HomeViewModel::class.java) {
        /** Conversations asked for per page of the listing. */
        private const val PAGE_SIZE = 20
    }
}
