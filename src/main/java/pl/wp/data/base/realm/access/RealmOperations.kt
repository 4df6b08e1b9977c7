package pl.wp.data.base.realm.access

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import pl.wp.data.base.realm.GetRealmCoroutineDispatcher
import pl.wp.data.base.realm.RealmInstanceCreator

class RealmOperations(
    private val realmAccessor: RealmAccessor,
    private val realmInstanceCreator: RealmInstanceCreator,
    private val getRealmCoroutineDispatcher: GetRealmCoroutineDispatcher,
) {

    fun count(query: Realm.() -> RealmQuery<RealmModel>): Long = realmAccessor.access {
        query().count()
    }

    /**
     * executeTransaction cancels the transaction if the action throws.
     */
    fun execute(action: Realm.() -> Unit) = realmAccessor.access {
        executeTransaction { it.invokeAction(action) }
    }

    fun findAll(query: Realm.() -> RealmQuery<RealmModel>): List<RealmModel> = realmAccessor.access {
        findAllCopied(query)
    }

    fun findFirst(query: Realm.() -> RealmQuery<RealmModel>): RealmModel? = realmAccessor.access {
        findFirstCopied(query)
    }

    /**
     * Returns a lazy Realm Flow that will only contain objects on the managed Realm thread.
     *
     * Example usage:
     * ```
     * repository.lazyObserveAll()
     *     // Filter on objects. Filtering will only operate of managed instances.
     *     .map { results ->
     *         results.filter { it.someField == foo }
     *     }
     *     .map { results ->
     *         // Persist data to separate realm instance
     *         otherRealm.executeTransaction({ realm ->
     *             results.forEach { it.someField = bar }
     *         }
     *     }
     * ```
     * Note, if objects should be passed to other Flow operations and/or other threads
     * then use `observeAll`
     */
    fun lazyObserveAll(query: Realm.() -> RealmQuery<RealmModel>): Flow<RealmResults<RealmModel>> = realmAsFlow()
        .flatMapLatest { realm ->
            realm.query()
                .findAll()
                .toFlow()
                .closeRealmOnComplete(realm)
        }
        .flowOn(getRealmCoroutineDispatcher())

    /**
     * Emits null while the query matches nothing. A detached copy of the first match is emitted
     * again on each change to the results.
     */
    fun observe(query: Realm.() -> RealmQuery<RealmModel>): Flow<RealmModel?> = realmAsFlow()
        .flatMapLatest { realm ->
            realm.query()
                .findAll()
                .toFlow()
                .map { it.firstOrNull() }
                .map { it?.let { model -> realm.copyFromRealm(model) } }
                .closeRealmOnComplete(realm)
        }
        .flowOn(getRealmCoroutineDispatcher())

    /**
     * copyFromRealm detaches the results, so they stay usable after the Realm closes and on other
     * threads.
     */
    fun observeAll(query: Realm.() -> RealmQuery<RealmModel>): Flow<List<RealmModel>> = realmAsFlow()
        .flatMapLatest { realm ->
            realm.query()
                .findAll()
                .toFlow()
                .map { results -> realm.copyFromRealm(results) }
                .closeRealmOnComplete(realm)
        }
        .flowOn(getRealmCoroutineDispatcher())

    /**
     * The flow is cold, so every collector opens its own Realm, created on the dispatcher given to
     * flowOn.
     */
    private fun realmAsFlow(): Flow<Realm> = flow { emit(realmInstanceCreator.createRealm()) }

    /**
     * onCompletion also runs on error and cancellation, so the Realm opened for this collection is
     * closed however the inner flow ends. The isClosed check keeps an already closed instance from
     * being closed again.
     */
    private fun <T> Flow<T>.closeRealmOnComplete(realm: Realm): Flow<T> = onCompletion {
        if (!realm.isClosed) {
            realm.close()
        }
    }

    private fun Realm.invokeAction(action: Realm.() -> Unit) = action()

    /**
     * Detached copies are returned rather than managed objects, so callers can use them outside
     * this Realm.
     */
    private fun Realm.findAllCopied(query: Realm.() -> RealmQuery<RealmModel>): List<RealmModel> {
        return copyFromRealm(query().findAll())
    }

    private fun Realm.findFirstCopied(query: Realm.() -> RealmQuery<RealmModel>): RealmModel? {
        return query().findFirst()?.let { copyFromRealm(it) }
    }

}
