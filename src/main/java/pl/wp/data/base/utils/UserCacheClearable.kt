package pl.wp.data.base.utils

/**
 * Holds data of the logged-in user in memory, dropped by clear() when the user changes.
 */
interface UserCacheClearable {
    fun clear()
}
