/*
 * Runs operation objects against the default Realm. Each call opens its own instance, passes it
 * and the current user login to the operation through RealmOperation.initialize, executes the
 * operation and closes the instance in finally. Save, update and delete run inside
 * executeTransaction, create manages its transaction by hand, and select runs with none. Failures
 * are logged and recorded as the last app-rating action. Save and create then rethrow them as
 * DbOperationException, while update, delete and select swallow them and return a fallback.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base

import io.realm.Realm
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ICreateOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISaveOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IUpdateOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.RealmOperation
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.exceptions.DbOperationException
import pl.wp.scriptorium.logWithTag

/**
 *
 * Realm repository.
 *
 *
 *
 * It handles basic operations on realm database like:
 *
 *  * create
 *  * update
 *  * save
 *  * delete
 *  * select
 *
 *  &nbsp;
 *
 * ##How to:
 *
 * You should operations inside Operations object not in repository that helps testing it easily.
 *
 *  * If you want make a single operation use one from above that match your needs.
 *
 *
 */
class RealmRepository(
    @JvmField var realmInitializer: RealmInitializer,
    private val realmScheduler: GetRealmScheduler,
    private val realmInstance: GetRealmInstance,
    private val userLoginFromLocal: GetUserLoginFromLocal,
    private val appRatingDao: AppRatingDaoImpl,
) : IRepository {

    /**
     * Runs at construction, so the database files are checked and initialization is done before
     * any operation opens a Realm.
     */
    init {
        realmInitializer.initialize()
    }

    override fun save(saveOperation: ISaveOperation) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            // executeTransaction commits when the block returns and cancels the transaction if it
            // throws. The operation must be a RealmOperation; otherwise the cast fails and is
            // rethrown like any other error.
            realm.executeTransaction { transactionRealm: Realm ->
                (saveOperation as RealmOperation).initialize(transactionRealm, currentUserLogin())
                saveOperation.execute()
            }
        } catch (t: Throwable) {
            rethrowAsDbException(t)
        } finally {
            realm?.run { closeRealm(this) }
        }
    }

    override fun update(updateOperation: IUpdateOperation<*>): Any? {
        var returnedObject: Any? = null
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.executeTransaction { transactionRealm: Realm ->
                (updateOperation as RealmOperation).initialize(transactionRealm, currentUserLogin())
                returnedObject = updateOperation.execute()
            }
        } catch (t: Throwable) {
            // Errors are swallowed here, so a failed update returns null instead of throwing.
            handleError(t)
        } finally {
            realm?.run { closeRealm(this) }
        }

        return returnedObject
    }

    /**
     * A save operation passed as an update goes through save, so unlike the other overload it
     * rethrows.
     */
    override fun update(saveOperation: ISaveOperation) = save(saveOperation)

    override fun create(createOperation: ICreateOperation<*>): Any {
        var returnedObject: Any? = null
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            (createOperation as RealmOperation).initialize(realm, currentUserLogin())
            returnedObject = createOperation.execute()
            realm.commitTransaction()
        } catch (t: Throwable) {
            // The commit may already have ended the transaction, or the begin may have failed, so
            // the transaction is cancelled only while it is still open.
            realm?.takeIf { it.isInTransaction }?.cancelTransaction()
            rethrowAsDbException(t)
        } finally {
            realm?.run { closeRealm(this) }
        }

        // This is reached only without an exception; an operation that returns null becomes a
        // DbOperationException after the Realm is closed.
        if (returnedObject == null) throw DbOperationException("Result is null! Shouldn't happen.")

        return returnedObject
    }

    override fun delete(deleteOperation: IDeleteOperation) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.executeTransaction { transactionRealm: Realm ->
                (deleteOperation as RealmOperation).initialize(transactionRealm, currentUserLogin())
                deleteOperation.execute()
            }
        } catch (t: Throwable) {
            handleError(t)
        } finally {
            realm?.run { closeRealm(this) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> select(selectOperation: ISelectOperation<T>): T {
        var returnedObject: Any? = null
        var realm: Realm? = null

        try {
            // The mapper's result for null is the default; it is kept when execute returns null or
            // any step throws.
            returnedObject = selectOperation.getMapper().map(null)
            realm = Realm.getDefaultInstance()
            (selectOperation as RealmOperation).initialize(realm, currentUserLogin())
            val selectResult = selectOperation.execute()
            if (selectResult != null) {
                returnedObject = selectResult
            }
        } catch (t: Throwable) {
            handleError(t)
        } finally {
            realm?.run { closeRealm(this) }
        }
        // The cast is unchecked, so a mapper default of the wrong type fails at the caller, not
        // here.
        return returnedObject as T
    }

    private fun closeRealm(realm: Realm) {
        if (!realm.isClosed()) {
            realm.close()
        }
    }

    private fun currentUserLogin(): String = userLoginFromLocal.getUserLogin()

    /**
     * Besides logging, each caught failure is recorded through the app-rating DAO's
     * recordLastAction.
     */
    private fun handleError(t: Throwable) {
        t.logWithTag(this)
        appRatingDao.recordLastAction()
    }

    private fun rethrowAsDbException(t: Throwable) {
        handleError(t)
        throw DbOperationException(t)
    }
}
