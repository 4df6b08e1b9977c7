package pl.wp.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.wp.domain.data.CookieDao
import pl.wp.domain.data.LogoutReasonDao
import pl.wp.domain.data.UserDao
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.data.model.User
import pl.wp.domain.feature.user.ClearUserImpl
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.feature.user.GetLoggedUserEmailImpl
import pl.wp.domain.feature.user.RequireLoggedUserImpl
import pl.wp.domain.system.Logger
import pl.wp.domain.system.clock.Clock

/** Test helpers: in-memory DAOs of the session and a clock set by the test. */
class TestClock(var now: Long) : Clock {
    override fun currentTimeMillis() = now
    override fun elapsedRealtime() = now
    override fun uptimeMillis() = now
    override fun nanoTime() = now * 1_000_000
}

class RecordingLogger : Logger {
    val logged = mutableListOf<Throwable>()
    override fun log(throwable: Throwable) {
        logged += throwable
    }
}

class InMemoryUserDao(email: String?) : UserDao {
    val user = MutableStateFlow(email?.let(::User))
    override fun observeUser(): Flow<User?> = user
    override suspend fun saveUser(user: User) {
        this.user.value = user
    }
    override suspend fun deleteUser() {
        user.value = null
    }
}

class InMemoryCookieDao : CookieDao {
    var cookies = 2
    override suspend fun saveCookies() = cookies > 0
    override suspend fun getCookies() {}
    override suspend fun countCookies() {}
    override suspend fun removeCookies() {
        cookies = 0
    }
    override suspend fun clearCookies() = cookies == 0
}

class InMemoryLogoutReasonDao : LogoutReasonDao {
    var reason: LogoutReason? = null
    override suspend fun getLogoutReason() = reason
    override suspend fun saveLogoutReason(logoutReason: LogoutReason) {
        reason = logoutReason
    }
    override suspend fun clearLogoutReason() {
        reason = null
    }
}

/** The session of [email] (none when null), wired as the program wires it. */
class Session(email: String? = "jan@wp.pl") {
    val userDao = InMemoryUserDao(email)
    val cookieDao = InMemoryCookieDao()
    val logoutReasonDao = InMemoryLogoutReasonDao()
    val logger = RecordingLogger()
    val getLoggedUserEmail: GetLoggedUserEmail = GetLoggedUserEmailImpl(userDao)
    val requireLoggedUser = RequireLoggedUserImpl(getLoggedUserEmail)
    val clearUserOnForceLogout = ClearUserOnForceLogout(ClearUserImpl(userDao, cookieDao, logoutReasonDao), logger)
    val email: String? get() = userDao.user.value?.email
}
