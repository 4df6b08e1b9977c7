/*
 * Wraps a StatIdFetcher for injection and adds no behaviour of its own.
 */
package debug

import app.bidrequest.StatIdFetcher

internal class LocalIdsProvider(
    val repository: StatIdFetcher
)
