/*
 * Assembles one set of the legacy data layer's collaborators around a MockWebServer, so each test
 * can build only the DAO it checks. Properties are initialized top to bottom, and the order
 * matters. email exists before userLogin's lookup returns it, and realmInitializer exists before
 * the init block passes it to RealmRepository. ThreadManager is initialized there before any DAO
 * asks for its instance. Each instance draws a random email, so records keyed by it in one test
 * never match another test's account.
 */
package pl.wp.pocztao2.data.daoframework

import android.os.Handler
import android.os.Looper
import dagger.Lazy
import io.realm.RealmConfiguration
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import pl.wp.data.base.realm.DatabaseOneTimeInitializerImpl
import pl.wp.data.base.realm.RealmConfigurator
import pl.wp.data.testAppInfo
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.feature.user_guidance.onboarding.flashcard.ShouldShowFlashcardOnboarding
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.ApiTestStack
import pl.wp.pocztao2.api.TryToRefreshSessionCallback
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.EventManager
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingCounter
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl
import pl.wp.pocztao2.data.daoframework.dao.apprating.VersionChecker
import pl.wp.pocztao2.data.daoframework.persistencemanagers.EncryptedRealmDeleter
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmInstance
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmScheduler
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.AppRatingPersistenceManager
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.utils.file.FileCreator

/**
 * The older data path's parts joined as the app joins them, for tests: the legacy API on [server],
 * the Realm repository of a fresh account, an online connection and the app's event manager.
 */
internal class DaoTestStack(server: MockWebServer) {
    /**
     * The random UUID makes the login unique per stack. Records keyed as "<mailId>#<email>" in the
     * tests therefore belong to this stack's account only.
     */
    val email = "dao-${UUID.randomUUID()}@mail.example"
    val api = ApiTestStack(server)
    val online = object : Connection {
        override val isConnected = true
        override val type = Connection.Type.WiFi
    }
    /**
     * Wall-clock time and nanoTime are real, but elapsedRealtime and uptimeMillis always return 0.
     * Any code timing itself by those two sees no time pass.
     */
    val clock = object : Clock {
        override fun currentTimeMillis() = System.currentTimeMillis()
        override fun elapsedRealtime() = 0L
        override fun uptimeMillis() = 0L
        override fun nanoTime() = System.nanoTime()
    }
    /**
     * Events are posted through a Handler on the main looper, so they are delivered only when that
     * looper runs.
     */
    val events = EventManager(Handler(Looper.getMainLooper()))
    val refreshSession = TryToRefreshSessionCallback(api.apiManager)
    /**
     * The local login is taken from the fixed email above rather than from any stored user.
     */
    val userLogin = GetUserLoginFromLocal(object : GetLoggedUserEmail {
        override suspend fun invoke() = email
    })
    /**
     * Both Lazy arguments throw "no old Realm" when read, so any path that needs an earlier Realm
     * fails loudly. The database is configured under the name "test.realm".
     */
    val realmInitializer = RealmInitializer(
        EncryptedRealmDeleter(api.context, FileCreator(api.context), Lazy { error("no old Realm") }, Lazy { error("no old Realm") }),
        DatabaseOneTimeInitializerImpl(RealmConfigurator(api.context) { RealmConfiguration.Builder().name("test.realm").build() }),
    )
    val repository: RealmRepository

    init {
        // This must run before the tests call ThreadManager.getInstance() for DraftDao and
        // HighlightsDao.
        ThreadManager.initialize()
        val ratings = AppRatingPersistenceManager()
        val appRatingDao = AppRatingDaoImpl(
            ratings,
            object : ShouldShowFlashcardOnboarding {
                override suspend fun shouldShow() = false
            },
            VersionChecker(ratings, testAppInfo),
            AppRatingCounter(ratings, clock),
            online,
            clock,
        )
        // The repository gets the same userLogin, which ties every stored record to this stack's
        // email.
        repository = RealmRepository(realmInitializer, GetRealmScheduler(), GetRealmInstance(), userLogin, appRatingDao)
    }
}
