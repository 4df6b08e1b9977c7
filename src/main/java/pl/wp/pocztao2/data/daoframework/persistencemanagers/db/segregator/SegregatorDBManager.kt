/*
 * Stores segregator data in Realm and keeps the enabled state of each label in memory through
 * LabelState. It implements IDbOperationHelperClient and hands itself to DbOperationsMediator, so
 * helpers such as SegregatorsDeleter reach the database through getRealm. Deleting opens the
 * realm, runs the helper inside a write transaction, and then closes the realm. Label states do
 * not touch Realm.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator

import android.util.SparseBooleanArray
import io.realm.Realm
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.utils.label.LabelState

class SegregatorDBManager(
    realmInitializer: RealmInitializer,
    userLogin: GetUserLoginFromLocal,
) : ARealmDbManager(realmInitializer, userLogin), ISegregatorPersistenceManager, IDbOperationHelperClient {

    /**
     * Built with this, so every helper reached through the mediator works on whatever realm this
     * manager currently has open.
     */
    private val dbOperationsMediator = DbOperationsMediator(this)
    private val labelState = LabelState()

    /**
     * Returns the current realm field. Helpers must therefore be called between openRealm and
     * closeRealm.
     */
    override fun getRealm(): Realm {
        return realm
    }

    fun getUserId(): String {
        return userEmail
    }

    /**
     * The realm is closed in finally, so it is closed even when the delete throws; failures are
     * passed to handleError instead of propagating here.
     */
    override fun deleteByIncomingDate(incomingDate: Long) {
        try {
            openRealm()
            // Realm only allows deleteAllFromRealm inside a write transaction, so the deleter call
            // has to stay inside this block.
            realm.executeTransaction {
                dbOperationsMediator
                        .deleters
                        .segregatorsDeleter
                        .deleteByIncomingDate(incomingDate)
            }
        } catch (e: Throwable) {
            handleError(e)
        } finally {
            closeRealm()
        }
    }

    /**
     * Changes only the in-memory LabelState. Nothing is written to the realm, so no open or close
     * is needed.
     */
    override fun setLabelState(labelId: Int, state: Boolean) {
        labelState.setLabelEnabled(labelId, state)
    }

    override fun getLabelStateIds(): SparseBooleanArray {
        // A new array is built on each call. Label ids outside the list below are absent from it,
        // and SparseBooleanArray.get returns false for them by default.
        val array = SparseBooleanArray()

        // Enabled state of each label id known to the segregator
        putLabelStates(array,
                144,
                145,
                146,
                147,
                148,
                149,
                150,
                152,
                153,
                154,
                0,
                6)

        return array
    }

    /**
     * Each label is put with its current enabled state. A repeated id just overwrites its own
     * entry, so the list below yields 12 entries.
     */
    private fun putLabelStates(arr: SparseBooleanArray, vararg labels: Int) {
        for (label in labels) {
            arr.put(label, labelState.isLabelEnabled(label))
        }
    }

}
