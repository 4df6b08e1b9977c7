package pl.wp.pocztao2.start

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.activity.search.ActivitySearch

/** Search: a query lists the matching conversations; a result the app has not stored opens behind a loading dialog, fetched through the conversation DAO. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class SearchJobTest {

    @Test
    fun aQueryListsTheMatchingConversations() {
        val search = searchLunch(signIn("anna@mail.example", "anna-secret", "Poczta", consents = true))
        assertFalse(visibleTexts(search.window.decorView).any { "Spring sale" in it })
    }

    @Test
    fun aResultOfAnotherFolderOpensItsConversation() {
        // Jan's sent mail: his inbox's listing stored none of that folder
        val search = searchLunch(signIn("jan@mail.example", "jan-secret", "Your invoice for April"))
        click(search, "Jan Kowalski")
        assertEquals("Wczytywanie wiadomości…", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_message).text.toString())
        awaitText(search, "Jan Kowalski", ActivityMessageList::class.java)
    }

    private fun searchLunch(inbox: Activity): Activity {
        inbox.findViewById<View>(R.id.fab_search).performClick()
        val search = awaitText(inbox, "", ActivitySearch::class.java)
        search.findViewById<EditText>(R.id.search_edit_text).apply {
            setText("lunch")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        return awaitText(search, "Lunch on Friday?", ActivitySearch::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
