/*
 * Server calls to read the binders mode and to change the mode or the enabled binders.
 */
package pl.wp.data.listing_rules.remote

internal interface BindersModeRemoteRepository {
    suspend fun getBindersMode(): GetBindersModeRemoteResult

    suspend fun updateBindersMode(bindersMode: String)

    suspend fun updateEnabledBinders(request: UpdateEnabledBindersRemoteRequest)
}
