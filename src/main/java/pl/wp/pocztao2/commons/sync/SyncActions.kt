/*
 * Decides what to do after a connectivity change from three inputs: whether there is a connection,
 * whether a login is stored, and whether a session refresh is scheduled. syncIfNeeded refreshes
 * the session only when online with a stored login. On success, or on any error other than an
 * inactive session, it clears lite drafts and starts a prefetch. updateConnectionState adjusts
 * session refreshing and may log out. It always ends by dispatching a ConnectionChangedEvent.
 */
package pl.wp.pocztao2.commons.sync

import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.commons.events.ConnectionChangedEvent
import pl.wp.pocztao2.data.ICallback
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarter
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.scriptorium.logThrowableWithTag

class SyncActions(
        private val connection: Connection,
        private val sessionManager: SessionManager,
        private val eventManager: IEventManager,
        private val liteDraftsManager: LiteDraftsManager,
        private val prefetchStarter: DataPrefetchStarter,
        private val pushTokenManager: PushTokenManager
) {

    private val pushToken
        get() = pushTokenManager.getToken()

    /**
     * Null, empty and whitespace-only tokens all count as absent.
     */
    private val hasPushToken
        get() = !pushToken.isNullOrBlank()

    private val shouldRegisterPush
        get() = isConnected && hasPushToken && !sessionManager.hasStoredLogin()

    private val shouldFetchRemote
        get() = isConnected && sessionManager.hasStoredLogin()

    private val shouldSyncSessionOpen
        get() = isConnected && !sessionManager.isRefreshScheduled

    private val isOfflineSession
        get() = !isConnected && sessionManager.isRefreshScheduled

    private val isConnected
        get() = connection.isConnected

    fun updateConnectionState() {
        // At most one branch runs. Offline with a scheduled refresh stops the refresh, and online
        // without one restarts the session with false.
        when {
            isOfflineSession -> sessionManager.stopRefreshIfActive()
            shouldSyncSessionOpen -> sessionManager.restartSession(false)
        }
        // Runs only when online, with a non-blank push token and no stored login.
        if (shouldRegisterPush) sessionManager.logOut()
        eventManager.dispatchObject(ConnectionChangedEvent(connection.isConnected))
    }

    fun syncIfNeeded() {
        if (shouldFetchRemote) startSessionRefresh()
    }

    private fun startSessionRefresh() {
        sessionManager.refreshSessionWithCallback(object : ICallback {
            override fun onSuccess() = clearDraftsAndPrefetch()

            // An inactive session is only logged. Any other error still clears drafts and
            // prefetches, just as success does.
            override fun onError(exception: Exception) =
                    when (exception) {
                        is SessionInactiveException -> exception.logThrowableWithTag(this@SyncActions)
                        else -> clearDraftsAndPrefetch()
                    }
        })
    }

    private fun clearDraftsAndPrefetch() {
        liteDraftsManager.clearDrafts()
        prefetchStarter.tryToStartPrefetch()
    }
}
