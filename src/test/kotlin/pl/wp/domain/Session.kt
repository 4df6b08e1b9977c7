package pl.wp.domain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.cookies.CookieDaoImpl
import pl.wp.data.cookies.SyncConsentsCookies
import pl.wp.data.cookies.hilt.CookiesModule
import pl.wp.data.cookies.local.ConsentsCookiesRefreshedLocalRepositoryImpl
import pl.wp.data.logout_reason.LogoutReasonDaoImpl
import pl.wp.data.logout_reason.cache.LogoutReasonCache
import pl.wp.data.newCookieJar
import pl.wp.data.user.UserDaoImpl
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.domain.data.LogoutReasonDao
import pl.wp.domain.data.model.User
import pl.wp.domain.feature.user.ClearUserImpl
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.feature.user.GetLoggedUserEmailImpl
import pl.wp.domain.feature.user.RequireLoggedUserImpl
import pl.wp.domain.system.Logger
import pl.wp.domain.system.clock.Clock

/** A clock set by the test (the app's own clock is not in the build). */
class TestClock(var now: Long) : Clock {
    override fun currentTimeMillis() = now
    override fun elapsedRealtime() = now
    override fun uptimeMillis() = now
    override fun nanoTime() = now * 1_000_000
}

/** Keeps what is logged (the app's own logger is not in the build). */
class RecordingLogger : Logger {
    val logged = mutableListOf<Throwable>()
    override fun log(throwable: Throwable) {
        logged += throwable
    }
}

/**
 * The session of [email] (nobody's when null) as the program joins it: the data layer's stores of
 * the logged user, its cookies and its logout reason behind the domain's user use cases.
 */
class Session(email: String? = "jan@mail.example") {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    val userDao = UserDaoImpl(UserLocalRepositoryImpl(ProvideUserDataStore(context)))
    val cookieJar = newCookieJar(context)
    val logoutReasonDao: LogoutReasonDao = LogoutReasonDaoImpl(LogoutReasonCache())
    val logger = RecordingLogger()
    val getLoggedUserEmail: GetLoggedUserEmail = GetLoggedUserEmailImpl(userDao)
    val requireLoggedUser = RequireLoggedUserImpl(getLoggedUserEmail)
    val clearUserOnForceLogout = ClearUserOnForceLogout(
        ClearUserImpl(
            userDao,
            CookieDaoImpl(
                Lazy { cookieJar },
                ConsentsCookiesRefreshedLocalRepositoryImpl(ProvideGlobalDataStore(context)),
                SyncConsentsCookies(CookiesModule.provideCookieManager(), cookieJar),
                cookieJar,
            ),
            logoutReasonDao,
        ),
        logger,
    )

    init {
        runBlocking { if (email == null) userDao.deleteUser() else userDao.saveUser(User(email)) }
    }

    val email: String? get() = runBlocking { getLoggedUserEmail() }
}
