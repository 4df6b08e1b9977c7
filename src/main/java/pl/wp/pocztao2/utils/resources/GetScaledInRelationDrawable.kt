package pl.wp.pocztao2.utils.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import kotlin.math.roundToInt

class GetScaledInRelationDrawable @Inject constructor(private val context: Context) {

    /**
     * The drawable with its bounds set to [relationSize] times [scale] pixels high and its width
     * in proportion, e.g. an icon beside text of that size.
     */
    fun getScaledDrawable(@DrawableRes drawable: Int, relationSize: Float, scale: Float): Drawable =
        AppCompatResources.getDrawable(context, drawable)!!.apply {
            val height = (relationSize * scale).roundToInt()
            val width = if (intrinsicHeight > 0) height * intrinsicWidth / intrinsicHeight else height
            setBounds(0, 0, width, height)
        }
}
