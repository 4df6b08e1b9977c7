/*
 * Builds the legacy API client pieces by hand, so tests can run them against a MockWebServer. The
 * cookie jar and the OkHttp client creator are created as fields first. init then sets the base
 * URL property and builds ApiManagerImpl, whose endpoints get a Retrofit creator over that same
 * client creator. externalLogIn is lazy, so it is assembled only when a test reads it, after init
 * has run. It shares apiManager, the client creator and the cookie-clear counter.
 */
package pl.wp.pocztao2.api

import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.mockwebserver.MockWebServer
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.base.retrofit.GetUrlBaseDomain
import pl.wp.data.cookies.AndroidCookiePersistor
import pl.wp.data.cookies.CookieJarImpl
import pl.wp.data.cookies.functions.GetPersistentCookies
import pl.wp.data.cookies.functions.IsStatIdCookie
import pl.wp.data.cookies.functions.ValidateCookies
import pl.wp.data.system.SystemThreads
import pl.wp.data.system.UserAgent
import pl.wp.data.testAppInfo
import pl.wp.domain.system.clock.Clock
import pl.wp.onelogin.ExternalServiceAuthenticationProvider
import pl.wp.pocztao2.api.helpers.GetUserLoginFromRemote
import pl.wp.pocztao2.api.gson.GsonCreator
import pl.wp.pocztao2.api.interceptors.ETagInterceptor
import pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor
import pl.wp.pocztao2.api.interceptors.IndividualTimeoutsInterceptor
import pl.wp.pocztao2.api.interceptors.LoggingInterceptorCreator
import pl.wp.pocztao2.api.interceptors.UserAgentInterceptor
import pl.wp.pocztao2.auth.GetStateFromUrl
import pl.wp.pocztao2.auth.StateVerifierImpl
import pl.wp.pocztao2.auth.ValidateExternalAccount
import pl.wp.pocztao2.auth.ValidateSessionUrl
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ICreateOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISaveOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IUpdateOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.EtagPersistenceManager
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.utils.network.UrlCallerImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's legacy API stack (OkHttpClientCreator, RetrofitCreator, EndpointsCreator,
 * ApiManagerImpl) joined as its Hilt modules join it, with the app's cookie jar, against [server]
 * (the setting pl.wp.data.baseUrl points at it). No ETag is stored: the tests answer without one.
 */
internal class ApiTestStack(server: MockWebServer) {

    /**
     * The Robolectric application context, used for the preference files and the login
     * authentication.
     */
    val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Three fresh in-memory caches, plus persistors in two separately named preference files.
     */
    val cookieJar = CookieJarImpl(
        sessionCache = SetCookieCache(),
        customGlobalCache = SetCookieCache(),
        customUserCache = SetCookieCache(),
        androidCookiePersistor = AndroidCookiePersistor(
            CookieManager.getInstance(),
            object : SystemThreads {
                // Reports that calls are not on the main thread.
                override val isMainThread = false
            },
            GetUrlBaseDomain(testAppInfo),
        ),
        cookiePersistor = SharedPrefsCookiePersistor(context.getSharedPreferences("cookies", Context.MODE_PRIVATE)),
        globalCookiesPersistor = SharedPrefsCookiePersistor(context.getSharedPreferences("globalCookies", Context.MODE_PRIVATE)),
        validateCookies = ValidateCookies(object : Clock {
            // Only currentTimeMillis follows the real clock. The other readings stay at zero.
            override fun currentTimeMillis() = System.currentTimeMillis()
            override fun elapsedRealtime() = 0L
            override fun uptimeMillis() = 0L
            override fun nanoTime() = 0L
        }),
        getPersistentCookies = GetPersistentCookies(),
        isStatIdCookie = IsStatIdCookie(),
    )

    /**
     * Every select returns null, and every write is dropped.
     */
    private val noStoredETags = object : IRepository {
        override fun save(saveOperation: ISaveOperation) = Unit
        override fun update(updateOperation: IUpdateOperation<*>): Any? = null
        override fun update(saveOperation: ISaveOperation) = Unit
        override fun create(createOperation: ICreateOperation<*>): Any? = null
        override fun delete(deleteOperation: IDeleteOperation) = Unit
        override fun <T> select(selectOperation: ISelectOperation<T>): T? = null
    }

    /**
     * The same creator is used both by Retrofit and by the login's URL caller.
     */
    val okHttpClientCreator = OkHttpClientCreator(
        { OkHttpClient.Builder() },
        UserAgentInterceptor(object : UserAgent {
            // Gives the fixed User-Agent that ApiManagerImplTest expects.
            override fun toString() = "Test/1.0"
        }),
        ETagInterceptor(EtagPersistenceManager(noStoredETags)),
        object : ErrorMappingInterceptor.Factory {
            // Wraps each mapper in a new ErrorMappingInterceptor.
            override fun create(mapper: Mapper<Response, out Throwable>) = ErrorMappingInterceptor(mapper)
        },
        DefaultNetworkErrorMapper { GetNhId() },
        LoggingInterceptorCreator(testAppInfo),
        IndividualTimeoutsInterceptor(),
        cookieJar,
    )

    /**
     * Assigned in init, after the base URL property has been set.
     */
    val apiManager: ApiManagerImpl

    /** Clears of the statistics cookies that a failed login asked for. */
    var statisticsCookiesCleared = 0

    /** The login as the session joins it: the browser flow of pl.wp.onelogin, the app's own client for the session URL. */
    val externalLogIn by lazy {
        // Built on first access, by which time init has already assigned apiManager.
        ExternalLogIn(
            ValidateExternalAccount(testAppInfo),
            ExternalServiceAuthenticationProvider().createAuthentication(context),
            apiManager,
            StateVerifierImpl(GetStateFromUrl()),
            UrlCallerImpl(okHttpClientCreator.createClient(ApiCallsConfig(enableAutoRedirects = true))),
            ValidateSessionUrl(),
            object : AppCookieInjector {
                override fun clearCookies() {
                    // Only clears are counted. Both cookie loads complete at once.
                    statisticsCookiesCleared++
                }
                override fun loadUserCookies(): Completable = Completable.complete()
                override fun loadStatIdCookies(): Completable = Completable.complete()
            },
            GetUserLoginFromRemote(apiManager, testAppInfo),
        )
    }

    init {
        // Must come before any Retrofit use that reads the base URL. trimEnd drops the slash that
        // server.url("/") adds, which leaves just the scheme, host and port.
        System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString().trimEnd('/'))
        // The app's own Gson setup is used, so bodies are converted the same way the app converts
        // them.
        val converterFactory = GsonConverterFactory.create(GsonCreator(GsonBuilder()).createGson())
        // The Retrofit creator is built inside the lambda, when EndpointsCreator asks for it.
        apiManager = ApiManagerImpl(EndpointsCreator {
            RetrofitCreator({ Retrofit.Builder() }, okHttpClientCreator, converterFactory)
        })
    }
}
