package pl.wp.pocztao2.utils.view

import android.content.Context
import kotlin.math.roundToInt

/** [dp] density-independent pixels in the screen's pixels, rounded to the nearest one. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)
