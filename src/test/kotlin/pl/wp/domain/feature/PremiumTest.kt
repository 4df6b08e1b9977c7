/*
 * Runs premium purchase consumption and ad-slot selection on the data layer against a test server.
 * serve and slots script the server's answer for each path before a scenario runs. consume builds
 * a purchase consumer for a session, and that consumer refreshes the premium status through the
 * stack's DAO. Every consumer shares one pending-purchase DAO, so a failure recorded by one call
 * is visible to the next call and to GetConsumablePendingPurchasesImpl. The class's remote config
 * turns ads on, with rectangles at positions 5 and 15 and native links enabled.
 */
package pl.wp.domain.feature

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.ads.AdsConfigDaoImpl
import pl.wp.data.serve
import pl.wp.data.takeRequests
import pl.wp.domain.Session
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.feature.listing.ObserveAdsImpl
import pl.wp.domain.feature.listing.data.AdSlot
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase.Error
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchaseImpl
import pl.wp.domain.feature.premium.GetConsumablePendingPurchasesImpl
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.domain.feature.premium.IsPremiumStatusActiveImpl
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium_status.ObservePremiumStatusImpl
import pl.wp.domain.feature.premium_status.RefreshPremiumStatusImpl
import pl.wp.domain.feature.user.GetLoggedUserBirthdateImpl
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowedImpl

/** Premium purchases and the ads premium turns off, on the data layer and a test mail server. */
class PremiumTest : DataTest(mapOf("Ads_enabled" to true, "Ad_rectangle_1_position" to 5L, "Ad_rectangle_2_position" to 15L, "NativeLink_enabled_id" to true)) {

    /**
     * The pending-purchase store is shared by every consumer and by the consumable-purchase query
     * in the retry test.
     */
    private val pending = stack.pendingPurchaseConsumeDao
    /**
     * Builds pending-purchase records on the stack's clock. The first test inserts one of these
     * records before it consumes the purchase.
     */
    private val defaults = GetDefaultPurchaseConsume(stack.clock)

    /** The payments service answers [accept] to accepting a purchase; premium is active. */
    private fun serve(accept: Int, message: String) = server.serve(
        "/api/v1/mailpro-shopper/android/packets" to """{"data":{"obfuscatedAccountID":"acc","packets":[]}}""",
        "/api/v1/mailpro-shopper/android/premium/accept" to MockResponse().setResponseCode(accept).setBody("""{"data":{"message":"$message"}}"""),
        "/api/v1/options/account.adsfree" to """{"data":{"account.adsfree.expired_time":"2999-01-01T00:00:00"}}""",
    )

    /**
     * Each call builds a fresh consumer. Because pending is shared, a second consumer still sees
     * what an earlier one stored.
     */
    private fun Session.consume() = ConsumePremiumPackagePurchaseImpl(
        stack.premiumPackagesDao,
        pending,
        defaults,
        RefreshPremiumStatusImpl(stack.premiumStatusDao, requireLoggedUser, clearUserOnForceLogout),
        getLoggedUserEmail,
        // Its implementation fetches the remote config from Firebase's server, which can't be had.
        object : IsPremiumFeatureEnabled {
            // The test runs with the premium feature switched on.
            override suspend fun invoke() = true
        },
        logger,
    )

    private fun request(accountId: String? = null, token: String = "token") =
        ConsumePremiumPackagePurchase.Request(accountId?.let(::ObfuscatedAccountId), "premium", PremiumPackageId("p12"), token)

    @Test
    fun aPurchaseTheServerHandledAlreadyCountsAsConsumedAndRefreshesTheStatus() = runBlocking {
        val session = Session("jan.consumed@mail.example")
        // The server answers 400 with purchase_already_handled. The test expects this case to
        // count as consumed rather than as a failure.
        serve(400, "purchase_already_handled")
        // A pending record for the token must exist first, so the assertion below can see that it
        // was removed.
        pending.insertPendingPurchase("jan.consumed@mail.example", defaults.createPendingPurchaseConsume("token"))

        session.consume().consumePurchase(request("acc"))

        assertNull(pending.getPendingPurchaseConsume("jan.consumed@mail.example", "token"))
        // Expected order: the packets call, then the accept call, then the adsfree read that the
        // status refresh makes.
        val requests = server.takeRequests()
        assertEquals(
            listOf("/api/v1/mailpro-shopper/android/packets", "/api/v1/mailpro-shopper/android/premium/accept", "/api/v1/options/account.adsfree"),
            requests.map { it.path },
        )
        // The accept body carries the package id and the purchase token. It does not carry the
        // account id.
        assertEquals("""{"packetID":"p12","purchaseToken":"token"}""", requests[1].body.readUtf8())
        // A purchase of another account is left alone.
        session.consume().consumePurchase(request("other-account"))
        assertEquals(emptyList<Any>(), server.takeRequests())
    }

    @Test
    fun retryableFailuresAreCountedUntilTheyBecomeCriticalAndOtherFailuresAreCriticalAtOnce() = runBlocking {
        val session = Session("jan.retry@mail.example")
        // The server answers 503 with retryable_error for the accept call.
        serve(503, "retryable_error")
        val consume = session.consume()
        val consumable = GetConsumablePendingPurchasesImpl(pending, defaults, session.requireLoggedUser)

        // The first failure is retryable, and it leaves the token consumable.
        assertTrue(runCatching { consume.consumePurchase(request()) }.exceptionOrNull() is Error.RetryableError)
        // The result keeps "new", which has no pending record, and "token", which has failed once
        // but is not yet critical.
        assertEquals(listOf("token", "new"), consumable.getConsumable(listOf("token", "new")).map { it.purchaseToken })
        // A second failure of the same token becomes a CriticalError, and from then on
        // getConsumable leaves that token out.
        assertTrue(runCatching { consume.consumePurchase(request()) }.exceptionOrNull() is Error.CriticalError)
        assertEquals(listOf("new"), consumable.getConsumable(listOf("token", "new")).map { it.purchaseToken })

        // A 400 that is not purchase_already_handled is critical on the very first attempt.
        serve(400, "invalid_token")
        assertTrue(runCatching { consume.consumePurchase(request(token = "refused")) }.exceptionOrNull() is Error.CriticalError)
        // The refused token gets a pending record flagged critical, even though no record was
        // inserted for it beforehand.
        assertEquals(true, pending.getPendingPurchaseConsume("jan.retry@mail.example", "refused")?.criticalErrorOccurred)
    }

    /** The ad slots of [folder] for a user whose premium ends at [premiumUntil] and who was born on [birthDate]. */
    private suspend fun slots(user: String, premiumUntil: String, birthDate: String, folder: FolderIdentifier = MainFolderIdentifier.RECEIVED): List<Pair<UInt, AdSlot>> {
        // Scripts only the premium-status call and the profile call. The ad positions come from
        // the class's remote config.
        server.serve(
            "/api/v1/options/account.adsfree" to """{"data":{"account.adsfree.expired_time":"$premiumUntil"}}""",
            "/api/v1/authorized/profile/attributes" to """{"data":{"birthDate":"$birthDate"}}""",
        )
        // Callers pass a different user each time, so each scenario runs with its own session.
        val session = Session("$user@mail.example")
        return ObserveAdsImpl(
            IsPremiumStatusActiveImpl(ObservePremiumStatusImpl(stack.premiumStatusDao, session.requireLoggedUser, session.clearUserOnForceLogout)),
            IsUserTargetingAllowedImpl(
                GetLoggedUserBirthdateImpl(session.getLoggedUserEmail, stack.userBirthdateDao, session.clearUserOnForceLogout),
                session.logger,
                stack.clock,
            ),
            AdsConfigDaoImpl(stack.remoteConfig),
        ).observe(folder).first()
    }

    @Test
    fun adsAreShownOnlyToNonPremiumUsersWhoAllowTargetingAndNativeLinksOnlyInTheInbox() = runBlocking {
        // An expiry in the past means premium is not active. Combined with a 1990 birthdate, this
        // user gets every slot.
        val expired = "2020-01-01T00:00:00"
        // In the received folder, a native link at position 0 comes before the banners at the
        // configured positions 5 and 15.
        assertEquals(listOf(0u to AdSlot.NATIVE_LINK, 5u to AdSlot.BANNER, 15u to AdSlot.BANNER), slots("ads.inbox", expired, "1990-01-01"))
        // In SENT the banners stay, but the native link is dropped.
        assertEquals(listOf(5u to AdSlot.BANNER, 15u to AdSlot.BANNER), slots("ads.sent", expired, "1990-01-01", SystemFolderIdentifier.SENT))
        // An expiry far in the future makes premium active, and premium removes every slot.
        assertEquals(emptyList<Any>(), slots("ads.premium", "2999-01-01T00:00:00", "1990-01-01"))
        // A 2020 birthdate does not allow targeting, and the test expects no slots at all for that
        // user.
        assertEquals(emptyList<Any>(), slots("ads.child", expired, "2020-01-01"))
    }
}
