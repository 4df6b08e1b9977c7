/*
 * Treats a device as a tablet when its smallest width is at least 600dp.
 */
package com.talsano.surveys.utils

import android.content.res.Resources

internal object ScreenUtils {

    fun isTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600
}
