package pl.wp.data.folders

import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.data.folders.functions.UpdateFoldersFromProfileInDb
import pl.wp.data.folders.local.FoldersLocalRepositoryImpl
import pl.wp.data.folders.mappers.FolderIdConverter
import pl.wp.data.folders.mappers.GetFolderLocalDtoFromProfileFolders
import pl.wp.data.folders.mappers.LocalFolderDtoToFolderMapper
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteRepositoryImpl
import pl.wp.data.folders.remote.user_folders.FoldersRemoteRepositoryImpl
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.data.model.UserFolderIdentifier

@RunWith(RobolectricTestRunner::class)
class UserFoldersDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val local = FoldersLocalRepositoryImpl(stack.realmOperations)
    private val dao = UserFoldersDaoImpl(
        local,
        Lazy { FoldersRemoteRepositoryImpl(stack.endpointsCreator) },
        LocalFolderDtoToFolderMapper(FolderIdConverter()),
        UpdateFoldersFromProfileInDb(
            local,
            ProfileFoldersRemoteRepositoryImpl(stack.endpointsCreator),
            GetFolderLocalDtoFromProfileFolders(),
            FetchWithETag(ETagLocalRepositoryImpl(stack.realmOperations)),
        ),
        FolderIdentifierToFolderIdMapper(),
        ThrowableToBaseDataExceptionMapperImpl(),
        FetchCacheBuilder(stack.clock),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun profileFoldersAreStoredAndObservedAsUserFolders() = runBlocking {
        val email = "folders@mail.example"
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"labels":[
                  {"id":3,"name":"Trash","unread":0,"parent":-1},
                  {"id":156,"name":"Work","unread":2,"parent":-1},
                  {"id":160,"name":"Shared","unread":0,"parent":156,"faccount_id":7}
                ]}}"""
            )
        )

        val folders = withTimeout(10_000) { dao.observeUserFolders(email).first { it.isNotEmpty() } }

        assertEquals(
            listOf(
                UserFolderData(UserFolderIdentifier(0u), "Work", null, false),
                UserFolderData(UserFolderIdentifier(4u), "Shared", UserFolderIdentifier(0u), true),
            ),
            folders,
        )
        assertEquals(2, dao.countUserFolders(email))
        assertEquals("Shared", dao.getFolderByName(email, "Shared")?.name)
    }

    @Test
    fun newFolderIsSentWithItsParentAndStoredUnderTheServersId() = runBlocking {
        val email = "new-folder@mail.example"
        server.enqueue(MockResponse().setBody("""{"id":161}"""))

        dao.createNestedUserFolder(email, "Trips", UserFolderIdentifier(0u))

        val request = server.takeRequest()
        assertEquals("""{"name":"Trips","parent":156}""", request.body.readUtf8())
        assertEquals(UserFolderData(UserFolderIdentifier(5u), "Trips", UserFolderIdentifier(0u), false), dao.getFolderByName(email, "Trips"))
    }
}
