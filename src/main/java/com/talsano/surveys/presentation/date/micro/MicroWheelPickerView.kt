/*
 * A NumberPicker that shows a list of strings: wheel positions are indexes into that list, and
 * values go in and come out as the strings themselves.
 */
package com.talsano.surveys.presentation.date.micro

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * A wheel of text values; reports the value the user turns to.
 */
class MicroWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    /**
     * Same order as displayedValues; picker index i means data[i].
     */
    private var data: List<String> = emptyList()

    fun setupView(colorScheme: MicroColorScheme) {
        // NumberPicker's textColor setter needs API 29; older devices keep the default text
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textColor = colorScheme.answer
        }
    }

    fun setWheelData(values: List<String>) {
        data = values
        // The old values must go before the range shrinks below them.
        displayedValues = null
        minValue = 0
        // Three values give the range 0..2; an empty list still gives 0.
        maxValue = (values.size - 1).coerceAtLeast(0)
        displayedValues = values.toTypedArray()
        wrapSelectorWheel = false
    }

    fun setNewValue(newValue: String) {
        // A value not in the list is ignored and the current position stays.
        data.indexOf(newValue).takeIf { it >= 0 }?.let { value = it }
    }

    fun setOnValueChanged(onValueChanged: (String) -> Unit) {
        setOnValueChangedListener { _, _, newIndex -> onValueChanged(data[newIndex]) }
    }
}
