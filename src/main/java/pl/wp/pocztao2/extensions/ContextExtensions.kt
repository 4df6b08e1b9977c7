/*
 * Resolves color resource ids to color ints through ContextCompat, and both functions return the
 * same value.
 */
package pl.wp.pocztao2.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
