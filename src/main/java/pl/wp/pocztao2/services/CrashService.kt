package pl.wp.pocztao2.services

/**
 * Crash reporting: collection follows the user's consent, and reports carry the user's id.
 */
interface CrashService {
    fun enableCollection()

    fun disableCollection()

    fun setUserId(userId: String)
}
