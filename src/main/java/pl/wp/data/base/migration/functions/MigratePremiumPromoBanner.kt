/*
 * Copies the promo banner rejection timestamp from v2 global shared preferences into the v3
 * repository, then deletes the v2 key.
 */
package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import pl.wp.data.base.migration.local.GetV2GlobalSharedPrefs
import pl.wp.data.premium.promo.local.PromoPremiumAcquisitionLocalRepository

class MigratePremiumPromoBanner(
    private val v2GlobalSharedPrefs: GetV2GlobalSharedPrefs,
    private val v3Repository: PromoPremiumAcquisitionLocalRepository,
) {
    private val rejectKey = "PROMO_BANNER_REJECT_KEY"

    suspend fun migrate() {
        val prefs = v2GlobalSharedPrefs() ?: return
        val ts = prefs.getLong(rejectKey, 0L)
        // Zero, the default for a missing key, counts as no rejection and is not copied.
        ts.takeIf { it != 0L }?.let {
            v3Repository.setTimestamp(it)
        }
        // The key is removed whether or not a value was copied, so later runs copy nothing.
        prefs.edit { remove(rejectKey) }
    }
}
