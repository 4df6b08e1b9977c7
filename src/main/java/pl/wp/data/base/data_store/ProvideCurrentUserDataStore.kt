package pl.wp.data.base.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap

/**
 * The preferences of one user account, one store per email (file "user_<email>").
 */
class ProvideCurrentUserDataStore(private val context: Context) {
    /**
     * Every call for one email returns the same process-wide store, as DataStore allows only one
     * per file.
     */
    fun getDataStore(userEmail: String): DataStore<Preferences> = stores.getOrPut(userEmail) {
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_$userEmail") }
    }

    private companion object {
        val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
