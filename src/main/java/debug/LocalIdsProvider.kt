package debug

import app.bidrequest.StatIdFetcher

internal class LocalIdsProvider(
    private val localIdsProvider: StatIdFetcher
)
