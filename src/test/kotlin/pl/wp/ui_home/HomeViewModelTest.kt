/*
 * Drives the home view model against a HomeTestStack that serves two listing pages, and blocks on
 * the view model's state flow until each expected state appears. Each test starts the screen on
 * the received folder. It then changes the stack's response code, answer or failing page so that
 * the view model's network steps fail or succeed on cue. The tests cover paging through the
 * listing, moving a selection with a retry and an undo, marking as unread with a retry, and asking
 * once more for a page that failed.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.Success
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.ObserveSelectedFolder
import pl.wp.ui_shared.folders.SystemFolderId

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * Each test instance gets its own random address. The two maps are the listing pages in order:
     * the first holds m3 and m2, the second holds m1, so the full listing reads c3, c2, c1.
     */
    private val home = HomeTestStack(
        "home-${java.util.UUID.randomUUID()}@mail.example",
        listOf(
            mapOf("m3" to mail("m3", "c3", 300, "1"), "m2" to mail("m2", "c2", 200, "1")),
            mapOf("m1" to mail("m1", "c1", 100, "1")),
        ),
    )
    private val viewModel = home.viewModel

    @After
    fun tearDown() = home.server.shutdown()

    /**
     * Casts every listing item to a Conversation, so it throws if the listing holds any other kind
     * of item. It returns the ids as plain strings for comparison.
     */
    private fun ids(state: HomeState) = state.listingItems.map { (it as HomeState.Conversation).id.value }

    /**
     * Blocks the test thread until the state flow emits a state that matches condition, and
     * returns that state. withTimeout throws after 10 s, so a state that never arrives fails the
     * test instead of hanging it.
     */
    private fun awaitState(condition: (HomeState) -> Boolean) = runBlocking {
        withTimeout(10_000) { viewModel.stateFlow.first(condition) }
    }

    @Test
    fun listsTheFolderPageByPageAndUndoesAMoveOfTheSelection() {
        // A folder observer that emits RECEIVED once starts the listing of that folder.
        viewModel.onScreenStart(ObserveSelectedFolder { flowOf(MainFolderId.RECEIVED) })

        // the second page is asked for with the marker of the first
        val listed = awaitState { it.listingItems.size == 3 && it.listingItemsStatus == HomeState.ListingItemsStatus.SUCCESS }
        assertEquals(listOf("c3", "c2", "c1"), ids(listed))
        // For the received folder the swipe actions form a pair, with MORE first and DELETE
        // second.
        assertEquals(HomeState.GestureAction.MORE to HomeState.GestureAction.DELETE, listed.gestureActions)

        // A long click on c1 starts a selection holding only c1. MOVE then asks for the move
        // targets, which arrive in moveRequest.
        viewModel.onConversationLongClick(HomeState.Conversation.Id("c1"))
        viewModel.onSelectionActionClick(HomeState.ConversationsAction.MOVE, MainFolderId.RECEIVED)
        val request = awaitState { it.moveRequest?.targetFolders != null }.moveRequest!!
        // The only system targets offered are trash and spam, in that order.
        assertEquals(listOf(SystemFolderId.TRASH, SystemFolderId.SPAM), request.targetFolders!!.systemFolders.map { it.id })

        // a move that failed, retried, asks for its target again
        home.otherCode = 500
        // While the stack answers 500 the move ends in Fail. The code goes back to 200 before the
        // retry.
        viewModel.selectMoveTarget(request.targetFolders!!.systemFolders.first())
        awaitState { it.pendingAction is com.airbnb.mvrx.Fail }
        home.otherCode = 200
        // Retrying MOVE does not move straight away. pendingAction returns to Uninitialized, and a
        // new move request with its targets is shown, still holding c1.
        viewModel.retryAction(HomeState.ConversationsAction.MOVE, MainFolderId.RECEIVED)
        val again = awaitState { it.pendingAction is com.airbnb.mvrx.Uninitialized && it.moveRequest?.targetFolders != null }.moveRequest!!
        assertEquals(listOf(HomeState.Conversation.Id("c1")), again.conversations)

        // The successful move receives this answer. Once it lands, c1 leaves the listing and the
        // selection is cleared.
        home.otherAnswer = """{"data":{"conversations":[[[1],[3]]],"messages":[[[1],[3]]]}}"""
        viewModel.selectMoveTarget(again.targetFolders!!.systemFolders.first())
        val moved = awaitState { it.pendingAction is Success && ids(it) == listOf("c3", "c2") }
        assertEquals(HomeState.NoneSelected, moved.selectionMode)
        // The undo is given the Move held in the Success result.
        val move = moved.pendingAction() as HomeState.PendingAction.Move

        home.otherAnswer = ""
        // The undo puts c1 back in the listing and shows as UndoMove.
        viewModel.onUndoConversationsMove(move)
        awaitState { it.pendingAction() is HomeState.PendingAction.UndoMove && ids(it) == listOf("c3", "c2", "c1") }
        // Drains every request the server recorded without waiting. takeRequest with a zero
        // timeout returns null once the queue is empty, and that null ends the sequence.
        val paths = generateSequence { home.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.toList()
        val moveRequest = paths.first { it.path == "/api/v4/mobile/messages/move" }
        // The move was sent with trash as moveTo, because trash was the first system target chosen
        // above.
        assertEquals("trash", JSONObject(moveRequest.body.readUtf8()).getString("moveTo"))
        val undo = paths.first { it.path == "/api/v1/mobile/listing/set_labels" }
        // The undo goes out through set_labels with m1 and its labels, not as a second move.
        assertEquals("""{"messages":[{"mailID":"m1","labels":[1]}]}""", undo.body.readUtf8())
    }

    @Test
    fun theSelectionOffersTheActionsThatApplyAndAFailedActionIsRetried() {
        viewModel.onScreenStart(ObserveSelectedFolder { flowOf(MainFolderId.RECEIVED) })
        awaitState { it.listingItems.size == 3 }
        // From here on, every request of any path gets an empty body and the current otherCode.
        // Later actions therefore succeed or fail by that code alone.
        home.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                okhttp3.mockwebserver.MockResponse().setResponseCode(home.otherCode)
        }

        viewModel.onConversationLongClick(HomeState.Conversation.Id("c1"))
        // With c1 selected, the bottom sheet offers MARK_UNREAD and leaves out MARK_READ.
        val read = awaitState { it.selectionMode is HomeState.ChosenSelected }.bottomSheetActions
        assertEquals(false, HomeState.ConversationsAction.MARK_READ in read)
        assertEquals(true, HomeState.ConversationsAction.MARK_UNREAD in read)

        home.otherCode = 500
        viewModel.onSelectionActionClick(HomeState.ConversationsAction.MARK_UNREAD, MainFolderId.RECEIVED)
        val failed = awaitState { it.pendingAction is com.airbnb.mvrx.Fail }
        // The failed action stays in state as a MarkUnread holding c1.
        assertEquals(HomeState.PendingAction.MarkUnread(listOf(HomeState.Conversation.Id("c1"))), failed.pendingAction())

        home.otherCode = 200
        viewModel.retryAction(HomeState.ConversationsAction.MARK_UNREAD, MainFolderId.RECEIVED)
        // The wait covers both Success and c1, the last item, showing as unread. This proves the
        // listing itself changed, not only the action's status.
        val done = awaitState { it.pendingAction is Success && !(it.listingItems.last() as HomeState.Conversation).isRead }
        assertEquals(HomeState.NoneSelected, done.selectionMode)
    }

    @Test
    fun aPageThatFailedIsAskedForAgainOnceAtTheEndOfTheListing() {
        // The stack fails requests for page 1. As a result, only the first page's two
        // conversations are listed and the status ends as FAIL.
        home.failingPage = 1
        viewModel.onScreenStart(ObserveSelectedFolder { flowOf(MainFolderId.RECEIVED) })
        awaitState { it.listingItemsStatus == HomeState.ListingItemsStatus.FAIL && it.listingItems.size == 2 }

        // Reaching the end of a failed listing asks for page 1 a second time, and that request
        // fails again.
        viewModel.onListingEndReached()
        awaitState { home.pageRequests[1] == 2 && it.listingItemsStatus == HomeState.ListingItemsStatus.FAIL }
        // a failed listing asked for again shows as loading at once; this one is left failed
        viewModel.onListingEndReached()
        // The status is read straight after the call, with no wait. It is still FAIL, and page 1
        // has still been requested only twice.
        assertEquals(HomeState.ListingItemsStatus.FAIL, com.airbnb.mvrx.withState(viewModel) { it.listingItemsStatus })
        assertEquals(2, home.pageRequests[1])
    }
}
