/*
 * Builds each worker's collaborators from real data, domain and API classes against one
 * MockWebServer, with small in-test objects for everything else, and runs the worker through run,
 * which returns its Result. The consume tests share a realm-backed premium stack and first store
 * an account id by fetching the user's packages. The offline-sync test wires SessionManager, a
 * DraftDao that only captures the request it is given and a prefetch starter stub, then waits on
 * the futures those complete. The IPv6 test answers its pixel from an OkHttp interceptor, so that
 * request never reaches the server.
 */
package pl.wp.pocztao2.commons.background_work

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl
import pl.wp.data.cookies.functions.CustomCookieStore
import pl.wp.data.premium_packages.PremiumPackagesDaoImpl
import pl.wp.data.premium_packages.local.PremiumAccountLocalRepositoryImpl
import pl.wp.data.premium_packages.mappers.PremiumPackageDtoToEntityMapper
import pl.wp.data.premium_packages.mappers.PromotePremiumPackageConfigMapper
import pl.wp.data.premium_packages.mappers.ThrowableToPackagePurchaseErrorMapper
import pl.wp.data.premium_packages.remote.GetAcceptPurchaseErrorMessage
import pl.wp.data.premium_packages.remote.PaymentsNetworkExceptionFactory
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepositoryImpl
import pl.wp.data.purchase.PendingPurchaseConsumeDaoImpl
import pl.wp.data.purchase.local.PremiumPurchaseLocalRepositoryImpl
import pl.wp.data.purchase.mappers.PremiumPurchaseToEntityMapper
import pl.wp.domain.Session
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchaseImpl
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium_status.RefreshPremiumStatus
import pl.wp.domain.feature.user.ClearUser
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.feature.user.SetLoggedUserEmail
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.ApiTestStack
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.api.SessionManager_MembersInjector
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJob
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJobWorker
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseParams
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseParamsMapSerializer
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6JobWorker
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJobWorker
import pl.wp.pocztao2.commons.eventmanager.EventManager
import pl.wp.pocztao2.commons.sync.SyncActions
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SyncDraftsWithBackendRequest
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager
import pl.wp.pocztao2.data.model.pojo.drafts.DraftsToSync
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarter
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature
import pl.wp.pocztao2.statistics.NetworkStatistics
import pl.wp.pocztao2.statistics.NetworkStatsUrlCreator
import pl.wp.pocztao2.statistics.PixelShooter
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The background jobs as WorkManager runs them: each worker built by WorkManager's test driver
 * through a worker factory, as the app's factory builds it, and run to its result.
 */
@RunWith(RobolectricTestRunner::class)
class JobWorkersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started when the test instance is built; queued answers are served in request order,
     * whatever the path.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * W is reified because TestListenableWorkerBuilder<W> takes the worker class from its type
     * argument; the input map is flattened into pairs for workDataOf, and startWork's future is
     * awaited for up to 10 seconds.
     */
    private inline fun <reified W : ListenableWorker> run(
        inputData: Map<String, Any?> = emptyMap(),
        crossinline create: (Context, WorkerParameters) -> W,
    ): ListenableWorker.Result = TestListenableWorkerBuilder<W>(context)
        .setInputData(workDataOf(*inputData.toList().toTypedArray()))
        .setWorkerFactory(object : WorkerFactory() {
            // workerClassName is ignored: every request from the builder gets the worker the
            // create lambda builds.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                create(appContext, workerParameters)
        })
        .build()
        .startWork()
        // a work whose future fails ends as a failure, as WorkManager takes it
        .let { work -> try { work.get(10, TimeUnit.SECONDS) } catch (e: ExecutionException) { ListenableWorker.Result.failure() } }

    // --- consuming a purchase: the domain's use case over the data layer, against the server

    private val dataStack = DataTestStack(context, server)
    /**
     * The fixed login for the consume tests: its email, getLoggedUserEmail and logger are passed
     * on to the premium stack and the use case.
     */
    private val session = Session("jan.consume@mail.example")
    /**
     * Used directly by storeAccountId and also passed to the consume use case below, so both share
     * the realm store where the account id is kept.
     */
    private val premiumPackages = PremiumPackagesDaoImpl(
        ConsumeRemoteConfig,
        PremiumAccountLocalRepositoryImpl(dataStack.realmOperations),
        PremiumPackagesRemoteRepositoryImpl(
            dataStack.endpointsCreator,
            PaymentsNetworkExceptionFactory(GetAcceptPurchaseErrorMessage(), NetworkExceptionFactoryImpl()),
        ),
        PremiumPackageDtoToEntityMapper(),
        PromotePremiumPackageConfigMapper(),
        ThrowableToPackagePurchaseErrorMapper(),
    )
    /**
     * The premium feature is reported as enabled and the status refresh does nothing, so each
     * run's result depends on the server's answer.
     */
    private val consumePurchase = ConsumePremiumPackagePurchaseImpl(
        premiumPackages,
        PendingPurchaseConsumeDaoImpl(PremiumPurchaseLocalRepositoryImpl(dataStack.realmOperations), PremiumPurchaseToEntityMapper(), dataStack.clock),
        GetDefaultPurchaseConsume(dataStack.clock),
        object : RefreshPremiumStatus {
            override suspend fun refresh() = Unit
        },
        session.getLoggedUserEmail,
        object : IsPremiumFeatureEnabled {
            override suspend fun invoke() = true
        },
        session.logger,
    )
    /**
     * A new ConsumePurchaseJob is built for each params value, all sharing the same use case.
     */
    private val consumeJobFactory = object : ConsumePurchaseJob.Factory {
        override fun create(params: ConsumePurchaseParams) = ConsumePurchaseJob(params, consumePurchase, CoroutineDispatchers())
    }
    /**
     * Worker input traced through the first test: pl.wp.mail shows up in the accept path, m12 as
     * packetID and token-1 as purchaseToken, and acc-1 is the account id that storeAccountId
     * stores.
     */
    private val purchase = ConsumePurchaseParamsMapSerializer.toMap("pl.wp.mail", "m12", "token-1", "acc-1")

    /** The user's packages fetched, as the premium screen does, which keeps the account id acc-1. */
    private fun storeAccountId() = runBlocking {
        // An answer with account id acc-1 and an empty packets list.
        server.enqueue(MockResponse().setBody("""{"data":{"obfuscatedAccountID":"acc-1","packets":[]}}"""))
        premiumPackages.getAccountAvailablePackages(session.email!!)
        // Taking the fetch off the recorded queue means the test's next takeRequest returns the
        // accept call.
        server.takeRequest()
    }

    /**
     * Each call builds a new worker with the purchase as its input data.
     */
    private fun runConsume() = run(purchase) { appContext, params -> ConsumePurchaseJobWorker(appContext, params, consumeJobFactory) }

    @Test
    fun aPurchaseIsConsumedOnTheServerAndARetryableFailureIsRetried() {
        storeAccountId()
        // {} on accept leads to success; a 503 with retryable_error below leads to retry, and a
        // 400 with invalid_token to a failure.
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals(ListenableWorker.Result.success(), runConsume())
        val request = server.takeRequest()
        assertEquals("/api/v1/mailpro-shopper/android/pl.wp.mail/accept", request.path)
        assertEquals("""{"packetID":"m12","purchaseToken":"token-1"}""", request.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"data":{"message":"retryable_error"}}"""))
        assertEquals(ListenableWorker.Result.retry(), runConsume())

        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"data":{"message":"invalid_token"}}"""))
        // Failure is checked by type, so any output data the failure carries does not matter.
        assertTrue(runConsume() is ListenableWorker.Result.Failure)
    }

    @Test
    fun workWithoutThePurchaseEndsWithoutConsuming() {
        // With no input data the worker succeeds, and requestCount 0 shows that nothing was sent
        // to the server.
        assertEquals(
            ListenableWorker.Result.success(),
            run { appContext, params -> ConsumePurchaseJobWorker(appContext, params, consumeJobFactory) },
        )
        assertEquals(0, server.requestCount)
    }

    // --- the sync after being offline: the session refreshed, then drafts and prefetch

    @Test
    fun theOfflineSyncRefreshesTheSessionThenSyncsDraftsAndStartsThePrefetch() {
        ThreadManager.initialize()
        val apiStack = ApiTestStack(server)
        // Fixed email, and user writes and clears that do nothing; only the refresh call is
        // observed, on the server.
        val sessionManager = SessionManager(
            apiStack.externalLogIn,
            GetUserLoginFromLocal(object : GetLoggedUserEmail {
                override suspend fun invoke() = "jan.sync@mail.example"
            }),
            object : SetLoggedUserEmail {
                override suspend fun setLoggedUserEmail(email: String) = Unit
            },
            object : ClearUser {
                override suspend fun clear(logoutReason: LogoutReason?) = Unit
            },
        ).also {
            SessionManager_MembersInjector.injectApiManager(it, apiStack.apiManager)
            SessionManager_MembersInjector.injectThreadManager(it, ThreadManager.getInstance())
        }
        val eventManager = EventManager(Handler(Looper.getMainLooper()))
        // Completed by the DraftDao below with whatever request it is handed.
        val enqueued = CompletableFuture<ADaoRequest<*>>()
        // Gets null for most collaborators; enqueue is overridden to record the request and return
        // 0 without running it.
        val draftDao = object : DraftDao(null, null, eventManager, ThreadManager.getInstance(), Online, null, null, null, null, null, null, null) {
            override fun enqueue(request: ADaoRequest<*>): Int = 0.also { enqueued.complete(request) }
        }
        // No draft is stored: nothing waits in the outbox.
        val noStoredDrafts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDraftPersistenceManager::class.java)) { _, method, _ ->
            if (method.name == "selectDraftsToSync") DraftsToSync() else null
        } as IDraftPersistenceManager
        // Completed when SyncActions asks the prefetch starter to start.
        val prefetchStarted = CompletableFuture<Unit>()
        val syncActions = SyncActions(
            Online, sessionManager, eventManager, LiteDraftsManager(noStoredDrafts, draftDao, eventManager, Online),
            object : DataPrefetchStarter {
                override fun tryToStartPrefetch() {
                    prefetchStarted.complete(Unit)
                }
                override fun reset() = Unit
            },
            PushTokenManager(null, null, null, null, eventManager, null),
        )
        // The only queued answer, for the refresh POST.
        server.enqueue(MockResponse().setBody("{}"))

        val result = run { appContext, params -> SyncAfterOfflineJobWorker(appContext, params, SyncAfterOfflineJob(syncActions)) }

        assertEquals(ListenableWorker.Result.success(), result)
        // takeRequest with a timeout returns null if nothing arrived within 10 seconds, and !!
        // then fails the test.
        assertEquals("POST /login/v1/refresh", server.takeRequest(10, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })
        // These futures only show that each step happened within its timeout; the order of the
        // asserts does not prove the order of the steps.
        assertTrue(enqueued.get(10, TimeUnit.SECONDS) is SyncDraftsWithBackendRequest)
        prefetchStarted.get(10, TimeUnit.SECONDS)
    }

    // --- the IPv6 statistics: the user's gruuid cookie sent in the statistics pixel

    @Test
    fun theIpv6StatisticsPixelCarriesTheUsersGruuid() {
        val pixel = CompletableFuture<String>()
        // The interceptor answers with an empty 200 without calling proceed, so nothing is sent
        // anywhere; complete keeps only the first URL.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            pixel.complete(chain.request().url.toString())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ByteArray(0).toResponseBody()).build()
        }.build()
        // The store returns this cookie both from getAllCookies and from getPersistentCookies; its
        // value gr-42 is what the pixel must carry.
        val gruuid = Cookie.Builder().name("GRo2uuid").value("gr-42").domain("mail.example").build()
        val statistics = NetworkStatistics(
            object : CustomCookieStore {
                override fun saveCookie(cookie: Cookie) = Unit
                override fun removeCookie(cookie: Cookie) = Unit
                override fun getAllCookies() = listOf(gruuid)
                override fun getPersistentCookies() = listOf(gruuid)
                override fun clearCookies() = Unit
            },
            NetworkStatsUrlCreator { Uri.Builder() },
            PixelShooter(client),
            object : AppCookieInjector {
                override fun clearCookies() = Unit
                override fun loadUserCookies(): Completable = Completable.complete()
                override fun loadStatIdCookies(): Completable = Completable.complete()
            },
        )

        val result = run { appContext, params -> Ipv6JobWorker(appContext, params, Ipv6Job(statistics)) }

        assertEquals(ListenableWorker.Result.success(), result)
        val url = Uri.parse(pixel.get(10, TimeUnit.SECONDS))
        assertEquals("poczta_ping6", url.getQueryParameter("action"))
        // par must begin with the cookie value under poczta_ad_uuid, followed by further
        // parameters after the ampersand.
        assertTrue(url.getQueryParameter("par")!!.startsWith("poczta_ad_uuid=gr-42&"))
    }

    /** Remote config as the app's config answers the packages' badges (consuming reads none). */
    private object ConsumeRemoteConfig : RemoteConfig {
        override suspend fun fetchAndActivate() = Unit
        @Suppress("UNCHECKED_CAST")
        override fun <T : Feature> getFeature(clazz: KClass<T>): T = PremiumPackagesBadgesFeature(false, emptyList()) as T
        /**
         * The Single wraps the same answer as getFeature.
         */
        override fun getFeatureSingle(clazz: KClass<*>): Single<*> = Single.just(getFeature(clazz as KClass<Feature>))
    }

    /**
     * Always connected over WiFi; shared by DraftDao, LiteDraftsManager and SyncActions in the
     * offline-sync test.
     */
    private object Online : Connection {
        override val isConnected = true
        override val type = Connection.Type.WiFi
    }
}
