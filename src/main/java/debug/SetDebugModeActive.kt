/*
 * Exposes the key-value storage where the enable and disable actions write the debugModeActive
 * flag.
 */
package debug

import app.bidrequest.KeyValueStorageHolder

internal class SetDebugModeActive(
    val repository: KeyValueStorageHolder
)
