package pl.wp.pocztao2.start

import android.app.Application
import android.widget.Button
import android.widget.NumberPicker
import androidx.test.core.app.ApplicationProvider
import com.talsano.surveys.R as SurveyR
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.onboarding.local.ListingOnboardingLocalRepositoryImpl
import pl.wp.pocztao2.ProdApplicationPoczta

/**
 * A survey published on the survey server for the inbox's screen ("home"): a premium account with its flashcards off,
 * back on a later day, is shown it on the inbox; its answer reaches the server, and it comes once.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class SurveyJobTest {

    @Test
    fun aSurveyPublishedForTheInboxIsShownThereAnsweredToTheServerAndNotShownAgain() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        signIn("ewa@mail.example", "ewa-secret", "Welcome, Ewa")
        // Back two days later (the listing onboarding, which keeps surveys off for a day, seen then; the app's wall
        // clock can't be moved here, so its time is stored as the app stores it): the launcher goes to the inbox.
        runBlocking { ListingOnboardingLocalRepositoryImpl(ProvideGlobalDataStore(application)).setTimestamp(System.currentTimeMillis() - 2 * 86_400_000L) }
        val survey = awaitText(launch(launcherIntent()), "When did you start?")

        fun turn(id: Int, value: (Array<String>) -> String) = survey.findViewById<NumberPicker>(id)
            .let { shadowOf(it).onValueChangeListener.onValueChange(it, it.value, it.displayedValues.indexOf(value(it.displayedValues))) }
        turn(SurveyR.id.micro_date_year_picker) { "2020" }
        turn(SurveyR.id.micro_date_month_picker) { it[2] }
        turn(SurveyR.id.micro_date_day_picker) { "15" }
        survey.findViewById<Button>(SurveyR.id.micro_survey_point_submit).performClick()
        runMainLooper()
        assertTrue(survey.isFinishing)
        awaitServer { surveyServer.received("answers").isNotEmpty() }
        assertEquals("2020-03-15", surveyServer.received("answers").single().getString("value"))

        // The inbox, up again, hands its screen to the survey SDK again: the survey doesn't come back.
        launch(launcherIntent())
        runMainLooper(2000)
        assertNull(shadowOf(application).nextStartedActivity)
        assertEquals(listOf("inbox-start"), surveyServer.received("seen").map { it.getString("surveyId") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            startMailServer().load(JSONObject("""{"accounts": [{"email": "ewa@mail.example", "password": "ewa-secret", "premiumUntil": "2030-01-31",
                "highlights": {"invoice": false, "delivery": false}}], "messages": [{"from": "jan@mail.example", "to": ["ewa@mail.example"],
                "subject": "Welcome, Ewa", "body": "<p>Hi!</p>", "date": "2024-05-05T09:00:00Z"}]}"""))
            surveyServer.publishSurvey(JSONObject("""{"id": "inbox-start", "messages": {"submitText": "Send"},
                "targeting": {"screens": ["home"], "screenDelaySeconds": 1},
                "points": [{"id": 1, "type": "question", "answerType": "date", "content": "When did you start?", "settings": {}}]}"""))
        }
    }
}
