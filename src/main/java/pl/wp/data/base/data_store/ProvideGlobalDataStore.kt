/*
 * Hands out the global preferences DataStore through the held Context, so callers can receive it
 * injected.
 */
package pl.wp.data.base.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class ProvideGlobalDataStore(private val context: Context) {
    fun getDataStore(): DataStore<Preferences> = context.globalDataStore
}
