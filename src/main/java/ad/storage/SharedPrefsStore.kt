/*
 * Implements KeyValueStorage over a private SharedPreferences file, which is opened lazily on the
 * first read or write.
 */
package ad.storage

import ad.dispatch.AppContext
import android.content.Context

class SharedPrefsStore(
    private val appContext: AppContext
) : KeyValueStorage {

    private val prefs by lazy {
        appContext.context.getSharedPreferences("wp-ads-sdk", Context.MODE_PRIVATE)
    }

    override fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    override fun putString(key: String, value: String) {
        // apply updates the in-memory values at once and writes them to disk asynchronously.
        prefs.edit().putString(key, value).apply()
    }
}
