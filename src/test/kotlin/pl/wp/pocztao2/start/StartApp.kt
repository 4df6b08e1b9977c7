package pl.wp.pocztao2.start

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.lang.reflect.Method
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.mailserver.MailServer
import android.net.Uri
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import ad.bidrequest.server.BidderServer
import android.webkit.WebView
import com.talsano.surveys.server.SurveyServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import pl.wp.androidgdpr.screens.ConsentsActivity
import pl.wp.androidgdpr.screens.impl.ConsentsViewImpl
import pl.wp.androidgdpr.server.ConsentServer
import pl.wp.pocztao2.ui.activity.ActivityMain
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity

/**
 * The program's start, as its host runs it (README, "Start"): the mail service's replacement, the ads SDK's bidder,
 * the survey server and the consent service on the loopback address, with the app's settings pointed at them;
 * Robolectric creates the Application from the manifest, after the manifest's content providers, as the platform
 * does at process start; then the activity of the launcher intent is started and resumed. It prints the screen that is up with
 * its visible texts and saves a screenshot of it (app/target/start-screen.png).
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Robolectric's runner, creating the manifest's content providers before Application.onCreate;
     * each test in a sandbox of its own, as each start is a new process: a shared sandbox keeps the
     * statics of an earlier start (the ads SDK's Koin singletons, the process lifecycle's observers).
     */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("${method.declaringClass.name}#${method.name}")
                .build()

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    @Test
    fun start() {
        val screen = launch(launcherIntent())
        val root = screen.window.decorView
        println("Screen up: ${screen.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File("target/start-screen.png").absolutePath}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}

/**
 * The servers of stubs/ that the program needs beside the mail service, each on a free loopback port with its setting
 * pointed at it; they start with this file's first use (each test's [startMailServer]), before the Application.
 */
internal val bidder = BidderServer().start().also { server ->
    listOf("wpads.bidder.url", "wpads.stats.url").forEach { System.setProperty(it, server.url) }
}
internal val surveyServer = SurveyServer().start().also { System.setProperty("talsano.api.url", it.url) }
internal val consentServer = ConsentServer().start().also { System.setProperty(ConsentsViewImpl.CONSENTS_URL_PROPERTY, it.url) }

/** The mail service's replacement with the example accounts, the app's setting pointed at it. */
internal fun startMailServer(): MailServer = MailServer().apply {
    load(JSONObject(File("../stubs/pl/wp/mailserver/accounts.json").readText()))
    start()
    System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, url)
}

internal fun launcherIntent(): Intent {
    val context = ApplicationProvider.getApplicationContext<Application>()
    return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
}

/**
 * While set, frames come at once: a screen that AppCompat recreates (a change of the night mode) is put back by
 * Robolectric only once its new window has drawn its first frame. Robolectric then runs the looper until no frame is
 * asked for, which an animation that never ends (a skeleton, a snackbar's bar) always asks: meanwhile animations are
 * off, as the device's setting turns them off.
 */
internal var framesAtOnce = false
    set(value) {
        field = value
        val settings = ApplicationProvider.getApplicationContext<Application>().contentResolver
        Settings.Global.putFloat(settings, Settings.Global.ANIMATOR_DURATION_SCALE, if (value) 0f else 1f)
    }

/**
 * Runs the main looper for [millis] of its clock, frames coming at the display's pace as on a device:
 * unpaused, Robolectric draws the next frame at once and moves its clock on, so an animation that never
 * ends (a loading skeleton, a progress wheel) keeps the looper from ever going idle.
 */
internal fun runMainLooper(millis: Long = 50) {
    ShadowChoreographer.setPaused(!framesAtOnce)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    // As the platform does once the screen under it is up (after its transition; a second here, as the app's work runs
    // at the machine's pace), an activity that has finished is destroyed (Robolectric keeps it, and a change of the
    // night mode would have AppCompat recreate it).
    started.filter { it.get().isFinishing && !it.get().isDestroyed }
        .filter { System.nanoTime() - finishedAt.getOrPut(it.get(), System::nanoTime) >= 1_000_000_000 }
        .forEach { it.pause().stop().destroy() }
    // A composition's change of layout that leaves its view's size as it is waits for the view's next draw, and
    // Robolectric draws none: the layout runs here, as Compose's own test rule runs it.
    WindowInspector.getGlobalWindowViews().flatMap(::composeRoots).forEach(RootForTest::measureAndLayoutForTest)
}

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** As the host keeps them: the screen that each screen was started from, which takes its result, and the one on top. */
private val startedFrom = mutableMapOf<Activity, Activity>()
private var top: Activity? = null

/** The activities that the host started, each test's process its own, and when each was first seen finished. */
private val started = mutableListOf<ActivityController<Activity>>()
private val finishedAt = mutableMapOf<Activity, Long>()

/** Starts and resumes the intent's activity, then, as the host does, each activity that the one up starts. */
internal fun launch(intent: Intent): Activity {
    ShadowChoreographer.setPaused(true)
    @Suppress("UNCHECKED_CAST")
    fun start(next: Intent): Activity {
        // An intent that clears the task finishes the activities in it, as the platform does.
        if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) started.forEach { it.get().finish() }
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .also { started += it }.setup().get()
            .also { screen -> top?.let { startedFrom[screen] = it }; top = screen; runMainLooper() }
    }
    var screen = start(intent)
    val application = ApplicationProvider.getApplicationContext<Application>()
    generateSequence { shadowOf(application).nextStartedActivity }.forEach { screen = start(it) }
    return screen
}

internal fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

internal fun awaitStartedActivity(): Intent {
    val application = ApplicationProvider.getApplicationContext<Application>()
    repeat(100) {
        runMainLooper()
        shadowOf(application).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    error("no activity was started")
}

/** Waits, as the host runs the app, until a screen up (of the class, when given) shows the text (any, when empty); returns that screen. */
internal fun awaitText(first: Activity, text: String, screenClass: Class<out Activity> = Activity::class.java): Activity {
    val application = ApplicationProvider.getApplicationContext<Application>()
    var screen = first
    repeat(200) {
        runMainLooper()
        shadowOf(application).nextStartedActivity?.let { screen = launch(it) }
        if (screenClass.isInstance(screen) && (text.isEmpty() || visibleTexts(screen.window.decorView).any { text in it })) return screen
        Thread.sleep(50)
    }
    error("\"$text\" is not shown; shown: ${screen.javaClass.simpleName} ${visibleTexts(screen.window.decorView)}")
}

internal fun signInInBrowser(start: Uri, email: String, password: String): Uri {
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

/**
 * Signs in through the browser, as a user does from the launcher, and returns the inbox screen showing the text. A
 * non-premium account's first sign-in shows the ads' consents over the inbox: [consents] is the user's answer to them.
 */
internal fun signIn(email: String, password: String, inboxText: String, consents: Boolean? = null): Activity {
    val login = launch(launcherIntent())
    login.findViewById<View>(pl.wp.pocztao2.R.id.login_onelogin_button).performClick()
    val appLink = signInInBrowser(awaitStartedActivity().data!!, email, password)
    var screen = launch(Intent(Intent.ACTION_VIEW, appLink).setClass(login, BrowserCallbackActivity::class.java))
    if (consents != null) screen = answerConsents(awaitText(screen, "", ConsentsActivity::class.java), consents)
    val inbox = awaitText(screen, inboxText, ActivityMain::class.java)
    // The app's first inbox shows the listing onboarding, once: the user closes it.
    if (!listingOnboardingSeen) {
        repeat(200) { if (shownDialogs().none { "Nowa lista wiadomości" in visibleTexts(it) }) step() }
        click(inbox, "Rozumiem")
        listingOnboardingSeen = true
    }
    return inbox
}

/** Whether the app showed its listing onboarding, which it shows once. */
private var listingOnboardingSeen = false

/**
 * Accepts or refuses on the consents screen's page, as a user does: the page that its web view loaded, its button
 * pressed, and the address that the page goes to handed to the web view's client, as the device's web view hands it.
 * As the host does, the finished screen's result goes to the screen it was started from, which is returned.
 */
internal fun answerConsents(consents: Activity, accept: Boolean): Activity {
    val view = consents.findViewById<WebView>(pl.wp.androidgdpr.R.id.consents_webview)
    val browser = OkHttpClient.Builder().followRedirects(false).build()
    val pageUrl = shadowOf(view).lastLoadedUrl
    val page = Jsoup.parse(browser.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body!!.string() }, pageUrl)
    val button = page.select("form button").first { it.text() == if (accept) "Akceptuję" else "Odrzucam" }
    val choice = button.closest("form")!!.absUrl("action").toHttpUrl().newBuilder()
        .addQueryParameter(button.attr("name"), button.attr("value")).build()
    val link = browser.newCall(Request.Builder().url(choice).build()).execute().use { it.header("Location")!! }
    shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link)
    runMainLooper()
    check(consents.isFinishing) { "the consents screen is still up after $link" }
    val caller = startedFrom.getValue(consents).also { top = it }
    shadowOf(caller).receiveResult(consents.intent, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
    return caller
}

/** The account's mails that the mail server finds for the query (its search), as JSON. */
internal fun serverMails(account: String, password: String, query: String): List<JSONObject> {
    val found = askServer(account, password, "POST", "/api/v4/mobile/search-finder", JSONObject().put("query", query).toString())
        .getJSONObject("data").getJSONObject("messagesInfo").getJSONArray("messages")
    return (0 until found.length()).map(found::getJSONObject)
}

internal fun JSONObject.labels() = getJSONArray("labelids").let { ids -> (0 until ids.length()).map(ids::getInt) }

/** Lets the app's time pass (its delayed work included) until the mail server's state meets the condition. */
internal fun awaitServer(condition: () -> Boolean) {
    repeat(60) {
        runMainLooper(500)
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(100)
    }
    check(condition()) { "the mail server's state is not reached" }
}

