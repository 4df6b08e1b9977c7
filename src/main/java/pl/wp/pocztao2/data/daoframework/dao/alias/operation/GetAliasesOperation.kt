/*
 * Sync operation for the alias list. beforeExecute answers from local persistence, while
 * afterExecute fetches from the api, saves the list and returns it. When the list is empty or
 * saving fails, the stored etag for the request url is cleared and the exception is rethrown.
 */
package pl.wp.pocztao2.data.daoframework.dao.alias.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.alias.request.GetAliasesRequest
import pl.wp.pocztao2.data.daoframework.dao.alias.response.GetAliasesResponse
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager
import pl.wp.pocztao2.exceptions.DbOperationException
import pl.wp.pocztao2.exceptions.api.NullApiResponseException
import pl.wp.pocztao2.extensions.isNullOrEmpty

/**
 * DaoSyncOperation for aliasesList.
 */
internal class GetAliasesOperation(
    apiManager: ApiManager,
    persistenceManager: IAliasesPersistenceManager
) : ADaoSyncOperation<IAliasesPersistenceManager, GetAliasesRequest, GetAliasesResponse>(
    apiManager,
    persistenceManager
) {

    /**
     * Reads only persisted aliases, with no network call.
     */
    override fun beforeExecute(): GetAliasesResponse {
        val persistenceList = persistenceManager.getAliases()
        val response = request.createResponseObject()
        response.setAliases(persistenceList)
        return response
    }

    /**
     * A null api response throws before the try block, so in that case no etag is cleared.
     */
    override fun afterExecute(): GetAliasesResponse {
        // A forced refresh asks the mail service past its cache.
        val response = apiManager.getAliases(!request.isForceRefresh)
            ?: throw NullApiResponseException()
        val list = response.data

        try {
            // check throws IllegalStateException when isNullOrEmpty holds, so the second catch
            // handles an empty list the same way as a database failure.
            check(!list.isNullOrEmpty()) { "Api returned empty list." }
            persistenceManager.saveAliases(list)
        } catch (e: DbOperationException) {
            persistenceManager.clearEtag(response.requestUrl)
            throw e
        } catch (e: IllegalStateException) {
            persistenceManager.clearEtag(response.requestUrl)
            throw e
        }

        // The result is built from the api list itself, not re-read from persistence.
        val result = request.createResponseObject()
        result.setAliases(list)
        return result
    }
}
