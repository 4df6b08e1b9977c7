package pl.wp.pocztao2.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.AppRatingPersistenceManager
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.askServer
import pl.wp.pocztao2.start.awaitServer
import pl.wp.pocztao2.start.awaitStartedActivity
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.labels
import pl.wp.pocztao2.start.launch
import pl.wp.pocztao2.start.launcherIntent
import pl.wp.pocztao2.start.serverMails
import pl.wp.pocztao2.start.shownDialogs
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.signInInBrowser
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.start.step
import pl.wp.pocztao2.start.visibleTexts
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogFolder

/** The dialogs that the started app opens: moving a conversation to a folder, an unsecure sign-in link, the rating prompt. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class DialogsTest {

    /** Waits until a dialog with the title is up (beside others), and returns its texts. */
    private fun dialogTexts(title: String): List<String> {
        repeat(100) {
            step()
            shownDialogs().map(::visibleTexts).firstOrNull { title in it }?.let { return it }
        }
        error("no dialog \"$title\" is shown")
    }

    @Test
    fun aConversationMovedToTheFolderPickedInTheDialogMovesOnTheServer() {
        val folder = askServer("anna@mail.example", "anna-secret", "PUT", "/api/v1/mobile/labels", JSONObject().put("name", "Praca").toString()).getInt("id")
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        click(inbox, "Lunch on Friday?")
        click(awaitText(inbox, "Jan Kowalski", ActivityMessageList::class.java), "Przenieś")
        assertEquals(listOf("Przenieś do folderu"), dialogTexts("Przenieś do folderu"))
        // The folders' rows come after the dialog's window is laid out, which the tests' frames don't repeat: the row is tapped through its list.
        val list = shownDialogs().firstNotNullOf { it.findViewById<ListView>(R.id.dialog_list) }
        repeat(100) { if (list.count == 0) step() }
        val row = (0 until list.count).first { (list.getItemAtPosition(it) as DialogFolder).name == "Praca" }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.getItemIdAtPosition(row))
        awaitServer { folder in serverMails("anna@mail.example", "anna-secret", "Lunch on Friday").single().labels() }
    }

    @Test
    fun aSignInLinkWithAnotherStateShowsTheUnsecureConnectionDialog() {
        val login = launch(launcherIntent())
        login.findViewById<View>(R.id.login_onelogin_button).performClick()
        val appLink = signInInBrowser(awaitStartedActivity().data!!, "anna@mail.example", "anna-secret")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(appLink.toString().replace(Regex("state=[^&]*"), "state=other"))).setClass(login, BrowserCallbackActivity::class.java))
        assertEquals(listOf("Niezabezpieczone połączenie", "Połączenie nie jest bezpieczne.", "Rozumiem"), dialogTexts("Niezabezpieczone połączenie"))
    }

    @Test
    fun theInboxAsksForARatingAfterLaunchesOnEarlierDays() {
        // The app's wall clock can't be moved here: its launches on three days, the first over two weeks ago, stored as it stores them.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        AppRatingPersistenceManager().run {
            setVersionName("1.0"); setLaunchCount(3); setDismissTimestamp(now - 3 * day); setLastCheckedTimestamp(now - day); setLastActionTimestamp(now - 15 * day)
        }
        signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        assertEquals(listOf("Oceń aplikację", "Nie teraz", "Oceń"), dialogTexts("Oceń aplikację"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
