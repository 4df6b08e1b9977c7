/*
 * Draws a circle of the given radius centred on a point. On hardware-accelerated canvases it
 * translates to the point and draws a path built once around the origin; otherwise it calls
 * drawCircle directly.
 */
package pl.wp.pocztao2.utils.html

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class DrawBullet(private val radius: Float) {
    private var center = 0f
    private val path = Path().apply { addCircle(center, center, radius, Path.Direction.CW) }

    fun draw(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        y: Float,
    ) {
        if (canvas.isHardwareAccelerated) {
            canvas.save()
            canvas.translate(x, y)
            canvas.drawPath(path, paint)
            canvas.restore()
        } else {
            canvas.drawCircle(x, y, radius, paint)
        }
    }
}
