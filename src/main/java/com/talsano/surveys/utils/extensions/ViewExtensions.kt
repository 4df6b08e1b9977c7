/*
 * Clips the view's drawing to the outline of its background drawable, such as rounded corners.
 */
package com.talsano.surveys.utils.extensions

import android.view.View
import android.view.ViewOutlineProvider

internal fun View.clipToRoundedOutline() {
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}
