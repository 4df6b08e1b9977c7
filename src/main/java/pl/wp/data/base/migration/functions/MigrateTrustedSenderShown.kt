package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import pl.wp.data.base.migration.local.GetV2GlobalSharedPrefs

/**
 * Removes the V2 global flag that the trusted sender's explanation was shown; V3 shows the
 * explanation on each tap of the mark, so no value is carried over.
 */
class MigrateTrustedSenderShown(
    private val v2GlobalSharedPrefs: GetV2GlobalSharedPrefs,
) {
    private val shownKey = "KEY_TRUSTED_SENDER_SHOWN"

    operator fun invoke() {
        val prefs = v2GlobalSharedPrefs() ?: return
        prefs.edit { remove(shownKey) }
    }
}
