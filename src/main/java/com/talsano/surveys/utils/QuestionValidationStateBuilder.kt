/*
 * Computes, for each question type, a QuestionValidationState that says whether the call-to-action
 * button is enabled and whether the required-question hint shows. Every builder takes the point's
 * settings plus facts the caller has already gathered about the answer, comments and disclaimer,
 * and ANDs its checks with isDisclaimerSatisfied. The per-item helpers at the end feed the matrix,
 * multiple and single builders through all, so an empty item list passes those checks. Nothing is
 * stored between calls, so each state is rebuilt from its inputs.
 */
package com.talsano.surveys.utils

import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.DisclaimerSettings
import com.talsano.surveys.entities.survey.questions.cta.CtaSettings
import com.talsano.surveys.entities.survey.questions.form.SurveyFormPointSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.rating.SurveyPointRatingSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.questions.question.smileyScale.SurveyPointSmileyScaleSettings
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings
import com.talsano.surveys.presentation.matrix.micro.MicroSurveyPointMatrixAnswerItem
import com.talsano.surveys.presentation.multiple.micro.MicroSurveyPointMultipleAnswerItem
import com.talsano.surveys.presentation.single.micro.MicroSurveyPointSingleAnswerItem

object QuestionValidationStateBuilder {
    /**
     * A CTA point has no answer of its own, so only the disclaimer decides the button, and the
     * hint is never shown.
     */
    fun cta(
        pointSettings: CtaSettings,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = isDisclaimerSatisfied,
            displayRequiredQuestionHint = false,
        )
    }

    fun date(
        pointSettings: SurveyPointDateSettings,
        isCommentProvided: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        // Fails only when comments are added, marked mandatory with an explicit true (null counts
        // as optional) and no comment was given; the date value itself is not checked here.
        val isMandatoryCommentProvided =
            !(pointSettings.addComment && pointSettings.isCommentMandatory == true) ||
                isCommentProvided
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = isMandatoryCommentProvided && isDisclaimerSatisfied,
            displayRequiredQuestionHint = false,
        )
    }

    /**
     * Required form fields are judged by the caller and passed in as areRequiredFieldFilled; this
     * method only combines that flag with the disclaimer and never shows the hint.
     */
    fun form(
        pointSettings: SurveyFormPointSettings,
        areRequiredFieldFilled: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = areRequiredFieldFilled && isDisclaimerSatisfied,
            displayRequiredQuestionHint = false,
        )
    }

    fun matrix(
        pointSettings: SurveyPointMatrixSettings,
        answerItems: List<MicroSurveyPointMatrixAnswerItem>,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.mandatory
        // An item whose column is null counts as an unanswered row only for mandatory matrices; an
        // empty list gives true, e.g. two items, one with a null column, under mandatory true
        // gives false.
        val isEveryRowAnswered = answerItems.none { it.column == null && mandatory }
        // Each item must pass isMatrixAnswerIncomplete, which returns true when the item doesn't
        // block the button; all on an empty list gives true.
        val isMandatoryCommentProvided =
            answerItems.all {
                isMatrixAnswerIncomplete(matrixItem = it, pointSettings = pointSettings)
            }
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        // The hint follows only the row check, so it shows for an unanswered mandatory row even if
        // the disclaimer is also unmet.
        return QuestionValidationState(
            isCtaButtonActive = isEveryRowAnswered && isMandatoryCommentProvided && isDisclaimerSatisfied,
            displayRequiredQuestionHint = !isEveryRowAnswered,
        )
    }

    fun multiple(
        pointSettings: SurveyPointMultipleSettings,
        answerItems: List<MicroSurveyPointMultipleAnswerItem>,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.isMandatory
        // True once any item is selected, or always when the question isn't mandatory; e.g. a
        // mandatory question with nothing selected disables the button.
        val isAnswerAsComment =
            answerItems.any { it.isSelected } || !mandatory
        // Every item must pass isMultipleItemInvalid; one selected item with an available but
        // blank comment, under a true or null isCommentMandatory, fails it and disables the
        // button.
        val areCommentsMandatory =
            answerItems.all { isMultipleItemInvalid(answerItem = it, pointSettings = pointSettings) }
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = isAnswerAsComment && areCommentsMandatory && isDisclaimerSatisfied,
            displayRequiredQuestionHint = false,
        )
    }

    /**
     * The comment is only demanded after an answer exists and when addComment and an explicit true
     * isCommentMandatory are both set.
     */
    fun nps(
        pointSettings: SurveyNpsPointSettings,
        isAnswerProvided: Boolean,
        isCommentProvided: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.mandatory
        val isAnswerProvidedOrOptional = isAnswerProvided || !mandatory

        // Example: addComment true, answered, isCommentMandatory true and no comment gives
        // isCommentProvidedOrOptional false, so the button stays off until a comment arrives.
        val withMandatoryComment = pointSettings.addComment && isAnswerProvided
        val isCommentProvidedOrOptional =
            isCommentProvided ||
                !(withMandatoryComment && pointSettings.isCommentMandatory == true)

        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        // The hint shows for mandatory points only while no comment field is in play for an answer
        // and no disclaimer checkbox is visible; a null disclaimer counts as not visible.
        val shouldDisplayHint =
            mandatory && !withMandatoryComment && pointSettings.disclaimerSettings?.checkboxVisible != true

        return QuestionValidationState(
            isCtaButtonActive = isAnswerProvidedOrOptional && isCommentProvidedOrOptional && isDisclaimerSatisfied,
            displayRequiredQuestionHint = shouldDisplayHint,
        )
    }

    /**
     * Same rules as nps, except comment availability comes from the caller as
     * isAddingCommentAvailable instead of a settings flag.
     */
    fun rating(
        pointSettings: SurveyPointRatingSettings,
        isAnswerProvided: Boolean,
        isAddingCommentAvailable: Boolean,
        isCommentProvided: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.isMandatory
        val isAnswerProvidedOrOptional = isAnswerProvided || !mandatory

        val withMandatoryComment = isAddingCommentAvailable && isAnswerProvided
        val isCommentProvidedOrOptional =
            isCommentProvided ||
                !(withMandatoryComment && pointSettings.isCommentMandatory == true)

        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        val shouldDisplayHint =
            mandatory && !withMandatoryComment && pointSettings.disclaimerSettings?.checkboxVisible != true

        return QuestionValidationState(
            isCtaButtonActive = isAnswerProvidedOrOptional && isCommentProvidedOrOptional && isDisclaimerSatisfied,
            displayRequiredQuestionHint = shouldDisplayHint,
        )
    }

    /**
     * Like multiple, but the hint is suppressed when the caller reports that an answer with a
     * comment was selected first or a disclaimer checkbox is visible.
     */
    fun single(
        pointSettings: SurveyPointSingleSettings,
        answerItems: List<MicroSurveyPointSingleAnswerItem>,
        wasAnswerWithCommentSelectedFirst: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.isMandatory
        val isAnswerAsComment =
            answerItems.any { it.isSelected } || !mandatory
        val areCommentsMandatory =
            answerItems.all { isSingleItemInvalid(answerItem = it, pointSettings = pointSettings) }
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = isAnswerAsComment && areCommentsMandatory && isDisclaimerSatisfied,
            displayRequiredQuestionHint =
                mandatory &&
                    !wasAnswerWithCommentSelectedFirst &&
                    pointSettings.disclaimerSettings?.checkboxVisible != true,
        )
    }

    fun smileyScale(
        pointSettings: SurveyPointSmileyScaleSettings,
        isAddingCommentAvailable: Boolean,
        isAnswerProvided: Boolean,
        isCommentProvided: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.isMandatory
        val isAnswerProvidedOrOptional = isAnswerProvided || !mandatory

        // Folds the explicit-true comment requirement into one flag; e.g. comments available,
        // mandatory, answered and a blank comment makes isCommentProvidedOrOptional false.
        val withMandatoryComment = isAddingCommentAvailable && pointSettings.isCommentMandatory == true && isAnswerProvided
        val isCommentProvidedOrOptional = isCommentProvided || !withMandatoryComment

        // withComment ignores isCommentMandatory, so unlike nps and rating the hint hides whenever
        // an answered point offers a comment field, even an optional one.
        val withComment = isAddingCommentAvailable && isAnswerProvided
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        val shouldDisplayHint =
            mandatory && !withComment && pointSettings.disclaimerSettings?.checkboxVisible != true

        return QuestionValidationState(
            isCtaButtonActive = isAnswerProvidedOrOptional && isCommentProvidedOrOptional && isDisclaimerSatisfied,
            displayRequiredQuestionHint = shouldDisplayHint,
        )
    }

    /**
     * Only answer presence and the disclaimer matter; a non-mandatory text point enables the
     * button even when empty, and the hint never shows.
     */
    fun text(
        pointSettings: SurveyPointTextSettings,
        isAnswerProvided: Boolean,
        isDisclaimerAccepted: Boolean,
    ): QuestionValidationState {
        val mandatory = pointSettings.isMandatory
        val isAnswerProvidedOrOptional = isAnswerProvided || !mandatory
        val isDisclaimerSatisfied =
            isDisclaimerSatisfied(
                disclaimerSettings = pointSettings.disclaimerSettings,
                isDisclaimerAccepted = isDisclaimerAccepted,
            )

        return QuestionValidationState(
            isCtaButtonActive = isAnswerProvidedOrOptional && isDisclaimerSatisfied,
            displayRequiredQuestionHint = false,
        )
    }

    /**
     * False only when settings exist, the checkbox is both visible and required, and the user
     * hasn't accepted; a hidden or optional checkbox never blocks.
     */
    fun isDisclaimerSatisfied(
        disclaimerSettings: DisclaimerSettings?,
        isDisclaimerAccepted: Boolean,
    ): Boolean =
        disclaimerSettings == null ||
            isDisclaimerAccepted ||
            !disclaimerSettings.checkboxVisible ||
            !disclaimerSettings.checkboxRequired

    /**
     * True when this matrix item doesn't block the button: it has no column, isn't selected, has
     * non-blank column text, or comments aren't mandatory.
     */
    fun isMatrixAnswerIncomplete(
        matrixItem: MicroSurveyPointMatrixAnswerItem,
        pointSettings: SurveyPointMatrixSettings,
    ): Boolean = (
        matrixItem.column == null ||
            !matrixItem.isSelected ||
            matrixItem.column.text.isNotBlank() ||
            !pointSettings.isCommentMandatory
    )

    /**
     * True when the item doesn't block the button: unselected, no comment field, a non-blank
     * comment, or comments explicitly not mandatory; a null isCommentMandatory counts as mandatory
     * here.
     */
    fun isMultipleItemInvalid(
        answerItem: MicroSurveyPointMultipleAnswerItem,
        pointSettings: SurveyPointMultipleSettings,
    ): Boolean = (
        !answerItem.isSelected ||
            !answerItem.isCommentAvailable ||
            answerItem.comment.isNotBlank() ||
            pointSettings.isCommentMandatory == false
    )

    /**
     * Same rule as isMultipleItemInvalid for single-choice items; a null isCommentMandatory
     * requires a comment here, while the nps, rating and date checks treat null as optional.
     */
    fun isSingleItemInvalid(
        answerItem: MicroSurveyPointSingleAnswerItem,
        pointSettings: SurveyPointSingleSettings,
    ): Boolean = (
        !answerItem.isSelected ||
            !answerItem.isCommentAvailable ||
            answerItem.comment.isNotBlank() ||
            pointSettings.isCommentMandatory == false
    )
}
