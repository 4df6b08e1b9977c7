/*
 * Suppresses the unsubscribe confirmation by calling the store's suppress method directly and
 * passing no arguments.
 */
package pl.wp.domain.feature.unsubscribe

import pl.wp.domain.data.UnsubscribeConfirmationSuppressionDao

class SuppressUnsubscribeConfirmationImpl(
    private val dao: UnsubscribeConfirmationSuppressionDao
) : SuppressUnsubscribeConfirmation {

    override suspend fun suppressUnsubscribeConfirmation() {
        dao.suppress()
    }
}
