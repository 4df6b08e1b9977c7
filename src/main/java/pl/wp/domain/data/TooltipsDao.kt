package pl.wp.domain.data

interface TooltipsDao {
    /**
     * Removes the state of tooltips that the app no longer shows, for the user [email].
     */
    suspend fun cleanUp(email: String)
}
