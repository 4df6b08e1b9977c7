/*
 * Checks how the premium status DAO fetches the ad-free expiry option, turns it into an active or
 * inactive status and keeps it for observers. status builds an answer with the given expiry. The
 * first test reads a future expiry as Active, and after a refresh reads a past one as Inactive.
 * The second test shows that a failed fetch leaves observers with null until refreshPremiumStatus
 * succeeds.
 */
package pl.wp.data.premium_status

import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.domain.data.model.TimestampMillis

class PremiumStatusDaoImplTest : DataTest() {

    private val dao = stack.premiumStatusDao

    private fun status(expiry: String) =
        MockResponse().setBody("""{"data":{"account.adsfree.expired_time":"$expiry"}}""")

    @Test
    fun fetchedExpiryIsStoredAndObservedAsActiveAndARefreshReplacesIt() = runBlocking {
        val email = "jan.premium@mail.example"
        // The expiry carries no zone and is expected to be read as UTC, matching the Z added when
        // the milliseconds are computed below.
        server.enqueue(status("2999-01-02T03:04:05"))

        val status = dao.observePremiumStatus(email).first()

        assertEquals(PremiumStatus.Active(TimestampMillis(Instant.parse("2999-01-02T03:04:05Z").toEpochMilli())), status)
        assertEquals("/api/v1/options/account.adsfree", server.takeRequest().path)

        // A refresh with an expiry in the past replaces the stored Active status.
        server.enqueue(status("2020-01-01T00:00:00"))
        dao.refreshPremiumStatus(email)

        assertEquals(PremiumStatus.Inactive, dao.observePremiumStatus(email).first())
    }

    @Test
    fun failedFetchLeavesNoStatusWithoutFailingTheObserverAndARefreshFetchesAgain() = runBlocking {
        val email = "jan.retry@mail.example"
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(status("2999-01-01T00:00:00"))

        // The 500 is not thrown to the observer; it gets null, meaning no status is stored.
        assertNull(dao.observePremiumStatus(email).first())
        dao.refreshPremiumStatus(email)

        // 32472144000000 is 2999-01-01T00:00:00 as UTC epoch milliseconds, the expiry of the
        // second answer.
        assertEquals(PremiumStatus.Active(TimestampMillis(32472144000000)), dao.observePremiumStatus(email).first())
    }
}
