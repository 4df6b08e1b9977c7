/*
 * Drives the binders and visual settings view models against real data-layer classes. Listing
 * rules go through the dao to a mock server and the test Realm, and the theme goes through the
 * settings data store. Each binders test queues its server answers in the order the code asks for
 * them, because the mock server hands them out strictly in turn. It then reads the recorded
 * requests back in that same order. The awaitState helper, also used by the other view model
 * tests, blocks until a state matches, with a ten second limit. It works because the dispatchers
 * and the Mavericks config run everything unconfined.
 */
package pl.wp.pocztao2.ui.settings

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.data_store.ProvideSettingsDataStore
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.realm.ExecuteRealmTransaction
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.listing_rules.ListingRulesDaoImpl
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
import pl.wp.data.theme_mode.ThemeModeDaoImpl
import pl.wp.data.theme_mode.ThemeModeLocalRepositoryImpl
import pl.wp.domain.RecordingLogger
import pl.wp.domain.Session
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.settings.ObserveThemeModeImpl
import pl.wp.domain.feature.settings.SetThemeModeImpl
import pl.wp.domain.feature.settings.binders.GetListingSettingsImpl
import pl.wp.domain.feature.settings.binders.SetListingSettingsImpl
import pl.wp.pocztao2.domain.inbox.ChangeCurrentFolderIdIfNeededImpl
import pl.wp.pocztao2.domain.inbox.CurrentFolderIdStore
import pl.wp.pocztao2.ui.settings.binders.BindersState
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.ClassicBinderId
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.Mode
import pl.wp.pocztao2.ui.settings.binders.BindersViewModel
import pl.wp.pocztao2.ui.settings.binders.mapper.BinderIdentifierEntityToStateMapper
import pl.wp.pocztao2.ui.settings.binders.mapper.ClassicBinderEntityToStateMapper
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsEntityToStateMapper
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsStateToEntityMapper
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeDataToEntityMapper
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeEntityToDataMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers

/** Awaits the first state of the view model that meets the condition. */
internal fun <S : MavericksState> MavericksViewModel<S>.awaitState(condition: (S) -> Boolean): S =
    runBlocking { withTimeout(10_000) { stateFlow.first(condition) } }

/**
 * JUnit makes a new instance for each test method, so each test gets its own started server and
 * dao, and queued answers or recorded requests never carry over between tests.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelsTest {

    /**
     * Started while the field is built so DataTestStack receives a running server; tearDown shuts
     * it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val session = Session("jan.settings@mail.example")
    /**
     * All three dispatchers are Unconfined, so view model work starts on the calling thread and
     * runs there until it first suspends.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Shared by the folder-change use case inside the set-settings use case and by the assertions,
     * which read its folderId after a mode switch.
     */
    private val currentFolder = CurrentFolderIdStore()
    /**
     * The real listing rules dao, with its remote repositories on the mock server and its local
     * ones on the test Realm, so loads and saves produce HTTP requests the tests can read back.
     */
    private val listingRulesDao = ListingRulesDaoImpl(
        FetchCacheBuilder(stack.clock),
        BindersModeRemoteRepositoryImpl(stack.endpointsCreator),
        BindersModeLocalRepositoryImpl(stack.realmOperations),
        ListingRulesRemoteRepositoryImpl(stack.endpointsCreator),
        ListingRulesLocalRepositoryImpl(stack.realmOperations),
        GetListingRulesEntity(),
        GetBindersModeLocalDto(),
        ThrowableToBaseDataExceptionMapperImpl(),
        BindersModeDtoToListingRulesRequestMapper(),
        BindersModeLocalDtoToBindersSettingsMapper(),
        GetUpdateBindersModeRemoteRequest(),
        GetListingRulesLocalDto(),
        ExecuteRealmTransaction(stack.realmOperations),
        BindersModeIdToApiMapper(),
    )

    /**
     * Ten group names; bindersMode writes one segregator.groups entry for each, so every group
     * gets the same on or off value.
     */
    private val groups = listOf(
        "bookings", "commerce", "eprescriptions", "gaming", "money",
        "newsletter", "notifications", "school", "shopping", "social",
    )
    /**
     * Nineteen listing keys: six fixed ones, one classic key per group, and three more, each given
     * distinct numbers by listingQueries.
     */
    private val folders = listOf("archive", "sent", "trash", "spam", "drafts", "classic.main") +
        groups.map { "classic.$it" } + listOf("simplified.main", "simplified.other", "starred")

    @Before
    fun setUp() {
        // The Mavericks config factory is global, so it is set here, before any view model of the
        // test is built, to run state changes on the calling thread.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    /**
     * Shuts down only this instance's server; the next test starts its own.
     */
    @After
    fun tearDown() = server.shutdown()

    /**
     * For mode classic and state on, the body is {"data":{"segregator.groups.bookings":"on", then
     * one entry per remaining group, then ,"segregator.mode":"classic"}}, with the prefix and
     * postfix of joinToString wrapping the ten entries.
     */
    private fun bindersMode(mode: String, groupState: String) = MockResponse().setBody(
        groups.joinToString(",", """{"data":{""", ""","segregator.mode":"$mode"}}""") {
            """"segregator.groups.$it":"$groupState""""
        }
    )

    /**
     * The folder at index i gets allOf [i] and noneOf [i + 100]. For example, archive at index 0
     * becomes "archive":{"allOf":[0],"anyOf":null,"noneOf":[100]}, and starred at index 18 gets 18
     * and 118.
     */
    private fun listingQueries() = MockResponse().setBody(
        folders.withIndex().joinToString(",", """{"data":{"listingQueries":{""", "}}}") { (i, key) ->
            """"$key":{"allOf":[$i],"anyOf":null,"noneOf":[${i + 100}]}"""
        }
    )

    /**
     * Builds a fresh view model whose settings appear with no further call, so callers queue the
     * mode and listing answers before calling this.
     */
    private fun bindersViewModel() = BindersViewModel(
        BindersState(),
        SetListingSettingsImpl(
            listingRulesDao,
            session.requireLoggedUser,
            session.clearUserOnForceLogout,
            ChangeCurrentFolderIdIfNeededImpl(currentFolder),
        ),
        GetListingSettingsImpl(listingRulesDao, session.requireLoggedUser, session.clearUserOnForceLogout),
        ListingSettingsEntityToStateMapper(ClassicBinderEntityToStateMapper(BinderIdentifierEntityToStateMapper())),
        ListingSettingsStateToEntityMapper(),
        dispatchers,
    )

    @Test
    fun switchingClassicToSimplifiedSavesTheModeOnTheServerAndLeavesTheClassicBinder() {
        // Starting inside a classic binder lets the test show the current folder moving once
        // simplified mode is saved.
        currentFolder.folderId.value = RegularFolderId(ClassicBinderIdentifier.SOCIAL)
        // The mode answer is queued before the listing answer because the server serves them in
        // that order, whatever the request path.
        server.enqueue(bindersMode("classic", "on"))
        server.enqueue(listingQueries())
        val viewModel = bindersViewModel()
        // Every group on under classic mode loads as Mode.CLASSIC.
        assertEquals(Mode.CLASSIC, viewModel.awaitState { it.settings() != null }.settings()!!.mode)
        // Answers for the save: empty 200 replies to the mode and options requests, then a listing
        // reload.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        server.enqueue(listingQueries())

        // The mode change is followed by closeListing, and the test waits for CloseAction before
        // reading the requests.
        viewModel.updateBinderMode(Mode.SIMPLIFIED)
        viewModel.closeListing()

        assertEquals(BindersState.Action.CloseAction, viewModel.awaitState { it.action == BindersState.Action.CloseAction }.action)
        // The first two recorded requests are the initial mode and listing loads, and they are
        // skipped.
        server.takeRequest()
        server.takeRequest()
        // The save sends the new mode as a query parameter and then the options; the listing
        // reload queued third is not checked.
        assertEquals("/api/v4/mobile/profile/segregatormode?mode=simplified", server.takeRequest().path)
        assertEquals("/api/v1/options", server.takeRequest().path)
        // Leaving classic mode while in a classic binder puts the current folder on the simplified
        // main folder.
        assertEquals(RegularFolderId(MainFolderIdentifier.SIMPLIFIED_MAIN), currentFolder.folderId.value)
    }

    @Test
    fun choosingClassicWithNoBinderEnabledTurnsOnPromotionsAndSocialOnly() {
        // Classic mode with every group off loads as Mode.NONE, not CLASSIC.
        server.enqueue(bindersMode("classic", "off"))
        server.enqueue(listingQueries())
        val viewModel = bindersViewModel()
        assertEquals(Mode.NONE, viewModel.awaitState { it.settings() != null }.settings()!!.mode)
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        server.enqueue(listingQueries())

        // Choosing classic from NONE turns on a default set of binders rather than leaving all of
        // them off.
        viewModel.updateBinderMode(Mode.CLASSIC)
        viewModel.closeListing()

        // After close, only PROMOTIONS and SOCIAL come back enabled in the state.
        val enabled = viewModel.awaitState { it.action == BindersState.Action.CloseAction }
            .settings()!!.classicBinders.filter { it.enabled }.map { it.id }
        assertEquals(setOf(ClassicBinderId.PROMOTIONS, ClassicBinderId.SOCIAL), enabled.toSet())
        server.takeRequest()
        server.takeRequest()
        assertEquals("/api/v4/mobile/profile/segregatormode?mode=classic", server.takeRequest().path)
        // The options body shows PROMOTIONS saved as the commerce group, SOCIAL as social, and
        // other groups such as money left off. The body is also the assertion message, so a
        // failure prints it.
        val options = server.takeRequest().body.readUtf8()
        assertTrue(options, "\"segregator.groups.commerce\":\"on\"" in options && "\"segregator.groups.social\":\"on\"" in options)
        assertTrue(options, "\"segregator.groups.money\":\"off\"" in options)
    }

    @Test
    fun choosingTheDarkThemeStoresItAndTheStateFollows() {
        // The theme goes through the settings data store on the Robolectric application context,
        // with no server involved.
        val themeModeDao = ThemeModeDaoImpl(ThemeModeLocalRepositoryImpl(ProvideSettingsDataStore(ApplicationProvider.getApplicationContext())))
        val viewModel = VisualSettingsViewModel(
            VisualSettingsState(),
            ObserveThemeModeImpl(themeModeDao, RecordingLogger()),
            SetThemeModeImpl(themeModeDao),
            ThemeModeDataToEntityMapper(),
            ThemeModeEntityToDataMapper(),
            dispatchers,
        )
        // The first theme read from the store is awaited before any selection is made.
        viewModel.awaitState { it.themeMode() != null }

        // Each selection must reach the state: dark first, then back to light, so the state
        // follows more than one write.
        viewModel.onThemeModeSelected(ThemeModeData.DARK)

        assertEquals(ThemeModeData.DARK, viewModel.awaitState { it.themeMode() == ThemeModeData.DARK }.themeMode())
        viewModel.onThemeModeSelected(ThemeModeData.LIGHT)
        assertEquals(ThemeModeData.LIGHT, viewModel.awaitState { it.themeMode() == ThemeModeData.LIGHT }.themeMode())
    }
}
