/*
 * Backs a RecyclerView of numerical answer choices where only one can be selected. It tracks the
 * selected QuestionPointAnswer and supplies a selected or unselected background for each row. On
 * selectAnswer it asks only the previously and newly selected rows to rebind. Subclasses create
 * the view holders, read selectedAnswer while binding to pick a background, and call selectAnswer
 * from their click handlers before notifying listener.
 */
package com.talsano.surveys.presentation.numerical.micro.adapters

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.theming.SelectableItemUtil

internal abstract class MicroNumericalBaseAdapter<T : RecyclerView.ViewHolder>(
    val items: List<Any>,
    val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<T>() {

    var listener: Listener? = null
    /**
     * Changed only through selectAnswer, and compared by equality against each bound item.
     */
    var selectedAnswer: QuestionPointAnswer? = null
        private set
    /**
     * Built on the first request and reused after that, so every selected row shows the same
     * Drawable instance; the unselected one below is handled the same way.
     */
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null

    override fun getItemCount() = items.size

    fun getBackground(context: Context, isSelected: Boolean) =
        if (isSelected) loadSelectedBackground(context) else loadUnselectedBackground(context)

    private fun loadSelectedBackground(context: Context) =
        selectedDrawable ?: SelectableItemUtil.createBackground(
            context,
            colorScheme,
            true
        ).also {
            this.selectedDrawable = it
        }

    private fun loadUnselectedBackground(context: Context) =
        unselectedDrawable ?: SelectableItemUtil.createBackground(
            context,
            colorScheme,
            false
        ).also {
            this.unselectedDrawable = it
        }

    fun selectAnswer(answer: QuestionPointAnswer) {
        // Read before the overwrite because the old answer is lost afterwards; it is null when
        // nothing was selected yet, so the first selection refreshes a single row.
        val previousPosition = selectedAnswer?.let { items.indexOf(it) }
        selectedAnswer = answer
        previousPosition?.let { notifyItemChanged(it) }
        notifyItemChanged(items.indexOf(answer))
    }

    internal interface Listener {
        fun onAnswerClick(answer: QuestionPointAnswer)
    }
}
