/*
 * Tests the premium packages view model with its real data and domain chain. DAOs run over the
 * test data stack's database and endpoints, a MockWebServer answers the packets, accept and
 * ad-free paths, and the billing controller reports whatever purchases the test puts into Store.
 * onStart loads the account's packages and prices them through the store. purchasePackage then
 * either waits on a pending purchase or sends a purchased one to the accept endpoint, whose
 * refusal becomes a critical purchase error. The tests read the resulting state with awaitState,
 * the requests the server recorded, and the premium status as the app computes it.
 */
package pl.wp.pocztao2.ui.premium

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Store
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.mapper.DateWithTimeTextToTimestampMillisMapper
import pl.wp.data.base.mapper.TextToTimestampMillisMapper
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.premium_packages.PremiumPackagesDaoImpl
import pl.wp.data.premium_packages.local.PremiumAccountLocalRepositoryImpl
import pl.wp.data.premium_packages.mappers.PremiumPackageDtoToEntityMapper
import pl.wp.data.premium_packages.mappers.PromotePremiumPackageConfigMapper
import pl.wp.data.premium_packages.mappers.ThrowableToPackagePurchaseErrorMapper
import pl.wp.data.premium_packages.remote.GetAcceptPurchaseErrorMessage
import pl.wp.data.premium_packages.remote.PaymentsNetworkExceptionFactory
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepositoryImpl
import pl.wp.data.premium_status.PremiumStatusDaoImpl
import pl.wp.data.premium_status.local.PremiumStatusLocalRepositoryImpl
import pl.wp.data.premium_status.mapper.CreatePremiumStatusLocalDto
import pl.wp.data.premium_status.mapper.PremiumStatusLocalDtoToEntityMapper
import pl.wp.data.premium_status.remote.PremiumStatusRemoteRepositoryImpl
import pl.wp.data.purchase.PendingPurchaseConsumeDaoImpl
import pl.wp.data.purchase.local.PremiumPurchaseLocalRepositoryImpl
import pl.wp.data.purchase.mappers.PremiumPurchaseToEntityMapper
import pl.wp.domain.Session
import pl.wp.domain.feature.premium.CancelPremiumPackagePurchaseImpl
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchaseImpl
import pl.wp.domain.feature.premium.GetAccountAvailablePackagesImpl
import pl.wp.domain.feature.premium.GetPackagePromotionImpl
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.domain.feature.premium.IsPremiumStatusActiveImpl
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium.mappers.PremiumPackagePromotionMapper
import pl.wp.domain.feature.premium_status.ObservePremiumStatusImpl
import pl.wp.domain.feature.premium_status.RefreshPremiumStatusImpl
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.pocztao2.services.google.payments.GooglePaymentsController
import pl.wp.pocztao2.services.google.payments.LifecycleAwareBillingClient
import pl.wp.pocztao2.services.google.payments.PaymentQueryBuildersCreator
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackageId
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackagePurchaseError
import pl.wp.pocztao2.ui.premium.PremiumStatusState.PremiumStatus
import pl.wp.pocztao2.ui.premium.mapper.AccountAvailablePackagesEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.CreateAvailablePackage
import pl.wp.pocztao2.ui.premium.mapper.PackagePromotionEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseErrorMapper
import pl.wp.pocztao2.ui.settings.awaitState
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The premium screen's packages: the user's packages from the mail service, priced by the store (the billing
 * client's stand-in), and purchases that the test sets in the store: a pending one grants nothing, a purchased
 * one is handed to the mail service, which refuses it (as its replacement does), and the screen shows that.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPackagesViewModelTest {

    /**
     * The dispatcher answers by exact path. It returns two available packets for account acc-1, a
     * 400 with a not-paid message for every accept call, an ad-free expiry for the status reads,
     * and 404 for any other path.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/v1/mailpro-shopper/android/packets" -> MockResponse().setBody(
                    """{"data":{"obfuscatedAccountID":"acc-1","packets":[""" +
                        """{"productID":"premium_12m","available":true,"months":12},{"productID":"premium_1m","available":true,"months":1}]}}"""
                )
                "/api/v1/mailpro-shopper/android/pl.wp.mail/accept" ->
                    MockResponse().setResponseCode(400).setBody("""{"data":{"message":"purchase_not_paid"}}""")
                "/api/v1/options/account.adsfree" -> MockResponse().setBody("""{"data":{"account.adsfree.expired_time":"2020-01-01T00:00:00"}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The server starts as soon as the test instance is built, before it is handed to the data
        // stack. tearDown shuts it down.
        start()
    }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    /**
     * The session supplies the logged user, the email, the forced-logout handling and the logger,
     * all shared by the use cases below.
     */
    private val session = Session("jan.premium@mail.example")
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * Whatever feature class is asked for, the remote config returns the badges feature built with
     * false and an empty list, so the packages DAO never reaches a real configuration.
     */
    private val packagesDao = PremiumPackagesDaoImpl(
        object : RemoteConfig {
            override suspend fun fetchAndActivate() = Unit
            @Suppress("UNCHECKED_CAST")
            override fun <T : Feature> getFeature(clazz: KClass<T>): T = PremiumPackagesBadgesFeature(false, emptyList()) as T
            override fun getFeatureSingle(clazz: KClass<*>): Single<*> = Single.just(getFeature(clazz as KClass<Feature>))
        },
        PremiumAccountLocalRepositoryImpl(stack.realmOperations),
        PremiumPackagesRemoteRepositoryImpl(
            stack.endpointsCreator,
            PaymentsNetworkExceptionFactory(GetAcceptPurchaseErrorMessage(), NetworkExceptionFactoryImpl()),
        ),
        PremiumPackageDtoToEntityMapper(),
        PromotePremiumPackageConfigMapper(),
        ThrowableToPackagePurchaseErrorMapper(),
    )
    /**
     * Status comes from the server's ad-free expiry text, is turned into a timestamp and is cached
     * against the stack's clock. Both isPremium and the refresh after a purchase go through this
     * DAO.
     */
    private val premiumStatusDao = PremiumStatusDaoImpl(
        PremiumStatusLocalRepositoryImpl(stack.realmOperations),
        PremiumStatusRemoteRepositoryImpl(stack.endpointsCreator),
        CreatePremiumStatusLocalDto(DateWithTimeTextToTimestampMillisMapper(TextToTimestampMillisMapper())),
        PremiumStatusLocalDtoToEntityMapper(stack.clock),
        FetchCacheBuilder(stack.clock),
    )
    private val observePremiumStatus = ObservePremiumStatusImpl(premiumStatusDao, session.requireLoggedUser, session.clearUserOnForceLogout)
    /**
     * The consume and cancel use cases share this one DAO, so they see the same locally stored
     * pending purchases.
     */
    private val pendingPurchases = PendingPurchaseConsumeDaoImpl(PremiumPurchaseLocalRepositoryImpl(stack.realmOperations), PremiumPurchaseToEntityMapper(), stack.clock)

    /**
     * A lifecycle owner driven by hand. createUnsafe skips the main-thread checks, and the test
     * sets its state itself.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * The controller is built lazily on first use and the owner is moved to STARTED right after,
     * so the controller observes a started lifecycle. tearDown closes it.
     */
    private val store by lazy {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        GooglePaymentsController(
            owner.lifecycle,
            LifecycleAwareBillingClient { GoogleDependenciesModule.provideBillingClientBuilder(context) },
            PaymentQueryBuildersCreator(),
        ).also { owner.registry.currentState = Lifecycle.State.STARTED }
    }

    /**
     * Lazy, so that the scheduler hook and the Mavericks config from setUp are in place before the
     * view model and its chain are built inside a test.
     */
    private val viewModel by lazy {
        PremiumPackagesViewModel(
            PremiumPackagesState(),
            GetAccountAvailablePackagesImpl(packagesDao, session.requireLoggedUser),
            store,
            GetPackagePromotionImpl(observePremiumStatus, packagesDao, stack.clock, PremiumPackagePromotionMapper()),
            PackagePromotionEntityToStateMapper(),
            AccountAvailablePackagesEntityToStateMapper(CreateAvailablePackage()),
            PackagePurchaseEntityToStateMapper(),
            ConsumePremiumPackagePurchaseImpl(
                packagesDao,
                pendingPurchases,
                GetDefaultPurchaseConsume(stack.clock),
                RefreshPremiumStatusImpl(premiumStatusDao, session.requireLoggedUser, session.clearUserOnForceLogout),
                session.getLoggedUserEmail,
                object : IsPremiumFeatureEnabled {
                    // The premium feature always reports as enabled, so the consume use case runs
                    // with it switched on.
                    override suspend fun invoke() = true
                },
                session.logger,
            ),
            PackagePurchaseErrorMapper(),
            CancelPremiumPackagePurchaseImpl(pendingPurchases, GetDefaultPurchaseConsume(stack.clock), session.requireLoggedUser),
            StatsService(
                Lazy {
                    // Statistics get a connected Wi-Fi connection and an analytics logger that
                    // drops every event. The third dependency throws if it is ever requested.
                    object : Connection {
                        override val isConnected = true
                        override val type = Connection.Type.WiFi
                    }
                },
                Lazy {
                    object : AnalyticsLoggerService {
                        override fun logEvent(message: String, event: Bundle?) = Unit
                        override fun flush() = Unit
                    }
                },
                Lazy { error("no dot statistics here") },
            ),
            dispatchers,
        )
    }

    @Before
    fun setUp() {
        // Trampoline runs work scheduled on io on the calling thread, so Rx-based loading finishes
        // inside each call. tearDown resets the hook.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        // Teardown closes the controller, then clears Store's purchases so the next test starts
        // with none, then resets the Rx hooks and shuts the server down.
        store.close()
        Store.setPurchases()
        RxJavaPlugins.reset()
        server.shutdown()
    }

    private fun purchase(packageId: String, state: Int) {
        // The store is given exactly one purchase for the package. Its token is built from the
        // package id, and it carries the app's package name and the account id acc-1 from the
        // packets response. The purchase is then started from a freshly set-up activity.
        Store.setPurchases(Purchase(packageId, "purchase-$packageId", "pl.wp.mail", "acc-1", state))
        viewModel.purchasePackage(Robolectric.buildActivity(Activity::class.java).setup().get(), PackageId(packageId), PremiumStatus.Inactive)
    }

    /**
     * Reads the first premium status value the app derives from the stored and fetched ad-free
     * expiry.
     */
    private fun isPremium() = runBlocking { IsPremiumStatusActiveImpl(observePremiumStatus)().first() }

    /**
     * Drains every request recorded so far without waiting: takeRequest with a zero timeout
     * returns null once the queue is empty, which ends the sequence. It consumes what it returns,
     * so a second call sees only newer requests.
     */
    private fun requests() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()

    @Test
    fun packagesAreListedWithTheirPricesAndAPendingPurchaseGrantsNoPremium() {
        viewModel.onStart()

        // Ids and month counts come from the server, prices from the store, and the list keeps the
        // server's order, 12 months first.
        val listed = viewModel.awaitState { it.accountAvailablePackages is Success }.accountAvailablePackages()!!
        assertEquals("acc-1", listed.obfuscatedAccountId)
        // BigDecimal equality takes scale into account, so the expected amounts are written with
        // the six decimals the mapped prices carry.
        assertEquals(
            listOf("premium_12m" to BigDecimal("89.990000"), "premium_1m" to BigDecimal("9.990000")),
            listed.availablePackages.map { it.id.value to it.price.amount },
        )
        // periodMonths is unsigned, hence the u suffix on the expected values.
        assertEquals(listOf(12u, 1u), listed.availablePackages.map { it.periodMonths })

        // The store answers the purchase as pending: the screen waits, and nothing is accepted.
        purchase("premium_12m", Purchase.PurchaseState.PENDING)
        // A pending purchase leaves the request loading, with the package it was started for still
        // selected.
        val waiting = viewModel.awaitState { it.packagePurchaseRequest is Loading }
        assertEquals("premium_12m", waiting.selectedPackageId)
        assertFalse(isPremium())
        // None of the requests so far may be an accept call, since a pending purchase is never
        // sent to the server. The paths are printed if the check fails.
        val paths = requests().map { it.path }
        assertFalse(paths.toString(), paths.any { it!!.endsWith("/accept") })
    }

    @Test
    fun aPurchasedPackageIsHandedToTheMailServiceWhichRefusesItAndTheScreenShowsIt() {
        viewModel.onStart()
        viewModel.awaitState { it.accountAvailablePackages is Success }

        purchase("premium_1m", Purchase.PurchaseState.PURCHASED)
        // The server's 400 on accept surfaces as a Fail whose error is the critical kind.
        val refused = viewModel.awaitState { it.packagePurchaseRequest is Fail }.packagePurchaseRequest as Fail
        assertTrue(refused.error is PackagePurchaseError.CriticalPurchaseError)
        // Exactly one accept request is sent. Its JSON body holds the package id and the token set
        // in purchase.
        val accept = requests().single { it.path!!.endsWith("/accept") }
        assertEquals("""{"packetID":"premium_1m","purchaseToken":"purchase-premium_1m"}""", accept.body.readUtf8())
        // After the refusal the app still computes the account as not premium.
        assertFalse(isPremium())
    }
}
