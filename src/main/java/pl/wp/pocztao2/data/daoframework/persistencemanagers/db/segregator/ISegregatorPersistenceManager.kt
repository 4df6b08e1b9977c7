/*
 * Declares segregator storage: deleting stored segregator entries that match an incoming date, and
 * setting or reading the enabled state of each label.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator

import android.util.SparseBooleanArray
import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager

interface ISegregatorPersistenceManager : IPersistenceManager {

    fun deleteByIncomingDate(incomingDate: Long)
    fun setLabelState(labelId: Int, state: Boolean)

    fun getLabelStateIds(): SparseBooleanArray
}
