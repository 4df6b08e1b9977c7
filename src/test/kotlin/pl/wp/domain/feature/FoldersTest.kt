/*
 * Checks the folder list built from the served binders mode and profile labels, with its counters,
 * its move targets, folder name checks and adding folders. Each test serves the answers with
 * serveFolders before its Session is made. It then waits for the user folders to be stored before
 * using them. The Session extension helpers here build the folder use cases from the shared data
 * stack and a session's user use cases. ConversationsTest also uses refreshCounters.
 */
package pl.wp.domain.feature

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.DataTestStack
import pl.wp.data.ListingAnswers
import pl.wp.data.serve
import pl.wp.data.takeRequests
import pl.wp.domain.Session
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.conversation.ObserveConversationMoveTargetsImpl
import pl.wp.domain.feature.folders.AddFolder
import pl.wp.domain.feature.folders.AddFolderImpl
import pl.wp.domain.feature.folders.CanAddNewFolderImpl
import pl.wp.domain.feature.folders.GetSortedFolders
import pl.wp.domain.feature.folders.ObserveSortedFoldersImpl
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCountersImpl
import pl.wp.domain.feature.folders.RefreshFoldersCountersImpl
import pl.wp.domain.feature.folders.ValidateUserFolderName
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult
import pl.wp.domain.feature.folders.ValidateUserFolderNameImpl
import pl.wp.domain.feature.settings.binders.ObserveBindersModeImpl
import pl.wp.domain.feature.settings.binders.mappers.ListingRulesToBindersModeMapper

/**
 * The mail service gives the binders [mode] with the classic binders [off], and the profile's
 * folders: the inbox with 3 unread mails and [folders] (labels from 156), the first with one.
 */
internal fun MockWebServer.serveFolders(mode: String = "classic", off: Set<String> = emptySet(), folders: List<String> = listOf("Praca")) {
    // The inbox is label 1 with 3 unread. Served folders get ids from 156 up. For ["Praca"], Praca
    // is 156 with 1 unread, and each later folder has 0.
    val labels = listOf("""{"id":1,"name":"Odebrane","unread":3}""") +
        folders.mapIndexed { i, name -> """{"id":${156 + i},"name":"$name","unread":${if (i == 0) 1 else 0},"parent":-1}""" }
    // The labels endpoint answers with the next free id. With one served folder that is 157, and
    // the folder added in the name test is stored from it.
    serve(
        ListingAnswers.BINDERS_MODE to ListingAnswers.bindersMode(mode, off),
        ListingAnswers.LISTING_QUERIES to ListingAnswers.listingQueries(),
        "/api/v1/mobile/profile" to labels.joinToString(",", """{"data":{"labels":[""", "]}}"),
        "/api/v1/mobile/labels" to """{"id":${156 + folders.size}}""",
        "/api/v4/mobile/messages/mass/delete" to "",
    )
}

/**
 * Sorted folders come from the listing rules and the stored user folders.
 */
internal fun Session.sortedFolders(stack: DataTestStack) =
    ObserveSortedFoldersImpl(requireLoggedUser, clearUserOnForceLogout, stack.listingRulesDao, stack.userFoldersDao, GetSortedFolders())

private fun Session.bindersMode(stack: DataTestStack) =
    ObserveBindersModeImpl(stack.listingRulesDao, requireLoggedUser, clearUserOnForceLogout, ListingRulesToBindersModeMapper())

/**
 * Counters are refreshed for the binders mode that the served rules give.
 */
internal fun Session.refreshCounters(stack: DataTestStack) =
    RefreshFoldersCountersImpl(requireLoggedUser, clearUserOnForceLogout, stack.folderCountersDao, bindersMode(stack))

internal fun Session.sortedFoldersWithCounters(stack: DataTestStack) = ObserveSortedFoldersWithCountersImpl(
    sortedFolders(stack), bindersMode(stack), stack.folderCountersDao, requireLoggedUser, clearUserOnForceLogout,
)

/** The folder list and the user's folders, on the data layer and a test mail server. */
class FoldersTest : DataTest() {

    // Server label 156 is stored as user folder id 0u. The added folder below gets 1u, while its
    // parent is still sent to the server as 156.
    private val work = UserFolderData(UserFolderIdentifier(0u), "Praca", null, false)

    // The answers are queued before the Session is made. Each test's account is the given user
    // name @mail.example.
    private fun session(user: String, mode: String = "classic", off: Set<String> = emptySet(), folders: List<String> = listOf("Praca")) =
        server.serveFolders(mode, off, folders).let { Session("$user@mail.example") }

    /** The folders once the user's folders are fetched. */
    private suspend fun Session.folders() = withTimeout(10_000) { sortedFolders(stack)().first { it.userFolders.isNotEmpty() } }

    private fun Session.addFolder() = AddFolderImpl(
        stack.userFoldersDao, requireLoggedUser, clearUserOnForceLogout, CanAddNewFolderImpl(stack.userFoldersDao, requireLoggedUser),
        ValidateUserFolderNameImpl(stack.userFoldersDao, requireLoggedUser),
    )

    @Test
    fun classicModeListsTheEnabledBindersInTheirFixedOrderAndSimplifiedItsOwn() = runBlocking {
        // With only newsletter, gaming and shopping enabled, the binders come out as gaming,
        // shopping, newsletters, not in the order they were named.
        val folders = session("classic", off = ListingAnswers.groups.toSet() - setOf("newsletter", "gaming", "shopping")).folders()

        assertEquals(listOf(MainFolderIdentifier.RECEIVED), folders.main)
        assertEquals(
            listOf(ClassicBinderIdentifier.GAMING, ClassicBinderIdentifier.SHOPPING, ClassicBinderIdentifier.NEWSLETTERS),
            folders.binders,
        )
        assertEquals(
            listOf(SystemFolderIdentifier.DRAFT, SystemFolderIdentifier.SENT, SystemFolderIdentifier.SPAM, SystemFolderIdentifier.TRASH),
            folders.systemFolders,
        )
        assertEquals(listOf(work), folders.userFolders)

        // The simplified mode gives its own main folder and the OTHER binder.
        val simplified = session("simplified", mode = "simplified").folders()
        assertEquals(listOf(MainFolderIdentifier.SIMPLIFIED_MAIN), simplified.main)
        assertEquals(listOf(SimplifiedBinderIdentifier.OTHER), simplified.binders)
    }

    @Test
    fun foldersCarryTheirUnreadCountersAndZeroWithoutOne() = runBlocking {
        val session = session("counters", off = ListingAnswers.groups.toSet() - "social")
        // Waits for the user folders to be stored, then refreshes the counters before reading
        // them.
        session.folders()
        session.refreshCounters(stack).refresh()
        val withCounters = session.sortedFoldersWithCounters(stack)().first()

        assertEquals(listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 3u)), withCounters.main)
        // Only the social binder is enabled, and no served label gives it a count, so its counter
        // is 0.
        assertEquals(listOf(Folder.BinderFolder(ClassicBinderIdentifier.SOCIAL, 0u)), withCounters.binders)
        assertEquals(listOf(Folder.UserFolder(work.id, 1u, "Praca", null, false)), withCounters.userFolders)
    }

    @Test
    fun moveTargetsLeaveOutTheCurrentFolderAndTheFoldersNothingMovesTo() = runBlocking {
        // Every classic binder is off, so the targets hold no binders to leave out.
        val session = session("targets", off = ListingAnswers.groups.toSet())
        session.folders()
        val moveTargets = ObserveConversationMoveTargetsImpl(session.sortedFolders(stack))

        // From sent there are no move targets at all: the result is null, not an empty set.
        assertNull(moveTargets.observeMoveTargets(SystemFolderIdentifier.SENT).first())
        val fromWork = moveTargets.observeMoveTargets(work.id).first()!!
        // From Praca, the targets are spam and trash only. Praca itself, the only user folder, is
        // left out.
        assertEquals(listOf(SystemFolderIdentifier.SPAM, SystemFolderIdentifier.TRASH), fromWork.systemFolders)
        assertTrue(fromWork.userFolders.isEmpty())
        assertEquals(listOf(MainFolderIdentifier.RECEIVED), fromWork.main)
    }

    @Test
    fun folderNamesAreValidatedBeforeAnythingIsSentAndANewFolderIsStoredUnderItsParent() = runBlocking {
        val session = session("names")
        session.folders()
        val validate: ValidateUserFolderName = ValidateUserFolderNameImpl(stack.userFoldersDao, session.requireLoggedUser)

        // " a " gives TooShort(2), so the minimum length is 2. 26 letters give TooLong(25).
        assertEquals(ValidationResult.TooShort(2), validate(" a "))
        assertEquals(ValidationResult.TooLong(25), validate("a".repeat(26)))
        // A slash is refused with ForbiddenName, which carries the string shown.
        assertEquals(ValidationResult.ForbiddenName(" @#$%&_=+?.,:.-"), validate("a/b"))
        assertEquals(ValidationResult.Valid, validate("Zażółć gęślą"))
        assertEquals(ValidationResult.Occupied, validate("Praca"))
        // The name Praca counts as occupied unless the check is made for Praca's own id.
        assertEquals(ValidationResult.Valid, validate("Praca", work.id))

        // Adding an occupied name fails with InvalidFolderName carrying Occupied.
        val invalid = runCatching { session.addFolder().addFolder("Praca", UserFolderIdentifier(0u)) }.exceptionOrNull()
        assertEquals(ValidationResult.Occupied, (invalid as ValidateUserFolderName.InvalidFolderName).validationResult)
        // Drains earlier requests, so the single request taken next is the one for Dom.
        server.takeRequests()
        session.addFolder().addFolder("Dom", work.id)
        // The parent work.id, 0u, is sent to the server as label 156.
        assertEquals("""{"name":"Dom","parent":156}""", server.takeRequests().single().body.readUtf8())
        // The labels answer 157 is stored as id 1u, under the parent Praca.
        assertEquals(UserFolderData(UserFolderIdentifier(1u), "Dom", work.id, false), stack.userFoldersDao.getFolderByName("names@mail.example", "Dom"))
    }

    @Test
    fun aHundredFoldersIsTheLimit() = runBlocking {
        // 99 folders are served.
        val session = session("limit", folders = List(99) { "F$it" })
        session.folders()

        // The 100th folder is accepted, and the next one is refused with ReachMaxFoldersCapacity.
        session.addFolder().addFolder("Nowy", null)
        assertTrue(runCatching { session.addFolder().addFolder("Inny", null) }.exceptionOrNull() is AddFolder.ReachMaxFoldersCapacity)
        // Only one labels request is made, for Nowy; the refused folder never reaches the server.
        assertEquals(1, server.takeRequests().count { it.path == "/api/v1/mobile/labels" })
    }
}
