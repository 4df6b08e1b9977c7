package pl.wp.data.base.migration.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The global preferences file of the app's version 2 ("global_prefs", the file that
 * pl.wp.pocztao2.data.PrefsManager opens), or null when that version left nothing in it.
 */
class GetV2GlobalSharedPrefs(
    private val context: Context,
) {
    operator fun invoke(): SharedPreferences? =
        context.getSharedPreferences("global_prefs", Context.MODE_PRIVATE).takeIf { it.all.isNotEmpty() }
}
