/*
 * Reads each display value from the application context's resources at the moment it is asked for.
 */
package pl.wp.pocztao2.commons.device

import android.content.Context
import android.content.res.Configuration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The screen's size in pixels, its density and orientation. */
class DisplayInfo @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A getter, not a stored value, so every call reads the metrics anew, for example after a
     * rotation.
     */
    private val metrics get() = context.resources.displayMetrics

    fun width(): Int = metrics.widthPixels

    fun height(): Int = metrics.heightPixels

    fun ppi(): Int = metrics.densityDpi

    /**
     * False for landscape and for an undefined orientation.
     */
    fun isPortrait(): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
