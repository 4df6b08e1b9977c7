/*
 * Holds and publishes the signed-in user's state on screen: it watches the current user's email,
 * keeps the survey tool's user id in step with it and starts logout once no user is left. The
 * email and the next navigation route share one CurrentUserState, and each action writes into it
 * through Mavericks execute on the IO dispatcher. logoutUser puts a LogoutRoute into nextRoute,
 * and onUserLoggedOut must then be called to clear the stored reason and reset that route.
 */
package pl.wp.pocztao2.ui.user

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.log_out.ClearLogOutReason
import pl.wp.domain.feature.log_out.GetLogOutReason
import pl.wp.domain.feature.profile.GetProfile
import pl.wp.domain.feature.user.ClearUser
import pl.wp.domain.feature.user.ObserveCurrentUser
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.ui.user.mappers.UserLogoutReasonMapper
import pl.wp.pocztao2.utils.survey.Survey
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class CurrentUserViewModel @AssistedInject constructor(
    @Assisted state: CurrentUserState,
    private val dispatchers: CoroutineDispatchers,
    observeCurrentUser: ObserveCurrentUser,
    private val sessionManager: SessionManager,
    private val clearUser: ClearUser,
    private val getLogOutReason: GetLogOutReason,
    private val clearLogOutReason: ClearLogOutReason,
    private val userLogoutReasonMapper: UserLogoutReasonMapper,
    private val survey: Survey,
    private val getProfile: GetProfile
) : MavericksViewModel<CurrentUserState>(state) {

    /**
     * Hilt fills this factory through the companion object below, and Mavericks calls it with the
     * initial state.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<CurrentUserViewModel, CurrentUserState> {
        override fun create(state: CurrentUserState): CurrentUserViewModel
    }

    /**
     * distinctUntilChanged stops a repeated email from re-running the survey update or logout, and
     * mapLatest cancels unfinished work for an email that has already been replaced.
     */
    init {
        // A missing current user means the session has ended, so the logout flow is started.
        observeCurrentUser()
            .map { it?.email }
            .distinctUntilChanged()
            .reportOnError(this)
            .mapLatest { email ->
                setUserOnSurvey(userEmail = email)

                if (email == null) {
                    logoutUser()
                }
                // The state keeps a non-null email, so a missing user is stored as an empty
                // string.
                email.orEmpty()
            }
            .execute(dispatcher = dispatchers.io) { copy(email = it) }
    }

    fun logoutUser() {
        // The reason is read and mapped before sessionManager.logOut, and if any step throws, no
        // route is emitted.
        flow {
            val reason = getLogOutReason.getLogOutReason()
                .let { userLogoutReasonMapper.map(it) }

            sessionManager.logOut()

            emit(CurrentUserState.LogoutRoute(logoutReason = reason))
        }
            .reportOnError(this)
            .execute(dispatcher = dispatchers.io) { copy(nextRoute = it) }
    }

    fun onClearUser(withSwitchAccount: Boolean) {
        suspend {
            // A plain clear passes a null reason.
            val reason = if (withSwitchAccount) LogoutReason.SwitchExternalAccount else null
            clearUser.clear(reason)
        }
            .reportOnError(this)
            .execute(dispatcher = dispatchers.io) { this }
    }

    fun onDeleteUser(redirectUrl: String) {
        suspend { clearUser.clear(logoutReason = LogoutReason.DeleteAccount(redirectUrl)) }
            .reportOnError(this)
            .execute(dispatchers.io) { this }
    }

    fun onUserLoggedOut() {
        suspend { clearLogOutReason.clearLogOutReason() }
            .reportOnError(this)
            .execute(dispatchers.io) {
                // This runs for every Async step, so nextRoute goes back to Uninitialized and the
                // logout route is not acted on again.
                copy(nextRoute = Uninitialized)
            }
    }

    /**
     * Profile and survey failures are only logged, so a failure here never ends the email stream.
     * A null email skips getProfile and passes a null id.
     */
    private suspend fun setUserOnSurvey(userEmail: String?) {
        runCatching {
            val advertId = userEmail?.let { getProfile().advertId }

            survey.setUser(advertId)
        }.onFailure {
            it.logThrowableWithTag(tag = this@CurrentUserViewModel)
        }
    }

    companion object : MavericksViewModelFactory<CurrentUserViewModel, CurrentUserState> by HiltMavericksViewModelFactory<CurrentUserViewModel, CurrentUserState>(
        CurrentUserViewModel::class.java
    )
}
