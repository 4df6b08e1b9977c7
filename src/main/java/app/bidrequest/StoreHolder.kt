/*
 * Pairs a KeyValueStorage with a mutable DebugSettings slot that stays null until something
 * assigns it.
 */
package app.bidrequest

import ad.storage.KeyValueStorage
import app.debug.DebugSettings

class StoreHolder(val store: KeyValueStorage) {
    var fetcher: DebugSettings? = null
}
