/*
 * Shows NPS answer options as one text cell each in a RecyclerView, taking the options, the
 * current selection and the click callback from BaseNpsAdapter. onCreateViewHolder inflates the
 * horizontal item layout and passes the color scheme to the holder. onBindViewHolder gives the
 * holder the option at that position plus the callback. The holder shows the option's value, picks
 * a background from the selection state, and handles a debounced tap by calling select and then
 * the callback.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.DebouncingOnClickListener

class NpsHorizontalAdapter(colorScheme: MicroColorScheme) : BaseNpsAdapter<NpsHorizontalAdapter.NpsHorizontalVH>(colorScheme) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsHorizontalVH {
        return NpsHorizontalVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_micro_nps_horizontal, parent, false
            ),
            colorScheme
        )
    }

    override fun onBindViewHolder(holder: NpsHorizontalVH, position: Int) {
        holder.bind(answers[position], onItemClick)
    }

    /**
     * The holder is inner so bind can read selectedOption and call select and
     * getBackgroundDrawable on the enclosing adapter.
     */
    inner class NpsHorizontalVH(view: View, colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item_micro_nps_horizontal_text)

        init {
            textView.setTextColor(colorScheme.answer)
        }

        fun bind(item: TalsanoNpsAnswerOption, listener: ((TalsanoNpsAnswerOption) -> Unit)?) {
            textView.text = item.value.toString()
            // The holder compares with ==, so only a cell whose option equals selectedOption gets
            // the selected background.
            val isSelected = selectedOption == item
            textView.background = getBackgroundDrawable(itemView.context, isSelected)

            // A new listener is set on every bind, replacing the one left from whatever option
            // this recycled holder showed before.
            textView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    select(item)
                    listener?.invoke(item)
                }
            })
        }
    }
}
