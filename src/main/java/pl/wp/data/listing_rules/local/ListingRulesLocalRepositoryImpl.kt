/*
 * Keeps the listing rules of each email in Realm, observed as the full set matching that email. A
 * save is returned as a RealmDatabaseAction that replaces the whole set rather than merging into
 * it.
 */
package pl.wp.data.listing_rules.local

import io.realm.Realm
import io.realm.kotlin.where
import pl.wp.data.base.realm.RealmDatabaseAction
import pl.wp.data.base.realm.access.RealmOperations

internal class ListingRulesLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : ListingRulesLocalRepository {

    private val emailColumn = ListingRuleLocalDto::email.name

    override fun observeListingRules(email: String) = realmOperations.observeAll {
        buildObserveAllQuery(email, realm = this)
    }

    override fun saveListingRulesAction(
        email: String,
        listingRules: List<ListingRuleLocalDto>,
    ) = RealmDatabaseAction {
        it.replaceListingRules(email, listingRules)
    }

    private fun buildObserveAllQuery(
        email: String,
        realm: Realm,
    ) = realm.where<ListingRuleLocalDto>()
        .equalTo(emailColumn, email)

    // Drops all rules stored for the email before inserting the new ones.
    private fun Realm.replaceListingRules(
        email: String,
        listingRules: List<ListingRuleLocalDto>,
    ) {
        buildObserveAllQuery(email, realm = this)
            .findAll()
            .deleteAllFromRealm()

        // An empty list therefore leaves no rules stored for the email, and observers of the query
        // see the set shrink to the new contents.
        insert(listingRules)
    }
}
