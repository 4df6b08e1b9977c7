package pl.wp.domain.feature

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.domain.Session
import pl.wp.domain.TestClock
import pl.wp.domain.data.UserBirthdateDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.UserBirthdate
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.user.GetLoggedUserBirthdateImpl
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowedImpl

class UserTargetingTest {

    private val today = LocalDate.of(2026, 6, 15)
    private val clock = TestClock(today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

    private fun millisOf(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private suspend fun isAllowed(session: Session, birthdate: () -> LocalDate?): Boolean {
        val dao = object : UserBirthdateDao {
            override suspend fun getUserBirthdate(email: String) =
                birthdate()?.let { UserBirthdate(TimestampMillis(millisOf(it))) }
        }
        val getBirthdate = GetLoggedUserBirthdateImpl(session.getLoggedUserEmail, dao, session.clearUserOnForceLogout)
        return IsUserTargetingAllowedImpl(getBirthdate, session.logger, clock)()
    }

    @Test
    fun targetingNeedsAUserOfThirteenOrMore() = runTest {
        assertEquals(true, isAllowed(Session()) { today.minusYears(13) })
        assertEquals(false, isAllowed(Session()) { today.minusYears(13).plusDays(1) })
        assertEquals(false, isAllowed(Session()) { null })
        assertEquals(false, isAllowed(Session(email = null)) { today.minusYears(40) })
    }

    @Test
    fun failuresDisallowTargetingAndOnlyNonSessionOnesAreLogged() = runTest {
        val offline = Session()
        assertEquals(false, isAllowed(offline) { throw NoConnectionException() })
        assertEquals(1, offline.logger.logged.size)

        val forced = Session()
        assertEquals(false, isAllowed(forced) { throw ForceLogoutException() })
        assertEquals(null, forced.email)
        assertEquals(listOf(ForceLogoutException::class), forced.logger.logged.map { it::class })
    }
}
