/*
 * Reserves a leading margin of bullet diameter plus gap on every line of its range, and draws one
 * filled bullet in the given colour on the line where the span starts. The centre sits one radius
 * in from the margin edge. Vertically it sits one diameter above that line's baseline, or midway
 * between top and bottom when there is no layout. The paint's style and colour are restored after
 * drawing.
 */
package pl.wp.pocztao2.utils.html

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** [BulletSpan] with custom gap width. */
class MarginBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    private val bulletColor: Int,
    private val drawBullet: DrawBullet,
) : LeadingMarginSpan {

    private val bulletPadding = BULLET_PADDING
    private val bulletDiameter = 2 * bulletRadius

    /**
     * For example, a radius of 4 px and a gap of 16 px reserve 24 px on each line, so wrapped
     * lines stay aligned.
     */
    override fun getLeadingMargin(first: Boolean) = bulletDiameter + gapWidth

    private fun bulletX(x: Int, dir: Int) = (x + dir * bulletRadius).toFloat()

    private fun bulletY(layout: Layout?, start: Int, top: Int, bottom: Int) = if (layout != null) {
        val line = layout.getLineForOffset(start)
        layout.getLineBaseline(line) - bulletDiameter.toFloat()
    } else (top + bottom) / 2.0f

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Only the line starting at the span's own start gets the bullet, and non-Spanned text
        // gets none.
        if ((text as? Spanned)?.getSpanStart(this@MarginBulletSpan) == start) {
            val bulletX = bulletX(x, dir)
            val bulletY = bulletY(layout, start, top, bottom)
            paint.withBulletPaint {
                drawBullet.draw(canvas, it, bulletX, bulletY)
            }
        }
    }

    private fun Paint.withBulletPaint(use: (Paint) -> Unit) {
        val originalMode = this.style
        val originalColor = this.color
        this.style = Paint.Style.FILL
        this.color = bulletColor
        use.invoke(this)
        this.color = originalColor
        this.style = originalMode
    }

    companion object {
        const val BULLET_PADDING = 2
    }
}
