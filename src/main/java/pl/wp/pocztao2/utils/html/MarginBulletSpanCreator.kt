/*
 * Converts the bullet radius (2 dp) and gap (8 dp) to pixels and resolves the theme accent colour
 * once per creator. Each call then builds a new MarginBulletSpan with its own DrawBullet.
 */
package pl.wp.pocztao2.utils.html

import android.content.Context
import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.view.GetThemeAttributeValue
import pl.wp.pocztao2.utils.view.dpToPx

class MarginBulletSpanCreator(context: Context, getThemeAttributeValue: GetThemeAttributeValue) {
    private val bulletRadius: Int = dpToPx(2, context)
    private val gapWidth = dpToPx(8, context)
    private val bulletColor =
        getThemeAttributeValue.resolveAttributeValue(context, R.attr.colorAccent)

    fun createSpan(): MarginBulletSpan =
        MarginBulletSpan(bulletRadius, gapWidth, bulletColor, DrawBullet(bulletRadius.toFloat()))
}
