/*
 * Runs every server call on one background thread, so calls run one at a time in the order they
 * were made, and logs and drops any call that throws. Results reach the observables through the
 * main thread's handler, so subscribers run on the main thread and only after the server call
 * returned without error.
 */
package com.talsano.surveys.infrastructure.network

import android.os.Handler
import android.os.Looper
import com.talsano.surveys.SynchronizationDataSource
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveySeenEvent
import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.helpers.Observable
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Exchanges data with the survey server on a background thread. The observables report on the
 * main thread: the fetched surveys, and each answer once the server has taken it.
 */
internal class ServerSynchronization(
    private val api: TalsanoApiClient,
    private val logger: Logger,
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "talsano-sync").apply { isDaemon = true }
    },
) : SynchronizationDataSource {

    // Carries observable posts and updates of lastSentAttributes over to the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    // Values last accepted by the server, by key; written only on the main thread and only after a
    // successful send.
    private val lastSentAttributes = mutableMapOf<Any?, Any?>()

    override val surveysObservable = Observable<List<Survey>>()
    override val answersObservable = Observable<AnsweredSurveyPoint>()

    fun refreshSurveys() = inBackground("fetch surveys") {
        val surveys = api.fetchSurveys()
        // Reached only if fetching and parsing succeeded; on failure subscribers hear nothing and
        // the error is only logged.
        mainHandler.post { surveysObservable.post(surveys) }
    }

    override fun saveSeenEvent(seenEvent: SurveySeenEvent) = inBackground("send seen event") {
        api.post("seen", JSONObject().put("surveyId", seenEvent.surveyId).put("seenAtMs", seenEvent.seenAtMs))
    }

    override fun saveAnsweredPoint(point: AnsweredSurveyPoint) = inBackground("send answer") {
        val answer = point.answer
        api.post(
            "answers",
            JSONObject()
                .put("surveyId", point.surveyId)
                .put("surveyPointId", point.surveyPointId)
                .put("type", answer.type)
                .put("id", answer.id)
                .put("ids", answer.ids?.let { org.json.JSONArray(it) })
                .put("value", answer.value)
                .put("answeredAtMs", point.answeredAtMs),
        )
        // Subscribers learn of the answer only after the post returned without error; a failed
        // answer is logged and not sent again here.
        mainHandler.post { answersObservable.post(point) }
    }

    /**
     * Sends only the attributes whose value changed since they were last sent.
     */
    override fun updateLastSentAttributes(map: Map<*, *>) {
        // Compares against what was sent: with last sent {a=1} and map {a=1, b=2}, only {b=2} goes
        // out; a key never sent whose value is null also counts as unchanged.
        val changed = map.filter { (key, value) -> lastSentAttributes[key] != value }
        if (changed.isEmpty()) return
        inBackground("send attributes") {
            api.post("attributes", JSONObject(changed.mapKeys { it.key.toString() }))
            // Recorded only after success, so a failed send is tried again on the next call; a
            // call made before this runs still sees the old values and sends the same change
            // again.
            mainHandler.post { lastSentAttributes.putAll(changed) }
        }
    }

    private fun inBackground(what: String, block: () -> Unit) {
        executor.execute {
            // runCatching takes whatever the block throws, parsing errors included, so every
            // failure ends at this log line.
            runCatching(block).onFailure { logger.log("Could not $what: $it") }
        }
    }
}
