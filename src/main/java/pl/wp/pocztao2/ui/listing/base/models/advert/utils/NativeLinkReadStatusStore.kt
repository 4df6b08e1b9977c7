/*
 * Persists the map from link id to read time under the "readNativeLinks" preferences key, using
 * the SharedPreferencesStore base with a Gson converter for Map<String, Long>.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.wp.pocztao2.data.store.SharedPreferencesStore
import pl.wp.pocztao2.utils.json.GsonConverter
import javax.inject.Provider

class NativeLinkReadStatusStore(
        preferencesProvider: Provider<SharedPreferences>,
        gson: Gson
) : SharedPreferencesStore<Map<String, Long>>(
        preferencesProvider,
        "readNativeLinks",
        GsonConverter(object : TypeToken<Map<String, Long>>() {}.type, gson)) {

    // When the base store returns null, an empty map is returned, so the registrar can always call
    // toMutableMap on the result.
    override fun get(): Map<String, Long> = super.get() ?: emptyMap()

}
