package pl.wp.pocztao2.data.daoframework.dao.cleanup.local

/**
 * Deletes the rows that one account stored in the database.
 */
interface ClearAllDataLocalRepository {
    fun clearUserData(userEmail: String)
}
