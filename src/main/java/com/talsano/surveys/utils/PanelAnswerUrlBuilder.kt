/*
 * Fills a URL template by replacing every {survey_id} and {response_uuid} occurrence; other
 * placeholders stay as they are.
 */
package com.talsano.surveys.utils

object PanelAnswerUrlBuilder {
    fun buildUrl(
        templateUrl: String,
        surveyId: String,
        responseUuid: String,
    ): String =
        templateUrl
            .replace("{survey_id}", surveyId)
            .replace("{response_uuid}", responseUuid)
}
