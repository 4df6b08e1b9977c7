package statid

import ad.storage.KeyValueStorage

/**
 * Keeps only the storage passed in and declares no members.
 */
internal class StatIdRepository(
    private val keyValueStorage: KeyValueStorage,
)
