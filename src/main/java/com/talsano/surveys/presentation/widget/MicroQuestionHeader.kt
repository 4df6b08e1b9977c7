/*
 * Shows a question's title and HTML description in the survey's question colour; text and colours
 * are set by separate calls.
 */
package com.talsano.surveys.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.utils.extensions.setHtmlText
import com.talsano.surveys.utils.extensions.setTextAndLinkColor

/**
 * The question's title and description (layout micro_question_header).
 */
class MicroQuestionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Looked up on each access, so the children must already be inflated into this layout; a
     * missing one throws.
     */
    private val title: TextView get() = findViewById(R.id.micro_question_header_title)
    private val description: TextView get() = findViewById(R.id.micro_question_header_description)

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        title.setTextAndLinkColor(colorScheme.question)
        description.setTextAndLinkColor(colorScheme.question)
    }

    fun bind(data: QuestionHeaderBindingData) {
        // A mandatory question gets a trailing star: the title Age becomes Age *.
        title.text = if (data.isMandatory) "${data.title} *" else data.title
        // The description goes through setHtmlText, so it may hold markup; its link colour comes
        // from applyColorScheme.
        description.setHtmlText(data.description)
    }
}
