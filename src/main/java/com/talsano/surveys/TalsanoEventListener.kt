package com.talsano.surveys

/**
 * Only onSurveyDisplayed is required. The other callbacks do nothing by default, so subclasses
 * override just the events they need.
 */
abstract class TalsanoEventListener {

    /**
     * Survey has been displayed.
     * @param event SurveyDisplayedEvent contains information about displayed survey
     */
    abstract fun onSurveyDisplayed(event: SurveyDisplayedEvent)

    /**
     * Survey has been completed.
     * @param event SurveyCompletedEvent contains information about completed survey
     */
    open fun onSurveyCompleted(event: SurveyCompletedEvent) {}

    /**
     * Survey has been closed.
     * @param event SurveyClosedEvent contains information about closed survey
     */
    open fun onSurveyClosed(event: SurveyClosedEvent) {}

    /**
     * Any question has been answered in any survey.
     * @param event QuestionAnsweredEvent contains information about oncoming answer
     */
    open fun onQuestionAnswered(event: QuestionAnsweredEvent) {}
}
