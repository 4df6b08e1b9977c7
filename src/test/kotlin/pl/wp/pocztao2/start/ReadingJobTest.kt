/*
 * Signs in with the consents accepted, opens the conversation and waits for its screen to show the
 * sender's name. It then polls the server until the mail's unread flag is off.
 */
package pl.wp.pocztao2.start

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/** Reading: a conversation opened from the inbox shows its messages and is marked read on the server. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ReadingJobTest {

    @Test
    fun openingAConversationShowsItsMessagesAndMarksItRead() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        click(inbox, "Lunch on Friday?")
        awaitText(inbox, "Jan Kowalski", ActivityMessageList::class.java)
        awaitServer {
            // A failing single here, as before the mail is found, counts only as not yet met:
            // awaitServer catches it until its last try.
            val lunch = serverMails("anna@mail.example", "anna-secret", "Lunch on Friday").single()
            !lunch.getJSONObject("flags").getBoolean("unread")
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
