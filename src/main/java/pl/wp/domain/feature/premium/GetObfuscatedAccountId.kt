package pl.wp.domain.feature.premium

import pl.wp.domain.data.model.premium.ObfuscatedAccountId

interface GetObfuscatedAccountId {
    suspend fun getObfuscatedAccountId(): ObfuscatedAccountId
}
