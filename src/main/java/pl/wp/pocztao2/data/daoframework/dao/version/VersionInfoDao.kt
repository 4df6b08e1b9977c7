/*
 * Routes version-check requests to their operations. The base DAO looks up an operation by the
 * request class. Each lookup takes an operation from the matching injected Provider: one for
 * fetching version info and one for postponing the next check.
 */
package pl.wp.pocztao2.data.daoframework.dao.version

import javax.inject.Provider
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.TryToRefreshSessionCallback
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.base.AWsDao2
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckRequest
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoRequest

/**
 * Both providers are typed only as ADaoOperation<*, *>, so the wiring must supply the operation
 * that handles the request class it is registered under.
 */
class VersionInfoDao(
        apiManager: ApiManager,
        eventManager: IEventManager,
        threadManager: ThreadManager,
        tryToRefreshSessionCallback: TryToRefreshSessionCallback,
        connection: Connection,
        private val getVersionInfoOperationProvider: Provider<ADaoOperation<*, *>>,
        private val delayNextVersionCheckOperationProvider: Provider<ADaoOperation<*, *>>)
    : AWsDao2(
        apiManager,
        eventManager,
        threadManager,
        connection,
        tryToRefreshSessionCallback
                 ) {

    /**
     * The request classes are paired with factory references rather than instances, so a provider
     * is asked for an operation only when a request of that class is handled.
     */
    override fun registerOperations() {
        registerOperation(
                GetVersionInfoRequest::class.java,
                this::getVersionInfoOperation)

        registerOperation(
                DelayNextVersionCheckRequest::class.java,
                this::getDelayNextVersionCheckOperation)
    }

    private fun getDelayNextVersionCheckOperation() = delayNextVersionCheckOperationProvider.get()

    private fun getVersionInfoOperation() = getVersionInfoOperationProvider.get()
}
