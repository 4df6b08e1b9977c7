/*
 * Replaces a span of text in a recipient field with a chip drawn from a RecipientEntry. getSize
 * reserves the label's width plus padding, and draw fills a rounded rectangle over that width and
 * writes the label inside it. The entry is the chip's only data: setValue swaps its address but
 * keeps its name, and the selection flag changes only the fill color.
 */
package pl.wp.pocztao2.ui.customcomponents.chips.recipientchip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEntry

/**
 * A recipient drawn as a rounded chip in its field: blue for a valid address, red for an invalid
 * one, darker while selected.
 */
class RecipientChip(private var entry: RecipientEntry) : ReplacementSpan(), BaseRecipientChip {

    /**
     * Set from outside through setSelected and read only by draw.
     */
    private var selected = false

    override fun setValue(value: String) {
        entry = entry.copy(destination = value)
    }

    /**
     * Derived from the address alone, so two chips with the same address share an id, and setValue
     * changes the id.
     */
    override fun getId(): Long = entry.destination.hashCode().toLong()

    override fun getValue(): CharSequence = entry.destination

    override fun getDisplayName(): CharSequence = entry.displayName ?: entry.destination

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isInvalid(): Boolean = !entry.isValid

    override fun getEntry(): RecipientEntry = entry

    /**
     * The label's width plus padding on both sides: a label 100 px wide takes 132 px.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(getDisplayName().toString()) + 2 * PADDING).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val label = getDisplayName().toString()
        val textColor = paint.color
        // Invalid is checked first, so an invalid chip keeps its color even when selected.
        paint.color = when {
            isInvalid() -> INVALID_COLOR
            selected -> SELECTED_COLOR
            else -> VALID_COLOR
        }
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat()), RADIUS, RADIUS, paint)
        paint.color = TEXT_COLOR
        canvas.drawText(label, x + PADDING, y.toFloat(), paint)
        // Puts back the color the paint came in with, so draw leaves the paint's color as it found
        // it.
        paint.color = textColor
    }

    private companion object {
        const val PADDING = 16f
        const val RADIUS = 24f
        const val VALID_COLOR = 0xFF1E88E5.toInt()
        const val SELECTED_COLOR = 0xFF0D47A1.toInt()
        const val INVALID_COLOR = 0xFFC62828.toInt()
        const val TEXT_COLOR = 0xFFFFFFFF.toInt()
    }
}
