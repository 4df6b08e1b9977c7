package pl.wp.pocztao2.start

import android.view.View
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R

/** Attachments: the tools' attachments screen lists the attachments that it fetches from the server. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class AttachmentsJobTest {

    @Test
    fun theAttachmentsScreenListsTheAccountsAttachments() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        inbox.findViewById<View>(R.id.activity_main_menu_tools).performClick()
        runMainLooper()
        click(inbox, "Załączniki")
        awaitText(inbox, "menu.txt")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
