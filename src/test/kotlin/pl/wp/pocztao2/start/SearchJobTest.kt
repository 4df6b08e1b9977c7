package pl.wp.pocztao2.start

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.search.ActivitySearch

/** Search: a query lists the matching conversations. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class SearchJobTest {

    @Test
    fun aQueryListsTheMatchingConversations() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta")
        inbox.findViewById<View>(R.id.fab_search).performClick()
        val search = awaitText(inbox, "", ActivitySearch::class.java)
        search.findViewById<EditText>(R.id.search_edit_text).apply {
            setText("lunch")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        awaitText(search, "Lunch on Friday?", ActivitySearch::class.java)
        assertFalse(visibleTexts(search.window.decorView).any { "Spring sale" in it })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
