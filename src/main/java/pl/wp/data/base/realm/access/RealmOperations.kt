/*
 * Runs Realm queries, counts and write transactions as direct calls through realmAccessor, and
 * also exposes queries as Flows. Each Flow opens its own Realm from realmInstanceCreator when it
 * is collected. It runs the query upstream on the context from getRealmCoroutineDispatcher and
 * emits again whenever the results change. It closes that Realm when collection ends. observe and
 * observeAll emit copies taken out of Realm, while lazyObserveAll emits live RealmResults bound to
 * that Realm.
 */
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

class RealmOperations internal constructor(
    private val realmAccessor: RealmAccessor,
    private val realmInstanceCreator: RealmInstanceCreator,
    private val getRealmCoroutineDispatcher: GetRealmCoroutineDispatcher,
) {

    fun <T : RealmModel> count(query: Realm.() -> RealmQuery<T>): Long = realmAccessor.access {
        query().count()
    }

    /**
     * The action runs inside executeTransaction, so its writes are committed together.
     */
    fun execute(action: Realm.() -> Unit) = realmAccessor.access {
        executeTransaction { it.invokeAction(action) }
    }

    /**
     * Results are copied with copyFromRealm, so the returned list holds detached objects rather
     * than live, Realm-bound ones.
     */
    fun <T : RealmModel> findAll(query: Realm.() -> RealmQuery<T>): List<T> = realmAccessor.access {
        findAllCopied(query)
    }

    /**
     * A query with no match returns null without copying anything.
     */
    fun <T : RealmModel> findFirst(query: Realm.() -> RealmQuery<T>): T? = realmAccessor.access {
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
    fun <T : RealmModel> lazyObserveAll(query: Realm.() -> RealmQuery<T>): Flow<RealmResults<T>> = realmAsFlow()
        .flatMapLatest { realm ->
            realm.query()
                .findAll()
                .toFlow()
                .closeRealmOnComplete(realm)
        }
        .flowOn(getRealmCoroutineDispatcher())

    /**
     * Emits a copy of the first match, or null when the results are empty. It emits on any change
     * to the whole result set, so a change to the second match also re-emits the first.
     */
    fun <T : RealmModel> observe(query: Realm.() -> RealmQuery<T>): Flow<T?> = realmAsFlow()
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
     * Each emission copies the full result list, so the elements stay usable after the Realm
     * closes and on other threads.
     */
    fun <T : RealmModel> observeAll(query: Realm.() -> RealmQuery<T>): Flow<List<T>> = realmAsFlow()
        .flatMapLatest { realm ->
            realm.query()
                .findAll()
                .toFlow()
                .map { results -> realm.copyFromRealm(results) }
                .closeRealmOnComplete(realm)
        }
        .flowOn(getRealmCoroutineDispatcher())

    /**
     * The flow is cold, so each collection creates a separate Realm instance.
     */
    private fun realmAsFlow(): Flow<Realm> = flow { emit(realmInstanceCreator.createRealm()) }

    /**
     * onCompletion runs on normal completion, on an error and on cancellation, so the Realm is
     * released in every case.
     */
    private fun <T> Flow<T>.closeRealmOnComplete(realm: Realm): Flow<T> = onCompletion {
        // The check skips close when the Realm is already closed.
        if (!realm.isClosed) {
            realm.close()
        }
    }

    private fun Realm.invokeAction(action: Realm.() -> Unit) = action()

    private fun <T : RealmModel> Realm.findAllCopied(query: Realm.() -> RealmQuery<T>): List<T> {
        return copyFromRealm(query().findAll())
    }

    private fun <T : RealmModel> Realm.findFirstCopied(query: Realm.() -> RealmQuery<T>): T? {
        return query().findFirst()?.let { copyFromRealm(it) }
    }

}
