/*
 * Moves the last logged-in account email from v2 global shared preferences into the v3 logged-user
 * setting, then deletes the old entry.
 */
package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import pl.wp.data.base.migration.local.GetV2GlobalSharedPrefs
import pl.wp.domain.feature.user.SetLoggedUserEmail

class MigrateLastLoggedUser(
    private val setLoggedUserEmail: SetLoggedUserEmail,
    private val v2GlobalSharedPrefs: GetV2GlobalSharedPrefs,
) {
    private val lastLoggedInKey = "last_logged_in"

    suspend fun migrate() {
        val prefs = v2GlobalSharedPrefs() ?: return
        // A missing key yields the empty default, which, like null, leaves the preferences
        // untouched.
        val lastLoggedIn = prefs.getString(lastLoggedInKey, "")
        if (!lastLoggedIn.isNullOrEmpty()) {
            setLoggedUserEmail.setLoggedUserEmail(lastLoggedIn)
            // Removal comes only after the email is stored, so if the setter throws, the old value
            // stays for a later run.
            prefs.edit { remove(lastLoggedInKey) }
        }
    }
}
