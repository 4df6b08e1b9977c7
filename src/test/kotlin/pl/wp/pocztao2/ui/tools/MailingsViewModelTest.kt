/*
 * Runs the mailings view model over real daos on a mock server and the global data store,
 * following one unsubscribe flow from the listing to a skipped confirmation. Each answer is queued
 * just before the call that needs it, so the recorded requests show which steps reach the server
 * and in what order. The suppression dao is shared by the confirmation use cases, and that is how
 * skipping the confirmation once changes what the next unsubscribe does.
 */
package pl.wp.pocztao2.ui.tools

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.mailing_sender.MailingSenderDaoImpl
import pl.wp.data.mailing_sender.mappers.MailingSenderRemoteToEntityMapper
import pl.wp.data.mailing_sender.remote.MailingSendersRemoteRepositoryImpl
import pl.wp.data.unsubscribe.UnsubscribeDaoImpl
import pl.wp.data.unsubscribe.mapper.GetMailingUnsubscribeState
import pl.wp.data.unsubscribe.remote.UnsubscribeRemoteRepositoryImpl
import pl.wp.data.unsubscribe_confirmed.UnsubscribeConfirmationSuppressionDaoImpl
import pl.wp.data.unsubscribe_confirmed.local.UnsubscribeConfirmationSuppressionLocalRepositoryImpl
import pl.wp.domain.Session
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.feature.mailing_senders.ObserveMailingSendersImpl
import pl.wp.domain.feature.unsubscribe.GetMailingUnsubscribeStateImpl
import pl.wp.domain.feature.unsubscribe.GetUnsubscribeConfirmationDataImpl
import pl.wp.domain.feature.unsubscribe.SuppressUnsubscribeConfirmationImpl
import pl.wp.domain.feature.unsubscribe.UnsubscribeMailingImpl
import pl.wp.pocztao2.ui.settings.awaitState
import pl.wp.pocztao2.ui.tools.mailings.MailingsState
import pl.wp.pocztao2.ui.tools.mailings.MailingsViewModel
import pl.wp.pocztao2.ui.tools.mailings.mapper.MailingSenderToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class MailingsViewModelTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val session = Session("jan.mailings@mail.example")
    /**
     * One error mapper serves all three daos.
     */
    private val errorMapper = ThrowableToBaseDataExceptionMapperImpl()
    /**
     * Shared by the state and unsubscribe use cases, both of which talk to the mock server.
     */
    private val unsubscribeDao = UnsubscribeDaoImpl(UnsubscribeRemoteRepositoryImpl(stack.endpointsCreator), GetMailingUnsubscribeState(), errorMapper)
    /**
     * Keeps the skip-confirmation choice in the global data store and reads the stack clock, so
     * the choice carries from the first unsubscribe to the second.
     */
    private val suppressionDao = UnsubscribeConfirmationSuppressionDaoImpl(
        UnsubscribeConfirmationSuppressionLocalRepositoryImpl(ProvideGlobalDataStore(ApplicationProvider.getApplicationContext())),
        stack.clock,
        errorMapper,
    )
    /**
     * Lazy so the view model is built inside the test, after setUp has installed the Mavericks
     * config.
     */
    private val viewModel by lazy {
        MailingsViewModel(
            MailingsState(),
            ObserveMailingSendersImpl(
                MailingSenderDaoImpl(MailingSendersRemoteRepositoryImpl(stack.endpointsCreator), MailingSenderRemoteToEntityMapper(), errorMapper),
                session.clearUserOnForceLogout,
            ),
            MailingSenderToStateMapper(),
            GetUnsubscribeConfirmationDataImpl(suppressionDao, stack.clock),
            SuppressUnsubscribeConfirmationImpl(suppressionDao),
            GetMailingUnsubscribeStateImpl(unsubscribeDao, session.clearUserOnForceLogout),
            UnsubscribeMailingImpl(unsubscribeDao, session.clearUserOnForceLogout),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )
    }

    @Before
    fun setUp() {
        // Installed before the lazy view model is first touched, so that view model picks up the
        // unconfined contexts.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each id becomes one sender whose name is the id and whose mail id is m- plus the id, so
     * senders("shop") lists name shop with MailId m-shop; has_more is false.
     */
    private fun senders(vararg ids: String) = MockResponse().setBody(
        ids.joinToString(",", """{"has_more":false,"senders":[""", "]}") {
            """{"email":"$it@shop.example","incoming_date":1700000000,"mailid":"m-$it","name":"$it","snippet":"s","subject":"t"}"""
        }
    )

    @Test
    fun sendersAreListedAndAConfirmedUnsubscribeRemovesOneWhileTheSkippedConfirmationIsNotAskedAgain() {
        server.enqueue(senders("shop", "news"))
        // onStart makes the listing request; taking it here leaves only the unsubscribe requests
        // to read later.
        viewModel.onStart()
        assertEquals(listOf("shop", "news"), viewModel.awaitState { it.mailings is Success }.mailings()!!.map { it.name })
        server.takeRequest()

        // No answer is queued before this call, so the confirmation request is produced without
        // the server.
        viewModel.requestUnsubscribe(MailId("m-shop"))
        val request = viewModel.awaitState { it.confirmationRequest is Success }.confirmationRequest()!!
        assertEquals(MailingsState.ConfirmationRequest(MailId("m-shop"), 7), request)
        // Two answers: the init call's status, then an empty reply for the submit.
        server.enqueue(MockResponse().setBody("""{"data":{"status":"UNSUB_BY_LINK","link":"x"}}"""))
        server.enqueue(MockResponse())
        // skipConfirmation true stores the suppression that the second unsubscribe below relies
        // on.
        viewModel.confirmUnsubscribe(request, skipConfirmation = true)

        // Success carries the mail id, and the unsubscribed sender is gone from the listing.
        val unsubscribed = viewModel.awaitState { it.unsubscribeResult is Success }
        assertEquals(MailingsState.UnsubscribeResult(MailId("m-shop")), unsubscribed.unsubscribeResult())
        assertEquals(listOf("news"), unsubscribed.mailings()!!.map { it.name })
        // The init request for the mail id comes before the submit request.
        assertEquals("/api/v1/newslettermanager/unsubscribe/init/m-shop", server.takeRequest().path)
        assertEquals("/api/v1/newslettermanager/unsubscribe/submit/m-shop", server.takeRequest().path)

        // Clearing the consumed result lets the next await see a new result rather than this
        // Success.
        viewModel.onUnsubscribeResultConsumed()
        // Only the init answer is queued: with the confirmation skipped, the request goes straight
        // to the server with no confirmation step.
        server.enqueue(MockResponse().setBody("""{"data":{"status":"UNSUB_ALREADY_DONE"}}"""))
        viewModel.requestUnsubscribe(MailId("m-news"))

        // An already-done status ends as Fail with UnsubscribeAlreadyDoneError. The sender still
        // leaves the listing, and no confirmation is left pending.
        val done = viewModel.awaitState { it.unsubscribeResult.let { result -> result is com.airbnb.mvrx.Fail } }
        assertEquals(MailingsState.UnsubscribeAlreadyDoneError::class, (done.unsubscribeResult as com.airbnb.mvrx.Fail).error::class)
        assertEquals(emptyList<String>(), done.mailings()!!.map { it.name })
        assertEquals(null, done.confirmationRequest())
    }
}
