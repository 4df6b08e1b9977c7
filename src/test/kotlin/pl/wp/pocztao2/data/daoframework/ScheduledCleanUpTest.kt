package pl.wp.pocztao2.data.daoframework

import androidx.test.core.app.ApplicationProvider
import io.realm.Realm
import kotlin.time.Duration.Companion.days
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer

/**
 * The scheduled clean-up that the Application's start runs (its CleanUpDao), on the conversations that
 * the signed-in inbox stored (its inbox's and a binder's): one whose messages were last changed more
 * than 90 days ago is removed, the other is kept.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ScheduledCleanUpTest {

    private fun storedSubjects() = Realm.getDefaultInstance().use { realm ->
        realm.where(MessageLocalDto::class.java).findAll().mapNotNull { it.messageAttributesValue?.subject }.toSet()
    }

    @Test
    fun aConversationUnchangedFor90DaysIsRemovedAndARecentOneKept() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        // The tabs can show before their unread counters, which a refresh of their own fetches and stores.
        click(awaitText(inbox, "Newslettery 1"), "Newslettery 1")
        awaitText(inbox, "Spring sale")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(MessageLocalDto::class.java).equalTo("messageAttributes.subject", "Lunch on Friday?").findAll()
                    .forEach { lunch -> lunch.modificationDateMillis = System.currentTimeMillis() - 91.days.inWholeMilliseconds }
            }
        }

        ApplicationProvider.getApplicationContext<ProdApplicationPoczta>().cleanUpDao.runScheduledCleanUp()

        repeat(100) { if ("Lunch on Friday?" in storedSubjects()) Thread.sleep(50) }
        assertEquals(setOf("Spring sale"), storedSubjects())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
