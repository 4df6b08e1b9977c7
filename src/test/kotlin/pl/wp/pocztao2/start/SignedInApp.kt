package pl.wp.pocztao2.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.jsoup.Jsoup
import pl.wp.data.base.retrofit.GetBaseUrl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity

/** Signs in through the browser from the launcher's login screen; returns the screen up once it shows [shown]. */
internal fun signIn(email: String, password: String, shown: String): Activity {
    val login = launch(launcherIntent())
    login.findViewById<View>(R.id.login_onelogin_button).performClick()
    val browser = awaitStartedActivity()
    // the browser's part: the sign-in page of the mail service, then its redirect to the app's link
    val appLink = signInInBrowser(browser.data!!, email, password)
    return awaitText(launch(Intent(Intent.ACTION_VIEW, appLink).setClass(login, BrowserCallbackActivity::class.java)), shown)
}

internal fun awaitStartedActivity(): Intent {
    val application = ApplicationProvider.getApplicationContext<Application>()
    repeat(100) {
        step()
        shadowOf(application).nextStartedActivity?.let { return it }
    }
    error("no activity was started")
}

/**
 * Waits, as the host runs the app, until a screen up (of the class, when given) shows the text (any, when empty);
 * returns that screen. The ads consents that the
 * first start after a sign-in asks for (on top of the inbox, but for a premium account) are accepted on the way.
 */
internal fun awaitText(first: Activity, text: String, screenClass: Class<out Activity> = Activity::class.java): Activity {
    val application = ApplicationProvider.getApplicationContext<Application>()
    var screen = first
    repeat(200) {
        step()
        shadowOf(application).nextStartedActivity?.let { screen = launch(it) }
        if (screen.javaClass.name.endsWith(".ConsentsActivity")) screen = acceptConsents(screen)
        if (screenClass.isInstance(screen) && (text.isEmpty() || visibleTexts(screen.window.decorView).any { text in it })) return screen
    }
    error("\"$text\" is not shown; shown: ${screen.javaClass.simpleName} ${visibleTexts(screen.window.decorView)}, toast: ${ShadowToast.getTextOfLatestToast()}")
}

/**
 * The ads consents that a screen asks for, accepted as their page does (Robolectric's WebView loads no page): the
 * page's link to the app, then the result back to the screen; returns that screen.
 */
private fun acceptConsents(consents: Activity): Activity {
    val asker = started.last { it !== consents && !it.isFinishing }
    val page = generateSequence(listOf(consents.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<WebView>().first()
    shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "gdpr://status/accepted?cs=$CONSENTS")
    step()
    shadowOf(asker).receiveResult(shadowOf(asker).nextStartedActivityForResult.intent, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
    return asker
}

/** A TCF v2 consent string: all purposes consented to, no vendors. */
private const val CONSENTS = "CP1R2oAP1R2oAABABBPLABCgAP___wAAAB5YAAAAAAAA"

/** Lets the app's threads work and its main looper, with its frames, run 50 ms on. */
internal fun step() {
    Thread.sleep(50)
    runMainLooper()
}

/** Clicks, as the user does, the view or composable that shows the text (or the nearest clickable around it). */
internal fun click(screen: Activity, text: String) {
    step()
    val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, screen.window.decorView)
    check(roots.any { click(it, text) }) { "no \"$text\" to click; shown: ${roots.map(::visibleTexts)}" }
    step()
}

private fun click(view: View, text: String): Boolean = when {
    !view.isShown -> false
    view is RootForTest -> clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text)
    view is TextView && view.text.toString() == text ->
        generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
    view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
    else -> false
}

private fun clickNode(node: SemanticsNode, text: String): Boolean {
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
        val action = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        return action?.invoke() ?: false
    }
    return node.children.any { clickNode(it, text) }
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

/** Asks the mail server for what it holds of the account, as another client of its API signed in with the password. */
internal fun askServer(email: String, password: String, method: String, path: String, body: String? = null): JSONObject {
    val url = System.getProperty(GetBaseUrl.BASE_URL_PROPERTY)
    val client = OkHttpClient()
    val form = FormBody.Builder().add("login", email).add("password", password).build()
    val cookie = client.newCall(Request.Builder().url("$url/login/v1/token").post(form).build()).execute().header("Set-Cookie")!!.substringBefore(';')
    val call = Request.Builder().url(url + path).header("Cookie", cookie).method(method, body?.toRequestBody())
    return JSONObject(client.newCall(call.build()).execute().body!!.string().ifEmpty { "{}" })
}
