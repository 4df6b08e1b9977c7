/*
 * Stored binders mode per account, observed by email and saved through a database action.
 */
package pl.wp.data.listing_rules.local

import kotlinx.coroutines.flow.Flow
import pl.wp.data.base.realm.RealmDatabaseAction

internal interface BindersModeLocalRepository {
    fun observeBindersMode(email: String): Flow<BindersModeLocalDto?>

    fun saveBindersModeAction(bindersMode: BindersModeLocalDto): RealmDatabaseAction
}
