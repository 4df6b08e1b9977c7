/*
 * Wires session refresh into the async DAO base class by mapping RefreshSessionRequest to a
 * RefreshSessionOperation.
 */
package pl.wp.pocztao2.data.daoframework.dao.session

import javax.inject.Provider

import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2
import pl.wp.pocztao2.data.daoframework.dao.session.operation.RefreshSessionOperation
import pl.wp.pocztao2.data.daoframework.dao.session.request.RefreshSessionRequest

class SessionDao(
        eventManager: IEventManager,
        threadManager: ThreadManager,
        connection: Connection,
        private val refreshSessionOperationProvider: Provider<RefreshSessionOperation>
) : AAsyncDao2(eventManager, threadManager, connection) {

	override fun registerOperations() {
		// The lambda asks the provider each time it runs, so this DAO holds no operation instance
		// of its own.
		registerOperation(RefreshSessionRequest::class.java) { refreshSessionOperationProvider.get() }
	}
}
