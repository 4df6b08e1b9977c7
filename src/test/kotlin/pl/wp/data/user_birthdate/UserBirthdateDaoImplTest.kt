package pl.wp.data.user_birthdate

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.mapper.DateTextToTimestampMillisMapper
import pl.wp.data.base.mapper.TextToTimestampMillisMapper
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.user_birthdate.local.UserBirthdateLocalRepositoryImpl
import pl.wp.data.user_birthdate.mapper.CreateUserBirthdateLocalDto
import pl.wp.data.user_birthdate.mapper.UserBirthdateLocalDtoToEntityMapper
import pl.wp.data.user_birthdate.remote.UserBirthdateRemoteRepositoryImpl
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.UserBirthdate

@RunWith(RobolectricTestRunner::class)
class UserBirthdateDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val dao = UserBirthdateDaoImpl(
        UserBirthdateLocalRepositoryImpl(stack.realmOperations),
        UserBirthdateRemoteRepositoryImpl(stack.endpointsCreator),
        CreateUserBirthdateLocalDto(DateTextToTimestampMillisMapper(TextToTimestampMillisMapper())),
        UserBirthdateLocalDtoToEntityMapper(),
        FetchCacheBuilder(stack.clock),
        ThrowableToBaseDataExceptionMapperImpl(),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchedBirthdateIsStoredAndServedFromStoreWhenAFetchFailsOrHasNone() = runBlocking {
        val email = "jan.birthdate@mail.example"
        server.enqueue(MockResponse().setResponseCode(500))
        assertNull(dao.getUserBirthdate(email))

        server.enqueue(MockResponse().setBody("""{"data":{"birthDate":"1990-05-17"}}"""))
        val birthdate = UserBirthdate(TimestampMillis(642902400000))
        assertEquals(birthdate, dao.getUserBirthdate(email))
        assertEquals("/api/v1/authorized/profile/attributes", server.takeRequest().path)

        dao.clear()
        server.enqueue(MockResponse().setBody("""{"data":{"birthDate":null}}"""))
        assertEquals(birthdate, dao.getUserBirthdate(email))
        dao.clear()
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(birthdate, dao.getUserBirthdate(email))
    }
}
