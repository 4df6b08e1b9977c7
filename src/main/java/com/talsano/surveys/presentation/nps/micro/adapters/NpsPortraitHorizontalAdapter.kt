/*
 * Shows NPS answer options as square cells with a fixed side length. It uses its own option list
 * from TalsanoNpsAnswerOption.getPortraitHorizontalAnswers in place of the base adapter's list.
 * The itemWidth given to the constructor goes to each holder, and each bind applies it as both the
 * width and the height. Binding also shows the option's value, picks a background from the
 * selection state, and wires a debounced tap that calls select and then the adapter's callback.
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

class NpsPortraitHorizontalAdapter(colorScheme: MicroColorScheme, private val itemWidth: Int) :
    BaseNpsAdapter<NpsPortraitHorizontalAdapter.NpsHorizontalGridVH>(colorScheme) {

    /**
     * This override replaces the base list, so the positions passed to onBindViewHolder index into
     * the portrait option list.
     */
    override val answers = TalsanoNpsAnswerOption.getPortraitHorizontalAnswers()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsHorizontalGridVH {
        return NpsHorizontalGridVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_micro_nps_portrait_horizontal, parent, false
            ),
            colorScheme,
            itemWidth
        )
    }

    override fun onBindViewHolder(holder: NpsHorizontalGridVH, position: Int) {
        holder.bind(answers[position], onItemClick)
    }

    /**
     * itemWidth is applied as raw LayoutParams values, which Android reads as pixels. For example,
     * 120 gives a 120 by 120 pixel cell.
     */
    inner class NpsHorizontalGridVH(view: View, colorScheme: MicroColorScheme, private val itemWidth: Int) :
        RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item_micro_nps_portrait_horizontal_text)

        init {
            textView.setTextColor(colorScheme.answer)
        }

        /**
         * Reassigning textView.layoutParams, not just editing the object, goes through
         * View.setLayoutParams, which requests a new layout so the square size takes effect.
         */
        fun bind(item: TalsanoNpsAnswerOption, listener: ((TalsanoNpsAnswerOption) -> Unit)?) {
            // Square item sized to the given width
            textView.layoutParams = textView.layoutParams.apply {
                height = itemWidth
                width = itemWidth
            }
            textView.text = item.value.toString()
            // An option counts as selected only when it equals selectedOption under ==.
            val isSelected = selectedOption == item
            textView.background = getBackgroundDrawable(itemView.context, isSelected)

            // select runs before the listener, so it has already run by the time outside code is
            // told about the tap.
            textView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    select(item)
                    listener?.invoke(item)
                }
            })
        }
    }
}
