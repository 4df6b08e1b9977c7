/*
 * Builds Survey objects from the server's JSON text with org.json. parseSurveys walks the
 * top-level array, parseSurvey reads one survey with its messages, colours and targeting, and
 * parsePoint keeps only date questions, so every survey returned holds only date question points.
 * Optional fields get defaults, but a missing required field or an unreadable colour throws and
 * ends the whole parse.
 */
package com.talsano.surveys.infrastructure.network

import android.graphics.Color
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyPointLogic
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.targeting.displayfilter.EventDisplayFilter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the survey list the survey server sends. Points of a kind this SDK cannot show are
 * skipped, and a survey left without points is dropped.
 */
internal object SurveyJsonParser {

    fun parseSurveys(json: String): List<Survey> {
        val array = JSONArray(json)
        // mapNotNull drops the surveys parseSurvey returns null for; of three surveys, one without
        // date questions, two come back.
        return (0 until array.length()).mapNotNull { parseSurvey(array.getJSONObject(it)) }
    }

    private fun parseSurvey(json: JSONObject): Survey? {
        val points = json.getJSONArray("points").objects().mapNotNull(::parsePoint)
        // Points are read first, so a survey with no usable point is dropped before its other
        // fields are read and cannot fail on them.
        if (points.isEmpty()) return null
        // messages and colors may be absent; the null then yields null texts and the default
        // colours.
        val messages = json.optJSONObject("messages")
        val colors = json.optJSONObject("colors")
        // A missing targeting object reads as empty: no screens, a delay of 0 and no event
        // triggers.
        val targeting = json.optJSONObject("targeting") ?: JSONObject()
        return Survey(
            id = json.getString("id"),
            points = points,
            messages = SurveyMessages(messages?.optStringOrNull("navigationBackText"), messages?.optStringOrNull("submitText")),
            colorScheme = MicroColorScheme(
                background = colors.color("background", Color.WHITE),
                question = colors.color("question", Color.BLACK),
                answer = colors.color("answer", Color.BLUE),
            ),
            screens = targeting.optJSONArray("screens")?.strings().orEmpty(),
            screenDelayInSeconds = targeting.optInt("screenDelaySeconds"),
            eventTriggers = targeting.optJSONArray("events")?.objects().orEmpty().map {
                // Each event needs a name; delayMs becomes null, not 0, when the key is missing.
                EventDisplayFilter.EventTrigger(
                    it.getString("name"),
                    EventDisplayFilter.Settings(if (it.has("delayMs")) it.getLong("delayMs") else null),
                )
            },
        )
    }

    private fun parsePoint(json: JSONObject): SurveyPoint? {
        // A missing type or answerType fails both comparisons, so such a point is skipped like any
        // non-date point.
        if (json.optString("type") != "question" || json.optString("answerType") != "date") return null
        // Missing settings read as an empty object: addComment false, and isCommentMandatory,
        // commentLabel and logic null.
        val settings = json.optJSONObject("settings") ?: JSONObject()
        return SurveyQuestionSurveyPoint(
            id = json.getLong("id"),
            answerType = "date",
            content = json.getString("content"),
            description = json.optStringOrNull("description"),
            answers = emptyList(),
            settings = SurveyPointDateSettings(
                addComment = settings.optBoolean("addComment"),
                isCommentMandatory = if (settings.has("isCommentMandatory")) settings.getBoolean("isCommentMandatory") else null,
                commentLabel = settings.optStringOrNull("commentLabel"),
                logic = settings.optJSONArray("logic")?.objects()?.map {
                    // Each rule needs values and nextPointId; a rule missing either throws and
                    // fails the whole parse.
                    SurveyPointLogic(it.getJSONArray("values").strings(), it.getLong("nextPointId"))
                },
                // The date screen has no disclaimer checkbox.
                disclaimerSettings = null,
            ),
        )
    }

    /**
     * Throws if an element is not a JSON object.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    /**
     * getString turns numbers and booleans into text, so values [5] becomes ["5"].
     */
    private fun JSONArray.strings() = (0 until length()).map { getString(it) }

    /**
     * isNull is true for both a missing key and JSON null, and both give null; any other value is
     * read as text.
     */
    private fun JSONObject.optStringOrNull(name: String) = if (isNull(name)) null else getString(name)

    /**
     * Color.parseColor throws on text it cannot read; a missing colors object or colour key gives
     * the default.
     */
    private fun JSONObject?.color(name: String, default: Int) =
        this?.optStringOrNull(name)?.let { Color.parseColor(it) } ?: default
}
