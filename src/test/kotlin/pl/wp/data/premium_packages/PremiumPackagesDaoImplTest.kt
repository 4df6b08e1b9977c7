package pl.wp.data.premium_packages

import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl
import pl.wp.data.premium_packages.local.PremiumAccountLocalRepositoryImpl
import pl.wp.data.premium_packages.mappers.PremiumPackageDtoToEntityMapper
import pl.wp.data.premium_packages.mappers.PromotePremiumPackageConfigMapper
import pl.wp.data.premium_packages.mappers.ThrowableToPackagePurchaseErrorMapper
import pl.wp.data.premium_packages.remote.GetAcceptPurchaseErrorMessage
import pl.wp.data.premium_packages.remote.PaymentsNetworkExceptionFactory
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepositoryImpl
import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackage
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature

@RunWith(RobolectricTestRunner::class)
class PremiumPackagesDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)

    /** Remote config values as the app's config would answer them. */
    private val remoteConfig = object : RemoteConfig {
        override suspend fun fetchAndActivate() = Unit
        @Suppress("UNCHECKED_CAST")
        override fun <T : Feature> getFeature(clazz: KClass<T>): T =
            PremiumPackagesBadgesFeature(true, listOf(PremiumPackagesBadgesFeature.PremiumPackageBadges("-20%", null, "m12"))) as T
        override fun getFeatureSingle(clazz: KClass<*>): Single<*> = Single.just(getFeature(clazz as KClass<Feature>))
    }
    private val dao = PremiumPackagesDaoImpl(
        remoteConfig,
        PremiumAccountLocalRepositoryImpl(stack.realmOperations),
        PremiumPackagesRemoteRepositoryImpl(
            stack.endpointsCreator,
            PaymentsNetworkExceptionFactory(GetAcceptPurchaseErrorMessage(), NetworkExceptionFactoryImpl()),
        ),
        PremiumPackageDtoToEntityMapper(),
        PromotePremiumPackageConfigMapper(),
        ThrowableToPackagePurchaseErrorMapper(),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun packagesAreMappedWithTheirBadgesAndTheAccountIdIsKeptForTheUser() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"obfuscatedAccountID":"acc-1","packets":[""" +
                    """{"productID":"m12","available":true,"months":12},""" +
                    """{"productID":"m1","available":false,"availableFrom":90,"months":1}]}}"""
            )
        )

        val packages = dao.getAccountAvailablePackages("jan.packages@mail.example")

        assertEquals(
            AccountPremiumPackages(
                "acc-1",
                listOf(
                    PremiumPackage(PremiumPackageId("m12"), PremiumPackage.Months(12u), PremiumPackage.AvailableToPurchase, "-20%", null),
                    PremiumPackage(PremiumPackageId("m1"), PremiumPackage.Months(1u), PremiumPackage.NotAvailableToPurchase(Date(90_000)), null, null),
                ),
            ),
            packages,
        )
        assertEquals("/api/v1/mailpro-shopper/android/packets", server.takeRequest().path)
        assertEquals(ObfuscatedAccountId("acc-1"), dao.getObfuscatedAccountId("jan.packages@mail.example"))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anAlreadyHandledPurchaseCountsAsConsumedAndOtherFailuresBecomePurchaseErrors() = runBlocking<Unit> {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"data":{"message":"purchase_already_handled"}}"""))
        dao.consumePremiumPackagePurchase("pl.wp.mail", "m12", "token-1")
        val request = server.takeRequest()
        assertEquals("/api/v1/mailpro-shopper/android/pl.wp.mail/accept", request.path)
        assertEquals("""{"packetID":"m12","purchaseToken":"token-1"}""", request.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"data":{"message":"retryable_error"}}"""))
        assertThrows(ConsumePremiumPackagePurchase.Error.RetryableError::class.java) {
            runBlocking { dao.consumePremiumPackagePurchase("pl.wp.mail", "m12", "token-1") }
        }
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"data":{"message":"invalid_token"}}"""))
        assertThrows(ConsumePremiumPackagePurchase.Error.CriticalError::class.java) {
            runBlocking { dao.consumePremiumPackagePurchase("pl.wp.mail", "m12", "token-1") }
        }
    }
}
