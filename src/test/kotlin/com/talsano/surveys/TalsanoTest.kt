/*
 * End-to-end Robolectric tests of the survey SDK against a local SurveyServer. Each test publishes
 * one survey of three date points, points the SDK at the server through a system property and
 * initialises it. It then drives events or screens on the main looper's virtual clock, opens the
 * activity the SDK starts and answers its pickers. The listener fills events and answers, and the
 * server records what the SDK posts. tearDown stops the SDK and server and clears the property, so
 * each test starts fresh.
 */
package com.talsano.surveys

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.talsano.surveys.server.SurveyServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TalsanoTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = SurveyServer().start()
    private val events = mutableListOf<String>()
    private val answers = mutableListOf<TalsanoAnswer>()

    private val listener = object : TalsanoEventListener() {
        override fun onSurveyDisplayed(event: SurveyDisplayedEvent) { events += "displayed ${event.surveyId}" }
        override fun onSurveyCompleted(event: SurveyCompletedEvent) { events += "completed ${event.surveyId}" }
        override fun onSurveyClosed(event: SurveyClosedEvent) { events += "closed ${event.surveyId}" }
        override fun onQuestionAnswered(event: QuestionAnsweredEvent) { answers += event.answer }
    }

    /**
     * settings is raw JSON placed into the point as it is.
     */
    private fun datePoint(id: Int, content: String, settings: String = "{}") =
        """{"id":$id,"type":"question","answerType":"date","content":"$content","settings":$settings}"""

    private fun publishAndInit(id: String, targeting: String) {
        // Point 1 sends dates from 2000-01-01 to 2010-12-31 to point 3 and any other date on to
        // point 2; point 2's title quotes point 1's stored answer.
        server.publishSurvey(JSONObject("""{"id":"$id","messages":{"submitText":"Send"},"targeting":$targeting,"points":[
            ${datePoint(1, "When?", """{"addComment":true,"commentLabel":"Why?","logic":[{"values":["2000-01-01","2010-12-31"],"nextPointId":3}]}""")},
            ${datePoint(2, "You said {{answer.1|nothing}}")},
            ${datePoint(3, "Before 2011?")}]}"""))
        System.setProperty("talsano.api.url", server.url)
        Talsano.addEventListener(listener)
        Talsano.init(app)
        // The survey arrives from a background thread, so the test waits for it to reach the main
        // looper before going on.
        awaitMainLooperWork()
    }

    /** Waits for the SDK's background thread to hand its result to the main thread. */
    private fun awaitMainLooperWork() {
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 s while the main looper has nothing queued, then runs what
        // arrived. If nothing comes, it runs the looper anyway and the test goes on.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
        ShadowLooper.idleMainLooper()
    }

    private fun awaitReceived(path: String, count: Int): List<JSONObject> {
        val deadline = System.currentTimeMillis() + 5000
        // Returns whatever has arrived after at most 5 s, so a short list fails the caller's
        // assertion rather than hanging.
        while (server.received(path).size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return server.received(path)
    }

    /**
     * idleFor moves the main looper's virtual clock forward and runs every task that falls due, so
     * delays pass without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each call takes the next started intent off the queue and gives null when there is none.
     */
    private fun startedSurvey(): Intent? = shadowOf(app).nextStartedActivity

    private fun openSurvey(intent: Intent): ActivityController<AppCompatActivity> {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup takes the activity to resumed; idling then runs what it posted.
        return Robolectric.buildActivity(activityClass, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    private fun AppCompatActivity.turn(wheelId: Int, value: String) {
        val wheel = findViewById<NumberPicker>(wheelId)
        val index = wheel.displayedValues.indexOf(value)
        // Calls the picker's listener directly with the index of the wanted label, as a user turn
        // would, without setting the picker's own value.
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, wheel.value, index)
    }

    /**
     * month is an index into the month picker's labels, so 2 gives the third month:
     * answerDate("2024", 2, "5") stores 2024-03-05.
     */
    private fun AppCompatActivity.answerDate(year: String, month: Int, day: String, comment: String? = null) {
        turn(R.id.micro_date_year_picker, year)
        turn(R.id.micro_date_month_picker, findViewById<NumberPicker>(R.id.micro_date_month_picker).displayedValues[month])
        turn(R.id.micro_date_day_picker, day)
        // The comment field must hold exactly one EditText; single throws otherwise.
        comment?.let { findViewById<android.view.ViewGroup>(R.id.micro_date_comment_field).let { field ->
            (0 until field.childCount).map(field::getChildAt).filterIsInstance<EditText>().single().setText(it)
        } }
        findViewById<Button>(R.id.micro_survey_point_submit).performClick()
        ShadowLooper.idleMainLooper()
    }

    private val AppCompatActivity.questionTitle: String
        get() = findViewById<TextView>(R.id.micro_question_header_title).text.toString()

    @Before
    fun clearStartedActivities() {
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun tearDown() {
        Talsano.stop()
        server.stop()
        System.clearProperty("talsano.api.url")
    }

    @Test
    fun eventDelayedSurveyIsShownAnsweredStoredAndSent() {
        publishAndInit("after-send", """{"events":[{"name":"mail_sent","delayMs":1000}]}""")

        Talsano.trackEvent("mail_sent", mapOf("folder" to "inbox"))
        // At 999 ms the 1000 ms delay has not elapsed; one more ms shows the survey.
        idle(999)
        assertNull(startedSurvey())
        idle(1)
        val intent = startedSurvey()!!
        assertEquals(listOf("displayed after-send"), events)
        assertEquals("after-send", awaitReceived("seen", 1).single().getString("surveyId"))

        val survey = openSurvey(intent).get()
        assertEquals("When?", survey.questionTitle)
        assertEquals("Send", survey.findViewById<Button>(R.id.micro_survey_point_submit).text.toString())
        survey.answerDate("2024", 2, "5", comment = "first mail")

        // The stored answer is quoted by the next point.
        assertEquals("You said 2024-03-05", survey.questionTitle)
        // Point 2 has no logic, so any date leads on to point 3.
        survey.answerDate("2024", 0, "1")
        assertEquals("Before 2011?", survey.questionTitle)
        assertFalse(survey.isFinishing)
        survey.answerDate("2023", 11, "31")

        assertTrue(survey.isFinishing)
        assertEquals(listOf("displayed after-send", "completed after-send"), events)
        // Only the first answer carries a comment, appended as "date: comment".
        assertEquals(listOf("2024-03-05: first mail", "2024-01-01", "2023-12-31"), answers.map { it.value })
        val sent = awaitReceived("answers", 3)
        assertEquals(listOf(1L, 2L, 3L), sent.map { it.getLong("surveyPointId") })
        assertEquals("date", sent[0].getString("type"))
        assertEquals("2024-03-05: first mail", sent[0].getString("value"))

        // A survey is shown once.
        Talsano.trackEvent("mail_sent", emptyMap<String, Any>())
        idle(2000)
        assertNull(startedSurvey())
    }

    @Test
    fun aShorterEventDelayIsNotHeldUpByALongerOne() {
        // mail_opened's 3000 ms delay is still running when mail_sent's 1000 ms delay starts; the
        // survey must show at 1000 ms.
        publishAndInit("after-events", """{"events":[{"name":"mail_opened","delayMs":3000},{"name":"mail_sent","delayMs":1000}]}""")

        Talsano.trackEvent("mail_opened", emptyMap<String, Any>())
        Talsano.trackEvent("mail_sent", emptyMap<String, Any>())
        idle(999)
        assertNull(startedSurvey())
        idle(1)
        val controller = openSurvey(startedSurvey()!!)
        controller.get().finish()
        // Finishing the unanswered survey and destroying its activity reports it as closed.
        controller.pause().stop().destroy()
        assertEquals(listOf("displayed after-events", "closed after-events"), events)
    }

    @Test
    fun aScreenTrackedAgainDoesNotHoldUpAnotherScreensShorterDelay() {
        publishAndInit("on-screens", """{"screens":["inbox","settings"],"screenDelaySeconds":2}""")

        Talsano.trackScreen("inbox")
        idle(500)
        Talsano.trackScreen("settings")
        idle(500)
        // inbox starts its delay again, which now ends after the one of settings
        Talsano.trackScreen("inbox")
        // Timeline: inbox at 0 ms, settings at 500 ms (due at 2500), inbox again at 1000 ms (now
        // due at 3000). 1000 + 1499 = 2499 is one ms before the settings delay ends.
        idle(1499)
        assertNull(startedSurvey())
        idle(1)
        val controller = openSurvey(startedSurvey()!!)
        controller.get().finish()
        controller.pause().stop().destroy()
        assertEquals(listOf("displayed on-screens", "closed on-screens"), events)
    }

    @Test
    fun screenDelayedSurveyNeedsTheScreenForTheWholeDelayAndFollowsItsLogic() {
        publishAndInit("on-inbox", """{"screens":["inbox"],"screenDelaySeconds":2}""")

        Talsano.trackScreen("inbox")
        idle(1000)
        // Leaving inbox after 1 s of its 2 s drops that delay, so even 3 s more shows nothing.
        Talsano.leaveScreen("inbox")
        idle(3000)
        assertNull(startedSurvey())

        Talsano.trackScreen("inbox")
        idle(1999)
        assertNull(startedSurvey())
        idle(1)
        val controller = openSurvey(startedSurvey()!!)
        val survey = controller.get()

        // 2005 is inside the first point's range, which leads to point 3.
        survey.answerDate("2005", 5, "10")
        assertEquals("Before 2011?", survey.questionTitle)

        // Leaving the survey unfinished closes it.
        survey.finish()
        controller.pause().stop().destroy()
        assertEquals(listOf("displayed on-inbox", "closed on-inbox"), events)
        assertEquals(listOf("2005-06-10"), awaitReceived("answers", 1).map { it.getString("value") })
    }
}
