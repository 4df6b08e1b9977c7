/*
 * Holds a StoreHolder for injection and adds no behaviour of its own.
 */
package debug

import app.bidrequest.StoreHolder

internal class GetDebugSettingsRepository(
    val repository: StoreHolder
)
