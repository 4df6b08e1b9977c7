/*
 * Runs the app under ProdApplicationPoczta on the StartApp host, against a mail server started
 * once for the class. The first test checks what the process start sets up (WorkManager's worker
 * factory, the process-lifecycle observers and Mavericks), then that the launcher with no session
 * opens the login screen with its login fragment. The second signs jan in, expects the inbox, then
 * launches the launcher again and expects the inbox with jan's invoice mail, so the session from
 * the sign-in has to last past the first screen.
 */
package pl.wp.pocztao2.start

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.airbnb.mvrx.Mavericks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pl.wp.mailserver.MailServer
import pl.wp.pocztao2.ui.activity.ActivityMain
import pl.wp.pocztao2.ui.activity.login.ActivityLogin
import pl.wp.pocztao2.ui.fragment.login.FragmentLoginV2

/** The started app: the Application's start, the sign-in and the launcher with a stored session. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class AppStartTest {

    @Test
    fun startShowsTheLoginScreen() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager was set up at process start with the component's worker factory
        val factory = (WorkManager.getInstance(application) as WorkManagerImpl).configuration.workerFactory
        // Asks the configured factory for the draft sync worker by its full class name, with
        // WorkManager's default fallback, using throwaway parameters.
        val worker = factory.createWorkerWithDefaultFallback(application, "pl.wp.data.draft.workers.SyncDraftWorker", workerParameters())
        assertEquals("SyncDraftWorker", worker?.javaClass?.simpleName)
        // the theme and sync observers are on the process lifecycle, and Mavericks is set up
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount >= 2)
        // The value is not used: reading it throws unless Mavericks was set up.
        Mavericks.viewModelConfigFactory

        // No session is stored yet, so the launcher intent has to end on the login screen.
        val screen = launch(launcherIntent()) as FragmentActivity
        assertTrue(screen is ActivityLogin)
        assertTrue(screen.supportFragmentManager.fragments.any { it is FragmentLoginV2 })
        // The login screen's text has to be on a visible view, not just in the layout.
        assertTrue("Zaloguj się przez 1login" in visibleTexts(screen.window.decorView))
    }

    @Test
    fun signingInOpensTheInboxAndTheLauncherGoesToItWithTheStoredSession() {
        // the premium account: no consents screen on top of the inbox
        assertTrue(signIn("jan@mail.example", "jan-secret", "Your invoice for April") is ActivityMain)

        // The launcher is started a second time, so it has to go straight to the inbox with the
        // stored session.
        val again = launch(launcherIntent())
        assertTrue(again is ActivityMain)
        awaitText(again, "Your invoice for April")
    }

    /**
     * Only enough to build a worker: the inner factory returns null, and reporting progress or
     * foreground state fails with an error.
     */
    private fun workerParameters(): WorkerParameters = WorkerParameters(
        java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        java.util.concurrent.Executor { it.run() }, kotlinx.coroutines.Dispatchers.Default,
        androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor { it.run() },
        object : androidx.work.WorkerFactory() {
            override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        androidx.work.ProgressUpdater { _, _, _ -> error("no progress") },
        androidx.work.ForegroundUpdater { _, _, _ -> error("no foreground") },
    )

    companion object {
        private lateinit var server: MailServer

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            // Runs once, before any test of the class.
            server = startMailServer()
        }
    }
}
