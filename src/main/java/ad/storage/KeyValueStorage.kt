package ad.storage

/**
 * The SDK's own string store (debug flags, ids); SharedPrefsStore keeps it in shared preferences.
 */
interface KeyValueStorage {
    fun getString(key: String): String?

    fun putString(key: String, value: String)
}
