package pl.wp.pocztao2.start

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.mailserver.MailServer
import androidx.compose.ui.semantics.SemanticsActions

/**
 * The program's start, as its host runs it (README, "Start"): the mail service's replacement on the
 * loopback address, with the app's setting pointed at it; Robolectric creates the Application from
 * the manifest, after the manifest's content providers, as the platform does at process start; then
 * the activity of the launcher intent is started and resumed. It prints the screen that is up with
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
 * Runs the main looper for [millis] of its clock, frames coming at the display's pace as on a device:
 * unpaused, Robolectric draws the next frame at once and moves its clock on, so an animation that never
 * ends (a loading skeleton, a progress wheel) keeps the looper from ever going idle.
 */
internal fun runMainLooper(millis: Long = 50) {
    ShadowChoreographer.setPaused(true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Starts and resumes the intent's activity, then, as the host does, each activity that the one up starts. */
internal fun launch(intent: Intent): Activity {
    ShadowChoreographer.setPaused(true)
    @Suppress("UNCHECKED_CAST")
    fun start(next: Intent) = Robolectric
        .buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().also { started += it.get() }.get()
        .also { runMainLooper() }
    var screen = start(intent)
    val application = ApplicationProvider.getApplicationContext<Application>()
    generateSequence { shadowOf(application).nextStartedActivity }.forEach { screen = start(it) }
    return screen
}

/** The activities that [launch] started, oldest first. */
internal val started = mutableListOf<Activity>()

internal fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

/** Runs a Compose node's click (or long click) action: that of the nearest node holding the text or above it. */
internal fun clickText(screen: Activity, text: String, long: Boolean = false) {
    val key = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
    fun find(view: View): SemanticsNode? = when {
        !view.isShown -> null
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var node = find(screen.window.decorView) ?: error("\"$text\" is not shown")
    while (node.config.getOrNull(key) == null) node = node.parent ?: error("\"$text\" has no ${key.name}")
    node.config[key].action!!.invoke()
    runMainLooper()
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

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
