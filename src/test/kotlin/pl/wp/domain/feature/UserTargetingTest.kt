/*
 * Checks the targeting age rule and its failure paths, with the data layer's birthdate DAO behind
 * a test server. isAllowed scripts the profile answer, plus any extra paths, then builds the
 * birthdate lookup for the session. It runs the targeting check against a clock fixed at midnight
 * on today. Each case uses its own session, so the logs and stored data of one case stay out of
 * the others.
 */
package pl.wp.domain.feature

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.serve
import pl.wp.domain.Session
import pl.wp.domain.TestClock
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.user.GetLoggedUserBirthdateImpl
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowedImpl

/** User targeting by the birthdate from the mail service, on the data layer and a test server. */
class UserTargetingTest : DataTest() {

    private val today = LocalDate.of(2026, 6, 15)
    /**
     * The clock starts at the start of today in the system zone, so the date the check derives
     * from it is today.
     */
    private val clock = TestClock(today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

    /** Whether [session]'s user may be targeted when the profile's attributes are [answer]. */
    private fun isAllowed(session: Session, answer: Any, vararg more: Pair<String, Any>): Boolean = runBlocking {
        server.serve("/api/v1/authorized/profile/attributes" to answer, *more)
        val getBirthdate = GetLoggedUserBirthdateImpl(session.getLoggedUserEmail, stack.userBirthdateDao, session.clearUserOnForceLogout)
        IsUserTargetingAllowedImpl(getBirthdate, session.logger, clock)()
    }

    /**
     * Writes birthDate as a quoted ISO date, for example "2013-06-15", or as a bare JSON null when
     * date is null.
     */
    private fun bornOn(date: LocalDate?) = """{"data":{"birthDate":${date?.let { "\"$it\"" }}}}"""

    @Test
    fun targetingNeedsAUserOfThirteenOrMore() {
        // A user who turns thirteen today is allowed. One day short of that is not.
        assertEquals(true, isAllowed(Session("thirteen@mail.example"), bornOn(today.minusYears(13))))
        assertEquals(false, isAllowed(Session("younger@mail.example"), bornOn(today.minusYears(13).plusDays(1))))
        // An unknown birthdate is denied, and so is a session with no logged user.
        assertEquals(false, isAllowed(Session("unknown@mail.example"), bornOn(null)))
        assertEquals(false, isAllowed(Session(email = null), bornOn(today.minusYears(40))))
    }

    @Test
    fun failuresDisallowTargetingAndASessionOneIsLoggedOnlyByTheSession() {
        // A 500 from the profile endpoint makes the check deny rather than throw.
        assertEquals(false, isAllowed(Session("failing@mail.example"), 500))

        val forced = Session("forced@mail.example")
        // A 403 on both the profile call and the token refresh ends in exactly one
        // ForceLogoutException in the session's logger.
        assertEquals(false, isAllowed(forced, 403, "/login/v1/refresh" to 403))
        assertEquals(listOf(ForceLogoutException::class), forced.logger.logged.map { it::class })
    }
}
