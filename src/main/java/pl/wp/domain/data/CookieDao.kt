package pl.wp.domain.data

/**
 * Cookie storage interface.
 */
interface CookieDao {

    /**
     * store cookie to local CookieStorage
     */
    suspend fun saveCookies(): Boolean

    /**
     * get cookie from local CookieStorage
     */
    suspend fun getCookies()

    /**
     * count cookies in local CookieStorage
     */
    suspend fun countCookies()

    /**
     * delete cookies from local CookieStorage
     */
    suspend fun removeCookies()

    /**
     * delete cookies from local CookieStorage
     */
    suspend fun clearCookies(): Boolean

}
