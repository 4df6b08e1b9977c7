/*
 * Reads dimension resources through the injected context, scaled by that context's display
 * density.
 */
package pl.wp.pocztao2.utils.resources

import android.content.Context
import androidx.annotation.DimenRes
import javax.inject.Inject

class GetDimension @Inject constructor(private val context: Context) {

    /** The dimension in pixels. */
    fun getDimension(@DimenRes dimension: Int): Float = context.resources.getDimension(dimension)
}
