/*
 * Exposes a question header as a RecyclerView adapter with exactly one item, so the header can sit
 * in a list. Each created holder receives the color scheme once, and every bind pushes the same
 * binding data, whatever the position.
 */
package com.talsano.surveys.presentation.base.micro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.widget.MicroQuestionHeader
import com.talsano.surveys.presentation.widget.QuestionHeaderBindingData

internal class MicroQuestionHeaderAdapter(
    private val bindingData: QuestionHeaderBindingData,
    private val colorScheme: MicroColorScheme
) : RecyclerView.Adapter<MicroQuestionHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroQuestionHeaderViewHolder {
        // The layout root must be a MicroQuestionHeader, or the cast throws ClassCastException.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.micro_question_header, parent, false) as MicroQuestionHeader
        return MicroQuestionHeaderViewHolder(view, colorScheme)
    }

    override fun onBindViewHolder(
        holder: MicroQuestionHeaderViewHolder,
        position: Int
    ) {
        holder.bind(bindingData)
    }

    override fun getItemCount() = 1

    companion object
}
