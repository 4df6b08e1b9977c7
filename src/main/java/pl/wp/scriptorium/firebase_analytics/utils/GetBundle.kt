/*
 * Converts parameter pairs into an Android Bundle with bundleOf; if a key repeats, the later value
 * overwrites the earlier one.
 */
package pl.wp.scriptorium.firebase_analytics.utils

import android.os.Bundle

import androidx.core.os.bundleOf

internal class GetBundle {
    fun toBundle(params: List<Pair<String, Any?>>): Bundle =
        bundleOf(
            *params
                .toTypedArray()
        )
}
