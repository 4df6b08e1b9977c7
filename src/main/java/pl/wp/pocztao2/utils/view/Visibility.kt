package pl.wp.pocztao2.utils.view

import android.view.View

/** VISIBLE when [visible], else GONE. */
fun visibilityOf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

fun Boolean.toVisibility(): Int = visibilityOf(this)
