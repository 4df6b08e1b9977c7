package pl.wp.domain.feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.domain.Session
import pl.wp.domain.data.FolderCountersDao
import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.BindersListingRuleMode.Classic.ClassicBinderFolderListingRule
import pl.wp.domain.data.model.BindersListingRuleMode.Simplified.SimplifiedBinderFolderListingRule
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.FolderCounter
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.ListingSettings
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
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
import pl.wp.domain.feature.folders.ValidateUserFolderName
import pl.wp.domain.feature.folders.ValidateUserFolderName.ValidationResult
import pl.wp.domain.feature.folders.ValidateUserFolderNameImpl
import pl.wp.domain.feature.settings.binders.ObserveBindersModeImpl
import pl.wp.domain.feature.settings.binders.mappers.ListingRulesToBindersModeMapper

class FoldersTest {

    private val session = Session()

    private fun classicRules(vararg enabled: Pair<ClassicBinderIdentifier, Boolean>) = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.RECEIVED, listOf(1), emptyList(), emptyList()),
        BindersListingRuleMode.Classic(
            enabled.map { (id, on) -> ClassicBinderFolderListingRule(id, on, listOf(id.ordinal), emptyList(), emptyList()) },
        ),
        emptyList(),
    )

    private val simplifiedRules = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.SIMPLIFIED_MAIN, listOf(1), emptyList(), emptyList()),
        BindersListingRuleMode.Simplified(
            listOf(SimplifiedBinderFolderListingRule(SimplifiedBinderIdentifier.OTHER, listOf(93), emptyList(), emptyList())),
        ),
        emptyList(),
    )

    private val work = UserFolderData(UserFolderIdentifier(4u), "Praca", null, false)

    private inner class Daos(rules: ListingRules, folders: List<UserFolderData>) : ListingRulesDao, UserFoldersDao, FolderCountersDao {
        val rules = MutableStateFlow(rules)
        val folders = MutableStateFlow(folders)
        val created = mutableListOf<Pair<String, UserFolderIdentifier?>>()
        var counters: List<FolderCounter> = emptyList()

        override suspend fun saveListingRules(email: String, binderState: ListingSettings) {}
        override suspend fun getListingRules(email: String) = ListingSettings(BindersMode.Simplified.id, emptyList())
        override fun observeListingRules(email: String, forceUpdate: Boolean): Flow<ListingRules> = rules
        override fun observeUserFolders(email: String): Flow<List<UserFolderData>> = folders
        override suspend fun getFolderByName(email: String, name: String) = folders.value.firstOrNull { it.name == name }
        override suspend fun createNestedUserFolder(email: String, name: String, parentFolderIdentifier: UserFolderIdentifier?) {
            created += name to parentFolderIdentifier
        }
        override suspend fun updateUserFolder(email: String, folderIdentifier: Int, newName: String, newParentFolderIdentifier: UserFolderIdentifier?) {}
        override suspend fun countUserFolders(email: String) = folders.value.size
        override fun observeFolderCounters(email: String, bindersMode: BindersMode) = flowOf(counters)
        override suspend fun refreshFolderCounters(email: String, bindersMode: BindersMode) {}
    }

    private fun Daos.observeSortedFolders() =
        ObserveSortedFoldersImpl(session.requireLoggedUser, session.clearUserOnForceLogout, this, this, GetSortedFolders())

    @Test
    fun classicModeListsTheEnabledBindersInTheirFixedOrder() = runTest {
        val daos = Daos(
            classicRules(
                ClassicBinderIdentifier.NEWSLETTERS to true,
                ClassicBinderIdentifier.MONEY to false,
                ClassicBinderIdentifier.GAMING to true,
                ClassicBinderIdentifier.SHOPPING to true,
            ),
            listOf(work),
        )
        val folders = daos.observeSortedFolders()().first()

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

        daos.rules.value = simplifiedRules
        val simplified = daos.observeSortedFolders()().first()
        assertEquals(listOf(MainFolderIdentifier.SIMPLIFIED_MAIN), simplified.main)
        assertEquals(listOf(SimplifiedBinderIdentifier.OTHER), simplified.binders)
    }

    @Test
    fun foldersCarryTheirUnreadCountersAndZeroWithoutOne() = runTest {
        val daos = Daos(classicRules(ClassicBinderIdentifier.SOCIAL to true), listOf(work))
        daos.counters = listOf(
            FolderCounter(MainFolderIdentifier.RECEIVED, 3u, 10u),
            FolderCounter(work.id, 1u, 1u),
        )
        val bindersMode = ObserveBindersModeImpl(daos, session.requireLoggedUser, session.clearUserOnForceLogout, ListingRulesToBindersModeMapper())
        val withCounters = ObserveSortedFoldersWithCountersImpl(
            daos.observeSortedFolders(), bindersMode, daos, session.requireLoggedUser, session.clearUserOnForceLogout,
        )().first()

        assertEquals(listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 3u)), withCounters.main)
        assertEquals(listOf(Folder.BinderFolder(ClassicBinderIdentifier.SOCIAL, 0u)), withCounters.binders)
        assertEquals(listOf(Folder.UserFolder(work.id, 1u, "Praca", null, false)), withCounters.userFolders)
    }

    @Test
    fun moveTargetsLeaveOutTheCurrentFolderAndTheFoldersNothingMovesTo() = runTest {
        val daos = Daos(classicRules(ClassicBinderIdentifier.SOCIAL to true), listOf(work))
        val moveTargets = ObserveConversationMoveTargetsImpl(daos.observeSortedFolders())

        assertNull(moveTargets.observeMoveTargets(SystemFolderIdentifier.SENT).first())
        val fromWork = moveTargets.observeMoveTargets(work.id).first()!!
        assertEquals(listOf(SystemFolderIdentifier.SPAM, SystemFolderIdentifier.TRASH), fromWork.systemFolders)
        assertTrue(fromWork.userFolders.isEmpty())
        assertEquals(listOf(MainFolderIdentifier.RECEIVED), fromWork.main)
    }

    @Test
    fun folderNamesAreValidatedBeforeAnythingIsStored() = runTest {
        val daos = Daos(simplifiedRules, listOf(work))
        val validate: ValidateUserFolderName = ValidateUserFolderNameImpl(daos, session.requireLoggedUser)

        assertEquals(ValidationResult.TooShort(2), validate(" a "))
        assertEquals(ValidationResult.TooLong(25), validate("a".repeat(26)))
        assertEquals(ValidationResult.ForbiddenName(" @#$%&_=+?.,:.-"), validate("a/b"))
        assertEquals(ValidationResult.Valid, validate("Zażółć gęślą"))
        assertEquals(ValidationResult.Occupied, validate("Praca"))
        assertEquals(ValidationResult.Valid, validate("Praca", work.id))

        val addFolder = AddFolderImpl(daos, session.requireLoggedUser, session.clearUserOnForceLogout, CanAddNewFolderImpl(daos, session.requireLoggedUser), validate)
        val invalid = runCatching { addFolder.addFolder("Praca", UserFolderIdentifier(0u)) }.exceptionOrNull()
        assertEquals(ValidationResult.Occupied, (invalid as ValidateUserFolderName.InvalidFolderName).validationResult)
        addFolder.addFolder("Dom", work.id)
        assertEquals(listOf("Dom" to work.id), daos.created)
    }

    @Test
    fun aHundredFoldersIsTheLimit() = runTest {
        val daos = Daos(simplifiedRules, List(100) { UserFolderData(UserFolderIdentifier.of(it), "F$it", null, false) })
        val addFolder = AddFolderImpl(daos, session.requireLoggedUser, session.clearUserOnForceLogout, CanAddNewFolderImpl(daos, session.requireLoggedUser), ValidateUserFolderNameImpl(daos, session.requireLoggedUser))

        assertTrue(runCatching { addFolder.addFolder("Nowy", UserFolderIdentifier(0u)) }.exceptionOrNull() is AddFolder.ReachMaxFoldersCapacity)
        daos.folders.value = daos.folders.value.drop(1)
        addFolder.addFolder("Nowy", UserFolderIdentifier(0u))
        assertEquals(1, daos.created.size)
    }
}
