/*
 * Starts the production application: Hilt's generated base class fills the injected fields inside
 * super.onCreate(), and onCreate then runs the start-up steps in a fixed order on the main thread.
 * The migrations block until they finish, but ad set-up is launched without waiting. The installed
 * crash handler records the last action and then hands the crash to whichever handler was set
 * before it.
 */
package pl.wp.pocztao2

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.airbnb.mvrx.Mavericks
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pl.wp.domain.feature.migration.CleanUpOldOnboardings
import pl.wp.domain.feature.migration.CleanUpOldTooltips
import pl.wp.domain.feature.migration.MigrateGlobalPrefsToV3
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.lifecycle.ThemeLifecycleObserver
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.data.cookies.ClearOldCookies
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.pocztao2.utils.ads.InitAds
import pl.wp.pocztao2.utils.rx.RxErrorLogger
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils
import pl.wp.pocztao2.utils.survey.Survey
import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.scribes.base.Scribe

@HiltAndroidApp
class ProdApplicationPoczta : Hilt_ProdApplicationPoczta() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var connection: Connection

    @Inject
    lateinit var getUserLoginFromLocal: GetUserLoginFromLocal

    @Inject
    lateinit var migrateGlobalPrefsToV3: MigrateGlobalPrefsToV3

    @Inject
    lateinit var cleanUpOldOnboardings: CleanUpOldOnboardings

    @Inject
    lateinit var cleanUpOldTooltips: CleanUpOldTooltips

    @Inject
    lateinit var cleanUpDao: CleanUpDao

    @Inject
    lateinit var themeLifecycleObserver: ThemeLifecycleObserver

    /**
     * Held as Lazy so the observer is built only when registerSyncObserver calls get(), not when
     * the fields are injected.
     */
    @Inject
    lateinit var syncAppLifecycleObserverLazy: Lazy<LifecycleObserver>

    @Inject
    lateinit var appRatingDao: AppRatingDaoImpl

    @Inject
    lateinit var crashlyticsUtils: CrashlyticsUtils

    @Inject
    lateinit var rxErrorLogger: RxErrorLogger

    @Inject
    lateinit var analyticsLoggerService: AnalyticsLoggerService

    /**
     * Both scribes are Lazy, so neither is built until setupScribes runs.
     */
    @Inject
    lateinit var dotEventScribeLazy: Lazy<Scribe>

    @Inject
    lateinit var firebaseAnalyticsEventScribe: Lazy<Scribe>

    @Inject
    lateinit var clearOldCookies: ClearOldCookies

    @Inject
    lateinit var initAds: InitAds

    @Inject
    lateinit var survey: Survey

    override fun onCreate() {
        // Set before super.onCreate(), which is where the fields get injected, so the static
        // context and getInstance() accessors already work from then on; reading the lateinit
        // before this line throws.
        ApplicationPoczta.app = this
        // The injected fields are usable only after this call returns.
        super.onCreate()

        registerThemeObserver()
        crashlyticsUtils.updateCollectionState()
        setupRxErrorLogging()
        // Runs the migrations synchronously before the rest of start-up.
        runBlocking {
            // The three steps run one after another, and an exception from any of them propagates
            // out of onCreate.
            migrateGlobalPrefsToV3.migrate()
            cleanUpOldOnboardings.cleanUp()
            cleanUpOldTooltips.cleanUp()
        }
        initPrefs()
        clearOldCookies.invoke()
        initCrashlytics()
        ThreadManager.initialize()
        installUncaughtExceptionHandler()
        startAnalytics()
        restoreSession()
        setupScribes()
        cleanUpDao.runScheduledCleanUp()
        registerSyncObserver()
        Mavericks.initialize(this)
        // Launched on the process lifecycle's scope, so onCreate returns without waiting for the
        // ads to initialise.
        ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
            initAds.initialize(this@ProdApplicationPoczta)
        }
        survey.init(this)
    }

    fun startAnalytics() {
        analyticsLoggerService.flush()
    }

    fun installUncaughtExceptionHandler() {
        // Captured before the replacement so that crashes still reach the earlier handler, which
        // may be null.
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(
                poczta = this,
                oldHandler = oldHandler,
                t = t,
                e = e,
            )
        }
    }

    fun handleUncaughtException(
        poczta: ProdApplicationPoczta,
        oldHandler: Thread.UncaughtExceptionHandler?,
        t: Thread?, e: Throwable?,
    ) {
        // Runs for every uncaught exception, even when t or e is null, before anything is passed
        // on.
        poczta.appRatingDao.recordLastAction()
        // Hands the crash on to the previously installed handler.
        if (t != null && e != null) {
            // When no earlier handler was installed, nothing further happens after the action is
            // recorded.
            if (oldHandler != null) {
                oldHandler.uncaughtException(t, e)
            }
        }
    }

    fun setupScribes() {
        Scriptorium.register(dotEventScribeLazy.get(), firebaseAnalyticsEventScribe.get())
    }

    fun initPrefs() {
        // Prefs are first built with only the context; a second build adds the stored login, but
        // only when it is non-empty.
        PrefsManager.Builder()
            .setContext(this)
            .build()
        val userLogin = getUserLoginFromLocal.getUserLogin()
        if (userLogin.isNotEmpty()) {
            PrefsManager.Builder().setContext(this).setUserName(userLogin).build()
        }
        // Runs after the builds so that the migration sees the prefs set up for the current user.
        PrefsManager.migrate(this, 1)
    }

    fun setupRxErrorLogging() {
        rxErrorLogger.register()
    }

    fun restoreSession() {
        // Starts a session only when all three checks hold: the device is connected, a login is
        // stored, and no refresh is already scheduled.
        if (connection.isConnected && sessionManager.hasStoredLogin() && !sessionManager.isRefreshScheduled()) {
            sessionManager.startSession()
        }
    }

    fun registerThemeObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(themeLifecycleObserver)
    }

    fun registerSyncObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(syncAppLifecycleObserverLazy.get())
    }

    fun initCrashlytics() {
        // Only signed-in users get a user id attached to crash reports.
        if (sessionManager.hasStoredLogin()) {
            crashlyticsUtils.reportUserId()
        }
    }
}
