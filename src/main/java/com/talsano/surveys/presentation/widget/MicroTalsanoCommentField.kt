/*
 * Stacks a label above an editable text field, colours them from a survey colour scheme and
 * reports the field's text to a callback. Each bindInput call removes the previous watcher before
 * setting the new text, so that setText reaches neither callback and only the latest callback
 * stays attached.
 */
package com.talsano.surveys.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.utils.AfterTextChangedWatcher
import com.talsano.surveys.utils.extensions.setTextOrHide

/**
 * A labelled text field for a comment on the answer.
 */
class MicroTalsanoCommentField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val input = EditText(context)
    /**
     * The watcher added by the last bindInput, null before the first one; kept only so that it can
     * be removed.
     */
    private var watcher: AfterTextChangedWatcher? = null

    init {
        orientation = VERTICAL
        addView(label)
        addView(input)
    }

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        label.setTextColor(colorScheme.question)
        input.setTextColor(colorScheme.answer)
        input.setHintTextColor(colorScheme.question)
    }

    fun setLabel(text: String) = label.setTextOrHide(text)

    fun setInputHint(hint: String) {
        input.hint = hint
    }

    /**
     * Shows text and reports each later change to onChanged.
     */
    fun bindInput(text: String, onChanged: (String) -> Unit) {
        watcher?.let { input.removeTextChangedListener(it) }
        input.setText(text)
        watcher = AfterTextChangedWatcher(onChanged).also { input.addTextChangedListener(it) }
    }
}
