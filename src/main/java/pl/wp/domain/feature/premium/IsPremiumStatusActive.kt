package pl.wp.domain.feature.premium

import kotlinx.coroutines.flow.Flow

/**
 * Emits whether the logged user has an active premium status.
 */
interface IsPremiumStatusActive {
    operator fun invoke(): Flow<Boolean>
}
