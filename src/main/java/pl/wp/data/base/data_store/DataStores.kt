/*
 * Declares three Preferences DataStores as Context extensions, each backed by its own named file.
 */
package pl.wp.data.base.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one instance per top-level property, so repeated access reuses the same
 * DataStore.
 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user")
val Context.globalDataStore: DataStore<Preferences> by preferencesDataStore(name = "global")
