/*
 * Contract for learning whether to show the unsubscribe confirmation and its suppression period.
 */
package pl.wp.domain.feature.unsubscribe

import pl.wp.domain.data.model.UnsubscribeConfirmationData

interface GetUnsubscribeConfirmationData {
    suspend fun getUnsubscribeConfirmationData(): UnsubscribeConfirmationData
}
