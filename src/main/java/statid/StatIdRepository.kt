package statid

import ad.storage.KeyValueStorage

/**
 * The store that keeps the stat id (under "statId").
 */
internal class StatIdRepository(
    val storage: KeyValueStorage,
)
