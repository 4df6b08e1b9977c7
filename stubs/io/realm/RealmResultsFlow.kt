// Replacement for the Realm database (its native library runs only on Android): the change
// stream behind io.realm.kotlin.toFlow, read from the in-memory store's commit counter.
package io.realm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal fun <T> RealmResults<T>.changes(): Flow<RealmResults<T>> = flow {
    emit(this@changes)
    emitAll(query.realm.store.version.drop(1).map { refreshed() })
}
