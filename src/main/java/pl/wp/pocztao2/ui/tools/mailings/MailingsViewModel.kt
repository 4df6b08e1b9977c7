/*
 * Loads mailing senders page by page and unsubscribes them one at a time. A single loading job
 * collects the senders stream, and each page waits until state.offsets is larger than its index,
 * so offsets counts the pages the screen has asked for. onStart starts the job only if none
 * exists, and onStop cancels it. Each mailing that is unsubscribed, whether now or earlier, goes
 * into removedMailings. That set filters both pages that arrive later and the list already shown.
 */
package pl.wp.pocztao2.ui.tools.mailings

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.AlreadyUnsubscribed
import pl.wp.domain.data.model.UnsubscribeAvailable
import pl.wp.domain.data.model.UnsubscribeNotAvailable
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.feature.mailing_senders.ObserveMailingSenders
import pl.wp.domain.feature.unsubscribe.GetMailingUnsubscribeState
import pl.wp.domain.feature.unsubscribe.GetUnsubscribeConfirmationData
import pl.wp.domain.feature.unsubscribe.SuppressUnsubscribeConfirmation
import pl.wp.domain.feature.unsubscribe.UnsubscribeMailing
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.ConfirmationRequest
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.Mailing
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.UnsubscribeAlreadyDoneError
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.UnsubscribeNotAvailableError
import pl.wp.pocztao2.ui.tools.mailings.MailingsState.UnsubscribeResult
import pl.wp.pocztao2.ui.tools.mailings.mapper.MailingSenderToStateMapper
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

/**
 * The mailing senders, loaded page by page while the screen asks for more, and the unsubscribe of
 * one of them with its optional confirmation.
 */
class MailingsViewModel @AssistedInject constructor(
    @Assisted state: MailingsState,
    private val observeMailingSenders: ObserveMailingSenders,
    private val mailingSenderToStateMapper: MailingSenderToStateMapper,
    private val getUnsubscribeConfirmationData: GetUnsubscribeConfirmationData,
    private val suppressUnsubscribeConfirmation: SuppressUnsubscribeConfirmation,
    private val getMailingUnsubscribeState: GetMailingUnsubscribeState,
    private val unsubscribeMailing: UnsubscribeMailing,
    private val dispatchers: CoroutineDispatchers,
) : MavericksViewModel<MailingsState>(state) {

    /**
     * Null while no load has been started since the last onStop; onStart relies on this to avoid a
     * second stream.
     */
    private var loadingJob: Job? = null

    fun onStart() {
        if (loadingJob == null) loadMailings()
    }

    /**
     * Clearing the job lets the next onStart restart the stream from its first page; offsets is
     * kept, so the pages asked for before come back.
     */
    fun onStop() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun onRefresh() {
        // Offsets is reset before reloading, so only the first page is read again.
        setState { copy(offsets = 1) }
        loadMailings()
    }

    /**
     * The next page is shown once the current one has been read to its end.
     */
    fun onEndReached() = withState { state ->
        if (state.mailings is Success) setState { copy(offsets = offsets + 1) }
    }

    /**
     * A failed page ends the senders' stream, so it is read again from the first page up to the
     * pages already asked for.
     */
    fun retryOffset() = loadMailings()

    private fun loadMailings() {
        // Cancelling first keeps two streams from writing mailings at once.
        loadingJob?.cancel()
        // Loading keeps the current list, so the screen still shows it while reloading.
        setState { copy(mailings = Loading(mailings())) }
        loadingJob = viewModelScope.launch(dispatchers.io) {
            try {
                // withIndex numbers pages from 0. With offsets = 1, page 0 passes at once and page
                // 1 waits until onEndReached raises offsets to 2.
                observeMailingSenders.observeSenders(OFFSET_SIZE).withIndex().collect { (page, senders) ->
                    // Reading a page to its last sender asks for the next one, so a page is read
                    // only when the screen wants it.
                    stateFlow.first { it.offsets > page }
                    // Each collected page replaces the list that is shown.
                    val mailings = mailingSenderToStateMapper.mapAll(senders.toList())
                    // The filter keeps a reloaded page from bringing back a mailing that was
                    // already removed.
                    setState { copy(mailings = Success(mailings.filterNot { it.mailId in removedMailings })) }
                }
            } catch (cancellation: CancellationException) {
                // Cancellation from onStop or a reload is passed on, so it never shows as a
                // failure.
                throw cancellation
            } catch (error: Throwable) {
                error.logThrowableWithTag(this@MailingsViewModel)
                // Fail keeps the last list, so the screen can show it along with the error.
                setState { copy(mailings = Fail(error, mailings())) }
            }
        }
    }

    /**
     * Asks for a confirmation first unless the user chose to skip it for a while.
     */
    fun requestUnsubscribe(mailId: MailId) {
        // Loading covers the time spent fetching the confirmation settings.
        setState { copy(confirmationRequest = Loading()) }
        viewModelScope.launch(dispatchers.io) {
            try {
                val confirmationData = getUnsubscribeConfirmationData.getUnsubscribeConfirmationData()
                if (confirmationData.shouldShowConfirmation) {
                    val request = ConfirmationRequest(mailId, confirmationData.daysToRememberConfirmed)
                    setState { copy(confirmationRequest = Success(request)) }
                } else {
                    setState { copy(confirmationRequest = Uninitialized) }
                    unsubscribe(mailId)
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                error.logThrowableWithTag(this@MailingsViewModel)
                // A failure to read the confirmation settings is reported as a failed unsubscribe,
                // and no unsubscribe is tried.
                setState { copy(confirmationRequest = Uninitialized, unsubscribeResult = Fail(error)) }
            }
        }
    }

    fun confirmUnsubscribe(request: ConfirmationRequest, skipConfirmation: Boolean) {
        // The dialog is dismissed before any work starts.
        setState { copy(confirmationRequest = Uninitialized) }
        if (skipConfirmation) {
            // The reducer returns the state unchanged, and the unsubscribe below does not wait for
            // this call.
            suspend { suppressUnsubscribeConfirmation.suppressUnsubscribeConfirmation() }
                .reportOnError(this)
                .execute(dispatchers.io) { this }
        }
        unsubscribe(request.mailId)
    }

    fun onUnsubscribeCanceled() = setState { copy(confirmationRequest = Uninitialized) }

    fun onUnsubscribeResultConsumed() = setState { copy(unsubscribeResult = Uninitialized) }

    /**
     * A mailing that is unsubscribed, now or before, leaves the list.
     */
    private fun unsubscribe(mailId: MailId) {
        // execute reduces Loading first, then Success or Fail, so the reducer below runs at least
        // twice for each unsubscribe.
        suspend {
            when (val unsubscribeState = getMailingUnsubscribeState.getMailingUnsubscribeState(mailId.value)) {
                is UnsubscribeAvailable ->
                    unsubscribeMailing.unsubscribeMailing(mailId.value, unsubscribeState.token.value)
                // Already unsubscribed is treated as a failure to show, but the mailing is still
                // removed.
                AlreadyUnsubscribed -> throw UnsubscribeAlreadyDoneError()
                UnsubscribeNotAvailable -> throw UnsubscribeNotAvailableError()
            }
            UnsubscribeResult(mailId)
        }.reportOnError(this).execute(dispatchers.io) { result ->
            val removed = result is Success || (result is Fail && result.error is UnsubscribeAlreadyDoneError)
            // For example, a Fail with UnsubscribeAlreadyDoneError adds mailId to the set, while a
            // Fail with UnsubscribeNotAvailableError leaves it unchanged.
            val removedMailings = if (removed) removedMailings + mailId else removedMailings
            // The mailing being unsubscribed shows isUnsubscribing only while the result is
            // Loading; removed mailings are dropped from whatever list mailings currently holds.
            copy(
                unsubscribeResult = result,
                removedMailings = removedMailings,
                mailings = mailings.withMailings { mailing ->
                    mailing.takeUnless { it.mailId in removedMailings }
                        ?.let { if (it.mailId == mailId) it.copy(isUnsubscribing = result is Loading) else it }
                },
            )
        }
    }

    /**
     * Keeps the Async kind and its error, applying transform to any list it carries; an
     * Uninitialized value has no list and is returned as it is.
     */
    private fun com.airbnb.mvrx.Async<List<Mailing>>.withMailings(transform: (Mailing) -> Mailing?) =
        when (this) {
            is Success -> Success(invoke().mapNotNull(transform))
            is Loading -> Loading(invoke()?.mapNotNull(transform))
            is Fail -> Fail(error, invoke()?.mapNotNull(transform))
            is Uninitialized -> this
        }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MailingsViewModel, MailingsState>

    companion object : MavericksViewModelFactory<MailingsViewModel, MailingsState> by
        HiltMavericksViewModelFactory(MailingsViewModel::class.java) {
        /**
         * Passed to observeSenders as the size of each page.
         */
        private const val OFFSET_SIZE = 20
    }
}
