/*
 * Exposes the key-value storage from which DebugModeController reads the debugModeActive flag.
 */
package debug

import app.bidrequest.KeyValueStorageHolder

internal class IsDebugModeActive(
    val repository: KeyValueStorageHolder
)
