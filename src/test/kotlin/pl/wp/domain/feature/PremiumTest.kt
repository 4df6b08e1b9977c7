package pl.wp.domain.feature

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.domain.Session
import pl.wp.domain.TestClock
import pl.wp.domain.data.AdsConfigDao
import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.AdsConfig
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.data.model.premium.PromotePremiumPackageConfig
import pl.wp.domain.feature.listing.ObserveAdsImpl
import pl.wp.domain.feature.listing.data.AdSlot
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase.Error
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchaseImpl
import pl.wp.domain.feature.premium.GetConsumablePendingPurchasesImpl
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium_status.RefreshPremiumStatus
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed

class PremiumTest {

    private val session = Session()
    private val clock = TestClock(1_000)

    private class Store(var consumeError: Throwable?) : PremiumPackagesDao, PendingPurchaseConsumeDao {
        val pending = mutableMapOf<String, PendingPurchaseConsume>()
        val consumed = mutableListOf<String>()
        override suspend fun consumePremiumPackagePurchase(packageName: String, packageId: String, purchaseToken: String) {
            consumeError?.let { throw it }
            consumed += purchaseToken
        }
        override suspend fun getAccountAvailablePackages(userEmail: String) = AccountPremiumPackages("acc", emptyList())
        override suspend fun getObfuscatedAccountId(userEmail: String) = ObfuscatedAccountId("acc")
        override suspend fun getPromotePremiumPackageConfig() =
            PromotePremiumPackageConfig(PremiumPackageId("p"), false, "", "", emptyList(), 0)
        override suspend fun insertPendingPurchase(userEmail: String, purchase: PendingPurchaseConsume) {
            pending[purchase.purchaseToken] = purchase
        }
        override suspend fun getPendingPurchaseConsume(userEmail: String, purchaseToken: String) = pending[purchaseToken]
        override suspend fun getPendingPurchaseConsumes(userEmail: String, purchaseTokens: List<String>) =
            purchaseTokens.mapNotNull { pending[it] }
        override suspend fun deleteOlderPendingPurchases(userEmail: String, days: Int) {}
        override suspend fun consumePendingPurchases(userEmail: String, purchaseTokens: List<String>) {
            purchaseTokens.forEach { pending.remove(it) }
        }
    }

    private fun consume(store: Store, refreshes: MutableList<Unit> = mutableListOf()) = ConsumePremiumPackagePurchaseImpl(
        store, store, GetDefaultPurchaseConsume(clock),
        object : RefreshPremiumStatus {
            override suspend fun refresh() {
                refreshes += Unit
            }
        },
        session.getLoggedUserEmail,
        object : IsPremiumFeatureEnabled {
            override suspend fun invoke() = true
        },
        session.logger,
    )

    private fun request(accountId: String?) =
        ConsumePremiumPackagePurchase.Request(accountId?.let(::ObfuscatedAccountId), "premium", PremiumPackageId("p12"), "token")

    @Test
    fun aConsumedPurchaseLeavesNoPendingEntryAndRefreshesTheStatus() = runTest {
        val store = Store(consumeError = null)
        store.pending["token"] = GetDefaultPurchaseConsume(clock).createPendingPurchaseConsume("token")
        val refreshes = mutableListOf<Unit>()

        consume(store, refreshes).consumePurchase(request("acc"))

        assertEquals(listOf("token"), store.consumed)
        assertTrue(store.pending.isEmpty())
        assertEquals(1, refreshes.size)

        consume(store).consumePurchase(request("other-account"))
        assertEquals(listOf("token"), store.consumed)
    }

    @Test
    fun retryableFailuresAreCountedUntilTheyBecomeCritical() = runTest {
        val store = Store(consumeError = Error.RetryableError(IllegalStateException("503")))
        val consume = consume(store)
        val consumable = GetConsumablePendingPurchasesImpl(store, GetDefaultPurchaseConsume(clock), session.requireLoggedUser)

        assertTrue(runCatching { consume.consumePurchase(request(null)) }.exceptionOrNull() is Error.RetryableError)
        assertEquals(1, store.pending.getValue("token").consumeAttempts)
        assertEquals(listOf("token", "new"), consumable.getConsumable(listOf("token", "new")).map { it.purchaseToken })

        assertTrue(runCatching { consume.consumePurchase(request(null)) }.exceptionOrNull() is Error.CriticalError)
        assertEquals(2, store.pending.getValue("token").consumeAttempts)
        assertEquals(listOf("new"), consumable.getConsumable(listOf("token", "new")).map { it.purchaseToken })

        store.consumeError = IllegalArgumentException("bad token")
        store.pending.clear()
        assertTrue(runCatching { consume.consumePurchase(request(null)) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(true, store.pending.getValue("token").criticalErrorOccurred)
    }

    @Test
    fun adsAreShownOnlyToNonPremiumUsersWhoAllowTargetingAndNativeLinksOnlyInTheInbox() = runTest {
        val ads = object : AdsConfigDao {
            override suspend fun getBannersConfig() = AdsConfig(true, listOf(5u, 15u))
            override suspend fun getNativeLinksConfig() = AdsConfig(true, listOf(0u))
        }
        fun observeAds(premium: Boolean, targeting: Boolean) = ObserveAdsImpl(
            object : IsPremiumStatusActive {
                override fun invoke() = flowOf(premium)
            },
            object : IsUserTargetingAllowed {
                override suspend fun invoke() = targeting
            },
            ads,
        )
        val slots = mutableListOf<List<Pair<UInt, AdSlot>>>()
        observeAds(premium = false, targeting = true).observe(MainFolderIdentifier.RECEIVED).collect { slots += it }
        observeAds(premium = false, targeting = true).observe(SystemFolderIdentifier.SENT).collect { slots += it }
        observeAds(premium = true, targeting = true).observe(MainFolderIdentifier.RECEIVED).collect { slots += it }
        observeAds(premium = false, targeting = false).observe(MainFolderIdentifier.RECEIVED).collect { slots += it }

        assertEquals(
            listOf(
                listOf(0u to AdSlot.NATIVE_LINK, 5u to AdSlot.BANNER, 15u to AdSlot.BANNER),
                listOf(5u to AdSlot.BANNER, 15u to AdSlot.BANNER),
                emptyList(),
                emptyList(),
            ),
            slots,
        )
    }
}
