/*
 * Builds the current-user view model on the test session's stores, a real profile dao over the
 * shared data test stack, and fakes that record what leaves the model. Survey traits collect in
 * traits and logouts are counted in logOuts. Each test queues the one profile answer the model
 * needs, creates the model and then waits on its state. Every view model made is kept so that its
 * scope can be cancelled after the test.
 */
package pl.wp.pocztao2.ui.user

import android.content.Context
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.talsano.surveys.TalsanoEventListener
import com.talsano.surveys.traits.UserTrait
import dagger.Lazy
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTest
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.data.profile.ProfileDaoImpl
import pl.wp.data.profile.local.ProfileLocalRepositoryImpl
import pl.wp.data.profile.mappers.GetProfileLocalDto
import pl.wp.data.profile.mappers.ProfileLocalDtoToEntityMapper
import pl.wp.data.profile.mappers.ProfileRemoteResultToProfileMapper
import pl.wp.data.profile.remote.ProfileRemoteRepositoryImpl
import pl.wp.domain.Session
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.log_out.ClearLogOutReasonImpl
import pl.wp.domain.feature.log_out.GetLogOutReasonImpl
import pl.wp.domain.feature.profile.GetProfileImpl
import pl.wp.domain.feature.user.ClearUser
import pl.wp.domain.feature.user.ObserveCurrentUserImpl
import pl.wp.domain.feature.user.SetLoggedUserEmailImpl
import pl.wp.domain.feature.user_feedback.CanAskToSurvey
import pl.wp.domain.feature.user_feedback.SetSurveySeen
import pl.wp.pocztao2.api.ApiTestStack
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.ui.settings.awaitState
import pl.wp.pocztao2.ui.user.mappers.UserLogoutReasonMapper
import pl.wp.pocztao2.utils.survey.Survey
import pl.wp.pocztao2.utils.survey.TalsanoWrapper
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The login state that every screen watches (ActivityBase leaves for the login screen on its
 * logout route), on the data layer's user, logout-reason and profile stores and a test server: the
 * logged user's survey trait from their profile, and a blocked account's answer ending the session
 * with the route that carries its reason.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentUserViewModelTest : DataTest() {

    private val session = Session("jan.state@mail.example")
    /**
     * Unconfined throughout, so the view model and the survey run their work on the calling
     * thread.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Every trait the survey hands to its wrapper, in order; the list is synchronized.
     */
    private val traits = Collections.synchronizedList(mutableListOf<UserTrait>())
    /**
     * Counts calls to the session manager's logOut.
     */
    private val logOuts = AtomicInteger()

    /** Account switches and deletions (the view model's other calls) are not on these jobs' paths. */
    private val otherClearUser = object : ClearUser {
        // Returns at once without touching any store.
        override suspend fun clear(logoutReason: LogoutReason?) = Unit
    }

    /** The session's logout is counted: its own job (endpoint, cookies, notifications) has its tests. */
    private val sessionManager = object : SessionManager(
        ApiTestStack(server).externalLogIn,
        GetUserLoginFromLocal(session.getLoggedUserEmail),
        SetLoggedUserEmailImpl(session.userDao),
        otherClearUser,
    ) {
        // Replaces the parent's logOut entirely: the call is counted and nothing else runs.
        override fun logOut() {
            logOuts.incrementAndGet()
        }
    }

    /**
     * The wrapper's only working method records traits. CanAskToSurvey always answers false, and
     * marking the survey seen does nothing.
     */
    private val survey = Survey(
        object : TalsanoWrapper {
            override fun init(context: Context) = Unit
            override fun addEventListener(listener: TalsanoEventListener) = Unit
            override fun setUserTrait(userTrait: UserTrait) {
                traits += userTrait
            }
            override fun trackEvent(eventName: String, params: Map<*, *>) = Unit
            override fun trackScreen(screenTag: String) = Unit
            override fun leaveScreen(screenTag: String) = Unit
            override fun stop() = Unit
        },
        object : CanAskToSurvey {
            override suspend fun invoke() = false
        },
        object : SetSurveySeen {
            override suspend fun invoke() = Unit
        },
        dispatchers,
    )

    /**
     * A real profile dao: remote over the mock server, local over the test Realm, with ETag
     * handling and a cache on the stack clock. The repositories are wrapped in Lazy lambdas that
     * build them when get is called.
     */
    private val profileDao = ProfileDaoImpl(
        Lazy { ProfileRemoteRepositoryImpl(stack.endpointsCreator) },
        Lazy { ProfileLocalRepositoryImpl(stack.realmOperations) },
        ProfileRemoteResultToProfileMapper(),
        GetProfileLocalDto(),
        ProfileLocalDtoToEntityMapper(),
        FetchWithETag(ETagLocalRepositoryImpl(stack.realmOperations)),
        FetchCacheBuilder(stack.clock),
    )

    /**
     * Every view model made in a test, so stopViewModels can cancel it.
     */
    private val viewModels = mutableListOf<CurrentUserViewModel>()

    /**
     * Each call adds the new model to viewModels before returning it.
     */
    private fun viewModel() = CurrentUserViewModel(
        CurrentUserState(),
        dispatchers,
        ObserveCurrentUserImpl(session.userDao, session.logger),
        sessionManager,
        otherClearUser,
        GetLogOutReasonImpl(session.logoutReasonDao),
        ClearLogOutReasonImpl(session.logoutReasonDao),
        UserLogoutReasonMapper(),
        survey,
        GetProfileImpl(profileDao, session.requireLoggedUser, session.clearUserOnForceLogout),
    ).also { viewModels += it }

    @Before
    fun setUp() {
        Mavericks.viewModelConfigFactory =
            MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    /** Its observation of the stored user ends with the test, as it does when its screen goes. */
    @After
    fun stopViewModels() = viewModels.forEach { it.viewModelScope.cancel() }

    @Test
    fun loggedUserIsSetOnTheSurveyWithTheAdvertIdOfTheirProfile() {
        // A profile whose adv_uuid is expected back as the advertId trait.
        server.enqueue(MockResponse().setBody("""{"data":{"name":"Jan","surname":"Kowalski","adv_uuid":"adv-7","photo":null}}"""))
        val viewModel = viewModel()

        // By the time the email is a Success, the trait is already set, and there is no logout
        // route and no logout.
        val state = viewModel.awaitState { it.email is Success }

        assertEquals("jan.state@mail.example", state.email())
        assertEquals(listOf(UserTrait("advertId", "adv-7")), traits)
        assertEquals(Uninitialized, state.nextRoute)
        assertEquals(0, logOuts.get())
    }

    @Test
    fun blockedAccountAnswerEndsTheSessionWithALogoutRouteThatCarriesItsReason() {
        // A 406 profile answer is read as a blocked account.
        server.enqueue(MockResponse().setResponseCode(406))
        val viewModel = viewModel()

        val route = viewModel.awaitState { it.nextRoute is Success }.nextRoute()

        // The route carries AccountBlocked, logOut was called once, and the session's stored email
        // is gone.
        assertEquals(CurrentUserState.LogoutRoute(CurrentUserState.LogoutReason.AccountBlocked), route)
        assertEquals(1, logOuts.get())
        assertNull(session.email)

        // Telling the model the logout was handled resets the route to Uninitialized and clears
        // the stored reason.
        viewModel.onUserLoggedOut()

        assertEquals(Uninitialized, viewModel.awaitState { it.nextRoute is Uninitialized }.nextRoute)
        // The dao call is suspending, hence runBlocking.
        assertNull(runBlocking { session.logoutReasonDao.getLogoutReason() })
    }
}
