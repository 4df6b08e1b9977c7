package com.talsano.surveys.targeting.provider

import com.talsano.surveys.targeting.ActiveEvent

interface DelayedEventProvider {
    /**
     * The tracked events that started a delay for this survey and are not removed yet.
     */
    fun getDelaysForSurvey(surveyId: String): List<ActiveEvent>
}
