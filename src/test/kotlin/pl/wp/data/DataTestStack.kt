/*
 * Builds the app's data layer for Robolectric tests on a MockWebServer. DataTestStack wires the
 * HTTP chain (OkHttpClientCreator to RetrofitCreator to DefaultEndpointsCreator) and a Realm
 * database named "test.realm", then builds each DAO from its remote and local repositories and
 * mappers, as the app does. DataTest owns the server: it starts the server, builds the stack over
 * it and shuts it down after each test. The answer objects produce the JSON bodies the server
 * sends, serve routes each request path to an answer, and takeRequests drains what the server
 * recorded. Declaration order matters in DataTestStack: the base URL property is set and the
 * network and Realm objects are made in init before any DAO property is initialised.
 */
package pl.wp.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import dagger.Lazy
import io.realm.RealmConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.aliases.AliasesDaoImpl
import pl.wp.data.aliases.local.AliasesLocalRepositoryImpl
import pl.wp.data.aliases.mappers.AliasLocalDtoToEntityMapper
import pl.wp.data.aliases.mappers.AliasesRemoteResultToLocalDtoMapper
import pl.wp.data.aliases.remote.AliasesRemoteRepositoryImpl
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.mapper.DateTextToTimestampMillisMapper
import pl.wp.data.base.mapper.DateWithTimeTextToTimestampMillisMapper
import pl.wp.data.base.mapper.TextToTimestampMillisMapper
import pl.wp.data.base.realm.DatabaseOneTimeInitializerImpl
import pl.wp.data.base.realm.ExecuteRealmTransaction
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
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchOffsetWithETag
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.base.utils.GenerateLocalIdImpl
import pl.wp.data.contacts.ContactsDaoImpl
import pl.wp.data.contacts.local.ContactsLocalRepositoryImpl
import pl.wp.data.contacts.mappers.ContactLocalDtoToContactMapper
import pl.wp.data.contacts.mappers.ContactsOffsetToContactLocalDtoMapper
import pl.wp.data.contacts.mappers.CreateAddContactRequest
import pl.wp.data.contacts.remote.ContactsRemoteRepositoryImpl
import pl.wp.data.cookies.AndroidCookiePersistor
import pl.wp.data.cookies.CookieJarImpl
import pl.wp.data.cookies.functions.GetPersistentCookies
import pl.wp.data.cookies.functions.IsStatIdCookie
import pl.wp.data.cookies.functions.ValidateCookies
import pl.wp.data.cookies.hilt.CookiesModule
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepositoryImpl
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.data.flashcards.FlashcardsDaoImpl
import pl.wp.data.flashcards.functions.GetFlashcardsOptionsFromRemote
import pl.wp.data.flashcards.local.FlashcardLocalRepositoryImpl
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepositoryImpl
import pl.wp.data.flashcards.mappers.FlashcardTypeEntityToDtoMapper
import pl.wp.data.flashcards.mappers.InvoicePaymentStatusToRemoteRequestMapper
import pl.wp.data.flashcards.remote.FlashcardsRemoteRepositoryImpl
import pl.wp.data.folder_counters.FolderCountersDaoImpl
import pl.wp.data.folder_counters.local.FolderCountersLocalRepositoryImpl
import pl.wp.data.folders.UserFoldersDaoImpl
import pl.wp.data.folders.functions.UpdateFoldersFromProfileInDb
import pl.wp.data.folders.local.FoldersLocalRepositoryImpl
import pl.wp.data.folders.mappers.FolderIdConverter
import pl.wp.data.folders.mappers.GetFolderLocalDtoFromProfileFolders
import pl.wp.data.folders.mappers.LocalFolderDtoToFolderMapper
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteRepositoryImpl
import pl.wp.data.folders.remote.user_folders.FoldersRemoteRepositoryImpl
import pl.wp.data.listing_rules.ListingRulesDaoImpl
import pl.wp.data.listing_rules.functions.GetFolderListingRule
import pl.wp.data.listing_rules.local.BindersModeLocalRepositoryImpl
import pl.wp.data.listing_rules.local.ListingRulesLocalRepositoryImpl
import pl.wp.data.listing_rules.mappers.BindersModeDtoToListingRulesRequestMapper
import pl.wp.data.listing_rules.mappers.BindersModeIdToApiMapper
import pl.wp.data.listing_rules.mappers.BindersModeLocalDtoToBindersSettingsMapper
import pl.wp.data.listing_rules.mappers.GetBindersModeLocalDto
import pl.wp.data.listing_rules.mappers.GetListingRulesEntity
import pl.wp.data.listing_rules.mappers.GetListingRulesLocalDto
import pl.wp.data.listing_rules.mappers.GetUpdateBindersModeRemoteRequest
import pl.wp.data.listing_rules.remote.BindersModeRemoteRepositoryImpl
import pl.wp.data.listing_rules.remote.ListingRulesRemoteRepositoryImpl
import pl.wp.data.message.MessageDaoImpl
import pl.wp.data.message.functions.DeleteMessages
import pl.wp.data.message.functions.GetMoveMessageRequest
import pl.wp.data.message.functions.GetOffsetInfoRequest
import pl.wp.data.message.functions.GetRemoveMessagesRequest
import pl.wp.data.message.functions.GetSourceFolderRules
import pl.wp.data.message.functions.PersistMessages
import pl.wp.data.message.functions.UpdateMessages
import pl.wp.data.message.functions.UpdateOffsetDataFromRemote
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessagesLocalRepositoryImpl
import pl.wp.data.message.mappers.*
import pl.wp.data.message.remote.MessagesRemoteRepositoryImpl
import pl.wp.data.message.remote.offset_info.OffsetInfoRemoteRepositoryImpl
import pl.wp.data.offset.local.OffsetInfoLocalRepositoryImpl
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
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.data.system.UserAgent
import pl.wp.data.user_birthdate.UserBirthdateDaoImpl
import pl.wp.data.user_birthdate.local.UserBirthdateLocalRepositoryImpl
import pl.wp.data.user_birthdate.mapper.CreateUserBirthdateLocalDto
import pl.wp.data.user_birthdate.mapper.UserBirthdateLocalDtoToEntityMapper
import pl.wp.data.user_birthdate.remote.UserBirthdateRemoteRepositoryImpl
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.remote_config.appRemoteConfig
import pl.wp.pocztao2.threads.SystemThreadsImpl
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** The app information the data tests run with: a production build of the WP brand. */
internal val testAppInfo = object : AppInfo {
    // The only var here, so a test can switch it; every other value is fixed for the whole run.
    override var enabled = true
    override val debugFeatureEnabled = false
    override val appVersion = "1.0"
    override val buildNumber = 1
    // Passed on through testAppInfo to GetUrlBaseDomain and GetBaseUrl.
    override val domain = "mail.example"
    override val brand = AppInfo.BRAND.WP
    override val appName = "Test"
    // A production version type with isDebug and isBetaBuild false, so code that branches on build
    // type takes its release branch.
    override val versionType = AppInfo.VERSION.PROD
    override fun versionName() = "1.0"
    override fun isDebug() = false
    override fun isBetaBuild() = false
}

/** The time of this machine (the app's own clock is not in the build). */
internal val systemClock = object : Clock {
    // Wall-clock time and nanoTime follow the machine, so times stored by the DAOs are real ones.
    override fun currentTimeMillis() = System.currentTimeMillis()
    // elapsedRealtime and uptimeMillis are fixed at 0, so anything that measures intervals with
    // them sees no time pass.
    override fun elapsedRealtime() = 0L
    override fun uptimeMillis() = 0L
    override fun nanoTime() = System.nanoTime()
}

/** A cookie jar as the app's cookie module builds it: new caches over the app's cookie files. */
internal fun newCookieJar(context: Context, clock: Clock = systemClock) = CookieJarImpl(
    SetCookieCache(), SetCookieCache(), SetCookieCache(),
    AndroidCookiePersistor(CookiesModule.provideCookieManager(), SystemThreadsImpl(), GetUrlBaseDomain(testAppInfo)),
    CookiesModule.provideCookiePersistor(context),
    CookiesModule.provideConsentsCookiePersistor(context),
    ValidateCookies(clock), GetPersistentCookies(), IsStatIdCookie(),
)

/**
 * Answers each request by its path (the query left out): a String is the body, an Int the status
 * code, a MockResponse itself; any other path is not found.
 */
internal fun MockWebServer.serve(vararg answers: Pair<String, Any>) {
    // Replaces the server's dispatcher, so responses enqueued before and answers from an earlier
    // serve call no longer apply; the last call wins.
    dispatcher = object : Dispatcher() {
        // The map is rebuilt on every request, and a later pair for the same path overrides an
        // earlier one; "/api/v4/mobile/messages?ids=a" finds the MESSAGES answer, a request
        // without a path throws, and an answer of any other type gives 404.
        override fun dispatch(request: RecordedRequest) = when (val answer = answers.toMap()[request.path!!.substringBefore('?')]) {
            is String -> MockResponse().setBody(answer)
            is Int -> MockResponse().setResponseCode(answer)
            is MockResponse -> answer
            else -> MockResponse().setResponseCode(404)
        }
    }
}

/**
 * The mail service's answers about listings: the binders mode, with each classic binder on unless
 * named [off], and the listing queries, each folder listing the mails of its own label.
 */
internal object ListingAnswers {
    /**
     * The paths a test passes to serve together with bindersMode() and listingQueries().
     */
    const val BINDERS_MODE = "/api/v1/options/segregator"
    const val LISTING_QUERIES = "/api/v4/mobile/listing_queries"
    /**
     * The order counts twice: it is zipped by position with the label numbers below, and it is the
     * order of the binder entries in bindersMode.
     */
    val groups = listOf("bookings", "commerce", "eprescriptions", "gaming", "money", "newsletter", "notifications", "school", "shopping", "social")
    /**
     * zip pairs by position, so "bookings" gets 149 and "social" 153; "classic.main" and
     * "simplified.main" both map to label 1, and the maps joined with + keep their insertion
     * order.
     */
    private val labels = mapOf("archive" to 0, "sent" to 2, "trash" to 3, "spam" to 5, "drafts" to 4, "classic.main" to 1) +
        groups.zip(listOf(149, 152, 146, 144, 150, 154, 148, 145, 147, 153)).map { (group, label) -> "classic.$group" to label } +
        mapOf("simplified.main" to 1, "simplified.other" to 93, "starred" to 155)

    /**
     * Each group becomes "segregator.groups.<group>" with "on", or with offState if it is in off,
     * and the mode comes last: bindersMode(off = setOf("gaming")) turns only gaming off in classic
     * mode.
     */
    fun bindersMode(mode: String = "classic", off: Set<String> = emptySet(), offState: String = "off") =
        groups.joinToString(",", """{"data":{""", ""","segregator.mode":"$mode"}}""") {
            """"segregator.groups.$it":"${if (it in off) offState else "on"}""""
        }

    /**
     * Each label becomes a one-element allOf, e.g.
     * "archive":{"allOf":[0],"anyOf":null,"noneOf":[]}; entries follow the map's order, from
     * archive to starred.
     */
    fun listingQueries() = labels.entries.joinToString(",", """{"data":{"listingQueries":{""", "}}}") { (key, label) ->
        """"$key":{"allOf":[$label],"anyOf":null,"noneOf":[]}"""
    }
}

/** The mail service's answers about mails: a folder's listing of modified mails and the mails. */
internal object MessageAnswers {
    /**
     * The paths for a folder's listing info and for fetching mails, served with listingInfo() and
     * messages().
     */
    const val LISTING_INFO = "/api/v4/mobile/listing_info"
    const val MESSAGES = "/api/v4/mobile/messages"

    /**
     * listingInfo("m1", "m2") lists both as modified with etags "e-m1" and "e-m2", the same etag
     * that message() gives those mails; with no ids, the modified list is empty.
     */
    fun listingInfo(vararg mailIds: String) = mailIds.joinToString(
        ",", """{"data":{"deleted":[],"highlights":[],"marker":null,"modified":[""", "]}}",
    ) { """{"mailid":"$it","etag":"e-$it"}""" }

    /**
     * Joins already built mail JSON, such as message() output, into one answer; with none it gives
     * an empty messages list.
     */
    fun messages(vararg messages: String) = messages.joinToString(",", """{"data":{"deleted":[],"messages":[""", "]}}")

    /** An unread mail from Ann (or [from]) to me (or the comma-separated [to]), with its labels (folder ids). */
    fun message(
        mailId: String, conversationId: String, date: Long, labels: String,
        from: String = "ann@mail.example", to: String = "me@mail.example",
    ) = """
        {"mailid":"$mailId","message_id":"<$mailId@mail.example>","conversation_id":"$conversationId",
         "etag":"e-$mailId","subject":"Subject $mailId","from":[{"name":"Ann","email":"$from"}],
         "to":[${to.split(",").joinToString { """{"name":null,"email":"$it"}""" }}],"cc":[],"bcc":[],"reply_to":[],"incoming_date":$date,
         "snippet":"snip","message":"body","attachments":[],"flags":{"answered":false,"draft":false,
         "unread":true,"listUnsubscribe":null,"verifiedSender":true,"verifiedSenderPro":null},
         "labelids":[$labels],"mailing":null,"why_spam":null}"""
}

/** The requests received and not taken yet, oldest first. */
internal fun MockWebServer.takeRequests() = List(requestCount) { takeRequest(0, TimeUnit.SECONDS) }.filterNotNull()

/** A test of the layers on a test mail server, which it shuts down after. */
@RunWith(RobolectricTestRunner::class)
abstract class DataTest(remoteConfigValues: Map<String, Any> = emptyMap()) {
    // Started as the instance is made, so server.url is ready when the stack on the next line
    // reads it; the two fields must stay in this order.
    internal val server = MockWebServer().apply { start() }
    // Each test instance builds its own stack over its own server, passing on the remote config
    // values given to the constructor.
    internal val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server, remoteConfigValues)

    // Runs after every test, so no server is left running between tests.
    @After
    fun shutDownServer() = server.shutdown()
}

/** The data layer's network, database and DAOs joined as the app joins them, on a test server. */
internal class DataTestStack(
    val context: Context,
    server: MockWebServer,
    remoteConfigValues: Map<String, Any> = emptyMap(),
) {
    /**
     * The same app info and clock objects that newCookieJar defaults to, exposed for tests to
     * read.
     */
    val appInfo = testAppInfo
    val clock = systemClock
    /**
     * A single client; each builder taken from it with newBuilder shares its connection pool and
     * dispatcher.
     */
    private val client = OkHttpClient()
    /**
     * One mapper instance, shared by the contacts, listing rules, birthdate, folders and message
     * DAOs.
     */
    private val errorMapper = ThrowableToBaseDataExceptionMapperImpl()

    /**
     * Assigned in init; Kotlin runs property initialisers and init blocks in text order, so any
     * property that uses this must be declared below the init block.
     */
    val endpointsCreator: DefaultEndpointsCreator

    /**
     * Assigned in init after the Realm instance creator; every local repository below is built
     * over it.
     */
    val realmOperations: RealmOperations

    init {
        System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString().trimEnd('/'))
        val getBaseUrl = GetBaseUrl(appInfo, GetUrlBaseDomain(appInfo))
        // The Provider gives a new builder from the shared client each time it is called.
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
        // Each get() of this Lazy gives a new Retrofit.Builder, so builders are never shared
        // between calls.
        val retrofitCreator = RetrofitCreator(
            Lazy { Retrofit.Builder() },
            okHttpClientCreator,
            ProvideJsonConverterFactory(),
            ProvideVCardConverterFactory(),
            ProvideETagCallAdapterFactory(),
        )
        // The lambda returns the one retrofitCreator above every time it is called.
        endpointsCreator = DefaultEndpointsCreator(
            RetrofitEndpointsCreator { retrofitCreator },
            getBaseUrl,
        )
        // The Realm configuration is named "test.realm"; the one-time initialiser wraps the
        // configurator that builds it.
        val instanceCreator = RealmInstanceCreator(
            DatabaseOneTimeInitializerImpl(
                RealmConfigurator(context) { RealmConfiguration.Builder().name("test.realm").build() }
            )
        )
        // The accessor and the operations use the same instance creator, so both reach the same
        // configured Realm.
        realmOperations = RealmOperations(
            RealmAccessor(instanceCreator),
            instanceCreator,
            GetRealmCoroutineDispatcherImpl(),
        )
    }

    /**
     * Must stay below the init block, since realmOperations is only assigned there; this one
     * instance is shared by the aliases DAO, the flashcard options fetch and the folders update.
     */
    private val eTags = FetchWithETag(ETagLocalRepositoryImpl(realmOperations))

    /**
     * lazy, so appRemoteConfig runs only when remoteConfig or premiumPackagesDao is first read;
     * tests that read neither never build it.
     */
    val remoteConfig by lazy { appRemoteConfig(context, remoteConfigValues) }

    /**
     * The aliases DAO fetches through the shared eTags, so its ETag records land in the same local
     * ETag store as the other users of eTags.
     */
    val aliasesDao = AliasesDaoImpl(
        AliasesRemoteRepositoryImpl(endpointsCreator),
        AliasesLocalRepositoryImpl(realmOperations),
        AliasLocalDtoToEntityMapper(),
        AliasesRemoteResultToLocalDtoMapper(),
        eTags,
    )

    /**
     * Contacts page through FetchOffsetWithETag over their own OffsetInfoLocalRepositoryImpl
     * rather than through eTags.
     */
    val contactsDao = ContactsDaoImpl(
        ContactsRemoteRepositoryImpl(endpointsCreator),
        ContactsLocalRepositoryImpl(realmOperations),
        ContactLocalDtoToContactMapper(),
        ContactsOffsetToContactLocalDtoMapper(),
        CreateAddContactRequest(),
        errorMapper,
        FetchOffsetWithETag(OffsetInfoLocalRepositoryImpl(realmOperations)),
    )

    val flashcardsDao = FlashcardsSettingsLocalRepositoryImpl(realmOperations).let { settings ->
        val remote = FlashcardsRemoteRepositoryImpl(endpointsCreator)
        // settings and remote are made once and shared by the DAO and
        // GetFlashcardsOptionsFromRemote, while the Lazy around FlashcardLocalRepositoryImpl
        // builds a new local repository on every get().
        FlashcardsDaoImpl(
            settings,
            Lazy { FlashcardLocalRepositoryImpl(realmOperations) },
            Lazy { remote },
            FlashcardTypeEntityToDtoMapper(),
            MapInvoiceFlashcardLocalDtoToEntity(),
            InvoicePaymentStatusToRemoteRequestMapper(),
            Lazy { GetFlashcardsOptionsFromRemote(remote, settings, eTags) },
            FetchCacheBuilder(clock),
        )
    }

    /**
     * Each get() of this Lazy makes a new profile folders repository, separate from the one
     * userFoldersDao uses.
     */
    val folderCountersDao = FolderCountersDaoImpl(
        Lazy { ProfileFoldersRemoteRepositoryImpl(endpointsCreator) },
        FolderCountersLocalRepositoryImpl(realmOperations),
        FolderIdToFolderIdentifierMapper(FolderIdConverter()),
        FetchCacheBuilder(clock),
    )

    /**
     * Each DAO here gets its own FetchCacheBuilder over the same clock; ExecuteRealmTransaction
     * works on the same realmOperations as the repositories.
     */
    val listingRulesDao = ListingRulesDaoImpl(
        FetchCacheBuilder(clock),
        BindersModeRemoteRepositoryImpl(endpointsCreator),
        BindersModeLocalRepositoryImpl(realmOperations),
        ListingRulesRemoteRepositoryImpl(endpointsCreator),
        ListingRulesLocalRepositoryImpl(realmOperations),
        GetListingRulesEntity(),
        GetBindersModeLocalDto(),
        errorMapper,
        BindersModeDtoToListingRulesRequestMapper(),
        BindersModeLocalDtoToBindersSettingsMapper(),
        GetUpdateBindersModeRemoteRequest(),
        GetListingRulesLocalDto(),
        ExecuteRealmTransaction(realmOperations),
        BindersModeIdToApiMapper(),
    )

    /**
     * Pending purchases are read from the local purchase store only, with the shared clock.
     */
    val pendingPurchaseConsumeDao = PendingPurchaseConsumeDaoImpl(
        PremiumPurchaseLocalRepositoryImpl(realmOperations),
        PremiumPurchaseToEntityMapper(),
        clock,
    )

    /**
     * lazy because it reads remoteConfig, so it is first built when a test reads it; the payments
     * exception factory wraps the default one.
     */
    val premiumPackagesDao by lazy {
        PremiumPackagesDaoImpl(
            remoteConfig,
            PremiumAccountLocalRepositoryImpl(realmOperations),
            PremiumPackagesRemoteRepositoryImpl(
                endpointsCreator,
                PaymentsNetworkExceptionFactory(GetAcceptPurchaseErrorMessage(), NetworkExceptionFactoryImpl()),
            ),
            PremiumPackageDtoToEntityMapper(),
            PromotePremiumPackageConfigMapper(),
            ThrowableToPackagePurchaseErrorMapper(),
        )
    }

    /**
     * Premium status dates are parsed as date with time, while userBirthdateDao below parses a
     * date only; both go through TextToTimestampMillisMapper.
     */
    val premiumStatusDao = PremiumStatusDaoImpl(
        PremiumStatusLocalRepositoryImpl(realmOperations),
        PremiumStatusRemoteRepositoryImpl(endpointsCreator),
        CreatePremiumStatusLocalDto(DateWithTimeTextToTimestampMillisMapper(TextToTimestampMillisMapper())),
        PremiumStatusLocalDtoToEntityMapper(clock),
        FetchCacheBuilder(clock),
    )

    val userBirthdateDao = UserBirthdateDaoImpl(
        UserBirthdateLocalRepositoryImpl(realmOperations),
        UserBirthdateRemoteRepositoryImpl(endpointsCreator),
        CreateUserBirthdateLocalDto(DateTextToTimestampMillisMapper(TextToTimestampMillisMapper())),
        UserBirthdateLocalDtoToEntityMapper(),
        FetchCacheBuilder(clock),
        errorMapper,
    )

    /**
     * local is shared by the DAO and UpdateFoldersFromProfileInDb, so the profile update writes to
     * the same repository the DAO reads; the folder remote behind the Lazy is made anew on each
     * get().
     */
    val userFoldersDao = FoldersLocalRepositoryImpl(realmOperations).let { local ->
        UserFoldersDaoImpl(
            local,
            Lazy { FoldersRemoteRepositoryImpl(endpointsCreator) },
            LocalFolderDtoToFolderMapper(FolderIdConverter()),
            UpdateFoldersFromProfileInDb(local, ProfileFoldersRemoteRepositoryImpl(endpointsCreator), GetFolderLocalDtoFromProfileFolders(), eTags),
            FolderIdentifierToFolderIdMapper(),
            errorMapper,
            FetchCacheBuilder(clock),
        )
    }

    /**
     * run builds the shared pieces once and returns the DAO made from them.
     */
    val messageDao: MessageDaoImpl = run {
        // Every Lazy { local } below returns this same object, so the DAO, PersistMessages and
        // DeleteMessages all work on one repository.
        val local = MessagesLocalRepositoryImpl(realmOperations, DeleteNotLinkedMessageFields())
        // Shared by the DAO and UpdateMessages, which reaches it through a Lazy that returns this
        // same instance.
        val remote = MessagesRemoteRepositoryImpl(endpointsCreator)
        // One folder id mapper, used by the DAO, getFolderListingRule, GetOffsetInfoRequest and
        // GetMoveMessageRequest.
        val folderIdMapper = FolderIdentifierToFolderIdMapper()
        val folderIdentifierMapper = FolderIdToFolderIdentifierMapper(FolderIdConverter())
        // The folder API name and binder mode mappers are shared by the offset info, move and
        // remove request builders and by the DAO.
        val apiNames = FolderIdentifierToFolderApiNamesMapper()
        val binderNames = BindersListingRuleModeToApiNameMapper()
        // The participant mappers are shared: local to entity by the attributes and draft mappers,
        // remote to local by attribute and draft creation.
        val participants = MessageParticipantLocalDtoResultToEntityMapper()
        val remoteParticipants = MessageParticipantRemoteResultToLocalDtoMapper()
        // Shared by the DAO and GetSourceFolderRules, so both apply the same folder listing rules.
        val getFolderListingRule = GetFolderListingRule(folderIdMapper)
        // The arguments must match MessageDaoImpl's constructor in order; the nested mappers turn
        // local conversation data into entities, and UpdateOffsetDataFromRemote handles fetching,
        // persisting and deleting remote changes.
        MessageDaoImpl(
            Lazy { local },
            remote,
            ConversationMessagesLocalDtoToEntityMapper(
                MessageLocalDtoToEntityMapper(
                    MessageAttributesLocalDtoToEntityMapper(
                        AttachmentLocalDtoToEntityMapper(AttachmentNameToTypeMapper()),
                        participants,
                        folderIdentifierMapper,
                        MapDeliveryFlashcardLocalDtoToEntity(),
                        MapInvoiceFlashcardLocalDtoToEntity(),
                    ),
                    MessageDraftLocalDtoToEntityMapper(participants, folderIdentifierMapper, object : IsDraftSendFailed {
                        // Every draft is reported as not failed to send.
                        override fun invoke(draft: DraftLocalDto) = false
                    }),
                ),
            ),
            folderIdMapper,
            folderIdentifierMapper,
            UpdateOffsetDataFromRemote(
                Lazy { OffsetInfoRemoteRepositoryImpl(endpointsCreator) },
                UpdateMessages(
                    Lazy { remote },
                    Lazy {
                        // PersistMessages is made anew on each get(), and the draft repository and
                        // draft merger behind its own lambdas are also created on each get().
                        PersistMessages(
                            Lazy { local },
                            Lazy {
                                // Each get() builds a new attributes creator over the shared
                                // remote participant mapper and the clock.
                                CreateMessageAttributesLocalDto(
                                    remoteParticipants,
                                    DeliveryFlashcardRemoteToLocalMapper(),
                                    InvoiceFlashcardRemoteToLocalMapper(),
                                    AttachmentRemoteResultToLocalDtoMapper(clock),
                                    SpamInfoRemoteToLocalMapper(),
                                    clock,
                                )
                            },
                            Lazy { DraftLocalRepositoryImpl(realmOperations, DeleteNotLinkedMessageFields()) },
                            Lazy { CreateLocalDraftsMergedWithRemote(remoteParticipants, GenerateLocalIdImpl(), clock) },
                        )
                    },
                    Lazy { DeleteMessages(Lazy { local }) },
                ),
                GetOffsetInfoRequest(apiNames, binderNames, folderIdMapper, MessageLocalDtoToMailIdWithETagMapper()),
            ),
            getFolderListingRule,
            GetMoveMessageRequest(apiNames, folderIdMapper, binderNames),
            MoveMessagesResultToSwapFoldersMapper(),
            errorMapper,
            apiNames,
            GetRemoveMessagesRequest(apiNames, binderNames),
            GetSourceFolderRules(getFolderListingRule),
        )
    }
}
