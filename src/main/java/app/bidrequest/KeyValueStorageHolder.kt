/*
 * Wraps a KeyValueStorage in a single read-only property named store.
 */
package app.bidrequest

import ad.storage.KeyValueStorage

class KeyValueStorageHolder(val store: KeyValueStorage)
