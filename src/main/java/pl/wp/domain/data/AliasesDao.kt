package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.Alias

/**
 * Access to aliases data
 */
interface AliasesDao {

    /**
     * [Flow] of aliases of the user with the given [email]
     */
    fun observeAliases(
        email: String,
    ): Flow<List<Alias>>
}
