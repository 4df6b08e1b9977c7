/*
 * Stores one Long under the preferences key nextVersionCheckTimestamp, leaving reading and writing
 * to SharedPreferencesStore with the given JSON converter.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.utils

import android.content.SharedPreferences
import javax.inject.Provider
import pl.wp.pocztao2.data.store.SharedPreferencesStore
import pl.wp.pocztao2.utils.json.JsonConverter

class VersionInfoNextCheckTimeStore(preferencesProvider: Provider<SharedPreferences>, jsonConverter: JsonConverter<Long>, ) :
    SharedPreferencesStore<Long>(preferencesProvider, "nextVersionCheckTimestamp", jsonConverter)
