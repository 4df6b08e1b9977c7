package com.talsano.surveys.entities.survey

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.targeting.displayfilter.EventDisplayFilter

/**
 * A survey as the survey server publishes it: its points in order, texts, colours and targeting
 * (screens it shows on after screenDelayInSeconds, events that trigger it).
 */
data class Survey(
    val id: String,
    val points: List<SurveyPoint>,
    val messages: SurveyMessages,
    val colorScheme: MicroColorScheme,
    val screens: List<String>,
    val screenDelayInSeconds: Int,
    val eventTriggers: List<EventDisplayFilter.EventTrigger>,
)
