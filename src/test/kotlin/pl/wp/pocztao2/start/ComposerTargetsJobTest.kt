/*
 * Checks that the manifest's mailto and text-share entries open the composer, filled from the
 * intent, on a signed-in app, with the mail server started once for the class.
 */
package pl.wp.pocztao2.start

import android.content.Intent
import android.net.Uri
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.ui.activity.message.ActivityMessage

/** The manifest's mailto and share targets open the composer filled. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ComposerTargetsJobTest {

    @Test
    fun mailtoAndSharedTextOpenTheComposerFilled() {
        // Anna is signed in first, so the intents reach a composer with an account.
        signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        // The mailto address has to show up as text in an ActivityMessage.
        awaitText(launch(resolved(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:jan@mail.example")))), "jan@mail.example", ActivityMessage::class.java)
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
        // The shared text has to show up in the composer.
        awaitText(launch(resolved(share)), "Look at this", ActivityMessage::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
