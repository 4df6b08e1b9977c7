package pl.wp.data.aliases.local

/**
 * The aliases stored per account ([email] is the owner's address).
 */
interface AliasesLocalRepository {
    suspend fun queryAliases(email: String): List<AliasLocalDto>

    suspend fun replaceAliases(email: String, aliases: List<AliasLocalDto>)
}
