/*
 * Maps a value using a user's email, where null means no result.
 */
package pl.wp.data.base.mapper

interface MapperWithEmail<in FROM, out RESULT> {
    fun mapWithEmail(email: String, data: FROM): RESULT?
}
