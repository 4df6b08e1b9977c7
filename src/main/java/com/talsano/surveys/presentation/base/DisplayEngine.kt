package com.talsano.surveys.presentation.base

import com.talsano.surveys.core.logic.SurveyLogic
import com.talsano.surveys.infrastructure.storage.interfaces.QuestionAnswerItem

/**
 * What a shown survey offers its point screens: where answers are stored, the branching logic
 * and how the screen is coloured.
 */
abstract class DisplayEngine {
    abstract fun shouldColorStatusBar(): Boolean

    internal abstract fun storeAnswer(answer: QuestionAnswerItem)

    abstract fun getSurveyLogic(): SurveyLogic
}
