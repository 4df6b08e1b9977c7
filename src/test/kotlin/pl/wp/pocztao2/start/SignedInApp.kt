package pl.wp.pocztao2.start

// The signed-in app's helpers beside StartApp.kt's: a click on a view, a composable or a dialog's button by its
// text, a dialog awaited by its text, a search from the inbox, the mail server asked what the app saved there, the file
// that the app shares through the FileProvider, and an intent resolved as the system does.

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.search.ActivitySearch
import org.robolectric.shadows.ShadowDialog

/** Lets the app's threads work and its main looper, with its frames, run 50 ms on. */
internal fun step() {
    Thread.sleep(50)
    runMainLooper()
}

/** The windows of the dialogs that are up, the newest first (the main screen's missing Play services' one among them). */
internal fun shownDialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView }

/** The window of the newest dialog that shows the text, once one is up. */
internal fun awaitDialog(text: String): View {
    repeat(100) {
        shownDialogs().firstOrNull { text in visibleTexts(it) }?.let { return it }
        step()
    }
    error("no dialog shows \"$text\"; shown: ${shownDialogs().map(::visibleTexts)}")
}

/** Clicks (or long-clicks), as the user does, the view or composable that shows the text (or the nearest clickable or list row around it). */
internal fun click(screen: Activity, text: String, long: Boolean = false) {
    step()
    val roots = shownDialogs() + screen.window.decorView
    check(roots.any { click(it, text, long) }) { "no \"$text\" to click; shown: ${roots.map(::visibleTexts)}" }
    step()
}

private fun click(view: View, text: String, long: Boolean): Boolean = when {
    !view.isShown -> false
    view is RootForTest -> clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text, if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick)
    view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }
        .first { it.hasOnClickListeners() || it.parent !is View || it.parent is AdapterView<*> }.let {
            val list = it.parent as? AdapterView<*>
            if (long) it.performLongClick() else list?.performItemClick(it, list.getPositionForView(it), 0) ?: it.performClick()
        }
    view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text, long) }
    else -> false
}

private fun clickNode(node: SemanticsNode, text: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): Boolean {
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
        val action = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(key)?.action }
        return action?.invoke() ?: false
    }
    return node.children.any { clickNode(it, text, key) }
}

/** Searches from the inbox's search button, as the user does, and returns the search screen once it lists the result. */
internal fun search(inbox: Activity, query: String, result: String): Activity {
    inbox.findViewById<View>(R.id.fab_search).performClick()
    val search = awaitText(inbox, "", ActivitySearch::class.java)
    search.findViewById<EditText>(R.id.search_edit_text).apply {
        setText(query)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    return awaitText(search, result, ActivitySearch::class.java)
}

/** Asks the mail server for what it holds of the account, as another client of its API signed in with the password. */
internal fun askServer(email: String, password: String, method: String, path: String, body: String? = null): JSONObject =
    JSONObject(serverBytes(email, password, method, path, body).decodeToString().ifEmpty { "{}" })

/** The bytes that the mail server answers to a call of the account (a download, say), signed in with the password. */
internal fun serverBytes(email: String, password: String, method: String, path: String, body: String? = null): ByteArray {
    val url = System.getProperty(GetBaseUrl.BASE_URL_PROPERTY)
    val client = OkHttpClient()
    val form = FormBody.Builder().add("login", email).add("password", password).build()
    val cookie = client.newCall(Request.Builder().url("$url/login/v1/token").post(form).build()).execute()
        .use { it.header("Set-Cookie")!!.substringBefore(';') }
    val call = Request.Builder().url(url + path).header("Cookie", cookie).method(method, body?.toRequestBody())
    return client.newCall(call.build()).execute().use { it.body!!.bytes() }
}

/** The file of the FileProvider's address that the app shares: its root ("external", the external storage), then the file's path in it. */
internal fun sharedFile(address: Uri): File = File(Environment.getExternalStorageDirectory(), address.pathSegments.drop(1).joinToString("/"))

/** The intent with the activity that the manifest's intent filters give it, as the system picks it. */
internal fun resolved(intent: Intent): Intent {
    val target = ApplicationProvider.getApplicationContext<Application>().packageManager.resolveActivity(intent, 0)!!.activityInfo
    return intent.setClassName(target.packageName, target.name)
}
