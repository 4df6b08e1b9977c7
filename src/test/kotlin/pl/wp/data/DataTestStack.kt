package pl.wp.data

import android.content.Context
import dagger.Lazy
import io.realm.RealmConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import pl.wp.data.base.realm.DatabaseOneTimeInitializerImpl
import pl.wp.data.base.realm.GetRealmCoroutineDispatcherImpl
import pl.wp.data.base.realm.RealmConfigurator
import pl.wp.data.base.realm.RealmInstanceCreator
import pl.wp.data.base.realm.access.RealmAccessor
import pl.wp.data.base.realm.access.RealmOperations
import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.remote.RetrofitEndpointsCreator
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.base.retrofit.GetUrlBaseDomain
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl
import pl.wp.data.base.retrofit.OkHttpClientCreator
import pl.wp.data.base.retrofit.ProvideJsonConverterFactory
import pl.wp.data.base.retrofit.ProvideVCardConverterFactory
import pl.wp.data.base.retrofit.RetrofitCreator
import pl.wp.data.base.retrofit.etag.ProvideETagCallAdapterFactory
import pl.wp.data.base.retrofit.interceptors.AutoSessionRefreshInterceptor
import pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor
import pl.wp.data.base.retrofit.interceptors.IndividualTimeoutsInterceptor
import pl.wp.data.base.retrofit.interceptors.LoggingInterceptorCreator
import pl.wp.data.base.retrofit.interceptors.MobileApiContentTypeInterceptor
import pl.wp.data.base.retrofit.interceptors.UserAgentInterceptor
import pl.wp.data.system.UserAgent
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.device.AppInfo
import retrofit2.Retrofit
import javax.inject.Provider

/** The app information the data tests run with: a production build of the WP brand. */
internal val testAppInfo = object : AppInfo {
    override var enabled = true
    override val debugFeatureEnabled = false
    override val appVersion = "1.0"
    override val buildNumber = 1
    override val domain = "mail.example"
    override val brand = AppInfo.BRAND.WP
    override val appName = "Test"
    override val versionType = AppInfo.VERSION.PROD
    override fun versionName() = "1.0"
    override fun isDebug() = false
    override fun isBetaBuild() = false
}

/** The data layer's network and database parts joined as the app joins them, for tests. */
internal class DataTestStack(context: Context, server: MockWebServer) {
    val appInfo = testAppInfo
    val clock = object : Clock {
        override fun currentTimeMillis() = System.currentTimeMillis()
        override fun elapsedRealtime() = 0L
        override fun uptimeMillis() = 0L
        override fun nanoTime() = System.nanoTime()
    }
    private val client = OkHttpClient()

    val endpointsCreator: DefaultEndpointsCreator

    val realmOperations: RealmOperations

    init {
        System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString().trimEnd('/'))
        val getBaseUrl = GetBaseUrl(appInfo, GetUrlBaseDomain(appInfo))
        val okHttpClientCreator = OkHttpClientCreator(
            okHttpBuilder = Provider { client.newBuilder() },
            userAgentInterceptor = UserAgentInterceptor(object : UserAgent {
                override fun toString() = "Test/1.0"
            }),
            mobileApiContentTypeInterceptor = MobileApiContentTypeInterceptor(),
            errorMappingInterceptorFactory = ErrorMappingInterceptor.Factory(::ErrorMappingInterceptor),
            defaultNetworkExceptionFactory = NetworkExceptionFactoryImpl(),
            loggingInterceptorCreator = LoggingInterceptorCreator(appInfo),
            autoSessionRefreshInterceptor = Lazy<Interceptor> { AutoSessionRefreshInterceptor(getBaseUrl) },
            individualTimeoutsInterceptor = IndividualTimeoutsInterceptor(),
            cookieJar = okhttp3.CookieJar.NO_COOKIES,
        )
        val retrofitCreator = RetrofitCreator(
            Lazy { Retrofit.Builder() },
            okHttpClientCreator,
            ProvideJsonConverterFactory(),
            ProvideVCardConverterFactory(),
            ProvideETagCallAdapterFactory(),
        )
        endpointsCreator = DefaultEndpointsCreator(
            RetrofitEndpointsCreator { retrofitCreator },
            getBaseUrl,
        )
        val instanceCreator = RealmInstanceCreator(
            DatabaseOneTimeInitializerImpl(
                RealmConfigurator(context) { RealmConfiguration.Builder().name("test.realm").build() }
            )
        )
        realmOperations = RealmOperations(
            RealmAccessor(instanceCreator),
            instanceCreator,
            GetRealmCoroutineDispatcherImpl(),
        )
    }
}
