package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow

/**
 * Access to aliases data
 */
interface AliasesDao {

    /**
     * [Flow] of aliases of the user with the given [email]
     */
    fun observeAliases(
        email: String,
    ): Flow<Result<DataSource<List<Alias>>>>
}
