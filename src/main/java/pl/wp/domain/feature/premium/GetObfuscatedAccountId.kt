package pl.wp.domain.feature.premium

interface GetObfuscatedAccountId {
    suspend fun getObfuscatedAccountId(): String
}
