package debug

import app.bidrequest.StoreHolder

internal class GetDebugSettingsRepository(
    private val repository: StoreHolder
)
