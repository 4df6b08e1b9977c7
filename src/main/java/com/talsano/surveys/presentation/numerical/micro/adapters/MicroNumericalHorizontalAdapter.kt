/*
 * Shows each numerical answer as a clickable text label in a horizontal list, using the base
 * adapter's selection state and cached backgrounds. A debounced click marks the answer as
 * selected, which rebinds the old and new rows, and then reports the answer to the listener.
 */
package com.talsano.surveys.presentation.numerical.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.DebouncingOnClickListener

internal class MicroNumericalHorizontalAdapter(
    items: List<Any>,
    colorScheme: MicroColorScheme,
) : MicroNumericalBaseAdapter<MicroNumericalHorizontalAdapter.HorizontalVH>(
    items = items,
    colorScheme = colorScheme,
) {

    inner class HorizontalVH(view: View, colorScheme: MicroColorScheme) :
        RecyclerView.ViewHolder(view) {

        private val label: TextView = view.findViewById(R.id.C)

        init {
            // The text color is set once per holder, but the text, background and click handler
            // are reset on every bind because holders are recycled across positions.
            label.setTextColor(colorScheme.answer)
        }

        fun onBind(item: QuestionPointAnswer, itemClick: Listener?) {
            label.text = item.possibleAnswer

            val isSelected = selectedAnswer == item
            label.background = getBackground(itemView.context, isSelected)

            // Replaced on each bind so that a recycled label never reports the answer it showed
            // before.
            label.setOnClickListener(object : DebouncingOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    selectAnswer(item)
                    itemClick?.onAnswerClick(item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HorizontalVH(
            LayoutInflater.from(parent.context).inflate(R.layout.u, parent, false),
            colorScheme
        )

    override fun onBindViewHolder(holder: HorizontalVH, position: Int) {
        // Every element of items must be a QuestionPointAnswer, or this cast throws.
        val item = items[position] as QuestionPointAnswer
        holder.onBind(item, listener)
    }
}
