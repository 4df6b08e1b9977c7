/*
 * Lists NPS answer options vertically and adds optional caption text from SurveyNpsPointSettings
 * to the two end options. The adapter holds the settings and passes them into each holder's bind
 * along with the option and the click callback. Bind builds the label, picks the selected or
 * normal background through the base adapter, and attaches a debounced tap handler that calls
 * select and then the callback.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.DebouncingOnClickListener

/**
 * settings may be null. In that case every label, including the end options, is just the bare
 * value.
 */
class NpsVerticalAdapter(colorScheme: MicroColorScheme, val settings: SurveyNpsPointSettings?) :
    BaseNpsAdapter<NpsVerticalAdapter.NpsVerticalVH>(colorScheme) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsVerticalVH {
        return NpsVerticalVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_micro_nps_vertical, parent, false
            ),
            colorScheme
        )
    }

    override fun onBindViewHolder(holder: NpsVerticalVH, position: Int) {
        holder.bind(answers[position], settings, onItemClick)
    }

    inner class NpsVerticalVH(view: View, colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item_micro_nps_vertical_text)

        init {
            textView.setTextColor(colorScheme.answer)
        }

        fun bind(
            item: TalsanoNpsAnswerOption,
            settings: SurveyNpsPointSettings?,
            onItemClick: ((TalsanoNpsAnswerOption) -> Unit)?
        ) {

            // Only Zero and Ten get captions: Zero gets the left text and Ten the right text,
            // joined to the value with " - ". Null, empty or whitespace-only text falls back to
            // the value alone. For example, if textOnTheLeft is "Unlikely", Zero reads as its
            // value followed by " - Unlikely". A textOnTheLeft of "  " leaves just the value.
            textView.text = when (item) {
                TalsanoNpsAnswerOption.Zero -> {
                    "${item.value}${settings?.textOnTheLeft?.takeIf { it.isNotBlank() }?.let { " - $it" } ?: ""}"
                }

                TalsanoNpsAnswerOption.Ten -> {
                    "${item.value}${settings?.textOnTheRight?.takeIf { it.isNotBlank() }?.let { " - $it" } ?: ""}"
                }

                else -> {
                    // Every option between the two ends shows only its value.
                    item.value.toString()
                }
            }
            // An option counts as selected only when it equals selectedOption under ==.
            val isSelected = selectedOption == item
            textView.background = getBackgroundDrawable(itemView.context, isSelected)

            // The listener is replaced on each bind. select runs before onItemClick, so it has
            // already run when the callback fires.
            textView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    select(item)
                    onItemClick?.invoke(item)
                }
            })
        }
    }
}
