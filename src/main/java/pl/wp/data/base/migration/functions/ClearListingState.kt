package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import pl.wp.data.base.migration.local.GetV2UserSharedPrefs

/**
 * Removes the V2 per-user state of the old listing: which label info panels were dismissed
 * (KEY_LABEL_<label>_INFO_PANEL). The label switches themselves (KEY_LABEL_<label>) stay, as the
 * segregator settings still read them.
 */
class ClearListingState(
    private val getV2UserSharedPrefs: GetV2UserSharedPrefs,
) {
    private val infoPanelKeyPrefix = "KEY_LABEL_"
    private val infoPanelKeySuffix = "_INFO_PANEL"

    operator fun invoke(email: String) {
        val prefs = getV2UserSharedPrefs(email)
        val keys = prefs.all.keys.filter { it.startsWith(infoPanelKeyPrefix) && it.endsWith(infoPanelKeySuffix) }
        if (keys.isNotEmpty()) {
            prefs.edit { keys.forEach { remove(it) } }
        }
    }
}
