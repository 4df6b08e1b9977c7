/*
 * Runs Realm queries and writes on pending purchase rows, each filtered first by user email and
 * then by a token list or a timestamp. The public suspend methods pass private Realm extension
 * functions to RealmOperations: writes go through execute, and the token lookup goes through
 * findAll, which receives a RealmQuery rather than results. Field names come from property
 * references, so the query strings match the DTO's property names.
 */
package pl.wp.data.purchase.local

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import pl.wp.data.base.realm.access.RealmOperations

class PremiumPurchaseLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : PremiumPurchaseLocalRepository {

    private val emailFieldName = PremiumPurchaseLocalDto::userEmail.name
    private val tokenFieldName = PremiumPurchaseLocalDto::purchaseToken.name
    private val timestampFieldName = PremiumPurchaseLocalDto::purchaseTimeMillis.name

    override suspend fun insert(purchase: PremiumPurchaseLocalDto) {
        realmOperations.execute { insertInTransaction(purchase) }
    }

    override suspend fun deleteByTokens(userEmail: String, purchasesTokens: List<String>) {
        realmOperations.execute {
            deleteTokensInTransaction(userEmail, purchasesTokens)
        }
    }

    override suspend fun queryByTokens(
        userEmail: String,
        purchasesTokens: List<String>,
    ): List<PremiumPurchaseLocalDto> =
        realmOperations.findAll {
            queryTokensInRealm(userEmail, purchasesTokens)
        }

    override suspend fun deleteOlderThan(userEmail: String, timestampMillis: Long) {
        realmOperations.execute {
            deleteOlderThanInTransaction(userEmail, timestampMillis)
        }
    }

    private fun Realm.insertInTransaction(dto: PremiumPurchaseLocalDto) {
        // insertOrUpdate overwrites any row with the same compositeKey instead of failing on a
        // duplicate key.
        insertOrUpdate(dto)
    }

    /**
     * Selects rows that match the email and any of the listed tokens, then deletes them all;
     * tokens that are not stored are simply not matched.
     */
    private fun Realm.deleteTokensInTransaction(
        userEmail: String,
        purchasesTokens: List<String>,
    ) {
        where(PremiumPurchaseLocalDto::class.java)
            .equalTo(emailFieldName, userEmail).and()
            .oneOf(tokenFieldName, purchasesTokens.toTypedArray())
            .findAll()
            .deleteAllFromRealm()
    }

    private fun Realm.queryTokensInRealm(
        userEmail: String,
        purchasesTokens: List<String>,
    ): RealmQuery<PremiumPurchaseLocalDto> {
        // Returns the query itself, not its results; the caller hands it to
        // realmOperations.findAll.
        return where(PremiumPurchaseLocalDto::class.java)
            .equalTo(emailFieldName, userEmail).and()
            .oneOf(tokenFieldName, purchasesTokens.toTypedArray())
    }

    /**
     * lessThan is strict, so a row whose purchaseTimeMillis equals timestampMillis is kept.
     */
    private fun Realm.deleteOlderThanInTransaction(
        userEmail: String,
        timestampMillis: Long,
    ) {
        where(PremiumPurchaseLocalDto::class.java)
            .equalTo(emailFieldName, userEmail).and()
            .lessThan(timestampFieldName, timestampMillis)
            .findAll()
            .deleteAllFromRealm()
    }
}
