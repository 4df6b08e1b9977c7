package pl.wp.pocztao2.start

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.airbnb.mvrx.Mavericks
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pl.wp.mailserver.MailServer
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.ActivityMain
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity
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
        val worker = factory.createWorkerWithDefaultFallback(application, "pl.wp.data.draft.workers.SyncDraftWorker", workerParameters())
        assertEquals("SyncDraftWorker", worker?.javaClass?.simpleName)
        // the theme and sync observers are on the process lifecycle, and Mavericks is set up
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount >= 2)
        Mavericks.viewModelConfigFactory

        val screen = launch(launcherIntent()) as FragmentActivity
        assertTrue(screen is ActivityLogin)
        assertTrue(screen.supportFragmentManager.fragments.any { it is FragmentLoginV2 })
        assertTrue("Zaloguj się przez 1login" in visibleTexts(screen.window.decorView))
    }

    @Test
    fun signingInOpensTheInboxAndTheLauncherGoesToItWithTheStoredSession() {
        val login = launch(launcherIntent())
        login.findViewById<android.view.View>(R.id.login_onelogin_button).performClick()
        val browser = awaitStartedActivity()
        // the browser's part: the sign-in page of the mail service, then its redirect to the app's link
        val appLink = signInInBrowser(browser.data!!, "jan@mail.example", "jan-secret")
        val callback = launch(Intent(Intent.ACTION_VIEW, appLink).setClass(login, BrowserCallbackActivity::class.java))
        assertTrue(awaitText(callback, "Your invoice for April") is ActivityMain)

        val again = launch(launcherIntent())
        assertTrue(again is ActivityMain)
        awaitText(again, "Spring sale")
    }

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

    private fun awaitStartedActivity(): Intent {
        val application = ApplicationProvider.getApplicationContext<Application>()
        repeat(100) {
            runMainLooper()
            shadowOf(application).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("no activity was started")
    }

    /** Waits, as the host runs the app, until a screen up shows the text; returns that screen. */
    private fun awaitText(first: android.app.Activity, text: String): android.app.Activity {
        val application = ApplicationProvider.getApplicationContext<Application>()
        var screen = first
        repeat(200) {
            runMainLooper()
            shadowOf(application).nextStartedActivity?.let { screen = launch(it) }
            if (visibleTexts(screen.window.decorView).any { text in it }) return screen
            Thread.sleep(50)
        }
        error("\"$text\" is not shown; shown: ${screen.javaClass.simpleName} ${visibleTexts(screen.window.decorView)}")
    }

    private fun signInInBrowser(start: Uri, email: String, password: String): Uri {
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        var page = browser.newCall(Request.Builder().url(start.toString()).build()).execute()
        while (page.isRedirect) page = browser.newCall(Request.Builder().url(page.header("Location")!!).build()).execute()
        val form = Jsoup.parse(page.body!!.string()).selectFirst("form")!!
        val action = page.request.url.resolve(form.attr("action"))!!
        val body = FormBody.Builder().add("state", form.selectFirst("input[name=state]")!!.attr("value"))
            .add("login", email).add("password", password).build()
        val answer = browser.newCall(Request.Builder().url(action).post(body).build()).execute()
        return Uri.parse(answer.header("Location")!!)
    }

    companion object {
        private lateinit var server: MailServer

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            server = startMailServer()
        }
    }
}
