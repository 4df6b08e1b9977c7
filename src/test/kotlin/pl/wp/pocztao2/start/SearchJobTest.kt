package pl.wp.pocztao2.start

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

/** Search: a query lists the matching conversations; a result the app has not stored opens behind a loading dialog, fetched through the conversation DAO. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class SearchJobTest {

    @Test
    fun aQueryListsTheMatchingConversations() {
        val search = search(signIn("anna@mail.example", "anna-secret", "Poczta", consents = true), "lunch", "Lunch on Friday?")
        assertFalse(visibleTexts(search.window.decorView).any { "Spring sale" in it })
    }

    @Test
    fun aResultOfAnotherFolderOpensItsConversation() {
        // Jan's sent mail: his inbox's listing stored none of that folder
        val search = search(signIn("jan@mail.example", "jan-secret", "Your invoice for April"), "lunch", "Lunch on Friday?")
        click(search, "Jan Kowalski")
        assertEquals("Wczytywanie wiadomości…", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_message).text.toString())
        awaitText(search, "Jan Kowalski", ActivityMessageList::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
