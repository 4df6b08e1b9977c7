/*
 * Declares a use case that yields a flow of premium status values.
 */
package pl.wp.domain.feature.premium_status

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.PremiumStatus

interface ObservePremiumStatus {
    operator fun invoke(): Flow<PremiumStatus>
}
