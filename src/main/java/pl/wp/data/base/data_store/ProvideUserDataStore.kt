/*
 * Hands out the user preferences DataStore through the held Context for injection.
 */
package pl.wp.data.base.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class ProvideUserDataStore(private val context: Context) {
    fun getDataStore(): DataStore<Preferences> = context.userDataStore
}
