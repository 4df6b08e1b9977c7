/*
 * Lists numerical answers vertically. When the scale's left and right texts are non-blank, the
 * left text is appended to the first answer's label and the right text to the last one's.
 * Selection and backgrounds work as in the horizontal adapter: binding reads selectedAnswer from
 * the base, and a debounced click calls selectAnswer before notifying the listener. When settings
 * is null, every label shows only the plain answer text.
 */
package com.talsano.surveys.presentation.numerical.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.DebouncingOnClickListener

internal class MicroNumericalVerticalAdapter(
    items: List<Any>,
    colorScheme: MicroColorScheme,
    private val settings: SurveyPointNumericalSettings?
) : MicroNumericalBaseAdapter<MicroNumericalVerticalAdapter.VerticalVH>(
    items = items,
    colorScheme = colorScheme
) {

    inner class VerticalVH(view: View, colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(view) {

        private val label: TextView = view.findViewById(R.id.D)

        init {
            label.setTextColor(colorScheme.answer)
        }

        fun onBind(
            item: QuestionPointAnswer,
            settings: SurveyPointNumericalSettings?,
            onItemClick: Listener?
        ) {
            // The first and last answers carry the scale's edge labels, if set
            val text = when {
                (items.firstOrNull() as QuestionPointAnswer?)?.id == item.id -> {
                    var suffix = ""
                    // For example, possibleAnswer "0" with leftText "Poor" gives "0 - Poor", while
                    // a null, empty or whitespace leftText leaves just "0".
                    if (!settings?.leftText.isNullOrBlank()) {
                        suffix = " - ${settings?.leftText}"
                    }
                    "${item.possibleAnswer}$suffix"
                }

                (items.lastOrNull() as QuestionPointAnswer?)?.id == item.id -> {
                    var suffix = ""
                    // For example, possibleAnswer "10" with rightText "Great" gives "10 - Great".
                    if (!settings?.rightText.isNullOrBlank()) {
                        suffix = " - ${settings?.rightText}"
                    }
                    "${item.possibleAnswer}$suffix"
                }

                else -> item.possibleAnswer
            }

            label.text = text

            val isSelected = selectedAnswer == item
            label.background = getBackground(itemView.context, isSelected)

            // Set again on each bind because holders are recycled.
            label.setOnClickListener(object : DebouncingOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    selectAnswer(item)
                    onItemClick?.onAnswerClick(item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VerticalVH(
            LayoutInflater.from(parent.context).inflate(R.layout.v, parent, false),
            colorScheme
        )

    override fun onBindViewHolder(holder: VerticalVH, position: Int) {
        // Every element of items must be a QuestionPointAnswer, or this cast throws.
        val item = items[position] as QuestionPointAnswer
        holder.onBind(item, settings, listener)
    }
}
