/*
 * Checks the stored fallback of the birthdate DAO against the test server. A failed first fetch
 * with nothing stored gives null. A fetched date is kept and returned. After clear(), the stored
 * date is still returned when the next answer has a null date or fails.
 */
package pl.wp.data.user_birthdate

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.UserBirthdate

class UserBirthdateDaoImplTest : DataTest() {

    private val dao = stack.userBirthdateDao

    @Test
    fun fetchedBirthdateIsStoredAndServedFromStoreWhenAFetchFailsOrHasNone() = runBlocking {
        val email = "jan.birthdate@mail.example"
        // Nothing is stored yet for this email, so the 500 answer leaves nothing to fall back on.
        server.enqueue(MockResponse().setResponseCode(500))
        assertNull(dao.getUserBirthdate(email))

        server.enqueue(MockResponse().setBody("""{"data":{"birthDate":"1990-05-17"}}"""))
        // 1990-05-17 at midnight UTC is 631152000 s (the start of 1990) plus 136 days of 86400 s,
        // which is 642902400 s, or 642902400000 ms.
        val birthdate = UserBirthdate(TimestampMillis(642902400000))
        assertEquals(birthdate, dao.getUserBirthdate(email))
        assertEquals("/api/v1/authorized/profile/attributes", server.takeRequest().path)

        dao.clear()
        server.enqueue(MockResponse().setBody("""{"data":{"birthDate":null}}"""))
        // After clear(), this null birthDate answer and the 500 queued below both fall back to the
        // date kept from the successful fetch.
        assertEquals(birthdate, dao.getUserBirthdate(email))
        dao.clear()
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(birthdate, dao.getUserBirthdate(email))
    }
}
