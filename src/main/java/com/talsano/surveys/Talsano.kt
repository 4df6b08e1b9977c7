/*
 * Survey display coordinator as a process-wide singleton: init keeps the app context, a trait
 * store and a server synchronization whose fetched surveys reach onSurveysFetched, which pairs
 * each survey with a screen filter and an event filter and gives their delay triggers to the two
 * targeting objects. trackEvent, trackScreen, elapsed delays and each fetch all end in
 * displaySurveyIfTargeted, which starts SurveyActivity for a matching survey. While one survey
 * shows, shownSurveyId blocks others until onSurveyCompleted or onSurveyClosed clears it. All
 * state sits in plain, unsynchronized collections, and nothing is displayed before init because
 * the check needs the stored context.
 */
package com.talsano.surveys

import android.content.Context
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveySeenEvent
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.infrastructure.network.ServerSynchronization
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.TalsanoApiClient
import com.talsano.surveys.infrastructure.storage.ActiveEventHistoryMemoryStore
import com.talsano.surveys.infrastructure.storage.survey.SurveyStore
import com.talsano.surveys.presentation.SurveyActivity
import com.talsano.surveys.presentation.SurveyDisplayEngine
import com.talsano.surveys.presentation.base.SurveyAnswerAction
import com.talsano.surveys.targeting.ActiveEvent
import com.talsano.surveys.targeting.ActiveScreen
import com.talsano.surveys.targeting.EventDelayTargetingImpl
import com.talsano.surveys.targeting.ScreenDelayTargeting
import com.talsano.surveys.targeting.displayfilter.DisplayFilter
import com.talsano.surveys.targeting.displayfilter.EventDisplayFilter
import com.talsano.surveys.targeting.displayfilter.ScreenDisplayFilter
import com.talsano.surveys.targeting.provider.ActiveScreenProvider
import com.talsano.surveys.targeting.toDelayTriggers
import com.talsano.surveys.targeting.toScreenDelayTriggers
import com.talsano.surveys.traits.UserTrait
import com.talsano.surveys.utils.TimestampProvider
import kotlinx.coroutines.Dispatchers

/**
 * The survey SDK's entry point. init fetches the published surveys from the survey server (its
 * address: the system property talsano.api.url, else the string resource talsano_api_url); the
 * app then reports events and screens, and a survey whose targeting they meet is shown once.
 * Call everything on the main thread.
 */
object Talsano {

    private val logger = Logger()
    private val timestampProvider = TimestampProvider()
    /**
     * Listeners are only ever added; each one gets every displayed, answered, completed and closed
     * event, in the order it was added.
     */
    private val listeners = mutableListOf<TalsanoEventListener>()
    /**
     * Keyed by tag, so tracking the same tag again replaces its entry and its start time.
     */
    private val activeScreens = mutableMapOf<String, ActiveScreen>()
    /**
     * Never cleared, not even by stop, so each survey is shown at most once per process.
     */
    private val seenSurveyIds = mutableSetOf<String>()
    private val eventHistory = ActiveEventHistoryMemoryStore()
    private val answersStore = SurveyStore()
    private val eventDelayTargeting = EventDelayTargetingImpl(timestampProvider, logger, Dispatchers.Main)
    private val screenDelayTargeting = ScreenDelayTargeting(timestampProvider, logger, Dispatchers.Main)
    /**
     * Each call copies the current values, so the screen filters always see the screens active at
     * the moment they are asked.
     */
    private val activeScreenProvider = object : ActiveScreenProvider {
        override fun activeScreens() = activeScreens.values.toSet()
    }

    private var appContext: Context? = null
    private var synchronization: ServerSynchronization? = null
    private var persistenceManager: PersistenceManager? = null
    /**
     * Each survey paired with its screen and event filters; stop empties it until the refetch
     * arrives.
     */
    private var surveys: List<Pair<Survey, List<DisplayFilter>>> = emptyList()
    /**
     * The event being tracked, which each EventDisplayFilter reads through a lambda.
     */
    private var trackedEvent: ActiveEvent? = null
    /**
     * Non-null while a survey activity is showing; while set, no other survey is displayed.
     */
    private var shownSurveyId: String? = null

    fun init(context: Context) {
        val app = context.applicationContext
        appContext = app
        persistenceManager = PersistenceManager(app)
        // The system property is checked first; the string resource is used only when the property
        // is unset.
        val baseUrl = System.getProperty("talsano.api.url") ?: app.getString(R.string.talsano_api_url)
        // Set before the synchronization starts, so an elapsed event delay re-runs the display
        // check.
        eventDelayTargeting.onDelayElapsed = ::displaySurveyIfTargeted
        synchronization = ServerSynchronization(TalsanoApiClient(baseUrl), logger).apply {
            // The subscription is made before refreshSurveys starts the fetch, so its result
            // reaches onSurveysFetched.
            surveysObservable.subscribe(::onSurveysFetched)
            refreshSurveys()
        }
    }

    fun addEventListener(listener: TalsanoEventListener) {
        listeners += listener
    }

    /**
     * Before init both calls are skipped, so the trait is neither stored nor sent.
     */
    fun setUserTrait(userTrait: UserTrait) {
        persistenceManager?.saveUserTrait(userTrait)
        synchronization?.updateLastSentAttributes(mapOf(userTrait.key to userTrait.value))
    }

    /**
     * A survey triggered by this event without a delay may show at once; a delay starts counting
     * from now.
     */
    fun trackEvent(eventName: String, params: Map<*, *>) {
        // Keys become strings through toString, and the history is read before this event is
        // recorded, so it holds only earlier calls.
        val event = ActiveEvent(
            name = eventName,
            properties = params.entries.associate { it.key.toString() to it.value },
            invokeTimeMs = timestampProvider.now(),
            history = eventHistory.getHistoryForEvent(eventName),
        )
        eventHistory.recordActiveEvent(event)
        eventDelayTargeting.onActiveEvent(event)
        // Set only around the display check so the event filters see this event, and cleared right
        // after so later checks from screens or delays do not.
        trackedEvent = event
        displaySurveyIfTargeted()
        trackedEvent = null
    }

    fun trackScreen(screenTag: String) {
        // Tracking a tag that is already active resets its start time to now.
        activeScreens[screenTag] = ActiveScreen(screenTag, timestampProvider.now())
        // The targeting gets a copy of the active set, with the display check as its callback.
        screenDelayTargeting.updateActiveScreens(activeScreens.values.toSet(), ::displaySurveyIfTargeted)
        displaySurveyIfTargeted()
    }

    fun leaveScreen(screenTag: String) {
        activeScreens.remove(screenTag)
        // Unlike trackScreen, no display check follows.
        screenDelayTargeting.updateActiveScreens(activeScreens.values.toSet(), ::displaySurveyIfTargeted)
    }

    /**
     * Stops all targeting; a later trackScreen or trackEvent starts over without pending delays.
     */
    fun stop() {
        // seenSurveyIds and shownSurveyId are kept, so shown surveys stay excluded and a survey
        // that is still showing keeps blocking others.
        eventDelayTargeting.clear()
        screenDelayTargeting.cancelJobs()
        activeScreens.clear()
        surveys = emptyList()
        // The refetch refills surveys through onSurveysFetched, which installs the triggers again.
        synchronization?.refreshSurveys()
    }

    private fun onSurveysFetched(fetched: List<Survey>) {
        // Screen filter first, then event filter; a survey shows only when both agree.
        surveys = fetched.map { survey ->
            survey to listOf(
                ScreenDisplayFilter(survey.screens, survey.screenDelayInSeconds, activeScreenProvider, timestampProvider),
                EventDisplayFilter(survey.id, survey.eventTriggers, eventDelayTargeting, { trackedEvent }, timestampProvider),
            )
        }
        eventDelayTargeting.updateTriggers(surveys.flatMap { (_, filters) -> filters.filterIsInstance<EventDisplayFilter>().flatMap { it.toDelayTriggers() } })
        // Screen triggers from all surveys are merged, and toSet drops duplicates.
        screenDelayTargeting.setTriggers(surveys.flatMap { (_, filters) -> filters.filterIsInstance<ScreenDisplayFilter>().flatMap { it.toScreenDelayTriggers() } }.toSet())
        // Re-applies the current screens to the new triggers, so screens tracked before the fetch
        // still count.
        screenDelayTargeting.updateActiveScreens(activeScreens.values.toSet(), ::displaySurveyIfTargeted)
        displaySurveyIfTargeted()
    }

    /**
     * Shows the first survey not seen yet whose filters all agree, unless a survey is showing.
     */
    private fun displaySurveyIfTargeted() {
        val context = appContext ?: return
        if (shownSurveyId == null) {
            // filters.all stops at the first filter that says no, so the event filter is not asked
            // when the screen filter refuses.
            val survey = surveys.firstOrNull { (survey, filters) ->
                survey.id !in seenSurveyIds && filters.all { it.shouldDisplay() }
            }?.first
            if (survey != null) {
                // Marked seen and shown before the activity starts, so a later check cannot pick
                // the same survey again.
                seenSurveyIds += survey.id
                shownSurveyId = survey.id
                context.startActivity(SurveyActivity.createIntent(context, survey.id))
                // The seen time is wall-clock time from System.currentTimeMillis, not
                // timestampProvider's.
                synchronization?.saveSeenEvent(SurveySeenEvent(survey.id, System.currentTimeMillis()))
                listeners.forEach { it.onSurveyDisplayed(SurveyDisplayedEvent(survey.id)) }
            }
        }
        // Runs on every check after init, whether or not a survey was shown.
        eventDelayTargeting.removeElapsedEvents()
    }

    internal fun createDisplayEngine(surveyId: String, onAnswer: (SurveyAnswerAction) -> Unit): SurveyDisplayEngine? {
        // Null when the survey is no longer listed (after stop, for example) or when init never
        // ran.
        val survey = surveys.firstOrNull { it.first.id == surveyId }?.first ?: return null
        val persistence = persistenceManager ?: return null
        // One answers store is shared by every display; clearing it here drops the answers of the
        // previous survey.
        answersStore.clearAnswers()
        return SurveyDisplayEngine(survey, answersStore, TextRecallingManager(persistence, answersStore), onAnswer)
    }

    /**
     * Hands the answer to the listeners and sends it to the survey server.
     */
    internal fun onQuestionAnswered(survey: Survey, point: SurveyPoint, answers: List<SurveyAnswer>) {
        // A point with no answers is passed one empty SurveyAnswer, so the factory never gets an
        // empty list.
        val answer = TalsanoAnswerFactory.createAnswer(point, answers.ifEmpty { listOf(SurveyAnswer()) }, true)
        synchronization?.saveAnsweredPoint(AnsweredSurveyPoint(survey.id, point.id, answer, System.currentTimeMillis()))
        listeners.forEach { it.onQuestionAnswered(QuestionAnsweredEvent(survey.id, point.id, answer)) }
    }

    internal fun onSurveyCompleted(survey: Survey) {
        // No display check runs here, so the next survey waits for the next event, screen or
        // delay.
        shownSurveyId = null
        listeners.forEach { it.onSurveyCompleted(SurveyCompletedEvent(survey.id)) }
    }

    internal fun onSurveyClosed(survey: Survey) {
        // Same as completion: shownSurveyId is cleared, and the next survey waits for a later
        // check.
        shownSurveyId = null
        listeners.forEach { it.onSurveyClosed(SurveyClosedEvent(survey.id)) }
    }
}
