/*
 * Stored listing rules per account, observed as a list by email and saved through a database
 * action.
 */
package pl.wp.data.listing_rules.local

import kotlinx.coroutines.flow.Flow
import pl.wp.data.base.realm.RealmDatabaseAction

internal interface ListingRulesLocalRepository {
    fun observeListingRules(email: String): Flow<List<ListingRuleLocalDto>>

    fun saveListingRulesAction(email: String, listingRules: List<ListingRuleLocalDto>): RealmDatabaseAction
}
