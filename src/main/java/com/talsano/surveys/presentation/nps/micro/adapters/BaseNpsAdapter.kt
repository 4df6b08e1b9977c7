/*
 * Holds the NPS answer options and the chosen one for a RecyclerView; select redraws only the rows
 * whose selection changed, and subclasses bind the rows.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.theming.SelectableItemUtil

/**
 * The scores 0..10 and which one is chosen; subclasses lay them out.
 */
abstract class BaseNpsAdapter<VH : RecyclerView.ViewHolder>(val colorScheme: MicroColorScheme) :
    RecyclerView.Adapter<VH>() {

    /**
     * Open so a subclass can show other options; adapter positions are indexes into this list.
     */
    open val answers: List<TalsanoNpsAnswerOption> = TalsanoNpsAnswerOption.entries

    var selectedOption: TalsanoNpsAnswerOption? = null
        private set

    /**
     * Not called in this class.
     */
    var onItemClick: ((TalsanoNpsAnswerOption) -> Unit)? = null

    override fun getItemCount() = answers.size

    fun select(option: TalsanoNpsAnswerOption) {
        // Taken before selectedOption changes; choosing 7 after 3 redraws the rows of both, while
        // a first choice redraws one row.
        val previousPosition = selectedOption?.let { answers.indexOf(it) }
        selectedOption = option
        previousPosition?.let { notifyItemChanged(it) }
        notifyItemChanged(answers.indexOf(option))
    }

    fun getBackgroundDrawable(context: Context, isSelected: Boolean): Drawable =
        SelectableItemUtil.createBackground(context, colorScheme, isSelected)
}
